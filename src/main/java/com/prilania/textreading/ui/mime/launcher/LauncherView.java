/*
 * View contract through which the launcher's toMain step is triggered.
 */
package com.prilania.textreading.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {

    public void toMain();
}
