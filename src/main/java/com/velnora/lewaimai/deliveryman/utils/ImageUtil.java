/*
 * Shrinks an image file to a JPEG whose longer side is near MAX_SIDE. It first reads only the
 * bounds to choose a power-of-two sample size, then decodes once at that size and writes the
 * result. On any failure the caller gets the original path back.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

    /** The longest side, in pixels, that a compressed image is scaled down to (roughly). */
    private static final int MAX_SIDE = 800;

    /**
     * Scales the image at srcPath down by a power-of-two sample size until its longer side is at
     * most about MAX_SIDE, writes it as a JPEG to outFile and returns outFile's path. When the
     * image cannot be read or written, srcPath is returned so the original is used.
     */
    public static String compressImageScale(String srcPath, File outFile) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubling stops as soon as one more halving would drop below MAX_SIDE. A 4000 px side
        // goes 2000 and then 1000, and 500 fails the test, so sampleSize is 4 and the decoded side
        // is 1000. Unreadable bounds of -1 leave it at 1.
        while (longSide / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            // Quality 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            MyLogUtils.printf(0, "ImageUtil", "compressImageScale == " + e.toString());
            return srcPath;
        } finally {
            // The bitmap is recycled on the success path and on the failure path alike, but only
            // after compress has finished with it.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    MyLogUtils.printf(0, "ImageUtil", "close == " + e.toString());
                }
            }
        }
    }
}
