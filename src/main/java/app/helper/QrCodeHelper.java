package app.helper;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.QRCodeWriter;

import com.google.zxing.common.BitMatrix;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QrCodeHelper {
    @NotNull
    public static final QrCodeHelper instance = new QrCodeHelper();

    /**
     * Bit 2 of the mask means the size argument was omitted, so the size defaults to 400 and a
     * 400×400 code is requested.
     */
    public static Bitmap createQrBitmap$default(QrCodeHelper qrCodeHelper, String str, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 400;
        }
        return qrCodeHelper.createQrBitmap(str, i);
    }

    @Nullable
    public final Bitmap createQrBitmap(@Nullable String str, int i) {
        Bitmap bitmap = null;
        try {
            HashMap hashMap = new HashMap();
            hashMap.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hashMap.put(EncodeHintType.MARGIN, 0);
            BitMatrix iBitEncode = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, i, i, hashMap);
            int mWidth = iBitEncode.getWidth();
            int height = iBitEncode.getHeight();
            int[] pixels = new int[mWidth * height];
            for (int i2 = 0; i2 < height; i2++) {
                for (int i3 = 0; i3 < mWidth; i3++) {
                    if (iBitEncode.get(i3, i2)) {
                        // -16777216 is opaque black (0xFF000000) and -1 is opaque white, in
                        // ARGB_8888 layout.
                        pixels[(i2 * height) + i3] = -16777216;
                    } else {
                        pixels[(i2 * height) + i3] = -1;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(mWidth, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, mWidth, 0, 0, mWidth, height);
            return bitmap;
        } catch (Throwable th) {
            th.printStackTrace();
            return bitmap;
        }
    }
}
