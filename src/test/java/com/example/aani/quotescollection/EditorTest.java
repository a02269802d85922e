/*
 * Drives the quote editor through its panels and checks the result on the text view, the frame
 * background and the favourites table. openEditor builds the database and launches the editor with
 * one quote and its category, setting the editor and text fields that the helpers use. The helpers
 * tap views by id or by child index within an option row, move sliders and pick colours in the
 * latest dialog. Option counts and indexes are tied to the editor's option lists, so changing
 * those lists changes these tests.
 */
package com.example.aani.quotescollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.example.aani.quotescollection.activity.EditorActivity;
import com.example.aani.quotescollection.database.DatabaseHelper;
import com.example.aani.quotescollection.model.Category;
import com.example.aani.quotescollection.model.Quote;
import myapp.shayari.allinoneshayari.R;

/** The quote editor's tools. */
public class EditorTest extends AppTest {

    /**
     * A two-line quote, so copying and display are checked with an embedded newline.
     */
    static final String VERSE = "Your name is the lamp I light each night,\nand every dark road turns to light.";

    private EditorActivity editor;
    private TextView text;

    private EditorActivity openEditor() throws Exception {
        createDatabase();
        Intent intent = new Intent(app, EditorActivity.class)
                .putExtra("quote", new Quote(1, 1, VERSE))
                .putExtra("category", new Category(1, "Love"));
        editor = launch(EditorActivity.class, intent);
        text = editor.findViewById(R.id.txt);
        return editor;
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    /**
     * Taps the option at a child index within a row, so an index is also its position on screen.
     */
    private void tapOption(int rowId, int index) {
        ((ViewGroup) editor.findViewById(rowId)).getChildAt(index).performClick();
    }

    private int options(int rowId) {
        return ((ViewGroup) editor.findViewById(rowId)).getChildCount();
    }

    private void slide(int id, int progress) {
        ((SeekBar) editor.findViewById(id)).setProgress(progress);
    }

    /** In the picker that shows, taps the swatch at index, then OK. */
    private static void pickColour(int index) {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The swatches are the children of the first child of the first horizontal scroll view in
        // the picker.
        HorizontalScrollView swatches = find(picker.getWindow().getDecorView());
        ((ViewGroup) swatches.getChildAt(0)).getChildAt(index).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static HorizontalScrollView find(View view) {
        if (view instanceof HorizontalScrollView) return (HorizontalScrollView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HorizontalScrollView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private int drawableOf(int imageViewId) {
        // Reports which drawable resource the image was created from, so the heart can be compared
        // by resource id.
        return shadowOf(((ImageView) editor.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensTheQuoteAndTheHeartTogglesTheFavourite() throws Exception {
        openEditor();
        assertEquals(VERSE, text.getText().toString());
        assertEquals("Love", editor.getSupportActionBar().getTitle());
        assertEquals(R.drawable.unfav, drawableOf(R.id.favourite));

        // Tapping the heart button adds one favourite row and fills the heart; a second tap
        // removes the row again.
        click(R.id.fav_img);
        assertEquals(R.drawable.fav, drawableOf(R.id.favourite));
        assertEquals(1, new DatabaseHelper(app).getFavourites().getCount());

        click(R.id.fav_img);
        assertEquals(R.drawable.unfav, drawableOf(R.id.favourite));
        assertEquals(0, new DatabaseHelper(app).getFavourites().getCount());

        // One row with the quote's id and another with its category's id are not this favourite.
        new DatabaseHelper(app).addFavourite(1, 2, VERSE);
        new DatabaseHelper(app).addFavourite(2, 1, VERSE);
        openEditor();
        assertEquals(R.drawable.unfav, drawableOf(R.id.favourite));
    }

    @Test
    public void backgroundsComeFromColoursPicturesAndGradients() throws Exception {
        openEditor();
        FrameLayout frame = editor.findViewById(R.id.frameMain);
        click(R.id.background_img);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutBg).getVisibility());

        click(R.id.btnColor);
        // Twelve colours; index 2 gives opaque 0xF44336.
        assertEquals(12, options(R.id.mypager));
        tapOption(R.id.mypager, 2);
        assertEquals(0xFFF44336, ((ColorDrawable) frame.getBackground()).getColor());

        click(R.id.btnImage);
        // Fifty-two pictures; the last one, index 51, is R.drawable.zz.
        assertEquals(52, options(R.id.mypager));
        tapOption(R.id.mypager, 51);
        assertEquals(R.drawable.zz, shadowOf(frame.getBackground()).getCreatedFromResId());

        click(R.id.btngredient);
        // Sixty gradients, each set as a BitmapDrawable rather than a GradientDrawable.
        assertEquals(60, options(R.id.mypager));
        tapOption(R.id.mypager, 59);
        assertTrue(frame.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void colourLayerAndFrames() throws Exception {
        openEditor();
        ImageView layer = editor.findViewById(R.id.frameopacity);
        click(R.id.background_opacity);
        click(R.id.btnBgLayerColor);
        // The opacity slider stays hidden while the colour tool is chosen.
        assertEquals(View.GONE, editor.findViewById(R.id.seekbarBackground).getVisibility());
        pickColour(4);
        assertTrue(layer.getDrawable() instanceof BitmapDrawable);
        // Picking a colour sets the layer's alpha to 150; the opacity slider then sets its value
        // directly as the alpha.
        assertEquals(150, layer.getImageAlpha());
        click(R.id.btnBgLayerOpacity);
        slide(R.id.seekbarBackground, 60);
        assertEquals(60, layer.getImageAlpha());

        ImageView frameImage = editor.findViewById(R.id.imageFrame);
        click(R.id.ivFrame);
        click(R.id.btnFrame);
        // Three frames. The chosen frame's image arrives asynchronously, hence the wait.
        assertEquals(3, options(R.id.framePager));
        tapOption(R.id.framePager, 1);
        waitFor(() -> frameImage.getDrawable() != null);
        click(R.id.btnFrameColor);
        tapOption(R.id.framePager, 3);
        // The frame colour at index 3 is applied with SRC_ATOP, so only the frame's own pixels
        // take the colour.
        assertEquals(new PorterDuffColorFilter(0xFFE91E63, PorterDuff.Mode.SRC_ATOP), frameImage.getColorFilter());
    }

    @Test
    public void textColoursPickerGradientsAndTextures() throws Exception {
        openEditor();
        click(R.id.font_img);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.id_tool_linear).getVisibility());

        click(R.id.id_tgradient);
        // Seventy text gradients, each applied as a BitmapShader on the text paint.
        assertEquals(70, options(R.id.id_scrolling_linear));
        tapOption(R.id.id_scrolling_linear, 69);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);

        // A colour drops the fill, or the fill would hide it.
        click(R.id.id_tcolor);
        tapOption(R.id.id_scrolling_linear, 2);
        assertNull(text.getPaint().getShader());
        assertEquals(0xFFF44336, text.getCurrentTextColor());

        click(R.id.id_pic_color);
        pickColour(8);
        // Swatch 8 is full-saturation, full-value hue 240.
        assertEquals(Color.HSVToColor(new float[]{240, 1, 1}), text.getCurrentTextColor());

        click(R.id.id_ttexture);
        assertEquals(3, options(R.id.id_scrolling_linear));
        tapOption(R.id.id_scrolling_linear, 0);
        assertTrue(text.getPaint().getShader() instanceof BitmapShader);
    }

    @Test
    public void fontsAndStyles() throws Exception {
        openEditor();
        click(R.id.font_img);
        click(R.id.id_t3dfont);
        // Three fonts; the test checks only that the one at index 2 sets a typeface.
        assertEquals(3, options(R.id.id_scrolling_linear));
        tapOption(R.id.id_scrolling_linear, 2);
        Typeface font = text.getTypeface();
        assertNotNull(font);

        click(R.id.id_tstyle);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.id_style_linear).getVisibility());
        click(R.id.id_tbold);
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        click(R.id.id_titalic);
        assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());
        click(R.id.id_tbolditalic);
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
        click(R.id.id_tnormal);
        assertEquals(Typeface.NORMAL, text.getTypeface().getStyle());
        // Underline and strike-through replace each other, and antialiasing stays on with either.
        click(R.id.id_tunderline);
        assertTrue(text.getPaint().isUnderlineText());
        assertTrue(text.getPaint().isAntiAlias());
        click(R.id.id_tstrikethrough);
        assertTrue(text.getPaint().isStrikeThruText());
        assertFalse(text.getPaint().isUnderlineText());
        assertTrue(text.getPaint().isAntiAlias());
        // Normal clears strike-through as well as bold and italic.
        click(R.id.id_tnormal);
        assertFalse(text.getPaint().isStrikeThruText());
    }

    @Test
    public void sizeSpacingShadowsAndOpacity() throws Exception {
        openEditor();
        click(R.id.font_img);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.id_textSeek_opacity).getVisibility());
        slide(R.id.id_textSeek_opacity, 51);
        // Progress runs to 255 as alpha, so 51 gives 51 / 255 = 0.2.
        assertEquals(0.2f, text.getAlpha(), 0.001);
        click(R.id.id_tsize);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.id_textSeek_size).getVisibility());
        slide(R.id.id_textSeek_size, 20);
        // Progress 20 gives a 32 sp size, compared in pixels through scaledDensity.
        assertEquals(32 * editor.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
        click(R.id.id_tletter_space);
        slide(R.id.id_textSeek_space, 50);
        // Progress 50 gives letter spacing 0.5 em, progress divided by 100.
        assertEquals(0.5f, text.getLetterSpacing(), 0.001);

        click(R.id.id_tshadowup);
        slide(R.id.id_textSeek_sup, 10);
        assertEquals(10f, text.getShadowRadius(), 0);
        // The upward shadow uses the slider value as its radius and its negative as the y offset,
        // so 10 gives radius 10 and dy -10.
        assertEquals(-10f, text.getShadowDy(), 0);
        click(R.id.id_tshadowdown);
        slide(R.id.id_textSeek_sdown, 6);
        assertEquals(6f, text.getShadowDx(), 0);
        // The downward shadow uses the same value for both offsets, so 6 gives dx 6 and dy 6.
        assertEquals(6f, text.getShadowDy(), 0);
        click(R.id.id_tshadow);
        tapOption(R.id.id_scrolling_linear, 2);
        assertEquals(0xFFF44336, text.getShadowColor());
        // Choosing a shadow colour keeps the radius that the last slider set, 6.
        assertEquals(6f, text.getShadowRadius(), 0);
    }

    @Test
    public void anchorsPlaceTheTextThenItDrags() throws Exception {
        openEditor();
        click(R.id.ivPosition);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutPosition).getVisibility());
        // Each anchor button pairs with the gravity it must give the text's layout params.
        int[][] anchors = {
                {R.id.btnlefttop, Gravity.LEFT | Gravity.TOP}, {R.id.btntopcenter, Gravity.CENTER_HORIZONTAL | Gravity.TOP},
                {R.id.btntopright, Gravity.RIGHT | Gravity.TOP}, {R.id.btnrightcenter, Gravity.RIGHT | Gravity.CENTER_VERTICAL},
                {R.id.btnbottomright, Gravity.RIGHT | Gravity.BOTTOM}, {R.id.bottomcenter, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM},
                {R.id.btnbottomleft, Gravity.LEFT | Gravity.BOTTOM}, {R.id.btnleftcenter, Gravity.LEFT | Gravity.CENTER_VERTICAL},
                {R.id.btncenter, Gravity.CENTER}};
        for (int[] anchor : anchors) {
            click(anchor[0]);
            assertEquals(anchor[1], ((FrameLayout.LayoutParams) text.getLayoutParams()).gravity);
        }

        // A drag from (100, 100) to (160, 130) leaves the left and top margins equal to the 60 and
        // 30 pixel moves.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 160, 130, 0));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) text.getLayoutParams();
        assertEquals(60, params.leftMargin);
        assertEquals(30, params.topMargin);
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard() throws Exception {
        openEditor();
        click(R.id.copy_img);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(VERSE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast confirms the copy with the text "Copy Text".
        assertEquals("Copy Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesPanelsThenAsksBeforeLeaving() throws Exception {
        // A saved config lets the exit dialog load a native ad into its frame.
        saveConfig(c -> c);
        openEditor();
        click(R.id.font_img);
        // Each back press closes the innermost open panel first: the text tools, then the first
        // scroll row.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.id_tool_linear).getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.id_first_scroll_view).getVisibility());

        // With no panel left, back shows the exit dialog. After an idle, its native frame holds
        // one ad view.
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        idle();
        assertEquals(1, ((RelativeLayout) exit.findViewById(R.id.frame_native_164)).getChildCount());
        // No closes the dialog and keeps the editor open.
        exit.findViewById(R.id.card_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.card_yes).performClick();
        // Yes ends the editor, though not synchronously, so the test waits for it to finish.
        waitFor(editor::isFinishing);
    }
}
