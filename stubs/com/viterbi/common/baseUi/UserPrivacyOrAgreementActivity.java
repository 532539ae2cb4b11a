// Stand-in for the maker's base library (com.viterbi.common): shows the privacy policy or the user agreement that
// the "type" extra asks for, with the company and app names and the app's document text.
package com.viterbi.common.baseUi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UserPrivacyOrAgreementActivity extends Activity {
    public enum PRIVACY {
        privacy, agreement
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean privacy = PRIVACY.privacy.name().equals(getIntent().getStringExtra("type"));
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        text.setText((privacy ? "隐私政策" : "用户协议")
                + "\n" + getIntent().getStringExtra("replayCompanyName")
                + " · " + getIntent().getStringExtra("replayAppName")
                + "\n\n" + getIntent().getStringExtra(privacy ? "app_privacy" : "app_terms"));
        setContentView(text);
    }
}
