/*
 * Turns text into a square QR code bitmap with black dark modules and transparent light modules.
 * Each side is 200 dp at the current screen density.
 */
package com.bralevo.xiaoyexb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成透明背景的二维码图片
 */
public class QRImageUtil {

    /**
     * 内容为空或生成失败时返回 null
     */
    public static Bitmap createNobgQRImage(Context context, String content) {
        if (StringUtil.isEmpty(content)) {
            return null;
        }
        // Converts dp to pixels, e.g. density 3.0 gives a 600 × 600 bitmap.
        int size = (int) (200 * context.getResources().getDisplayMetrics().density);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // Non-ASCII text such as Chinese is encoded as its UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // Sets a quiet zone of one module, narrower than ZXing's default of four.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row: pixel (x, y) sits at index y * size + x, the
                    // order createBitmap reads.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
                }
            }
            // ARGB_8888 keeps the alpha channel that the transparent pixels need.
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
