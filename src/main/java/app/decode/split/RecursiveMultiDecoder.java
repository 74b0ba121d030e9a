/*
 * Finds several barcodes in one bitmap by decoding it, then cropping away the area the found code
 * spans and decoding the strips left on each side, recursively. collectMultiple carries each
 * crop's offset so that shiftResult can move every stored result into the top-level image's
 * coordinates. Results gather in one shared list, deduplicated by text, and decodeMultiple turns
 * an empty list into NotFoundException.
 */
package app.decode.split;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecursiveMultiDecoder implements MultiDecoder {

    /**
     * Pixel margin that a strip beside a found code must exceed before it is searched.
     */
    public static final int MIN_SPLIT_SIZE = 100;
    /**
     * Calls run at depths 0 through 4, so at most five nested levels decode.
     */
    public static final int MAX_DEPTH = 4;
    public static final Result[] EMPTY_RESULTS = new Result[0];

    public final Reader delegate;

    public RecursiveMultiDecoder(Reader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        return decodeMultiple(image, null);
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        List<Result> results = new ArrayList<>();
        collectMultiple(image, hints, results, 0, 0, 0);
        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results.toArray(EMPTY_RESULTS);
    }

    /**
     * xOffset and yOffset give where this image's origin lies in the top-level image; results is
     * appended to and read for duplicates across all recursive calls.
     */
    public final void collectMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints, List<Result> results,
                                      int xOffset, int yOffset, int depth) {
        if (depth > MAX_DEPTH) return;

        Result result;
        try {
            // ReaderException covers the not-found, checksum and format failures, all of which end
            // this branch quietly.
            result = delegate.decode(image, hints);
        } catch (ReaderException e) {
            return; // nothing decoded in this partition
        }

        // Check for duplicates (same content)
        boolean duplicate = false;
        // Only the text is compared, so the same content found again elsewhere is dropped, but the
        // recursion below still runs from it.
        for (Result r : results) {
            if (r.getText().equals(result.getText())) {
                duplicate = true;
                break;
            }
        }
        if (!duplicate) {
            results.add(shiftResult(result, xOffset, yOffset));
        }

        // Calculate regions based on result points
        ResultPoint[] points = result.getResultPoints();
        // Without points the code can't be located, so no strips are searched.
        if (points == null || points.length == 0) {
            return;
        }

        int w = image.getWidth();
        int h = image.getHeight();

        // Bounds start inverted so the first non-null point sets them; they are in this crop's
        // coordinates, because the delegate's raw points are not shifted.
        float minX = w;
        float minY = h;
        float maxX = 0;
        float maxY = 0;

        for (ResultPoint p : points) {
            if (p == null) continue;
            float x = p.getX();
            float y = p.getY();
            if (x < minX) minX = x;
            if (y < minY) minY = y;
            if (x > maxX) maxX = x;
            if (y > maxY) maxY = y;
        }

        // Recurse into the regions around the found code that are wider than MIN_SPLIT_SIZE
        if (minX > MIN_SPLIT_SIZE) {
            collectMultiple(image.crop(0, 0, (int) minX, h), hints, results, xOffset, yOffset, depth + 1);
        }
        if (minY > MIN_SPLIT_SIZE) {
            collectMultiple(image.crop(0, 0, w, (int) minY), hints, results, xOffset, yOffset, depth + 1);
        }
        if (maxX < w - MIN_SPLIT_SIZE) {
            collectMultiple(image.crop((int) maxX, 0, w - (int) maxX, h), hints, results, xOffset + (int) maxX, yOffset, depth + 1);
        }
        if (maxY < h - MIN_SPLIT_SIZE) {
            collectMultiple(image.crop(0, (int) maxY, w, h - (int) maxY), hints, results, xOffset, yOffset + (int) maxY, depth + 1);
        }
    }

    /**
     * Builds a new Result with text, raw bytes, bit count, format, timestamp and metadata copied
     * and each non-null point moved by dx and dy; null entries stay null, and a result with no
     * point array is returned as is.
     */
    public static Result shiftResult(Result result, int dx, int dy) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null) return result;

        ResultPoint[] shiftedPoints = new ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            ResultPoint p = points[i];
            if (p != null) {
                shiftedPoints[i] = new ResultPoint(p.getX() + dx, p.getY() + dy);
            }
        }

        Result shiftedResult = new Result(result.getText(), result.getRawBytes(), result.getNumBits(), shiftedPoints, result.getBarcodeFormat(), result.getTimestamp());
        shiftedResult.putAllMetadata(result.getResultMetadata());
        return shiftedResult;
    }
}
