/*
 * Checks the four content pages of MainActivity: videos, daily images, quotes and stories, and
 * categories. Each test writes a database, starts the main screen, selects a page with
 * Fixtures.page and inspects rows of its RecyclerView. The data tests list entries oldest first
 * and include a null gap, and the rows are expected newest first with the gap skipped. The tall
 * screen qualifier keeps every row laid out so row() can reach it, and native graphics lets the
 * tests encode and decode real bitmaps.
 */
package com.ralbevio.nirankarivideos;

import static android.os.Looper.getMainLooper;
import static com.ralbevio.nirankarivideos.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralbevio.nirankarivideos.category.CategoryDetailActivity;
import com.ralbevio.nirankarivideos.category.CategoryFragment;
import com.ralbevio.nirankarivideos.category.YouTubeContent;
import com.ralbevio.nirankarivideos.image.DailyFragment;
import com.ralbevio.nirankarivideos.quote.QuoteFragment;
import com.ralbevio.nirankarivideos.quote.QuoteStoryActivity;
import com.ralbevio.nirankarivideos.video.VideoFragment;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Jobs 7 to 10: the videos, daily images, quotes and categories pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest {

    /**
     * requireView throws an IllegalStateException if the page's fragment has no view yet.
     */
    private static RecyclerView list(MainActivity main, int page, Class<? extends androidx.fragment.app.Fragment> type, int id) {
        return page(main, page, type).requireView().findViewById(id);
    }

    @Test
    public void videosListNewestFirstAndShareTheWatchLink() throws Exception {
        // A deleted entry leaves a gap that the database reads as null.
        database("{'Videos': [{'videoid': 'v1', 'title': 'First'}, {'videoid': 'v2', 'title': ''}, null, {'videoid': 'v3', 'title': 'Third'}]}");
        // Four array slots with one null give three rows, in the order v3, v2, v1.
        RecyclerView videos = list(main(), 0, VideoFragment.class, R.id.recycler);
        assertEquals(3, videos.getAdapter().getItemCount());
        View newest = row(videos, 0);
        assertEquals("Third", text(newest, R.id.quote));
        assertNotNull(newest.findViewById(R.id.youtube_player_view));
        // The row for v2, whose title is empty, is expected to hide its title view.
        assertEquals(View.GONE, row(videos, 1).findViewById(R.id.quote).getVisibility());
        assertEquals("First", text(row(videos, 2), R.id.quote));
        newest.findViewById(R.id.share).performClick();
        // The shared text is expected to begin with the watch link for the row's video id and a
        // newline.
        assertTrue(chooserText(nextStarted()).startsWith("https://www.youtube.com/watch?v=v3\n"));
    }

    /**
     * Three daily entries, oldest first: a quote, an image (a PNG of the test's own), both; a
     * deleted entry before the last.
     */
    private static void daily() throws Exception {
        // A real 40x30 PNG on disk, referenced by a file: URI, so images load with no network.
        File png = File.createTempFile("daily", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String image = Uri.fromFile(png).toString();
        // Oldest first: a quote only, an image only, a null gap, then both. The expected rows are
        // "Both", then the image only, then "Only words".
        database("{'Dashboard': [{'quote': 'Only words'}, {'image': '" + image + "'}, null, "
                + "{'quote': 'Both', 'image': '" + image + "'}]}");
    }

    @Test
    public void dailyRowsListNewestFirstWithoutTheirEmptyPart() throws Exception {
        daily();
        RecyclerView daily = list(main(), 1, DailyFragment.class, R.id.recycler);
        assertEquals("Both", text(row(daily, 0), R.id.quote));
        assertEquals(View.VISIBLE, row(daily, 0).findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, row(daily, 1).findViewById(R.id.quote).getVisibility());
        assertEquals(View.VISIBLE, row(daily, 1).findViewById(R.id.img).getVisibility());
        assertEquals("Only words", text(row(daily, 2), R.id.quote));
        assertEquals(View.GONE, row(daily, 2).findViewById(R.id.img).getVisibility());
        row(daily, 2).findViewById(R.id.share).performClick();
        // A shared quote is expected to be wrapped in asterisks and followed by a blank line.
        assertTrue(chooserText(nextStarted()).startsWith("*Only words*\n\n"));
    }

    @Test
    public void sharingAnImageAsksForStorageFirst() throws Exception {
        daily();
        MainActivity main = main();
        row(list(main, 1, DailyFragment.class, R.id.recycler), 1).findViewById(R.id.share).performClick();
        // Without the permission granted, sharing an image row is expected to request
        // WRITE_EXTERNAL_STORAGE and start nothing yet.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void sharingAnImageDownloadsItAndSharesAJpeg() throws Exception {
        daily();
        // Picasso's singleton from an earlier test runs on that test's ended threads.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        // Clearing the static singleton makes the app's next Picasso use build a fresh instance
        // with live threads.
        singleton.setAccessible(true);
        singleton.set(null, null);
        // FileProvider keeps the folders of an earlier test, which are gone.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Emptying the cache makes FileProvider read its paths again for this test's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        MainActivity main = main();
        // Granted before the click, so sharing goes on to download the image instead of asking for
        // permission.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(list(main, 1, DailyFragment.class, R.id.recycler), 1).findViewById(R.id.share).performClick();
        // Polls up to 200 rounds; each round sleeps 50 ms and advances the main looper 100 ms.
        // That gives about 10 seconds of real waiting, after which nextStarted may still be null.
        for (int wait = 0; wait < 200 && shadowOf(app()).peekNextStartedActivity() == null; wait++) {
            Thread.sleep(50);
            System.gc(); // as a device may do while the image loads
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri jpeg = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", jpeg.getScheme());
        assertNotEquals(0, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try (InputStream in = app().getContentResolver().openInputStream(jpeg)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the shared file is a JPEG even
            // though the source was a PNG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** A quote, a story, a deleted entry, a quote. */
    private static final String QUOTES = "{'Quotes': [{'type': '0', 'Quote': 'Q1', 'language': 'Hindi'}, "
            + "{'type': '1', 'title': 'T', 'Quote': 'Preview', 'story': 'Full story'}, null, {'type': '0', 'Quote': 'Q3'}]}";

    @Test
    public void quotesAndStoriesShowTheirOwnRows() throws Exception {
        // Four slots with one null give three rows, newest first: Q3, then the story, then Q1.
        database(QUOTES);
        RecyclerView quotes = list(main(), 2, QuoteFragment.class, R.id.recycler);
        View story = row(quotes, 1);
        View quote = row(quotes, 2);
        assertEquals("Q3", text(row(quotes, 0), R.id.text));
        // Q3 has no language, so its language view is expected to be empty rather than hidden.
        assertEquals("", text(row(quotes, 0), R.id.language));
        assertEquals("T", text(story, R.id.title));
        // A story row is expected to show two lines and the tag with no share button; a quote row
        // shows up to 15 lines with no title or tag.
        assertEquals(2, ((TextView) story.findViewById(R.id.text)).getMaxLines());
        assertEquals(View.VISIBLE, story.findViewById(R.id.tag).getVisibility());
        assertEquals(View.GONE, story.findViewById(R.id.share).getVisibility());
        assertEquals(View.GONE, quote.findViewById(R.id.title).getVisibility());
        assertEquals(15, ((TextView) quote.findViewById(R.id.text)).getMaxLines());
        assertEquals(View.GONE, quote.findViewById(R.id.tag).getVisibility());
        assertEquals("Hindi", text(quote, R.id.language));
        quote.findViewById(R.id.share).performClick();
        // The shared text is expected to contain the quote after a fixed prefix and end it with a
        // newline.
        assertTrue(chooserText(nextStarted()).contains("*Dhan Nirankar ji*\uD83C\uDF39\uD83D\uDE4F\uD83C\uDFFBQ1\n"));
    }

    @Test
    public void aStoryOpensWithItsTextAndATextSizeBar() throws Exception {
        database(QUOTES);
        MainActivity main = main();
        row(list(main, 2, QuoteFragment.class, R.id.recycler), 1).findViewById(R.id.cardview).performClick();
        // Clicking the story's card starts QuoteStoryActivity; follow runs the looper and builds
        // that activity so its views can be checked.
        QuoteStoryActivity story = (QuoteStoryActivity) Host.follow(main);
        assertEquals("T", text(story.getWindow().getDecorView(), R.id.titlestory));
        TextView text = story.findViewById(R.id.textstory);
        // The full story is shown with a fixed suffix, and the image view is hidden.
        assertEquals("Full story\n🌹🙏🏻🌹🙏🏻", text.getText().toString());
        assertEquals(View.GONE, story.findViewById(R.id.imagegeet).getVisibility());
        // Sizes are in sp scaled by the display: 20 sp at start and 30 sp at progress 4. Moving
        // the bar back to 0 is expected to keep 30 sp, not shrink the text.
        float sp = story.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(20 * sp, text.getTextSize(), 0.01);
        SeekBar bar = story.findViewById(R.id.seekBar);
        bar.setProgress(4);
        assertEquals(30 * sp, text.getTextSize(), 0.01);
        bar.setProgress(0);
        assertEquals(30 * sp, text.getTextSize(), 0.01);
        assertTrue(logged("InterstitialAd", "show"));
    }

    @Test
    public void aCategoryListsExactlyItsVideosOnceHoweverOftenItIsOpened() throws Exception {
        database("{}");
        MainActivity main = main();
        RecyclerView names = list(main, 3, CategoryFragment.class, R.id.recyclerview);
        finishAsyncTasks();
        // 28 category names, with "Prayer" at row 17; the videos whose position is 17 are counted
        // as that category.
        assertEquals(28, names.getAdapter().getItemCount());
        assertEquals("Prayer", ((TextView) row(names, 17)).getText().toString());
        int catalogue = YouTubeContent.ITEMS.size();
        long prayers = YouTubeContent.ITEMS.stream().filter(video -> video.position == 17).count();
        assertTrue(prayers > 0);

        // Leaving the page and coming back runs the loading again; the catalogue size must stay
        // unchanged, so no video is added twice.
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(0);
        idle();
        pager.setCurrentItem(3);
        idle();
        finishAsyncTasks();
        assertEquals(catalogue, YouTubeContent.ITEMS.size());

        row(names, 17).performClick();
        CategoryDetailActivity detail = (CategoryDetailActivity) Host.follow(main);
        RecyclerView videos = detail.findViewById(R.id.recycler);
        // The detail screen is expected to list exactly the videos counted for position 17, and to
        // log an interstitial show on opening.
        assertEquals(prayers, videos.getAdapter().getItemCount());
        assertTrue(logged("InterstitialAd", "show"));
    }
}
