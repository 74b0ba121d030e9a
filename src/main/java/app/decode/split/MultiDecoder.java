package app.decode.split;

import cd.BinaryBitmap;
import cd.DecodeHintType;
import cd.NotFoundException;
import cd.Result;

import java.util.Map;

/**
 * Returns every result found in one image instead of a single one.
 */
public interface MultiDecoder {
    Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;
    Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException;
}
