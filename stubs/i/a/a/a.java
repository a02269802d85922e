package i.a.a;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the image library's tile view, which no registry here serves: an ImageView that
 * crops its picture to fill the tile.
 */
public class a extends ImageView {

    public a(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
