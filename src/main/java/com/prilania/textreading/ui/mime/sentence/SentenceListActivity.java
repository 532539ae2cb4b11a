/*
 * Lists the sentences of one category passed in the "classes" extra. initView fills the adapter
 * with ten empty SentenceEntity objects and sets row spacing. When the category is non-empty, it
 * sets the headings and runs getData. getData queries the DAO by category on the io scheduler and
 * hands the result to the adapter on the main thread. Tapping a row starts SentenceDetailActivity
 * with that entity serialized under "data".
 */
package com.prilania.textreading.ui.mime.sentence;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.textreading.dao.DatabaseManager;
import com.prilania.textreading.databinding.ActivitySentenceListBinding;
import com.prilania.textreading.entitys.SentenceEntity;
import com.prilania.textreading.ui.adapter.SentenceAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SentenceListActivity extends BaseActivity<ActivitySentenceListBinding, BasePresenter> {

    private SentenceAdapter sentenceAdapter;
    /**
     * Category name read from the intent; it is used both for the headings and as the
     * findByClasses argument.
     */
    private String classes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_sentence_list);
    }

    private void getData() {
        Observable.create(new ObservableOnSubscribe<List<SentenceEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<SentenceEntity>> emitter) throws Throwable {
                emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getSentenceEntityDao().findByClasses(classes));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SentenceEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<SentenceEntity> sentenceEntities) {
                        // The count shown is the size of the query result, so it reads zero when
                        // the category has no rows.
                        binding.tvNumber.setText(MessageFormat.format("共收录{0}句", sentenceEntities.size()));
                        sentenceAdapter.addAllAndClear(sentenceEntities);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
        // sentenceAdapter is created in initView and dereferenced here, so this registration
        // relies on initView having already run.
        sentenceAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener<SentenceEntity>() {
            @Override
            public void onItemClick(View view, int position, SentenceEntity data) {
                Intent intent = new Intent(mContext, SentenceDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initView() {
        classes = getIntent().getStringExtra("classes");
        // Ten blank entities give the list rows to draw before the query returns; if classes is
        // empty, no query runs and they remain.
        List<SentenceEntity> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new SentenceEntity());
        }
        sentenceAdapter = new SentenceAdapter(this, list, R.layout.layout_sentence_item);
        final int space = SizeUtils.dp2px(14);
        binding.rvSentence.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSentence.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                }
                outRect.bottom = space;
                // Checked after the default bottom is set, so the last row's 20dp overrides the
                // 14dp gap; the count is read at layout time, so it follows whatever the adapter
                // holds then.
                if (position == sentenceAdapter.getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(20);
                }
            }
        });
        binding.rvSentence.setAdapter(sentenceAdapter);

        // Without a category, the headings keep their layout text and no query is made.
        if (!TextUtils.isEmpty(classes)) {
            binding.tvClasses.setText(classes);
            binding.tvClassesDesc.setText(MessageFormat.format("{0}短句分享", classes));
            getData();
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }
}
