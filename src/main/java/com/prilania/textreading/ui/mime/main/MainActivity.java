/*
 * Main screen that hosts four tab fragments in a ViewPager2 kept in step with four radio buttons,
 * and fills the local database from asset data when its tables are empty. initView builds the
 * fragment and button lists in the same order, so page index i and button i refer to one tab: a
 * checked button moves the pager, and a page change checks its button. It then starts
 * initLocalData, whose two io-thread jobs fill sentences and digests. Back on the main thread,
 * those jobs ask oneFra and twoFra to load their first categories.
 */
package com.prilania.textreading.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.utils.ToastUtils;
import com.prilania.textreading.b.AssetData;
import com.prilania.textreading.dao.DatabaseManager;
import com.prilania.textreading.dao.DigestEntityDao;
import com.prilania.textreading.dao.SentenceEntityDao;
import com.prilania.textreading.databinding.ActivityMainBinding;
import com.prilania.textreading.entitys.DigestClassesEntity;
import com.prilania.textreading.ui.adapter.MainPager2Adapter;
import com.prilania.textreading.ui.mime.main.fra.MyMainFragment;
import com.prilania.textreading.ui.mime.main.fra.OneMainFragment;
import com.prilania.textreading.ui.mime.main.fra.ThreeMainFragment;
import com.prilania.textreading.ui.mime.main.fra.TwoMainFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    /**
     * Same order as mFragmentList, so a page index picks its tab button.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    private MyMainFragment myFra;
    /**
     * Fragment order fixes the page indices 0 to 3 that the check listener switches to.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public void hideLoading() {
        hideLoadingDialog();

    }


    @Override
    public void initView() {
        // oneFra and twoFra are kept in fields because initLocalData's callbacks load data into
        // them.
        oneFra = OneMainFragment.newInstance();
        twoFra = TwoMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(ThreeMainFragment.newInstance());
        mFragmentList.add(myFra);


        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);


        MainPager2Adapter myFragmentPagerAdapter = new MainPager2Adapter(mContext, mFragmentList);
        // Swiping is turned off, so pages change only through setCurrentItem from the buttons.
        binding.mainPage.setUserInputEnabled(false);
        // With four pages, a limit of 3 keeps every page alive once built instead of recreating it
        // on tab switches.
        binding.mainPage.setOffscreenPageLimit(3);

        binding.mainPage.setAdapter(myFragmentPagerAdapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The listener is removed while checking so this programmatic check does not call
                // setCurrentItem again, then restored; position 0 to 3 matches the four buttons.
                RadioButton radio = radiobuttons.get(position);
                radio.setOnCheckedChangeListener(null);
                radio.setChecked(true); //选中
                radio.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });


        /**
         * 设置RadioButton
         */
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        // Called last because its callbacks use oneFra and twoFra, assigned above.
        initLocalData();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);

    }


    /**
     * A field initializer, so it is set during construction, before initView attaches it to the
     * buttons.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events are ignored; an id outside the four cases leaves the page
            // unchanged.
            if (isChecked) {

                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };

    /**
     * 初始化数据
     */
    private void initLocalData() {
        // Runs on an io thread. Rows are inserted only when count() returns 0; otherwise the stored
        // rows are used as they are.
        Observable.create((ObservableEmitter<Object> emitter) -> {
            SentenceEntityDao sentenceEntityDao = DatabaseManager.getInstance(getApplicationContext()).getSentenceEntityDao();
            if (sentenceEntityDao.count() == 0) {
                // One insert call per sentence class key, each with that class's sentences from
                // AssetData.
                for (String key : AssetData.sentenceClasses()) {
                    sentenceEntityDao.insert(AssetData.sentences(getApplicationContext(), key));
                }
            }
            // Emits whether or not rows were inserted, so the first fragment loads in both cases.
            emitter.onNext(new Object());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        // Runs on the main thread because of observeOn, and loads the "经典"
                        // sentences into the first fragment.
                        oneFra.getSentenceData("经典");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the error is only printed and no sentence data is loaded.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Runs independently of the sentence job, so either can finish first.
        Observable.create((ObservableEmitter<Object> emitter) -> {
            DigestEntityDao digestEntityDao = DatabaseManager.getInstance(getApplicationContext()).getDigestEntityDao();

            if (digestEntityDao.count() == 0) {
                // This lambda runs on an io thread, so the toast and loading dialog are posted to
                // the UI thread; they appear only when the digest table is empty.
                runOnUiThread(() -> {
                    ToastUtils.showShort("加载数据中");
                    showLoadingDialog();
                });

                for (DigestClassesEntity classes : AssetData.digestClasses()) {
                    // One insert call per digest class, using its getClasses() value as the key.
                    digestEntityDao.insert(AssetData.digests(getApplicationContext(), classes.getClasses()));

                }

            }
            // Also emitted when the table already had rows, so the fragments load either way.
            emitter.onNext(new Object());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        // Hides the dialog even when it was never shown, then loads "美文" digests
                        // into the first two fragments.
                        hideLoadingDialog();
                        oneFra.getDigestData("美文");
                        twoFra.getDigestData("美文");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Hiding here keeps the loading dialog from staying up after a failed
                        // load.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void networkstateChange(boolean active) {

    }

    @Override
    public void onClickCallback(View v) {

    }
}
