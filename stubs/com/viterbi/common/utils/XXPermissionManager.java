// Stand-in for the maker's base library (com.viterbi.common): asks for permissions after a confirm popup; the
// permissions' real grant state decides the answer.
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

public class XXPermissionManager {
    public interface PermissionListener {
        void requestResult(boolean granted);
    }

    /**
     * With confirm, a popup of title and message (and the prompt, with showPrompt) comes first, and its cancel
     * answers false; then the permissions are asked for and the answer is whether all are granted.
     */
    public static void requestPersmissionsOnConfirmPopupPrompt(Context context, boolean confirm, boolean cancelable,
            String title, String message, boolean showPrompt, String prompt, PermissionListener listener,
            String... permissions) {
        ComponentActivity activity = (ComponentActivity) context;
        Runnable request = () -> activity.getActivityResultRegistry()
                .register("XXPermissionManager", new ActivityResultContracts.RequestMultiplePermissions(),
                        result -> listener.requestResult(!result.isEmpty() && !result.containsValue(false)))
                .launch(permissions);
        if (!confirm) {
            request.run();
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(showPrompt ? message + "\n" + prompt : message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> request.run())
                .setNegativeButton("取消", (dialog, which) -> listener.requestResult(false))
                .show();
    }
}
