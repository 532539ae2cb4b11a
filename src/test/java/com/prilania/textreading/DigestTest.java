/*
 * Walks the 美文 digest path from tab two: the list of digests, then one digest's album of
 * sentences, then one sentence's detail. openList, openAlbum and openDetail each build on the one
 * before and wait for its background loads; ShareTest reuses openDetail. The expected counts and
 * texts rest on the rows stored at first start, which MainTest checks.
 */
package com.prilania.textreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.entitys.DigestEntity;
import com.prilania.textreading.ui.mime.digest.DigestAlbumActivity;
import com.prilania.textreading.ui.mime.digest.DigestAlbumListActivity;
import com.prilania.textreading.ui.mime.digest.DigestSentenceDetailActivity;
import com.prilania.textreading.ui.mime.main.MainActivity;
import com.prilania.textreading.ui.mime.main.fra.TwoMainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DigestTest extends AppTestBase {
    /** The 美文 digest list, reached from tab two, once its rows show. */
    static DigestAlbumListActivity openList() throws InterruptedException {
        MainActivity main = MainTest.startMain();
        MainTest.onPage(main, TwoMainFragment.class, R.id.tv_more_digest).performClick();
        DigestAlbumListActivity list = next(main, DigestAlbumListActivity.class);
        // waitFor idles the looper between polls, so rows delivered from background work reach the
        // adapter before the list is returned.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        return list;
    }

    /** The album of the 美文 digest 雨后, from the list. */
    static DigestAlbumActivity openAlbum() throws InterruptedException {
        DigestAlbumListActivity list = openList();
        // Position 1 is 雨后, the same digest that MainTest reads as the second 美文 row.
        tap(list.findViewById(R.id.rv), 1);
        return next(list, DigestAlbumActivity.class);
    }

    /** The detail of 雨后's second sentence, once it shows. */
    static DigestSentenceDetailActivity openDetail() throws InterruptedException {
        DigestAlbumActivity album = openAlbum();
        // Position 1 is 雨后's second sentence, which the detail has to show as 水洼里住着一小块天空。.
        tap(album.findViewById(R.id.rv_sentence), 1);
        DigestSentenceDetailActivity detail = next(album, DigestSentenceDetailActivity.class);
        // The title is empty until the detail's data arrives.
        waitFor(() -> !text(detail, R.id.tv_title).isEmpty());
        return detail;
    }

    @Test
    public void tabTwoOpensTheCategorysDigests() throws InterruptedException {
        DigestAlbumListActivity list = openList();
        assertEquals("美文", text(list, R.id.tv_bar_title));
        // Three of the five stored digests belong to 美文.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv)).getAdapter().getItemCount());
        // A loading dialog must have been shown and then dismissed; had none been shown,
        // getLatestDialog would give null and this line would throw.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        list.findViewById(R.id.iv_left_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void albumShowsTheDigestsSentences() throws InterruptedException {
        DigestAlbumActivity album = openAlbum();
        assertEquals("雨后", text(album, R.id.tv_title));
        // 共3条摘录 matches the three sentences that MainTest finds stored for 雨后.
        assertEquals("共3条摘录", text(album, R.id.tv_number));
        assertEquals(3, ((RecyclerView) album.findViewById(R.id.rv_sentence)).getAdapter().getItemCount());
        album.findViewById(R.id.iv_left_back).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void albumOpensTheTappedSentence() throws InterruptedException {
        DigestSentenceDetailActivity detail = openDetail();
        assertEquals("雨后", text(detail, R.id.tv_title));
        assertEquals("水洼里住着一小块天空。", text(detail, R.id.tv_content));
        // A sentence fresh from the first start is uncollected, with count 0 and the plain icon.
        assertEquals("0", text(detail, R.id.tv_collect));
        assertEquals(R.mipmap.ic_collect, collectIcon(detail));
    }

    @Test
    public void collectingIsSavedAndUncollectingReturnsTheCount() throws Exception {
        DigestSentenceDetailActivity detail = openDetail();
        // The entity sent in the intent under "data" supplies the row id by which the stored count
        // is read.
        long id = ((DigestEntity) detail.getIntent().getSerializableExtra("data")).getId();
        collectAndUncollect(detail, database -> database.getDigestEntityDao().findById(id).getCollectCount());
    }
}
