package standin;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in part shared by the Audience Network and Google Mobile Ads stand-ins: no network work;
 * results come later on the main thread, as the SDKs deliver them, and a labelled box stands
 * where an ad would show.
 */
public final class AdPlaceholder {

    private AdPlaceholder() {
    }

    /**
     * An empty ad unit fails, as the SDKs fail without one; any other loads.
     */
    public static void load(String adUnitId, Runnable onLoaded, Runnable onFailed) {
        new Handler(Looper.getMainLooper()).post(adUnitId == null || adUnitId.isEmpty() ? onFailed : onLoaded);
    }

    /**
     * A labelled box of the given height; 0 fills its parent.
     */
    public static View view(Context context, String label, int heightDp) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF212121);
        view.setBackgroundColor(0xFFFFE082);
        int height = heightDp == 0 ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (heightDp * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    /**
     * A full-screen ad that closes when tapped or after five seconds.
     */
    public static void showInterstitial(Context context, String label, Runnable onShown, final Runnable onDismissed) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View view = view(context, label + "\n\n(tap to close)", 0);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismissed.run());
        dialog.show();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(onShown);
        main.postDelayed(dialog::dismiss, 5000);
    }
}
