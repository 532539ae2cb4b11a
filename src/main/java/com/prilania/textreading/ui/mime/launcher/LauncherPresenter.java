/*
 * Presenter contract whose goToMain starts the launcher's move to main.
 */
package com.prilania.textreading.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {


    void goToMain();
}
