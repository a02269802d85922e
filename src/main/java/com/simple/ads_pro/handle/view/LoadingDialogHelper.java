/*
 * Builds, shows and returns a small untitled dialog that holds the loading layout on a transparent
 * window.
 */
package com.simple.ads_pro.handle.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import app.R;

/**
 * The dialog shown while an interstitial is still loading.
 */
public class LoadingDialogHelper {

    /**
     * Returns the dialog already shown. It cannot be cancelled, so the caller dismisses it.
     */
    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        // Android accepts window features only before content is set, so the title is dropped
        // ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
