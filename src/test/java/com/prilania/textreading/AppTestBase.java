/*
 * Base for the app's Robolectric tests, with helpers that drive screens and wait for their
 * background work. waitFor polls a condition while idling the main looper. next builds the
 * activity that a screen last started, from that screen's own intent. query reads the database on
 * a worker thread. collectAndUncollect chains all three to check a detail screen's collect button
 * against the stored count. After each test the database singleton is closed and cleared and Glide
 * is torn down, so the next test's application starts without them.
 */
package com.prilania.textreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.dao.DatabaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/** Runs each test on a fresh app: the database singleton and Glide don't outlive it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** An error that reaches the main thread's handler would end the app, so it fails the test. */
    @Before
    public void failOnUncaughtError() {
        // Only the test's own thread gets this handler; errors on background executor threads do
        // not reach it.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> { throw new AssertionError(error); });
    }

    @After
    public void closeDatabase() throws Exception {
        // Closing the stored instance and setting the field to null keeps a database tied to this
        // test's application from reaching the next test.
        Field field = DatabaseManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        DatabaseManager database = (DatabaseManager) field.get(null);
        if (database != null) database.close();
        field.set(null, null);
        // Glide keeps a static instance as well; tearDown drops it for the same reason.
        Glide.tearDown();
    }

    /** Lets background work and the main looper run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall time, checked before each sleep, so a condition that never holds
        // fails with "timed out" instead of hanging.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            // Background threads keep running during the sleep; idling then runs whatever they
            // posted to the main looper, such as adapter updates.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the screen that the given one asked for, from the intent that it built. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent out of the queue, so a second call gives the
        // following start or null; a null intent fails here with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the screen that
        // is returned is already shown.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Reads the app's database off the main thread, as Room requires. */
    protected static <T> T query(Function<DatabaseManager, T> read) throws Exception {
        DatabaseManager database = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        // get() blocks the test thread until the read ends and wraps any failure of the read in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(() -> read.apply(database)).get();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void tap(RecyclerView list, int position) {
        // Only a holder that is already laid out is found; a position that is off screen gives
        // null and a NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static int collectIcon(Activity detail) {
        // Index 0 of getCompoundDrawables is the left drawable; the shadow reports the resource id
        // it was inflated from, such as R.mipmap.ic_collect.
        return shadowOf(((TextView) detail.findViewById(R.id.tv_collect)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /**
     * Collects on an uncollected detail screen, reopens it from the same intent, uncollects and leaves it by the back
     * arrow; the count and icon follow each tap, and the stored count, read by storedCount, each save.
     */
    protected static void collectAndUncollect(Activity detail, Function<DatabaseManager, Integer> storedCount) throws Exception {
        // The toast must be up straight after the click, with no idling, while the label "1" is
        // only awaited.
        detail.findViewById(R.id.tv_collect).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(detail, R.id.tv_collect).equals("1"));
        assertEquals(R.mipmap.ic_collected, collectIcon(detail));
        assertEquals(1, (int) query(storedCount));

        // A new activity built from the same intent has to read the count back from the database,
        // not from the first screen's views.
        Activity reopened = Robolectric.buildActivity(detail.getClass(), detail.getIntent()).setup().get();
        waitFor(() -> text(reopened, R.id.tv_collect).equals("1"));
        assertEquals(R.mipmap.ic_collected, collectIcon(reopened));
        reopened.findViewById(R.id.tv_collect).performClick();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(reopened, R.id.tv_collect).equals("0"));
        assertEquals(R.mipmap.ic_collect, collectIcon(reopened));
        // Uncollecting must bring the stored count from 1 back to exactly 0.
        assertEquals(0, (int) query(storedCount));

        reopened.findViewById(R.id.iv_left_back).performClick();
        // isFinishing becomes true once the back arrow's click has called finish().
        assertTrue(reopened.isFinishing());
    }

    /** Clicks the view under root that shows the given text. */
    protected static void click(View root, String text) {
        assertTrue("no view shows " + text, clickText(root, text));
    }

    private static boolean clickText(View view, String text) {
        // Searches depth-first. The first TextView, or subclass such as Button, whose text equals
        // the string is clicked. If its performClick returns false, because no listener handled
        // the click, the search goes on to the next views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
