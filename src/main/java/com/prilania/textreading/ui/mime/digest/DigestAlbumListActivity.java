/*
 * Lists the digests in one category, named by the "classes" intent extra, loading them from the
 * local database off the main thread. initView reads the category, sets up the list and its
 * spacing, and only when the category is non-empty puts it in the title bar and calls getData;
 * otherwise no query runs and the list stays empty. getData shows a loading dialog, runs the query
 * on the IO scheduler and handles the result on the main thread, where the dialog is hidden and
 * the adapter contents replaced by the returned list.
 */
package com.prilania.textreading.ui.mime.digest;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.textreading.dao.DatabaseManager;
import com.prilania.textreading.databinding.ActivityDigestListBinding;
import com.prilania.textreading.entitys.DigestEntity;
import com.prilania.textreading.ui.adapter.DigestAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class DigestAlbumListActivity extends BaseActivity<ActivityDigestListBinding, BasePresenter> {

    /**
     * Category name used both as the title text and as the query key; null or empty skips loading.
     */
    private String classes;
    private DigestAdapter digestAdapter;

    /**
     * The query runs on an IO thread because database access is not allowed on the main thread;
     * results come back on the main thread so the adapter can be touched.
     */
    private void getData() {
        showLoadingDialog();
        Observable.create(new ObservableOnSubscribe<List<DigestEntity>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<DigestEntity>> emitter) throws Throwable {
                // One list is emitted per subscription, holding every digest whose category
                // matches the field value.
                emitter.onNext(DatabaseManager.getInstance(getApplicationContext()).getDigestEntityDao().findByClasses(classes));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DigestEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<DigestEntity> entityList) {
                        // The dialog is hidden before the list is swapped in, so it disappears
                        // even if the list is empty.
                        hideLoadingDialog();
                        digestAdapter.addAllAndClear(entityList);

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {
        classes = getIntent().getStringExtra("classes");

        digestAdapter = new DigestAdapter(this, null, -1, 1);
        // 12dp gap between rows; the first row gets 20dp on top and the last row 20dp below
        // instead of 12dp.
        int space = SizeUtils.dp2px(12);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = SizeUtils.dp2px(20);
                }
                outRect.bottom = space;
                // Compared with the adapter's current count, so after data arrives the final row
                // gets the larger bottom gap.
                if (position == digestAdapter.getItemCount() - 1) {
                    outRect.bottom = SizeUtils.dp2px(20);
                }
            }
        });
        binding.rv.setAdapter(digestAdapter);

        if (!TextUtils.isEmpty(classes)) {
            binding.includeTitleBar.setTitleStr(classes);
            getData();
        }

        c.d().k(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_digest_list);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.includeTitleBar.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.iv_left_back) {
            finish();
        }
    }

}
