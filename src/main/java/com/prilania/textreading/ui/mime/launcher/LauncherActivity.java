/*
 * Launch screen that lets the user reach the main screen only after the stored privacy agreement
 * is set. onCreate binds the layout, creates a LauncherPresenterCompl for this view and runs the
 * agreement check. That check either calls presenter.goToMain at once or first shows a
 * PermissionsDialog. toMain, the LauncherView callback, hands the channel to c and runs start when
 * its callback's a() is invoked. start then opens MainActivity and finishes this screen when its
 * own callback's a() is invoked.
 */
package com.prilania.textreading.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lxdyanshenge.tsdwsdagcd.R;
import com.viterbi.basecore.c;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.prilania.textreading.common.App;
import com.prilania.textreading.databinding.ActivityLauncherBinding;
import com.prilania.textreading.ui.mime.main.MainActivity;

/**
 *启动界面
 */
public class LauncherActivity extends BaseActivity<ActivityLauncherBinding,LauncherPresenter> implements LauncherView{


    @Override
    public void hideLoading() {
        hideLoadingDialog();

    }


    @Override
    public void bindEvent() {
        // Returning true from onTouch consumes the touch on the masker; the value comes from
        // c.d().s().
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return c.d().s();
            }
        });
    }

    @Override
    public void initView() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the presenter is created, and the presenter is created before
        // permissionsCheck, which calls presenter.goToMain.
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterCompl(this));
        permissionsCheck();
    }

    @Override
    public void onClickCallback(View v) {

    }

        /**
         权限检测
         */
        private void permissionsCheck() {
        // Without the stored agreement, goToMain waits until the user accepts in the dialog.
        if (!SharedPreferencesUtil.getArgeePrivacy(this)){
            showPermissionsDialog();
        }else {
            presenter.goToMain();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onYes() {
                //初始化三方库
                VTBApplication.getInstance().initThirdSdk();
                presenter.goToMain();
                // The flag is saved only on acceptance, so later launches skip the dialog.
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this,true);
            }

            @Override
            public void onNo() {
                // Declining exits the app without saving the flag, so the dialog appears again on
                // the next launch.
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onYinsi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Opens the privacy page, passing the privacy type, display names, channel and
                // privacy text.
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName","示例企业");
                intent.putExtra("replayAppName","盐神阁");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy",App.privacy);
                startActivity(intent);
            }

            @Override
            public void onXieyi() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                // Opens the agreement page with the agreement type and terms; unlike onYinsi, no
                // channel is passed.
                intent.putExtra("type",UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName","示例企业");
                intent.putExtra("replayAppName","盐神阁");
                intent.putExtra("app_terms",App.terms);
                startActivity(intent);
            }
        });
        // The dialog is not shown if the activity is already finishing, where adding a window can
        // fail.
        if (!mContext.isFinishing()) dialog.show();
    }

    @Override
    public void toMain() {
        // start runs only when the callback's a() is invoked.
        c.d().e(LauncherActivity.this, App.channel, new c.i() {
            @Override
            public void a() {
                start();
            }
        });

    }
    private void start() {
        c.d().q(this,binding.container,new c.h() {
            @Override
            public void a() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                // finish removes the launcher, so Back from MainActivity does not return here.
                finish();
            }
        });
    }


}
