package h.b.a.c;

/**
 * Stand-in for the colour-picker library, which no registry here serves: the look of its colour
 * wheel. The stand-in draws every type as a row of swatches.
 */
public enum c_2 {
    FLOWER
}
