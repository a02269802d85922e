package h.b.a;

/**
 * Stand-in for the colour-picker library, which no registry here serves: hears each colour that
 * is tapped in the picker.
 */
public interface d {
    void a(int selectedColor);
}
