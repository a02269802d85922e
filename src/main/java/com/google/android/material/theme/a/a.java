package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.R;

public class a {

    /**
     * Index 0 is the platform theme attribute and index 1 the app's own; the reader fetches them
     * by these positions.
     */
    private static final int[] a = new int[] {android.R.attr.theme, R.attr.theme};

    private static int a(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, a);
        int themeId = array.getResourceId(0 /* index */, 0 /* defaultValue */);
        int appTheme = array.getResourceId(1 /* index */, 0 /* defaultValue */);
        array.recycle();
        // The platform theme wins, and the app theme is used only when it is absent; the result is
        // 0 when neither is set.
        return themeId == 0 ? appTheme : themeId;
    }

    private static final int[] b_3 = new int[] {R.attr.materialThemeOverlay};

    private static int b(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attributeSet, b_3, defStyleAttr, defStyleRes);
        int materialThemeOverlay = a.getResourceId(0 /* index */, 0 /* defaultValue */);
        a.recycle();
        return materialThemeOverlay;
    }

    public static Context c(
            Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int materialThemeOverlay =
                b(context, attributeSet, defStyleAttr, defStyleRes);
        boolean isExistingOverlayEqual =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlay;
        // The context is returned unchanged when no overlay resolves, or when it is already a
        // ContextThemeWrapper whose theme matches, so repeated calls do not stack wrappers.
        if (materialThemeOverlay == 0 || isExistingOverlayEqual) {
            return context;
        }

        Context wrappedContext =
                new ContextThemeWrapper(context, materialThemeOverlay);

        // The theme attribute is read from the original context, then applied to the wrapper.
        int themeResId = a(context, attributeSet);
        // Forced so the view's own theme overrides values the overlay already set.
        if (themeResId != 0) {
            wrappedContext.getTheme().applyStyle(themeResId, true);
        }
        return wrappedContext;
    }
}
