package h.b.a.k;

import android.content.DialogInterface;

/**
 * Stand-in for the colour-picker library, which no registry here serves: hears the colour that
 * the picker's OK button confirms.
 */
public interface a {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
