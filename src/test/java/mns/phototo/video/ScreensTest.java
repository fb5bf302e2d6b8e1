/*
 * Runs each screen under Robolectric: the home screen's setup and navigation, the gallery against
 * a fake MediaStore provider, the saved-videos list over real files, the interstitial screen and
 * the duration chooser. Shadows record started intents, results, toasts and permission requests
 * for the assertions. The gallery helper runs the background loader inline and drains the main
 * looper, so the albums are shown before any check.
 */
package mns.phototo.video;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;

import java.io.*;

import mns.phototo.video.gallery.GalleryActivity;
import mns.phototo.video.system.Config;
import mns.phototo.video.util.FileUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /**
     * Clicks the view, then takes the next intent from the started-activity queue; each call
     * removes one, so consecutive calls see each click's intent in turn.
     */
    private static String opens(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeScreenPreparesTheAppAndOpensEachScreen() throws Exception {
        FirstActivity_ptv home = Robolectric.buildActivity(FirstActivity_ptv.class).setup().get();
        assertArrayEquals(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        Typeface font = ((TextView) home.findViewById(R.id.txttitle)).getTypeface();
        assertTrue(font != null && font != Typeface.DEFAULT);
        // assertSame checks that both titles share one typeface object, not just an equal one.
        assertSame(font, ((TextView) home.findViewById(R.id.txttitle2)).getTypeface());
        File effect = new File(FileUtil.getEffectFolder(), "effect_2.png");
        // Polls up to 100 times at 50 ms, five seconds in all, since the effect file may still be
        // written after setup returns.
        for (int i = 0; i < 100 && effect.length() == 0; i++) Thread.sleep(50);
        assertTrue(effect.length() > 0);

        // An ad is ready each time: it is shown, and the screen opens when it closes.
        assertEquals(GalleryActivity.class.getName(), opens(home, R.id.lin_createvid));
        assertEquals(MyVideoActivity_ptv.class.getName(), opens(home, R.id.lin_mywork));
        assertEquals(AdViewInterstitialActivity_ptv.class.getName(), opens(home, R.id.ll_more_themes));

        // Clicks every ImageButton child, which is how a toolbar's navigation icon is built, and
        // expects home to finish.
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(home.isFinishing());

        // Without ads no ad is ever ready, and the gallery opens at once.
        MNS_Const_ptv.isActive_adMob = false;
        // The flag is static and was cleared just above, so it is set back right after this second
        // home is built, for the checks and tests that follow.
        home = Robolectric.buildActivity(FirstActivity_ptv.class).setup().get();
        MNS_Const_ptv.isActive_adMob = true;
        assertEquals(GalleryActivity.class.getName(), opens(home, R.id.lin_createvid));
    }

    /** The photo library: photos 1 and 2 in "Party", photo 3, turned 90 degrees, in "Cake"; each a 40x20 PNG. */
    public static class Photos extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores selection and order and fills the given projection by position, so the values
         * must come in GalleryActivity's column order: id, bucket id, bucket name, orientation.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, 11, "Party", 0});
            c.addRow(new Object[]{2, 11, "Party", 0});
            c.addRow(new Object[]{3, 22, "Cake", 90});
            return c;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static GridView gallery() {
        // Registered under the "media" authority, so MediaStore content URIs reach Photos.
        Robolectric.setupContentProvider(Photos.class, "media");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        for (long id = 1; id <= 3; id++) {
            // The supplier makes a new stream on each call, as GalleryUtility opens every photo
            // twice.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), () -> new ByteArrayInputStream(png.toByteArray()));
        }
        // Runs the loader's background work on the calling thread; idling the main looper then
        // delivers its completion, which fills the grid.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.gridView);
    }

    private static View cell(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String label(GridView grid, int position) {
        return ((TextView) cell(grid, position).findViewById(R.id.txt_item)).getText().toString();
    }

    @Test
    public void galleryShowsAlbumsAndReturnsThePickedPhotos() {
        GridView grid = gallery();
        Activity activity = (Activity) grid.getContext();
        assertEquals("Cake (1)", label(grid, 1));
        Bitmap cover = ((BitmapDrawable) ((ImageView) cell(grid, 1).findViewById(R.id.img_item)).getDrawable()).getBitmap();
        // A 40x20 photo turned 90 degrees: its sample size, 40/200, is 0, so there is no
        // downsampling, and the cover is 20 wide and 40 high.
        assertEquals(20, cover.getWidth());
        assertEquals(40, cover.getHeight());
        activity.findViewById(R.id.btn_done).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("Pick a photo first", ShadowToast.getTextOfLatestToast());
        // Position 1 on the album list opens Cake and picks nothing; back returns to the list.
        grid.performItemClick(null, 1, 1);
        activity.onBackPressed();
        assertEquals("Party (2)", label(grid, 0));

        grid.performItemClick(null, 0, 0);
        assertEquals(2, grid.getCount());
        // Taps photos 0, 1, 0 of Party: the photo with id 1 is picked twice, so its cell shows x2
        // and the ids come back as {1, 2, 1}.
        for (int position : new int[]{0, 1, 0}) grid.performItemClick(null, position, position);
        assertEquals("x2", label(grid, 0));
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new long[]{1, 2, 1},
                shadowOf(activity).getResultIntent().getLongArrayExtra(FirstActivity_ptv.EXTRA_PHOTO_ID_LIST));
    }

    @Test
    public void galleryBackOnTheAlbumsCancels() {
        Activity activity = (Activity) gallery().getContext();
        activity.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    private static ListView videoList() {
        return Robolectric.buildActivity(MyVideoActivity_ptv.class).setup().get().findViewById(R.id.lv_videos);
    }

    @Test
    public void myWorkListsVideosNewestFirstAndPlaysTheTappedOne() throws Exception {
        FileUtil.createVideoFolders();
        // Two videos with set times and a text file that the .mp4 filter drops, hence a count of
        // 2.
        File dir = FileUtil.getVideoFolder(), older = new File(dir, "party.mp4"), newer = new File(dir, "cake.mp4");
        for (File f : new File[]{older, newer, new File(dir, "notes.txt")}) f.createNewFile();
        older.setLastModified(1000000000000L);
        newer.setLastModified(1100000000000L);

        ListView list = videoList();
        assertEquals(2, list.getCount());
        assertEquals("cake.mp4", list.getItemAtPosition(0));
        // Position 1 is the older party.mp4, since the newest comes first.
        list.performItemClick(null, 1, 1);
        // The activity isn't kept here, so the started intent is read from the application's
        // shadow.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(Uri.fromFile(older), play.getData());
        assertEquals("video/mp4", play.getType());
    }

    @Test
    public void myWorkWithoutVideosSaysThereAreNone() {
        ListView list = videoList();
        // With no .mp4 rows, the ListView shows the empty view the activity set.
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
    }

    @Test
    public void moreThemesShowsTheAdAndGoesBackWhenItCloses() {
        // InterstitialAd here reports loaded inside loadAd and closed inside show, so onCreate
        // already calls finish.
        assertTrue(Robolectric.buildActivity(AdViewInterstitialActivity_ptv.class).setup().get().isFinishing());
    }

    private static CheckedTextView row(ListView list, int position) {
        return (CheckedTextView) list.getAdapter().getView(position, null, list);
    }

    @Test
    public void durationScreenChoosesSecondsPerFrameAndGoesBack() {
        // Config must be initialised before the screen reads or saves the duration.
        Config.init(RuntimeEnvironment.getApplication());
        duration_activity_ptv activity = Robolectric.buildActivity(duration_activity_ptv.class).setup().get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(10, list.getCount());
        assertEquals("1.0 Second/Frame (recommended)", row(list, 3).getText().toString());
        // Nothing is saved yet, so the default 1.0 checks row 3 only.
        assertTrue(row(list, 3).isChecked() && !row(list, 6).isChecked());

        // Row 6 is the 2.5 entry; tapping it saves that value, and the rebuilt rows move the
        // check.
        row(list, 6).performClick();
        assertEquals(2.5f, Config.getSecondsPerFrame(), 0f);
        assertTrue(row(list, 6).isChecked() && !row(list, 3).isChecked());

        activity.findViewById(R.id.ll_video_frame_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
