/*
 * Wraps another Reader and runs it on up to five half-size crops of the image: the four quadrants
 * in reading order, then the centre. The first crop that decodes wins, and shiftPoints moves its
 * result points back into the full image's coordinates before it is returned. Only
 * NotFoundException moves the search on to the next crop; a checksum or format failure in any crop
 * is thrown to the caller at once.
 */
package app.decode.split;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * A Reader decorator that tries to decode each quadrant of the image in turn
 * and finally the centered region of quadrant size.
 */
public final class QuadrantDecoder implements Reader {

    /**
     * Reader that does the decoding on each crop; reset is forwarded to it.
     */
    public final Reader delegate;

    public QuadrantDecoder(Reader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        int width = image.getWidth();
        int height = image.getHeight();
        // Integer halving drops the last column or row when a size is odd: for width 101,
        // halfWidth is 50, so the quadrants cover columns 0 to 99 and column 100 is never searched
        // in a quadrant.
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        // try each quadrant
        try {
            // The top-left crop starts at the origin, so its points need no shift.
            return delegate.decode(image.crop(0, 0, halfWidth, halfHeight), hints);
        } catch (NotFoundException ignored) {
        }

        try {
            Result result = delegate.decode(image.crop(halfWidth, 0, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), halfWidth, 0);
            return result;
        } catch (NotFoundException ignored) {
        }

        try {
            Result result = delegate.decode(image.crop(0, halfHeight, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), 0, halfHeight);
            return result;
        } catch (NotFoundException ignored) {
        }

        try {
            Result result = delegate.decode(image.crop(halfWidth, halfHeight, halfWidth, halfHeight), hints);
            shiftPoints(result.getResultPoints(), halfWidth, halfHeight);
            return result;
        } catch (NotFoundException ignored) {
        }

        // Try the middle (offset by 1/4 of width/height)
        int quarterWidth = halfWidth / 2;
        int quarterHeight = halfHeight / 2;
        // With width 200 the centre crop starts at column 50 and is 100 wide, overlapping all four
        // quadrants; if it also fails, its NotFoundException reaches the caller.
        BinaryBitmap centerImage = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
        Result result = delegate.decode(centerImage, hints);
        shiftPoints(result.getResultPoints(), quarterWidth, quarterHeight);
        return result;
    }

    @Override
    public void reset() {
        delegate.reset();
    }

    /**
     * Replaces each non-null point with a copy moved by dx and dy, writing into the array that
     * getResultPoints returned rather than building a new Result; a null array or null entries are
     * left as they are.
     */
    public static void shiftPoints(ResultPoint[] points, int dx, int dy) {
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                ResultPoint point = points[i];
                if (point != null) {
                    points[i] = new ResultPoint(point.getX() + dx, point.getY() + dy);
                }
            }
        }
    }
}
