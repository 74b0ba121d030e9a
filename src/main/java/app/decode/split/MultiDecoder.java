/*
 * Contract for decoding several results from one bitmap; the two-argument form also takes decode
 * hints, the one-argument form has none.
 */
package app.decode.split;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

public interface MultiDecoder {
    Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;
    Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException;
}
