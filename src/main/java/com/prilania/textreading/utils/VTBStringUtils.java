/*
 * Reads the app's permission prompt from string resources through the given context, so the text
 * follows the resources chosen for that context.
 */
package com.prilania.textreading.utils;

import android.content.Context;

import com.lxdyanshenge.tsdwsdagcd.R;

public class VTBStringUtils {
    /** Why the app asks for its permissions. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permissions_prompt);
    }
}
