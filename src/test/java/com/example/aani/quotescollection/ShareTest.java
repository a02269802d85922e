/*
 * Robolectric tests for the picture and sharing paths. The editor saves its quote as a PNG into a
 * folder on external storage, the share screen sends such a file, and the grid of creations lists
 * that folder. Storage permission is granted through the shadow application only where a test
 * needs the write to succeed, and the one test without it checks that nothing is written. Shared
 * pictures leave as content URIs of the app's own provider, which the tests check by authority,
 * while shared text carries the quote together with the app's store message.
 */
package com.example.aani.quotescollection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import com.example.aani.quotescollection.activity.EditorActivity;
import com.example.aani.quotescollection.creation.AllIMGGridActivity;
import com.example.aani.quotescollection.model.Category;
import com.example.aani.quotescollection.model.Quote;
import com.example.aani.quotescollection.share.ShareActivity;
import myapp.shayari.allinoneshayari.R;

/** Saving and sharing pictures, and the saved creations. */
public class ShareTest extends AppTest {

    /**
     * The tests expect saved pictures in this folder, which sits at the root of external storage
     * and is named after the app.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "All in One Shayari");

    /**
     * Creates the database, then starts the editor on quote 8 of category 3, passing the quote and
     * the category as the two Parcelable extras quote and category.
     */
    private EditorActivity openEditor() throws Exception {
        createDatabase();
        return launch(EditorActivity.class, new Intent(app, EditorActivity.class)
                .putExtra("quote", new Quote(3, 8, "Life is a river"))
                .putExtra("category", new Category(3, "Life")));
    }

    /**
     * Grants both storage permissions to the whole app, so a later save finds them already held
     * and makes no request.
     */
    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asserts that the intent is a plain ACTION_SEND and returns its EXTRA_STREAM URI; for a
     * chooser, pass in the wrapped intent instead.
     */
    private static Uri sharedPicture(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void saveWritesThePictureThenTheShareScreenSharesIt() throws Exception {
        grantStorage();
        openEditor().findViewById(R.id.down_img).performClick();
        // The toast confirms the write before the share screen is checked.
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        ShareActivity share = follow(ShareActivity.class);
        // The share screen gets the saved file by its absolute path in the imagePath extra. The
        // file must sit in the folder, end in .png and hold at least one byte.
        File saved = new File(share.getIntent().getStringExtra("imagePath"));
        assertEquals(folder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);

        // The picture reaches share_image later, so the test waits for a drawable before it taps
        // share.
        waitFor(() -> ((ImageView) share.findViewById(R.id.share_image)).getDrawable() != null);
        share.findViewById(R.id.btnShareImage).performClick();
        Intent chooser = nextStarted();
        // Here the SEND intent is wrapped in a chooser, and its stream is a content URI of the
        // app's provider rather than a file URI.
        Uri picture = sharedPicture(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals("myapp.shayari.allinoneshayari.provider", picture.getAuthority());
    }

    @Test
    public void saveWithoutPermissionAsksForItAndWritesNothing() throws Exception {
        EditorActivity editor = openEditor();
        editor.findViewById(R.id.down_img).performClick();
        // Without a granted permission, the save asks for WRITE_EXTERNAL_STORAGE alone.
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // File.list gives null when the folder does not exist, and that counts as zero files here,
        // so either no folder or an empty one passes.
        String[] files = folder.list();
        assertEquals(0, files == null ? 0 : files.length);
    }

    @Test
    public void shareDialogSendsTheTextOrThePicture() throws Exception {
        grantStorage();
        EditorActivity editor = openEditor();
        editor.findViewById(R.id.share_img).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // share_text closes the dialog and sends the quote, then the app name, a store prompt and
        // the link, with a blank line between each part.
        dialog.findViewById(R.id.share_text).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Life is a river\n\nAll in One Shayari\n\nOpen this Link on Play Store\n\n"
                + "https://play.google.com/store/apps/details?id=myapp.shayari.allinoneshayari",
                nextStarted().getStringExtra(Intent.EXTRA_TEXT));

        editor.findViewById(R.id.share_img).performClick();
        // Unlike the share screen's button, share_img in the dialog starts a bare SEND without a
        // chooser, since sharedPicture asserts on that intent directly.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_img).performClick();
        assertEquals("myapp.shayari.allinoneshayari.provider", sharedPicture(nextStarted()).getAuthority());
    }

    @Test
    public void savedCreationsListThePicturesAndOpenThem() throws Exception {
        AllIMGGridActivity grid = Robolectric.buildActivity(AllIMGGridActivity.class).setup().get();
        // An empty or missing folder shows nodata_text.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.nodata_text).getVisibility());

        folder.mkdirs();
        // One byte is not a valid PNG, yet the grid must list it, so the count follows the files
        // in the folder rather than decoded pictures.
        File picture = new File(folder, "1700000000000.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1});
        }
        // A new grid is built because the first one was created while the folder was still empty.
        grid = Robolectric.buildActivity(AllIMGGridActivity.class).setup().get();
        idle();
        RecyclerView list = grid.findViewById(R.id.image_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // Tapping a picture opens the share screen on that file's absolute path.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(picture.getAbsolutePath(), follow(ShareActivity.class).getIntent().getStringExtra("imagePath"));
    }
}
