/*
 * Static helpers that draw a laid-out view into an ARGB bitmap, write a bitmap to a path as a PNG
 * file and pass a file path to the media scanner; they keep no state between calls.
 */
package com.prilania.textreading.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /** Draws the view, at its laid-out size, into a bitmap. */
    public static Bitmap view2Bitmap(View view) {
        // A view that has not been laid out has width or height 0, and createBitmap then throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the bitmap as a PNG; whether it was written. */
    public static boolean saveBitmap(Bitmap bitmap, String filePath) {
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // PNG is lossless, so the quality 100 has no effect; a failure to open or close the
            // file gives false instead of throwing.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Tells the media scanner about the image, so that the album shows it. */
    public static void ablumUpdate(Context context, String filePath) {
        // The null listener means the caller is not told when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{"image/png"}, null);
    }
}
