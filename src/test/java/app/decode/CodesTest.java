/*
 * Robolectric tests that decode real generated codes. A QR code from the app helper and a Data
 * Matrix code from the writer are each read back. Two QR codes drawn on one page must both be
 * found by the recursive multi-decoder. A hand-built bit stream of digit pairs must decode into
 * bracketed application identifiers.
 */
package app.decode;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.decode.split.RecursiveMultiDecoder;
import app.helper.QrCodeHelper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Arrays;
import java.util.Collections;

import datamatrix.DataMatrixReader;
import datamatrix.DataMatrixWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27: QR and Data Matrix codes and the barcode decoding helpers, on real codes. */
@RunWith(RobolectricTestRunner.class)
public class CodesTest {

    /**
     * ZXing readers take a binarized bitmap: the ARGB pixels become luminance, and HybridBinarizer
     * thresholds that into black and white.
     */
    private static BinaryBitmap binary(int[] pixels, int width, int height) {
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    private static BinaryBitmap binary(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so the array holds the rows back to back.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return binary(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    @Test
    public void qrCodeFromTheHelperDecodesBack() throws Exception {
        // The size argument is left to its default, which the next assertion expects to be 400
        // pixels square.
        Bitmap qr = QrCodeHelper.createQrBitmap$default(QrCodeHelper.instance, "https://example.com/room?id=42", 0, 2, null);

        assertEquals(400, qr.getWidth());
        // PURE_BARCODE tells the reader the image holds just the code, so it reads the code
        // directly instead of searching for it.
        Result result = new QRCodeReader().decode(binary(qr), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true));
        assertEquals("https://example.com/room?id=42", result.getText());
    }

    @Test
    public void dataMatrixRoundTripsThroughTheCopies() throws Exception {
        BitMatrix matrix = new DataMatrixWriter().encode("LOT-2024/0815", BarcodeFormat.DATA_MATRIX, 120, 120);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set modules become black pixels and all others white, giving the same ARGB input
                // a camera image would.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        Result result = new DataMatrixReader().decode(binary(pixels, matrix.getWidth(), matrix.getHeight()),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true));
        assertEquals("LOT-2024/0815", result.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, result.getBarcodeFormat());
    }

    @Test
    public void multiDecoderFindsEveryQrCodeOfAnImage() throws Exception {
        // The codes span x 60–260 and x 640–840 on a white page, so x 450 falls in the gap between
        // them.
        Bitmap page = Bitmap.createBitmap(900, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(QrCodeHelper.instance.createQrBitmap("device-1", 200), 60, 100, null);
        canvas.drawBitmap(QrCodeHelper.instance.createQrBitmap("device-2", 200), 640, 100, null);

        // Sorting the texts afterwards keeps the check independent of the order in which the codes
        // are found.
        Result[] results = new RecursiveMultiDecoder(new QRCodeReader()).decodeMultiple(binary(page));

        String[] texts = new String[results.length];
        for (int i = 0; i < results.length; i++) {
            texts[i] = results[i].getText();
        }
        Arrays.sort(texts);
        assertEquals(Arrays.asList("device-1", "device-2"), Arrays.asList(texts));
        for (Result result : results) {
            // Points come back in page coordinates, inside the code that was found.
            float x = result.getResultPoints()[0].getX();
            // A first point left of 450 must belong to device-1, and a first point right of it to
            // device-2.
            assertEquals(result.getText().equals("device-1"), x < 450);
        }
    }

    @Test
    public void generalPurposeDigitsDecodeIntoApplicationIdentifiers() throws Exception {
        // GS1 numeric encoding: each digit pair is 11 * first + second + 8 in 7 bits.
        String digits = "0112345678901231" + "3103001234";
        // 26 digits make 13 pairs of 7 bits each; for example, the pair "01" is written as 11 × 0
        // + 1 + 8 = 9.
        BitArray bits = new BitArray();
        for (int i = 0; i < digits.length(); i += 2) {
            bits.appendBits(11 * (digits.charAt(i) - '0') + (digits.charAt(i + 1) - '0') + 8, 7);
        }

        // Decoding starts at bit 0 with an empty buffer; AI 01 takes 14 digits and AI 3103 takes
        // 6.
        String text = new BitStreamDecoder(bits).decode(new StringBuilder(), 0);

        assertEquals("(01)12345678901231(3103)001234", text);
    }
}
