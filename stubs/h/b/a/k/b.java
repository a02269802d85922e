/*
 * Builder setters only record the title, starting colour, swatch count and slider choices, and b()
 * turns them into the dialog: a preview strip, then one full-saturation swatch per hue step (the
 * default density of 12 gives hues 0, 30, …, 330), then the optional lightness and alpha sliders.
 * Each tap or slider move goes through pick, which updates the shared colour, the preview and the
 * selection listener, and OK reports that colour.
 */
package h.b.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import h.b.a.c.c_2;
import h.b.a.d;

/**
 * Stand-in for the colour-picker library's dialog builder, which no registry here serves. The
 * dialog offers density swatches of evenly spaced hues, a lightness and an alpha slider where
 * asked for, and a preview; OK hands the picked colour to its listener.
 */
public class b {

    private final Context context;
    private final AlertDialog.Builder builder;
    private int color;
    private int density = 12;
    private boolean alphaSlider;
    private boolean lightnessSlider;
    private d selectedListener;
    private View preview;

    private b(Context context, int theme) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context, theme);
    }

    public static b p(Context context, int theme) {
        return new b(context, theme);
    }

    public b l(String title) {
        builder.setTitle(title);
        return this;
    }

    public b g(int initialColor) {
        color = initialColor;
        return this;
    }

    /**
     * The wheel type is ignored here, so every type gets the same swatch row.
     */
    public b o(c_2 wheelType) {
        return this;
    }

    public b c(int density) {
        this.density = density;
        return this;
    }

    public b k(String text, final a listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.a(dialog, color, new Integer[]{color}));
        return this;
    }

    public b i(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public b j(d listener) {
        selectedListener = listener;
        return this;
    }

    public b m(boolean showAlphaSlider) {
        alphaSlider = showAlphaSlider;
        return this;
    }

    public b n(boolean showLightnessSlider) {
        lightnessSlider = showLightnessSlider;
        return this;
    }

    private void pick(int newColor) {
        color = newColor;
        preview.setBackgroundColor(color);
        if (selectedListener != null) {
            selectedListener.a(color);
        }
    }

    private SeekBar slider(int max, int progress, final SeekBar.OnSeekBarChangeListener listener) {
        SeekBar seekBar = new SeekBar(context);
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(listener);
        return seekBar;
    }

    public AlertDialog b() {
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        preview.setBackgroundColor(color);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));

        LinearLayout swatches = new LinearLayout(context);
        for (int i = 0; i < density; i++) {
            final int swatch = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
            View view = new View(context);
            view.setBackgroundColor(swatch);
            view.setOnClickListener(v -> pick(swatch));
            swatches.addView(view, new LinearLayout.LayoutParams(size, size));
        }
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(swatches);
        layout.addView(scroll);

        if (lightnessSlider) {
            layout.addView(slider(100, 100, new Change() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float[] hsv = new float[3];
                    Color.colorToHSV(color, hsv);
                    hsv[2] = progress / 100f;
                    pick(Color.HSVToColor(Color.alpha(color), hsv));
                }
            }));
        }
        if (alphaSlider) {
            layout.addView(slider(255, Color.alpha(color), new Change() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    pick((color & 0x00FFFFFF) | (progress << 24));
                }
            }));
        }
        builder.setView(layout);
        return builder.create();
    }

    private abstract static class Change implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
