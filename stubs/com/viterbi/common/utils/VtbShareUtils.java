// Stand-in for the maker's base library (com.viterbi.common): shares a file through a share chooser.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;

public class VtbShareUtils {
    /** Hands the file's content uri, from the FileProvider of the given authority, to a share chooser. */
    public static void shareFile(Context context, String authority, String filePath) {
        Uri uri = FileProvider.getUriForFile(context, authority, new File(filePath));
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(URLConnection.guessContentTypeFromName(filePath));
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(send, "分享"));
    }
}
