/*
 * Presenter for the launcher screen that passes goToMain straight to the view's toMain.
 */
package com.prilania.textreading.ui.mime.launcher;

public class LauncherPresenterCompl implements LauncherPresenter {
    private final LauncherView view;

    public LauncherPresenterCompl(LauncherView view) {
        this.view = view;
    }

    @Override
    public void goToMain() {
        view.toMain();
    }
}
