/*
 * Builds an exit confirmation dialog with a native ad slot and two choices. build must run before
 * show, because build creates the dialog. setListener may be called before or after build, because
 * the click handlers read the listener field only when tapped.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import app.R;
import app.ads.AdPlacer;
import app.ads.listener.AdResultListener;

public class ExitDialog {
    Dialog dialog;
    CardView yesCard;
    CardView noCard;
    AdResultListener listener;

    public ExitDialog build(Context context){
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.7f);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dilog_sure_exit);

        // The native ad is requested as soon as the dialog is built, before it is shown.
        AdPlacer.showNativeAd(context,dialog.findViewById(R.id.frame_native_164));

        yesCard=dialog.findViewById(R.id.card_yes);
        noCard = dialog.findViewById(R.id.card_no);
        AppCompatButton yesButton = dialog.findViewById(R.id.yesexit);
        AppCompatButton noButton = dialog.findViewById(R.id.nothanks);
        yesCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Without a listener, confirming exit finishes the host screen. In that case the
                // context passed to build must be an Activity, or the cast throws
                // ClassCastException.
                if (listener!=null){
                    listener.onClosed();
                }else{
                    ((Activity)context).finish();
                }
            }
        });

        noCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // When no listener is set, declining only closes the dialog.
                if (listener!=null){
                    listener.onSuccess();
                }
            }
        });
        return this;
    }

    public ExitDialog setListener(AdResultListener listener) {
        this.listener = listener;
        return this;
    }
    public void show(){
        dialog.show();
    }
}
