/*
 * Builds a dialog asking the user to update this app and opens its store listing on tap.
 * createDialog keeps the context for openStore. It returns the Dialog unshown, leaving show to the
 * caller.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import app.R;

public class UpdateDialog {

    private AppCompatButton updateButton;
    Dialog dialog;
    Context context;
    ImageView appIcon;
    /**
     * Tries the market scheme first. If no app handles it, ActivityNotFoundException leads to a
     * retry with the web listing URL for the same package name.
     */
    private void openStore() {
        try {
            String appPackageName = context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            // NEW_TASK lets the store start even when the stored context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String appPackageName = context.getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }
    public Dialog createDialog(Context context,int icon){
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog keeps the default cancelable setting, so back or an outside tap dismisses it.
        dialog.setContentView(R.layout.dialog_update_playestore);
        updateButton = dialog.findViewById(R.id.yesexit);
        appIcon=dialog.findViewById(R.id.appicon);
        appIcon.setImageResource(icon);
        updateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openStore();
            }
        });
        return dialog;
    }
}
