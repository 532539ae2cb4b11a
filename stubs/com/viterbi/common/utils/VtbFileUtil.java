// Stand-in for the maker's base library (com.viterbi.common): the app's own folder of a given name.
package com.viterbi.common.utils;

import android.content.Context;

public class VtbFileUtil {
    public static String getBaseFilePath(Context context, String folder) {
        return context.getExternalFilesDir(folder).getAbsolutePath();
    }
}
