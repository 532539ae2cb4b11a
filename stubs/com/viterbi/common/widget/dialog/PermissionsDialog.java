// Stand-in for the maker's base library (com.viterbi.common): the consent dialog shown on first start, with links to
// the privacy policy and the user agreement.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {
    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(40, 40, 40, 40);
        TextView message = new TextView(context);
        message.setText("请阅读并同意《隐私政策》和《用户协议》后开始使用");
        layout.addView(message);
        addButton(layout, "《隐私政策》", callback::onYinsi, false);
        addButton(layout, "《用户协议》", callback::onXieyi, false);
        addButton(layout, "同意", callback::onYes, true);
        addButton(layout, "不同意", callback::onNo, true);
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, Runnable action, boolean dismisses) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (dismisses) dismiss();
            action.run();
        });
        layout.addView(button);
    }
}
