/*
 * Follows sentences from tab one. The category grid leads to one category's list, a list leads to
 * a sentence's detail, and the detail has a collect button. openDetail is also used by ShareTest.
 * Each wait covers data that the screens load in the background. The test without a category
 * checks what a list started with no extras keeps.
 */
package com.prilania.textreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.prilania.textreading.entitys.SentenceEntity;
import com.prilania.textreading.ui.mime.main.MainActivity;
import com.prilania.textreading.ui.mime.main.fra.OneMainFragment;
import com.prilania.textreading.ui.mime.sentence.SentenceClassesActivity;
import com.prilania.textreading.ui.mime.sentence.SentenceDetailActivity;
import com.prilania.textreading.ui.mime.sentence.SentenceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SentenceTest extends AppTestBase {
    /** The detail of tab one's first 经典 sentence, once it shows. */
    static SentenceDetailActivity openDetail() throws InterruptedException {
        MainActivity main = MainTest.startMain();
        // Row 0 of tab one's sentence list is the first 经典 sentence.
        tap(MainTest.list(main, OneMainFragment.class, R.id.rv_sentence), 0);
        SentenceDetailActivity detail = next(main, SentenceDetailActivity.class);
        // The content text stays empty until the detail's row has loaded.
        waitFor(() -> !text(detail, R.id.tv_content).isEmpty());
        return detail;
    }

    @Test
    public void categoryGridOpensTheCategorysList() throws InterruptedException {
        MainActivity main = MainTest.startMain();
        MainTest.onPage(main, OneMainFragment.class, R.id.tv_more_sentence).performClick();
        SentenceClassesActivity classes = next(main, SentenceClassesActivity.class);
        RecyclerView grid = classes.findViewById(R.id.rv_classes);
        assertEquals(6, grid.getAdapter().getItemCount());
        // Six categories, laid out in three columns.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        // Position 1 is 励志, whose list holds three sentences.
        tap(grid, 1);
        SentenceListActivity list = next(classes, SentenceListActivity.class);
        // The count label is awaited, because it reads 共收录3句 only once the rows have been read.
        waitFor(() -> text(list, R.id.tv_number).equals("共收录3句"));
        assertEquals("励志", text(list, R.id.tv_classes));
        assertEquals("励志短句分享", text(list, R.id.tv_classes_desc));
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rv_sentence)).getAdapter().getItemCount());

        list.findViewById(R.id.iv_left_back).performClick();
        classes.findViewById(R.id.iv_left_back).performClick();
        assertTrue(list.isFinishing() && classes.isFinishing());
    }

    @Test
    public void listOpensTheTappedSentence() throws InterruptedException {
        // startMain runs first so that the tables are filled before the list reads 友情.
        MainTest.startMain();
        // The list is built directly, with the category under "classes", the extra that the list
        // reads.
        Intent intent = new Intent().putExtra("classes", "友情");
        SentenceListActivity list = Robolectric.buildActivity(SentenceListActivity.class, intent).setup().get();
        waitFor(() -> text(list, R.id.tv_number).equals("共收录3句"));
        // Position 2 is the third 友情 sentence.
        tap(list.findViewById(R.id.rv_sentence), 2);
        SentenceDetailActivity detail = next(list, SentenceDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_content).equals("朋友是你不说，他也懂的那个人。"));
        assertEquals("0", text(detail, R.id.tv_collect));
        assertEquals(R.mipmap.ic_collect, collectIcon(detail));
    }

    @Test
    public void listWithoutCategoryKeepsItsPlaceholders() throws InterruptedException {
        // With no extras, the list has no category to load rows for.
        SentenceListActivity list = Robolectric.setupActivity(SentenceListActivity.class);
        // Ten placeholder rows and the title 句子 remain, because nothing replaces them.
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.rv_sentence)).getAdapter().getItemCount());
        assertEquals("句子", text(list, R.id.tv_classes));
        // Tapping a placeholder still opens a detail, for a row that is not stored.
        tap(list.findViewById(R.id.rv_sentence), 0);
        SentenceDetailActivity detail = next(list, SentenceDetailActivity.class);
        Thread.sleep(1000); // lets the missing row's load end on the main thread
        shadowOf(Looper.getMainLooper()).idle();
        // The content is still empty after that load has ended.
        assertEquals("", text(detail, R.id.tv_content));
    }

    @Test
    public void collectingIsSavedAndUncollectingReturnsTheCount() throws Exception {
        SentenceDetailActivity detail = openDetail();
        // The intent's "data" entity gives the id by which the stored count is read.
        long id = ((SentenceEntity) detail.getIntent().getSerializableExtra("data")).getId();
        collectAndUncollect(detail, database -> database.getSentenceEntityDao().findById(id).getCollectCount());
    }
}
