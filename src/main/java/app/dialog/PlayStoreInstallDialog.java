/*
 * Creates a non-cancelable dialog that shows an app icon and sends the user to a Play Store page
 * when they accept. createDialog stores the context and builds the views. The returned Dialog is
 * not shown here, so the caller must call show on it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.R;

public class PlayStoreInstallDialog {
    AppCompatButton yesButton;
    TextView noButton;
    ImageView appIcon;
    Dialog dialog;
    Context context;
    /**
     * setPackage pins the view intent to the Play Store app, so the url opens there instead of in
     * another app that could handle it.
     */
    private void openPlayStore(String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setPackage("com.android.vending");
        context.startActivity(intent);
    }
    public Dialog createDialog(Context context,String url,int icon){
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, back presses and outside taps do not close the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_install_playestore);
        noButton = dialog.findViewById(R.id.nothanks);
        yesButton = dialog.findViewById(R.id.yesexit);
        appIcon=dialog.findViewById(R.id.appicon);
        appIcon.setImageResource(icon);

        yesButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                openPlayStore(url);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

            }
        });
        return dialog;
    }
}
