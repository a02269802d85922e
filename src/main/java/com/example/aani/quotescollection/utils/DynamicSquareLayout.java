package com.example.aani.quotescollection.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * Card view that stays square: its width decides its height.
 */
public class DynamicSquareLayout extends CardView {

    public DynamicSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children are measured against the width spec on both axes, and the width is then reported as
     * the height, so a 300px-wide card is 300px tall.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //Make a square with width as base measure
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

        //Get the square params.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }
}
