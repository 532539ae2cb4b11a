/*
 * Covers the main screen. The first start fills the sentence and digest tables, each tab's list
 * shows rows, and the bottom buttons switch pages. A later start adds nothing. startMain, onPage
 * and list are shared with the other tests, which reach their screens from here.
 */
package com.prilania.textreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.entitys.DigestEntity;
import com.prilania.textreading.ui.mime.launcher.LauncherActivity;
import com.prilania.textreading.ui.mime.main.MainActivity;
import com.prilania.textreading.ui.mime.main.fra.OneMainFragment;
import com.prilania.textreading.ui.mime.main.fra.TwoMainFragment;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class MainTest extends AppTestBase {
    /** The main screen of a user who agreed before, once tab one and tab two show their lists. */
    static MainActivity startMain() throws InterruptedException {
        // Storing consent beforehand skips the launcher's dialog, so the launcher goes straight on
        // to the main screen.
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        MainActivity main = next(Robolectric.setupActivity(LauncherActivity.class), MainActivity.class);
        // Each list gets its rows from background work, so all three are awaited before any test
        // taps one.
        waitFor(() -> list(main, OneMainFragment.class, R.id.rv_sentence).getAdapter().getItemCount() > 0
                && list(main, OneMainFragment.class, R.id.rv_digest).getAdapter().getItemCount() > 0
                && list(main, TwoMainFragment.class, R.id.rv_digest).getAdapter().getItemCount() > 0);
        return main;
    }

    /** The view of a main screen's page. */
    static <T extends View> T onPage(MainActivity main, Class<? extends Fragment> page, int id) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment of the class that has no view yet is skipped; the first matching fragment
            // that has a view answers.
            if (page.isInstance(fragment) && fragment.getView() != null) return fragment.getView().findViewById(id);
        }
        throw new AssertionError(page.getSimpleName() + " has no view");
    }

    /**
     * The generic return of onPage is cast to RecyclerView at this call; a view of another type
     * throws ClassCastException.
     */
    static RecyclerView list(MainActivity main, Class<? extends Fragment> page, int id) {
        return onPage(main, page, id);
    }

    @Test
    public void firstRunFillsTheTablesAndTabsShowTheirLists() throws Exception {
        MainActivity main = startMain();
        // The 加载数据中 toast marks the first start's insert; laterStartInsertsNothing checks that it
        // is absent.
        assertTrue(ShadowToast.showedToast("加载数据中"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 18 sentences and 5 digests are what the first start stores.
        assertEquals(18, (int) query(database -> database.getSentenceEntityDao().count()));
        assertEquals(5, (int) query(database -> database.getDigestEntityDao().count()));
        // findByClasses returns the digests of one category: here 3 of the 5.
        List<DigestEntity> digests = query(database -> database.getDigestEntityDao().findByClasses("美文"));
        assertEquals(3, digests.size());
        // The second 美文 digest holds these three sentences in this order; DigestTest opens the
        // second of them.
        assertEquals(List.of("雨停以后，树叶把光一片一片还给了地面。", "水洼里住着一小块天空。", "走过的人都放轻了脚步，怕把它踩碎。"),
                digests.get(1).getStrList());

        // Each list shows 3 rows, fewer than the rows stored.
        assertEquals(3, list(main, OneMainFragment.class, R.id.rv_sentence).getAdapter().getItemCount());
        assertEquals(3, list(main, OneMainFragment.class, R.id.rv_digest).getAdapter().getItemCount());
        assertEquals(3, list(main, TwoMainFragment.class, R.id.rv_digest).getAdapter().getItemCount());

        ViewPager2 pages = main.findViewById(R.id.main_page);
        int[] buttons = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        // The buttons are clicked out of order, so each switch starts from a page other than the
        // one asked for.
        for (int page : new int[]{3, 1, 2, 0}) {
            main.findViewById(buttons[page]).performClick();
            assertEquals(page, pages.getCurrentItem());
        }
    }

    @Test
    public void laterStartInsertsNothing() throws Exception {
        // Finishing the first main screen keeps the database, so the second start within this test
        // finds the tables filled.
        startMain().finish();
        // Resetting the toasts means the second start's toasts are judged on their own.
        ShadowToast.reset();
        startMain();
        assertFalse(ShadowToast.showedToast("加载数据中"));
        // The counts stay at 18 and 5, so the seeding did not run a second time.
        assertEquals(18, (int) query(database -> database.getSentenceEntityDao().count()));
        assertEquals(5, (int) query(database -> database.getDigestEntityDao().count()));
    }
}
