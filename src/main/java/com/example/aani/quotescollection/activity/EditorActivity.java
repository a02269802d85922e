/*
 * Hosts the quote editor: one quote's text sits in a frame that the user can restyle, move, give a
 * background, overlay layer and frame, and then save, share, copy or mark as favourite. onCreate
 * reads the Quote and Category extras, builds the database and share helpers, then initViews binds
 * every view and routes all clicks to onClick and all slider changes to onProgressChanged. onClick
 * first resets the panels and highlights through the hide and select helpers, then shows one
 * panel, and may fill an option strip through a show method whose tiles each carry their own click
 * listener. The state they share is quoteText, mainFrame, frameImage, frameOpacityView and the
 * static shadow fields. Back presses close the open panel one at a time and only open the exit
 * dialog when nothing is showing.
 */
package com.example.aani.quotescollection.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.example.aani.quotescollection.database.DatabaseHelper;
import com.example.aani.quotescollection.model.Category;
import com.example.aani.quotescollection.model.Quote;
import com.example.aani.quotescollection.share.ShareActivity;
import com.example.aani.quotescollection.utils.AssetBitmapLoader;
import com.example.aani.quotescollection.utils.QuoteShareHelper;

import app.ads.AdBannerLoader;
import app.ads.AdManager;
import app.ads.listener.AdResultListener;
import app.dialog.ExitDialog;

import h.b.a.d;

import java.io.IOException;
import java.io.InputStream;

import myapp.shayari.allinoneshayari.R;

/**
 * One instance serves as the click listener for every button and tab registered in initViews, and
 * as the change listener for six sliders; both callbacks switch on the view id, so any new control
 * needs its id added to the matching switch.
 */
