/*
 * Prepares a picked image for upload. It reads the image from a content Uri, scaled down by a
 * power of two. It then writes a bitmap as a JPEG into the app's cache directory and returns that
 * file.
 */
package com.bralevo.xiaoyexb.utils.imageUtil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bralevo.xiaoyexb.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 选取图片的压缩与转文件（上传用）
 */
public class ImageBitmapUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * 按比例缩小读入，长边不超过 1280 像素
     */
    public static Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the width and height and allocates no pixels.
        options.inJustDecodeBounds = true;
        InputStream input = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        int sample = 1;
        // Doubles the sample size until the long side fits, e.g. 4000 px goes to 2000 and then
        // 1000, so the sample size is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Fresh options drop inJustDecodeBounds, and the Uri is opened again because the first
        // stream has already been read.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        input = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return bitmap;
    }

    /**
     * 以 JPEG（质量 80）写入缓存目录
     */
    public static File bitmapTurnFile(Bitmap bitmap) throws IOException {
        File file = new File(MyApplication.getInstance().getCacheDir(), System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        // Quality 80 is on a 0 to 100 scale, and JPEG keeps no alpha.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        return file;
    }
}