public class EditorActivity extends AppCompatActivity implements
        View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {


    /**
     * The exit and save flows put their next step (finish, or opening the share screen) inside the
     * callback passed to requestAd, so that step runs only after the ad request reports back.
     * After each save-and-share a new instance replaces this one.
     */
    AdManager interstitialAd;
    /**
     * Read from the "quote" intent extra in onCreate; its id and category id form the favourite
     * key, and its text fills quoteText and the clipboard copy.
     */
    private Quote quote;
    /**
     * Used only to set the toolbar title, so onCreate needs a non-null "category" extra.
     */
    private Category category;
    private Activity activity;
    /**
     * Helper used for favourite lookups, saving the frame as an image, clipboard copy and the
     * share dialog; it is built in onCreate before initViews reads from it.
     */
    private QuoteShareHelper imageTextUtils;
    /**
     * Favourite writes go through this helper, while the favourite check in initViews and onClick
     * goes through imageTextUtils.
     */
    private DatabaseHelper favouriteDb;
    private Toolbar toolbar;
    /**
     * Fifty-two drawable ids, two per letter, shown as thumbnails when backgroundType is 1; the
     * tile at index i sets entry i as the frame background.
     */
    public int[] backgroundResIds = {
            R.drawable.a, R.drawable.aa,
            R.drawable.b, R.drawable.bb,
            R.drawable.c, R.drawable.cc,
            R.drawable.d, R.drawable.dd,
            R.drawable.e, R.drawable.ee,
            R.drawable.f, R.drawable.ff,
            R.drawable.g, R.drawable.gg,
            R.drawable.h, R.drawable.hh,
            R.drawable.i, R.drawable.ii,
            R.drawable.j, R.drawable.jj,
            R.drawable.k, R.drawable.kk,
            R.drawable.l, R.drawable.ll,
            R.drawable.m, R.drawable.mm,
            R.drawable.n, R.drawable.nn,
            R.drawable.o, R.drawable.oo,
            R.drawable.p, R.drawable.pp,
            R.drawable.q, R.drawable.qq,
            R.drawable.r, R.drawable.rr,
            R.drawable.s, R.drawable.ss,
            R.drawable.t, R.drawable.tt,
            R.drawable.u, R.drawable.uu,
            R.drawable.v, R.drawable.vv,
            R.drawable.w, R.drawable.ww,
            R.drawable.x, R.drawable.xx,
            R.drawable.y, R.drawable.yy,
            R.drawable.z, R.drawable.zz
    };
    /**
     * Picks the background strip: 0 fills it with solid colours, 1 with the drawables above and 2
     * with the gradient asset images. The background buttons in onClick set it just before calling
     * showBackgroundOptions.
     */
    private int backgroundType = 0;
    private LinearLayout copyLayout, frameLayout, favouriteLayout,
            fontLayout, positionLayout, downloadLayout, shareLayout, bgLayout, bgOpacityLayout,
            bgPanel, bgOpacityPanel, framePanel, positionPanel, toolLinear,
            styleLayout, secondScrollLayout, optionsLinear, framePager, pagerLayout;
    private TextView colorTab, gradientTab, textureTab, font3dTab, styleTab, italicLabel, underlineLabel,
            strikeLabel, boldItalicLabel, bgLabel, frameLabel, fontLabel, alignLabel,
            copyLabel, letterSpaceTab, sizeTab, shadowUpTab, shadowDownTab, shadowTab, colorLabel,
            normalStyleLabel, boldLabel;
    private Button colorButton, gradientButton, imageButton, bgLayerColorButton, bgLayerOpacityButton,
            frameColorButton, frameButton;
    private ImageView favouriteIcon, topLeftButton, topCenterButton,
            topRightButton, rightCenterButton, bottomRightButton, bottomCenterButton, bottomLeftButton,
            leftCenterButton, centerButton, bgIcon, colorIcon, frameIcon, alignIcon, fontIcon,
            copyIcon, colorPickerIcon, frameOpacityView, frameImage;
    private SeekBar letterSpaceSeek, textSizeSeek, shadowUpSeek, shadowDownSeek,
            textOpacitySeek, backOpacitySeek, backgroundSeek;
    private HorizontalScrollView firstScrollView;
    private TextView quoteText;
    /**
     * mainFrame is the view that is saved and shared and whose background the background tiles
     * replace; quoteText's layout params are cast to FrameLayout.LayoutParams throughout, so its
     * parent must be a FrameLayout.
     */
    private FrameLayout mainFrame, bottomLayout;
    // drag variables
    private int touchOffsetX, touchOffsetY;
    // shadow variables
    public static int shadowColor = Color.BLACK;
    /**
     * These are static, so they are shared by every editor instance and keep their values after
     * the screen closes. Each setShadowLayer call passes all four, so moving one shadow slider or
     * picking a shadow colour keeps the values the others last set. Radius and offsets start at 0,
     * and the colour starts black.
     */
    public static float shadowRadius, shadowDx, shadowDy;
    // current typeface, used for the style changes
    Typeface typeface;

    /**
     * Needs setContentView to have run, and quote and imageTextUtils to be set, because the
     * favourite icon and the text are filled from them at the end.
     */
    private void initViews() {

        quoteText = findViewById(R.id.txt);

        mainFrame = findViewById(R.id.frameMain);
        frameOpacityView = findViewById(R.id.frameopacity);
        frameImage = findViewById(R.id.imageFrame);

        backgroundSeek = findViewById(R.id.seekbarBackground);
        favouriteLayout = findViewById(R.id.fav_img);
        favouriteIcon = findViewById(R.id.favourite);
        fontLayout = findViewById(R.id.font_img);
        positionLayout = findViewById(R.id.ivPosition);
        downloadLayout = findViewById(R.id.down_img);
        frameLayout = findViewById(R.id.ivFrame);
        copyLayout = findViewById(R.id.copy_img);
        shareLayout = findViewById(R.id.share_img);
        bottomLayout = findViewById(R.id.layoutBottom);
        bgLayout = findViewById(R.id.background_img);
        bgOpacityLayout = findViewById(R.id.background_opacity);
        pagerLayout = findViewById(R.id.mypager);
        framePager = findViewById(R.id.framePager);
        bgPanel = findViewById(R.id.layoutBg);
        bgOpacityPanel = findViewById(R.id.layoutBgopacity);
        framePanel = findViewById(R.id.layoutFrame);
        positionPanel = findViewById(R.id.layoutPosition);
        toolLinear = findViewById(R.id.id_tool_linear);
        letterSpaceSeek = findViewById(R.id.id_textSeek_space);
        textSizeSeek = findViewById(R.id.id_textSeek_size);
        shadowUpSeek = findViewById(R.id.id_textSeek_sup);
        shadowDownSeek = findViewById(R.id.id_textSeek_sdown);
        textOpacitySeek = findViewById(R.id.id_textSeek_opacity);
        backOpacitySeek = findViewById(R.id.id_back_opacity);
        styleLayout = findViewById(R.id.id_style_linear);
        normalStyleLabel = findViewById(R.id.id_tnormal);
        boldLabel = findViewById(R.id.id_tbold);
        italicLabel = findViewById(R.id.id_titalic);
        boldItalicLabel = findViewById(R.id.id_tbolditalic);
        underlineLabel = findViewById(R.id.id_tunderline);
        strikeLabel = findViewById(R.id.id_tstrikethrough);
        secondScrollLayout = findViewById(R.id.id_second_scroll_view);
        colorPickerIcon = findViewById(R.id.id_pic_color);
        optionsLinear = findViewById(R.id.id_scrolling_linear);
        firstScrollView = findViewById(R.id.id_first_scroll_view);
        colorTab = findViewById(R.id.id_tcolor);
        gradientTab = findViewById(R.id.id_tgradient);
        textureTab = findViewById(R.id.id_ttexture);
        font3dTab = findViewById(R.id.id_t3dfont);
        styleTab = findViewById(R.id.id_tstyle);
        sizeTab = findViewById(R.id.id_tsize);
        letterSpaceTab = findViewById(R.id.id_tletter_space);
        shadowUpTab = findViewById(R.id.id_tshadowup);
        shadowDownTab = findViewById(R.id.id_tshadowdown);
        shadowTab = findViewById(R.id.id_tshadow);
        colorButton = findViewById(R.id.btnColor);
        gradientButton = findViewById(R.id.btngredient);
        imageButton = findViewById(R.id.btnImage);
        bgLayerColorButton = findViewById(R.id.btnBgLayerColor);
        bgLayerOpacityButton = findViewById(R.id.btnBgLayerOpacity);
        frameColorButton = findViewById(R.id.btnFrameColor);
        frameButton = findViewById(R.id.btnFrame);
        topLeftButton = findViewById(R.id.btnlefttop);
        topCenterButton = findViewById(R.id.btntopcenter);
        topRightButton = findViewById(R.id.btntopright);
        rightCenterButton = findViewById(R.id.btnrightcenter);
        bottomRightButton = findViewById(R.id.btnbottomright);
        bottomCenterButton = findViewById(R.id.bottomcenter);
        bottomLeftButton = findViewById(R.id.btnbottomleft);
        leftCenterButton = findViewById(R.id.btnleftcenter);
        centerButton = findViewById(R.id.btncenter);
        bgIcon = findViewById(R.id.ivBg);
        bgLabel = findViewById(R.id.txtBg);
        colorIcon = findViewById(R.id.ivColor);
        colorLabel = findViewById(R.id.txtColor);
        frameIcon = findViewById(R.id.ivFrameImage);
        frameLabel = findViewById(R.id.txtFrame);
        alignIcon = findViewById(R.id.ivAlignment);
        alignLabel = findViewById(R.id.txtAlignment);
        fontIcon = findViewById(R.id.ivFont);
        fontLabel = findViewById(R.id.txtFont);
        copyIcon = findViewById(R.id.ivCopy);
        copyLabel = findViewById(R.id.txtCopy);

        // Every view registered here sends its click to onClick, which tells them apart by id.
        topLeftButton.setOnClickListener(this);
        topCenterButton.setOnClickListener(this);
        topRightButton.setOnClickListener(this);
        rightCenterButton.setOnClickListener(this);
        bottomRightButton.setOnClickListener(this);
        bottomCenterButton.setOnClickListener(this);
        bottomLeftButton.setOnClickListener(this);
        leftCenterButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        positionLayout.setOnClickListener(this);
        frameColorButton.setOnClickListener(this);
        frameButton.setOnClickListener(this);
        bgLayerOpacityButton.setOnClickListener(this);
        bgLayerColorButton.setOnClickListener(this);
        bgOpacityLayout.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);
        fontLayout.setOnClickListener(this);
        frameLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        bgLayout.setOnClickListener(this);
        colorTab.setOnClickListener(this);
        gradientTab.setOnClickListener(this);
        textureTab.setOnClickListener(this);
        font3dTab.setOnClickListener(this);
        styleTab.setOnClickListener(this);
        boldLabel.setOnClickListener(this);
        boldItalicLabel.setOnClickListener(this);
        normalStyleLabel.setOnClickListener(this);
        italicLabel.setOnClickListener(this);
        underlineLabel.setOnClickListener(this);
        strikeLabel.setOnClickListener(this);
        letterSpaceTab.setOnClickListener(this);
        shadowTab.setOnClickListener(this);
        sizeTab.setOnClickListener(this);
        shadowUpTab.setOnClickListener(this);
        shadowDownTab.setOnClickListener(this);
        shadowDownTab.setOnClickListener(this);
        colorPickerIcon.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        gradientButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);

        // The icon starts in the saved favourite state for this quote id and category id pair, so
        // the toggle in onClick begins from the right side.
        if (imageTextUtils.isFavorite(quote.getQuoteId(), quote.getCategoryId())) {
            favouriteIcon.setImageResource(R.drawable.fav);
        } else {
            favouriteIcon.setImageResource(R.drawable.unfav);
        }

        quoteText.setText(quote.getText());
        quoteText.setHasTransientState(true);

        // These six sliders report to onProgressChanged; the switch there also has a skew case,
        // which only runs for a slider that is given this listener.
        backgroundSeek.setOnSeekBarChangeListener(this);
        textOpacitySeek.setOnSeekBarChangeListener(this);
        shadowDownSeek.setOnSeekBarChangeListener(this);
        shadowUpSeek.setOnSeekBarChangeListener(this);
        textSizeSeek.setOnSeekBarChangeListener(this);
        letterSpaceSeek.setOnSeekBarChangeListener(this);
    }

    /**
     * Built fresh by each position button and attached to quoteText, so dragging only works after
     * a position has been chosen. The text is moved by editing its FrameLayout margins, not by
     * translation, so a later selectPositionButton can clear the move by zeroing those margins.
     */
    private View.OnTouchListener createDragTouchListener() {
        return new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Raw coordinates are screen based, so they do not shift as the view itself moves
                // under the finger; coordinates relative to the view would change with each margin
                // update.
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                        // This gravity only takes effect at the next setLayoutParams, in the first
                        // MOVE; from then on, FrameLayout places the child centred and shifts it
                        // by the margins.
                        lParams.gravity = Gravity.CENTER;
                        // The offset between the finger and the current margin is kept so the text
                        // does not jump to the finger. With a leftMargin of 40 and a touch at raw
                        // x 300, touchOffsetX is 260.
                        touchOffsetX = x - lParams.leftMargin;
                        touchOffsetY = y - lParams.topMargin;
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        break;
                    case MotionEvent.ACTION_MOVE: {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                        // Continuing the example, a finger at raw x 350 gives leftMargin 350 - 260
                        // = 90, so the text moves right by the same 50 pixels the finger did.
                        layoutParams.leftMargin = x - touchOffsetX;
                        layoutParams.topMargin = y - touchOffsetY;
                        // Right and bottom margins are zeroed so that only the left and top
                        // margins decide the offset.
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;
                        view.setLayoutParams(layoutParams);
                        break;
                    }
                }
                // Returning true for every action consumes the whole gesture, so later MOVE events
                // keep arriving here and the view's own touch handling is skipped.
                return true;
            }
        };
    }

    /**
     * Callers pass a resolved colour, not a resource id. SRC_IN keeps each drawable's shape and
     * alpha and replaces its colour. Null slots, meaning sides with no drawable, are skipped.
     */
    private void tintCompoundDrawables(TextView textView, int color) {
        // The array always has four slots, in the order left, top, right, bottom.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Returns a size by size ARGB_8888 bitmap painted entirely in color; a size of 50 gives a 50
     * by 50 swatch, and the overlay colour in onClick asks for 1000 by 1000.
     */
    public Bitmap createColorBitmap(int color, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        return bitmap;
    }

    /**
     * Clears the background strip and refills it for the given type: 0 builds one swatch per entry
     * in R.array.allcolors, 1 builds one thumbnail per backgroundResIds entry, and 2 builds
     * thumbnails for sixty gradient assets. Any other value leaves the strip empty. Each tile's
     * listener only changes mainFrame's background.
     */
    public void showBackgroundOptions(int backgroundType) {
        pagerLayout.removeAllViews();
        // The colour array is read once and captured by every tile listener, so the tile at index
        // i always applies colors[i].
        final int[] colors = getResources().getIntArray(R.array.allcolors);
        if (backgroundType == 0) {
            for (int i = 0; i < colors.length; i++) {
                final i.a.a.a backgroundOptions = new i.a.a.a(this);
                // LayoutParams take raw pixels, so tiles are 60 by 60 pixels with 5 and 10 pixel
                // margins whatever the screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 60);
                params.setMargins(5, 10, 5, 10);
                backgroundOptions.setLayoutParams(params);
                backgroundOptions.setImageBitmap(createColorBitmap(colors[i], 50));
                // The loop variable cannot be captured by the anonymous listener, so each pass
                // copies it into a final local.
                final int finalI = i;
                backgroundOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainFrame.setBackgroundColor(colors[finalI]);
                    }
                });
                pagerLayout.addView(backgroundOptions);
                pagerLayout.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
            }
        } else if (backgroundType == 1) {
            // Fifty-two tiles, one per drawable id, in array order.
            for (int i = 0; i < backgroundResIds.length; i++) {
                final i.a.a.a backgroundOptions = new i.a.a.a(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(75, 75);
                params.setMargins(5, 10, 5, 10);
                backgroundOptions.setLayoutParams(params);
                // Glide loads each thumbnail at 70 by 70, so the strip does not hold full-size
                // copies of every background.
                Glide.with(this).load(backgroundResIds[i]).override(70, 70).into(backgroundOptions);


                final int finalI = i;
                backgroundOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click applies the full drawable resource, not the downscaled
                        // thumbnail.
                        mainFrame.setBackgroundResource(backgroundResIds[finalI]);
                    }
                });
                pagerLayout.addView(backgroundOptions);
                pagerLayout.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
            }
        } else if (backgroundType == 2) {
            // The names are "1.webp" to "60.webp", so the gradient folder in assets must hold
            // files with exactly those names.
            String[] bmpname = new String[60];
            for (int i = 0; i < bmpname.length; i++) {
                bmpname[i] = (i + 1) + ".webp";

                final i.a.a.a backgroundOptions = new i.a.a.a(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(75, 75);
                params.setMargins(5, 10, 5, 10);
                backgroundOptions.setLayoutParams(params);
                String imageUri = "file:///android_asset/gradient/" + bmpname[i];
                Glide.with(this).load(imageUri).override(70, 70).into(backgroundOptions);

                final int finalI = i;
                backgroundOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Opens and decodes the full image on the UI thread at click time. The
                            // stream is closed once the drawable is built, and any exception is
                            // only logged, which leaves the old background in place.
                            InputStream inputStream = getAssets().open("gradient/" + bmpname[finalI]);
                            Drawable d = Drawable.createFromStream(inputStream, null);
                            inputStream.close();
                            mainFrame.setBackground(d);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
                pagerLayout.addView(backgroundOptions);
            }
        }
    }

    /**
     * Fills the shared option strip with one swatch per colour in R.array.allcolors. The type
     * string decides what a tap changes: "text" sets the text colour, "textShadow" sets the shadow
     * colour, and any other string gives swatches that do nothing.
     */
    public void showColorOptions(final String type) {
        optionsLinear.removeAllViews();
        final int[] colors = getResources().getIntArray(R.array.allcolors);
        for (int i = 0; i < colors.length; i++) {
            final i.a.a.a backgroundOptions = new i.a.a.a(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 75);
            params.setMargins(5, 10, 5, 10);
            backgroundOptions.setLayoutParams(params);
            backgroundOptions.setImageBitmap(createColorBitmap(colors[i], 50));
            final int finalI = i;
            backgroundOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type.equals("text")) {
                        // Clearing the shader first is required, because a gradient or texture
                        // shader on the paint is drawn in place of the plain text colour.
                        quoteText.getPaint().setShader(null);
                        quoteText.setTextColor(colors[finalI]);
                    } else if (type.equals("textShadow")) {
                        // The new colour is stored in the static field and applied with the
                        // current radius and offsets. While the radius is still 0, no shadow shows
                        // until a shadow slider is moved.
                        shadowColor = colors[finalI];
                        quoteText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                        quoteText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                }
            });
            optionsLinear.addView(backgroundOptions);
            optionsLinear.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
        }
    }

    /**
     * Fills the frame strip: type 0 shows one thumbnail for each asset path in R.array.frames,
     * type 1 shows colour swatches that tint the current frame, and other values leave the strip
     * empty.
     */
    public void showFrameOptions(final int frameType) {
        framePager.removeAllViews();
        if (frameType == 0) {
            final String[] frames = getResources().getStringArray(R.array.frames);
            for (int i = 0; i < frames.length; i++) {
                final ImageView backgroundOptions = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, 120);
                params.setMargins(5, 10, 5, 10);
                backgroundOptions.setLayoutParams(params);
                // Thumbnails are tinted white so the frame shapes show the same way on the strip;
                // the frame placed on the quote gets no such filter from this tap.
                backgroundOptions.setColorFilter(Color.WHITE);
                backgroundOptions.setScaleType(ImageView.ScaleType.FIT_XY);
                String imgUri = "file:///android_asset/" + frames[i];
                Glide.with(this).load(imgUri).override(70, 70).into(backgroundOptions);
                final int finalI = i;
                backgroundOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Loads the frame at full size into frameImage. Any tint set earlier
                        // through type 1 stays on the ImageView and so also colours the new frame.
                        String frameUri = "file:///android_asset/" + frames[finalI];
                        Glide.with(EditorActivity.this).load(frameUri).into(frameImage);
                    }
                });
                framePager.addView(backgroundOptions);
                framePager.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
            }
        } else if (frameType == 1) {
            final int[] colors = getResources().getIntArray(R.array.allcolors);
            for (int i = 0; i < colors.length; i++) {
                final i.a.a.a backgroundOptions = new i.a.a.a(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 75);
                params.setMargins(5, 10, 5, 10);
                backgroundOptions.setLayoutParams(params);
                backgroundOptions.setImageBitmap(createColorBitmap(colors[i], 50));
                final int finalI = i;
                backgroundOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The colour filter replaces any earlier tint on frameImage and stays
                        // until another swatch is tapped.
                        frameImage.setColorFilter(colors[finalI]);
                    }
                });
                framePager.addView(backgroundOptions);
                framePager.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
            }
        }
    }

    /**
     * Builds count thumbnails from the gradient asset folder; onClick passes 70, which gives the
     * names "1.webp" to "70.webp". A tap only changes the text when type is "text"; for any other
     * type the tiles do nothing.
     */
    public void showGradientOptions(final String type, int count) {
        optionsLinear.removeAllViews();
        String[] bmpname = new String[count];
        for (int i = 0; i < bmpname.length; i++) {
            bmpname[i] = (i + 1) + ".webp";
        }

        for (int i = 0; i < bmpname.length; i++) {
            final i.a.a.a backgroundOptions = new i.a.a.a(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 75);
            params.setMargins(5, 10, 5, 10);
            backgroundOptions.setLayoutParams(params);
            String imageUri = "file:///android_asset/gradient/" + bmpname[i];
            Glide.with(this).load(imageUri).override(70, 70).into(backgroundOptions);

            final int finalI = i;
            backgroundOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (type.equals("text")) {
                            // The full asset bitmap is decoded on each tap and used as a repeating
                            // shader, so the text glyphs are filled with the image tiled in both
                            // directions instead of a flat colour.
                            Bitmap bmpr = AssetBitmapLoader.loadBitmapFromAssets(EditorActivity.this, "gradient/" + bmpname[finalI]);
                            // Switches quoteText to a software layer just before the shader is
                            // set, the same as the texture handler does.
                            quoteText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            quoteText.getPaint().setShader(new BitmapShader(bmpr, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        }
                    } catch (Exception ex) {
                        Toast.makeText(EditorActivity.this, "Cant Aplly", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            optionsLinear.addView(backgroundOptions);
        }
    }

    /**
     * Shows one sample label per font path in R.array.fonts, each drawn in its own font so the
     * user can see it before choosing. Tapping a label loads that font again from assets and
     * applies it to the quote.
     */
    public void showFontOptions() {
        optionsLinear.removeAllViews();
        final String[] fonts = getResources().getStringArray(R.array.fonts);
        for (int i = 0; i < fonts.length; i++) {
            final TextView text = new TextView(this);
            text.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            text.setText(" फॉन्ट ");
            text.setTextSize(13.0f);
            text.setHasTransientState(true);
            text.setTextColor(Color.WHITE);
            text.setPadding(5, 5, 5, 5);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 5);
            text.setLayoutParams(params);
            // preview each font in its own typeface
            try {
                // A font that fails to load is skipped without a message, and its preview label
                // keeps the default typeface.
                text.setTypeface(Typeface.createFromAsset(getAssets(), fonts[i]));
            } catch (Exception ex) {
            }

            // This call sets the size the preview labels finally use, 25 scaled pixels.
            text.setTextSize(25);
            final int finalI = i;
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The new typeface replaces any bold or italic variant chosen earlier
                        // through the style tab, so the style has to be picked again after a font
                        // change.
                        quoteText.setTypeface(null);
                        quoteText.setTypeface(Typeface.createFromAsset(getAssets(), fonts[finalI]));
                    } catch (Exception ex) {
                        Toast.makeText(EditorActivity.this, "Cant Aplly", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            optionsLinear.addView(text);
        }
    }

    /**
     * Lists every file in the texture asset folder and makes one thumbnail for each, so adding a
     * texture only needs a new file there. A tap fills the text with that image as a repeating
     * shader.
     */
    public void showTextureOptions() {
        optionsLinear.removeAllViews();
        try {
            // The names returned are relative to the folder, so "texture/" is added back both for
            // the Glide URI and for the bitmap load.
            final String[] textures = getAssets().list("texture");
            for (int i = 0; i < textures.length; i++) {
                final i.a.a.a backgroundOptions = new i.a.a.a(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(60, 75);
                params.setMargins(5, 10, 5, 10);
                backgroundOptions.setLayoutParams(params);
                String imageUri = "file:///android_asset/texture/" + textures[i];
                Glide.with(this).load(imageUri).override(100, 100).into(backgroundOptions);
                final int finalI = i;
                backgroundOptions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The texture is decoded at full size on each tap; as with gradients,
                            // any exception shows a message and keeps the old fill.
                            Bitmap bmpr = AssetBitmapLoader.loadBitmapFromAssets(EditorActivity.this, "texture/" + textures[finalI]);
                            quoteText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                            quoteText.getPaint().setShader(new BitmapShader(bmpr, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                        } catch (Exception ex) {
                            Toast.makeText(EditorActivity.this, "Cant Aplly", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                optionsLinear.addView(backgroundOptions);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the five editor panels, but not firstScrollView, which only the font tool opens and
     * only a back press hides. onClick calls this before opening another panel, so only one of the
     * five shows at a time.
     */
    public void hideEditorPanels() {
        bgPanel.setVisibility(View.GONE);
        bgOpacityPanel.setVisibility(View.GONE);
        framePanel.setVisibility(View.GONE);
        positionPanel.setVisibility(View.GONE);
        toolLinear.setVisibility(View.GONE);
    }

    /**
     * Clears the highlight from all six style labels; each style case in onClick calls this and
     * then highlights its own label.
     */
    public void resetStyleTabs() {
        normalStyleLabel.setBackground(null);
        boldLabel.setBackground(null);
        italicLabel.setBackground(null);
        underlineLabel.setBackground(null);
        strikeLabel.setBackground(null);
        boldItalicLabel.setBackground(null);
    }

    /**
     * Gives all seven background and frame buttons the unselected background and app colour text,
     * then marks selected; passing null leaves every button unselected.
     */
    public void selectToolButton(Button selected) {
        //Reset Background
        colorButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        gradientButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        imageButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        bgLayerColorButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        bgLayerOpacityButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        frameButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        frameColorButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        //Reset Text Color
        colorButton.setTextColor(getResources().getColor(R.color.appColor));
        gradientButton.setTextColor(getResources().getColor(R.color.appColor));
        imageButton.setTextColor(getResources().getColor(R.color.appColor));
        bgLayerColorButton.setTextColor(getResources().getColor(R.color.appColor));
        bgLayerOpacityButton.setTextColor(getResources().getColor(R.color.appColor));
        frameButton.setTextColor(getResources().getColor(R.color.appColor));
        frameColorButton.setTextColor(getResources().getColor(R.color.appColor));
        if (selected != null) {
            selected.setBackground(getResources().getDrawable(R.drawable.button_bg));
            selected.setTextColor(getResources().getColor(R.color.themeColor));
        }
    }

    /**
     * Gives all nine anchor buttons the unselected look, highlights iv if it is not null, and puts
     * quoteText back to wrap-content size with zero left and top margins.
     */
    public void selectPositionButton(ImageView iv) {
        centerButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        topLeftButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        topCenterButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        topRightButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        rightCenterButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        bottomRightButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        bottomCenterButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        bottomLeftButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        leftCenterButton.setBackground(getResources().getDrawable(R.drawable.button_bg_unsel));
        centerButton.setColorFilter(getResources().getColor(R.color.appColor));
        topLeftButton.setColorFilter(getResources().getColor(R.color.appColor));
        topCenterButton.setColorFilter(getResources().getColor(R.color.appColor));
        topRightButton.setColorFilter(getResources().getColor(R.color.appColor));
        rightCenterButton.setColorFilter(getResources().getColor(R.color.appColor));
        bottomRightButton.setColorFilter(getResources().getColor(R.color.appColor));
        bottomCenterButton.setColorFilter(getResources().getColor(R.color.appColor));
        bottomLeftButton.setColorFilter(getResources().getColor(R.color.appColor));
        leftCenterButton.setColorFilter(getResources().getColor(R.color.appColor));

        if (iv != null) {
            iv.setBackground(getResources().getDrawable(R.drawable.button_bg));
            iv.setColorFilter(getResources().getColor(R.color.themeColor));
        }

        //Reset the text's layout size and margins
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
        // The drag listener keeps its offsets in the left and top margins, so zeroing them here
        // sets the text exactly at the anchor that the caller sets next.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.leftMargin = 0;
        params.topMargin = 0;
        quoteText.setLayoutParams(params);

    }

    /**
     * Gives the six bottom tool icons and labels their unselected look, then highlights one pair.
     */
    public void selectToolTab(ImageView iv, TextView tv) {
        bgIcon.setBackgroundResource(R.drawable.bg_btn);
        colorIcon.setBackgroundResource(R.drawable.bg_btn);
        frameIcon.setBackgroundResource(R.drawable.bg_btn);
        alignIcon.setBackgroundResource(R.drawable.bg_btn);
        fontIcon.setBackgroundResource(R.drawable.bg_btn);
        copyIcon.setBackgroundResource(R.drawable.bg_btn);

        // Also removes any click listener from the quote text.
        quoteText.setOnClickListener(null);

        bgIcon.setColorFilter(getResources().getColor(R.color.appColor));
        colorIcon.setColorFilter(getResources().getColor(R.color.appColor));
        frameIcon.setColorFilter(getResources().getColor(R.color.appColor));
        alignIcon.setColorFilter(getResources().getColor(R.color.appColor));
        fontIcon.setColorFilter(getResources().getColor(R.color.appColor));
        copyIcon.setColorFilter(getResources().getColor(R.color.appColor));
        bgLabel.setTextColor(getResources().getColor(R.color.appColor));
        colorLabel.setTextColor(getResources().getColor(R.color.appColor));
        frameLabel.setTextColor(getResources().getColor(R.color.appColor));
        alignLabel.setTextColor(getResources().getColor(R.color.appColor));
        fontLabel.setTextColor(getResources().getColor(R.color.appColor));
        copyLabel.setTextColor(getResources().getColor(R.color.appColor));


        // The highlight is only applied when both the icon and the label are given; if either is
        // null, every tool stays unselected.
        if (iv != null && tv != null) {
            iv.setColorFilter(getResources().getColor(R.color.themeColor));
            iv.setBackgroundResource(R.drawable.bg_btn_selected);
            tv.setTextColor(getResources().getColor(R.color.selectorColor));
        }
    }

    /**
     * Hides every text sub-control (six sliders, the colour picker icon, the style row and the
     * option strip) and gives the ten text tabs the selector colour. The chosen tab then gets the
     * app colour, which reverses the colours selectToolTab uses. The caller has to make the
     * matching control visible again afterwards.
     */
    public void selectTextTab(TextView tv) {
        letterSpaceSeek.setVisibility(View.GONE);
        textSizeSeek.setVisibility(View.GONE);
        shadowUpSeek.setVisibility(View.GONE);
        shadowDownSeek.setVisibility(View.GONE);
        textOpacitySeek.setVisibility(View.GONE);
        backOpacitySeek.setVisibility(View.GONE);
        colorPickerIcon.setVisibility(View.GONE);
        styleLayout.setVisibility(View.GONE);
        secondScrollLayout.setVisibility(View.GONE);
        tintCompoundDrawables(colorTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(gradientTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(textureTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(shadowDownTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(shadowUpTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(font3dTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(sizeTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(styleTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(letterSpaceTab, getResources().getColor(R.color.selectorColor));
        tintCompoundDrawables(shadowTab, getResources().getColor(R.color.selectorColor));
        colorTab.setTextColor(getResources().getColor(R.color.selectorColor));
        gradientTab.setTextColor(getResources().getColor(R.color.selectorColor));
        textureTab.setTextColor(getResources().getColor(R.color.selectorColor));
        shadowDownTab.setTextColor(getResources().getColor(R.color.selectorColor));
        shadowUpTab.setTextColor(getResources().getColor(R.color.selectorColor));
        font3dTab.setTextColor(getResources().getColor(R.color.selectorColor));
        sizeTab.setTextColor(getResources().getColor(R.color.selectorColor));
        styleTab.setTextColor(getResources().getColor(R.color.selectorColor));
        letterSpaceTab.setTextColor(getResources().getColor(R.color.selectorColor));
        shadowTab.setTextColor(getResources().getColor(R.color.selectorColor));

        // A null tab leaves every tab in the unselected colour.
        if (tv != null) {
            tintCompoundDrawables(tv, getResources().getColor(R.color.appColor));
            tv.setTextColor(getResources().getColor(R.color.appColor));
        }
    }

    /**
     * Closes only one panel per press, in a fixed order: overlay opacity, frame, position,
     * background, text tools, then the font scroll row. The exit dialog appears only when none of
     * these is visible, and the toolbar's up arrow takes the same path.
     */
    @Override
    public void onBackPressed() {
        if (bgOpacityPanel.getVisibility() == View.VISIBLE) {
            bgOpacityPanel.setVisibility(View.GONE);
        } else if (framePanel.getVisibility() == View.VISIBLE) {
            framePanel.setVisibility(View.GONE);
        } else if (positionPanel.getVisibility() == View.VISIBLE) {
            positionPanel.setVisibility(View.GONE);
        } else if (bgPanel.getVisibility() == View.VISIBLE) {
            bgPanel.setVisibility(View.GONE);
        } else if (toolLinear.getVisibility() == View.VISIBLE) {
            toolLinear.setVisibility(View.GONE);
        } else if (firstScrollView.getVisibility() == View.VISIBLE) {
            firstScrollView.setVisibility(View.GONE);
        } else {
            ExitDialog exitDialog = new ExitDialog();
            exitDialog.build(this);
            exitDialog.setListener(new AdResultListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onClosed() {
                    // finish runs inside the ad callback whether or not an ad was shown, so the
                    // editor closes only after the ad request reports back.
                    interstitialAd.requestAd(new AdManager.Callback() {
                        @Override
                        public void onResult(boolean shown) {
                            finish();
                        }
                    });
                }
            });
            exitDialog.show();
        }
    }

    /**
     * Each tool case hides the other panels, highlights its own tab and then shows its panel. The
     * text sub-tabs call selectTextTab and then show their own slider or strip, and the anchor
     * cases set gravity and enable dragging.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.background_img: {
                hideEditorPanels();
                // Each bottom tool is paired with its own icon and label; the opacity tool uses
                // the colour icon pair.
                selectToolTab(bgIcon, bgLabel);
                bgPanel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.background_opacity: {
                hideEditorPanels();
                selectToolTab(colorIcon, colorLabel);
                bgOpacityPanel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.id_tcolor: {
                selectTextTab(colorTab);
                // Only the plain colour tab also shows the picker icon; the shadow colour tab
                // below uses the same swatch strip without it.
                secondScrollLayout.setVisibility(View.VISIBLE);
                colorPickerIcon.setVisibility(View.VISIBLE);
                showColorOptions("text");
                break;
            }
            case R.id.id_tgradient: {
                selectTextTab(gradientTab);
                secondScrollLayout.setVisibility(View.VISIBLE);
                showGradientOptions("text", 70);
                break;
            }
            case R.id.id_ttexture: {
                selectTextTab(textureTab);
                secondScrollLayout.setVisibility(View.VISIBLE);
                showTextureOptions();
                break;
            }
            case R.id.id_tshadowdown: {
                selectTextTab(shadowDownTab);
                shadowDownSeek.setVisibility(View.VISIBLE);
                break;
            }

            case R.id.id_tshadowup: {
                selectTextTab(shadowUpTab);
                shadowUpSeek.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.id_t3dfont: {
                selectTextTab(font3dTab);
                secondScrollLayout.setVisibility(View.VISIBLE);
                showFontOptions();
                break;
            }
            case R.id.id_tsize: {
                selectTextTab(sizeTab);
                textSizeSeek.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.id_tstyle: {
                selectTextTab(styleTab);
                styleLayout.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.id_tletter_space: {
                selectTextTab(letterSpaceTab);
                letterSpaceSeek.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.id_tshadow: {
                selectTextTab(shadowTab);
                secondScrollLayout.setVisibility(View.VISIBLE);
                showColorOptions("textShadow");
                break;
            }
            case R.id.id_tnormal: {
                resetStyleTabs();
                // The current typeface is read so the selected font family is kept and only the
                // style changes. Normal, italic and bold-italic below work the same way; normal
                // also takes off underline and strikethrough.
                typeface = quoteText.getTypeface();
                normalStyleLabel.setBackgroundColor(getResources().getColor(R.color.selectorColor));
                // Clearing both bits with one mask leaves the paint's other flags as they are, and
                // resets the text after either underline or strikethrough.
                quoteText.setPaintFlags(quoteText.getPaintFlags() & ~(Paint.UNDERLINE_TEXT_FLAG | Paint.STRIKE_THRU_TEXT_FLAG));
                quoteText.setTypeface(Typeface.create(typeface, Typeface.NORMAL));

                break;
            }
            case R.id.id_tbold: {
                resetStyleTabs();
                typeface = quoteText.getTypeface();
                boldLabel.setBackgroundColor(getResources().getColor(R.color.selectorColor));
                // Bold, italic and bold-italic leave the paint flags alone, so an underline or
                // strikethrough set before stays with them.
                quoteText.setTypeface(Typeface.create(typeface, Typeface.BOLD));

                break;
            }
            case R.id.id_titalic: {
                resetStyleTabs();
                typeface = quoteText.getTypeface();
                italicLabel.setBackgroundColor(getResources().getColor(R.color.selectorColor));
                quoteText.setTypeface(Typeface.create(typeface, Typeface.ITALIC));
                break;
            }
            case R.id.id_tunderline: {
                resetStyleTabs();
                underlineLabel.setBackgroundColor(getResources().getColor(R.color.selectorColor));
                // Underline takes the place of strikethrough; the paint's other flags, such as
                // anti-aliasing, stay.
                quoteText.setPaintFlags((quoteText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | Paint.UNDERLINE_TEXT_FLAG);
                quoteText.getPaint().setUnderlineText(true);
                break;
            }
            case R.id.id_tstrikethrough: {
                resetStyleTabs();
                strikeLabel.setBackgroundColor(getResources().getColor(R.color.selectorColor));
                quoteText.setPaintFlags((quoteText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG) | Paint.STRIKE_THRU_TEXT_FLAG);
                quoteText.getPaint().setStrikeThruText(true);
                break;
            }
            case R.id.id_tbolditalic: {
                resetStyleTabs();
                typeface = quoteText.getTypeface();
                boldItalicLabel.setBackgroundColor(getResources().getColor(R.color.selectorColor));
                quoteText.setTypeface(Typeface.create(typeface, Typeface.BOLD_ITALIC));

                break;
            }
            // The callback given with the "ok" label clears the shader before setting the colour,
            // for the same reason as the colour swatches; the "cancel" listener and the other
            // callback are empty.
            case R.id.id_pic_color: {
                h.b.a.k.b colorPicker = h.b.a.k.b.p(activity,
                        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                colorPicker.l("Change Text Color");
                colorPicker.g(Color.WHITE);
                colorPicker.o(h.b.a.c.c_2.FLOWER);
                colorPicker.c(12);
                colorPicker.k("ok", new h.b.a.k.a() {
                    @Override
                    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        quoteText.getPaint().setShader(null);
                        quoteText.setTextColor(selectedColor);
                    }
                });
                colorPicker.i("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                colorPicker.j(new d() {
                    @Override
                    public void a(int selectedColor) {

                    }
                });
                colorPicker.m(false);
                colorPicker.n(true);
                colorPicker.b().show();
                break;
            }
            case R.id.fav_img: {
                hideEditorPanels();
                // Acts as a toggle keyed by the quote id and category id: a stored favourite is
                // deleted and the icon set to unfavourite, otherwise the quote and its text are
                // added. The icon changes before the database call.
                if (imageTextUtils.isFavorite(quote.getQuoteId(), quote.getCategoryId())) {
                    favouriteIcon.setImageResource(R.drawable.unfav);
                    favouriteDb.deleteFavourite(quote.getQuoteId(), quote.getCategoryId());
                    Toast.makeText(activity, "Remove from Favourite List", Toast.LENGTH_SHORT).show();

                } else {
                    favouriteIcon.setImageResource(R.drawable.fav);
                    favouriteDb.addFavourite(quote.getQuoteId(), quote.getCategoryId(), quote.getText());
                    Toast.makeText(activity, "Add to Favourite List", Toast.LENGTH_SHORT).show();

                }
                break;
            }
            case R.id.font_img: {
                hideEditorPanels();
                selectToolTab(fontIcon, fontLabel);
                toolLinear.setVisibility(View.VISIBLE);
                firstScrollView.setVisibility(View.VISIBLE);
                // Changing progress through setProgress also calls onProgressChanged, so opening
                // this tool also puts the text alpha back to 1.
                textOpacitySeek.setProgress(255);
                firstScrollView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_DEFAULT);
                break;
            }
            case R.id.ivPosition: {
                hideEditorPanels();
                selectToolTab(alignIcon, alignLabel);
                positionPanel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.down_img: {
                hideEditorPanels();
                // Saves mainFrame as an image, so the background, overlay, frame and text are all
                // saved as they look now.
                imageTextUtils.saveImageFromView(mainFrame, new QuoteShareHelper.ShareCallback() {
                    @Override
                    public void onSaved(final String path) {
                        Toast.makeText(activity, "Image Saved", Toast.LENGTH_SHORT).show();
                        interstitialAd.requestAd(new AdManager.Callback() {
                            @Override
                            public void onResult(boolean shown) {
                                // A new AdManager is created before the share screen opens, and
                                // the saved image path goes to that screen in the "imagePath"
                                // extra.
                                interstitialAd = new AdManager(EditorActivity.this);
                                Intent intent = new Intent(EditorActivity.this, ShareActivity.class);
                                intent.putExtra("imagePath", path);
                                startActivity(intent);
                            }
                        });

                    }

                    @Override
                    public void onSaveFailed() {
                        Toast.makeText(activity, "Image Saved Failed", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            }
            case R.id.ivFrame: {
                hideEditorPanels();
                selectToolTab(frameIcon, frameLabel);
                framePanel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.copy_img: {
                hideEditorPanels();
                selectToolTab(copyIcon, copyLabel);
                // Copies the quote's stored text, not the styled view, so styling and position are
                // not included.
                imageTextUtils.copyToClipboard(quote.getText());
                break;
            }
            case R.id.share_img: {
                hideEditorPanels();
                // Both mainFrame and quoteText go to the helper's share dialog.
                imageTextUtils.showShareDialog(mainFrame, quoteText);
                break;
            }
            // Each anchor case sets the FrameLayout gravity for where the text box sits, sets the
            // text's own gravity for line alignment, and attaches a new drag listener;
            // selectPositionButton runs first so leftover drag margins do not shift the anchor.
            case R.id.btnlefttop: {
                selectPositionButton(topLeftButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.LEFT | Gravity.TOP;
                quoteText.setLayoutParams(params);
                // The view gravity lines up lines inside the text box, separate from the layout
                // gravity above that places the box in the frame.
                quoteText.setGravity(Gravity.LEFT);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.btntopcenter: {
                selectPositionButton(topCenterButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                quoteText.setLayoutParams(params);
                quoteText.setGravity(Gravity.CENTER);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.btntopright: {
                selectPositionButton(topRightButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                quoteText.setLayoutParams(params);
                quoteText.setGravity(Gravity.RIGHT);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.btnrightcenter: {
                selectPositionButton(rightCenterButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                quoteText.setLayoutParams(params);
                quoteText.setGravity(Gravity.RIGHT);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.btnbottomright: {
                selectPositionButton(bottomRightButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                quoteText.setLayoutParams(params);
                quoteText.setGravity(Gravity.RIGHT);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.bottomcenter: {
                selectPositionButton(bottomCenterButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                quoteText.setLayoutParams(params);
                quoteText.setGravity(Gravity.CENTER);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.btnbottomleft: {
                selectPositionButton(bottomLeftButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                quoteText.setLayoutParams(params);
                quoteText.setGravity(Gravity.LEFT);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.btnleftcenter: {
                selectPositionButton(leftCenterButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                quoteText.setLayoutParams(params);
                quoteText.setGravity(Gravity.LEFT);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.btncenter: {
                selectPositionButton(centerButton);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) quoteText.getLayoutParams();
                params.gravity = Gravity.CENTER;
                quoteText.setLayoutParams(params);
                quoteText.setGravity(Gravity.CENTER);
                quoteText.setOnTouchListener(createDragTouchListener());
                break;
            }
            case R.id.btnColor: {
                hideEditorPanels();
                selectToolButton(colorButton);
                // backgroundType is set before showBackgroundOptions reads it; the three
                // background buttons use 0 for colours, 2 for gradients and 1 for images.
                backgroundType = 0;
                showBackgroundOptions(backgroundType);
                bgPanel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btngredient: {
                hideEditorPanels();
                selectToolButton(gradientButton);
                backgroundType = 2;
                showBackgroundOptions(backgroundType);
                bgPanel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btnImage: {
                hideEditorPanels();
                backgroundType = 1;
                selectToolButton(imageButton);
                showBackgroundOptions(backgroundType);
                bgPanel.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btnBgLayerColor: {
                selectToolButton(bgLayerColorButton);
                // Hides the opacity slider while the colour dialog is used; the opacity button
                // makes it visible again.
                backgroundSeek.setVisibility(View.GONE);
                h.b.a.k.b colorPicker = h.b.a.k.b.p(activity,
                        android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
                colorPicker.l("Change Text Color");
                colorPicker.g(Color.WHITE);
                colorPicker.o(h.b.a.c.c_2.FLOWER);
                colorPicker.c(12);
                colorPicker.k("ok", new h.b.a.k.a() {
                    @Override
                    public void a(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Setting progress to 150 runs onProgressChanged, which sets the overlay
                        // image alpha to 150 of 255, about 59 percent, so the frame stays visible
                        // under the new colour.
                        backgroundSeek.setProgress(150);
                        // A 1000 by 1000 pixel swatch fills the overlay view; its alpha stays on
                        // the view and does not depend on the bitmap.
                        Bitmap bitmap = createColorBitmap(selectedColor, 1000);
                        frameOpacityView.setImageBitmap(bitmap);
                    }
                });
                colorPicker.i("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                colorPicker.j(new d() {
                    @Override
                    public void a(int selectedColor) {

                    }
                });
                colorPicker.m(false);
                colorPicker.n(true);
                colorPicker.b().show();
                break;
            }
            // Only shows the slider; the overlay keeps its current colour and alpha until the
            // slider moves.
            case R.id.btnBgLayerOpacity: {
                selectToolButton(bgLayerOpacityButton);
                backgroundSeek.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.btnFrameColor: {
                selectToolButton(frameColorButton);
                // Type 1 fills the strip with tint swatches for the frame, and the frame button
                // below passes 0 for frame images.
                showFrameOptions(1);
                break;
            }
            case R.id.btnFrame: {
                selectToolButton(frameButton);
                showFrameOptions(0);
                break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity must be set before the helpers and dialogs that take it as their context.
        activity = this;
        setContentView(R.layout.activity_editor);
        AdBannerLoader.loadBanner(this, findViewById(R.id.adContainer));
        interstitialAd = new AdManager(this);

        favouriteDb = new DatabaseHelper(activity);
        imageTextUtils = new QuoteShareHelper(activity);

        toolbar = findViewById(R.id.toolbar);

        // Both extras must be present and hold these types; category is used on the next lines and
        // quote in initViews, so a missing one fails while the screen is starting.
        quote = (Quote) getIntent().getSerializableExtra("quote");
        category = (Category) getIntent().getSerializableExtra("category");
        toolbar.setTitle(category.getName());
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.toolbarTextAppearance);
        // Shows the up arrow, whose press onOptionsItemSelected sends to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs last because it reads quote and imageTextUtils, both set above.
        initViews();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through the same path as back, so it also closes open panels
            // before offering to exit.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Runs for user drags and for setProgress calls alike, because fromUser is not checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekbarBackground: {
                // The overlay image alpha takes the slider value directly, from 0 for invisible to
                // 255 for opaque.
                frameOpacityView.setImageAlpha(progress);
                break;
            }
            // A value of 128 gives an alpha of about 0.5.
            case R.id.id_textSeek_opacity: {
                // The slider runs from 0 to 255; a view's alpha runs from 0 to 1.
                quoteText.setAlpha(progress / 255f);
                break;
            }
            case R.id.id_textSeek_sup: {
                // The upward shadow sets the blur radius and moves the shadow up by the same
                // amount, keeping the last x offset. A value of 10 gives radius 10 and dy -10.
                shadowRadius = progress;
                shadowDy = -progress;
                quoteText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                quoteText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            }
            case R.id.id_textSeek_sdown: {
                // The downward shadow uses one value for blur, x and y, so 6 gives radius 6 and
                // moves the shadow 6 pixels right and 6 pixels down.
                shadowRadius = progress;
                shadowDx = progress;
                shadowDy = progress;
                quoteText.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
                quoteText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            }
            case R.id.id_textSeek_size: {
                // Sizes start at 12 scaled pixels, so slider value 0 gives 12 and value 20 gives
                // 32.
                quoteText.setTextSize(progress + 12);
                break;
            }
            case R.id.id_textSeek_space: {
                // This works out to progress divided by 100, in ems; a value of 50 gives 0.5 em of
                // extra space between letters.
                float space = progress * 0.1f / 10.0f;
                // Letter spacing is only set on Lollipop and later, so on older devices the slider
                // does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    quoteText.setLetterSpacing(space);
                }
                break;
            }
            case R.id.id_textSeek_skew: {
                // The slider's middle, 50, gives no skew; other values give skew minus 0.5, so 30
                // gives -0.2 and 80 gives 0.3.
                float skew = (float) progress / 100;
                if (skew == 0.5f) {
                    quoteText.getPaint().setTextSkewX(0.0f);
                } else if (skew > 0.5f || skew < 0.5f) {
                    quoteText.getPaint().setTextSkewX(-(0.5f - skew));
                }
                break;
            }
        }
    }

    /**
     * The seek bar interface requires these; all the work happens in onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
