/*
 * Turns a string into a Data Matrix BitMatrix through ZXing's pipeline: high-level encodation
 * chosen by hints, symbol size lookup, ECC200 error correction and module placement. encodeMatrix
 * then surrounds each data region with its solid and alternating border lines. scaleMatrix
 * enlarges the result by a whole-number factor and centers it in the requested size.
 */
package datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.MinimalEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a Data Matrix code as a BitMatrix.
 */
public final class DataMatrixWriter implements Writer {

    /**
     * Builds the full symbol from the placed data bits and scales it to the requested size.
     */
    public static BitMatrix encodeMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
        // These give the size of the data area alone; the full symbol adds two border modules per
        // data region in each direction, so an 8x8 data area in one region becomes 10x10.
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();
        ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

        // Output row index; it runs ahead of y because border rows are inserted between data rows.
        int matrixY = 0;

        for (int y = 0; y < symbolHeight; y++) {
            // Fill the top edge with alternate 0 / 1
            int matrixX;
            // At the first data row of each region, a border row is written before the data row;
            // its modules are on at even columns.
            if ((y % symbolInfo.matrixHeight) == 0) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matrixX, matrixY, (x % 2) == 0);
                    matrixX++;
                }
                matrixY++;
            }
            matrixX = 0;
            for (int x = 0; x < symbolWidth; x++) {
                // Fill the left edge with full 1
                if ((x % symbolInfo.matrixWidth) == 0) {
                    // A solid left border module starts each region and shifts every later data
                    // module in that row one column right.
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrix.set(matrixX, matrixY, placement.getBit(x, y));
                matrixX++;
                // Fill the right edge with alternate 0 / 1
                if ((x % symbolInfo.matrixWidth) == symbolInfo.matrixWidth - 1) {
                    // Right border modules alternate by row: on for even y, off for odd y.
                    matrix.set(matrixX, matrixY, (y % 2) == 0);
                    matrixX++;
                }
            }
            matrixY++;
            // Fill the bottom edge with full 1
            if ((y % symbolInfo.matrixHeight) == symbolInfo.matrixHeight - 1) {
                matrixX = 0;
                for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                    matrix.set(matrixX, matrixY, true);
                    matrixX++;
                }
                matrixY++;
            }
        }

        return scaleMatrix(matrix, width, height);
    }

    public static BitMatrix scaleMatrix(ByteMatrix matrix, int width, int height) {
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        // Requested sizes below the symbol size are raised to it, so the scale is at least 1.
        int outputWidth = Math.max(width, matrixWidth);
        int outputHeight = Math.max(height, matrixHeight);

        // One whole-number factor for both axes keeps modules square. For example, a 12x12 symbol
        // in 100x80 gives min(8, 6) = 6, so the modules cover 72x72 with left padding (100-72)/2 =
        // 14 and top padding (80-72)/2 = 4.
        int scale = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
        int leftPadding = (outputWidth - (matrixWidth * scale)) / 2;
        int topPadding = (outputHeight - (matrixHeight * scale)) / 2;

        BitMatrix output;

        // remove padding if requested width and height are too small
        if (height < matrixHeight || width < matrixWidth) {
            leftPadding = 0;
            topPadding = 0;
            // When either requested dimension is smaller than the symbol, the scale is 1 and the
            // output is exactly the symbol, with no margin.
            output = new BitMatrix(matrixWidth, matrixHeight);
        } else {
            output = new BitMatrix(width, height);
        }

        output.clear();
        for (int inputY = 0, outputY = topPadding;
             inputY < matrixHeight;
             inputY++, outputY += scale) {
            // Write the contents of this row of the bytematrix
            for (int inputX = 0, outputX = leftPadding;
                 inputX < matrixWidth;
                 inputX++, outputX += scale) {
                if (matrix.get(inputX, inputY) == 1) {
                    // Each module that is on becomes a scale-by-scale block of set bits.
                    output.setRegion(outputX, outputY, scale, scale);
                }
            }
        }
        return output;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints) {

        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // Try to get force shape & min / max size
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        // These stay null unless hints supply them, which leaves them unset for the symbol lookup
        // below.
        Dimension minSize = null;
        Dimension maxSize = null;
        if (hints != null) {
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            minSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (minSize == null) {
                minSize = null;
            }
            maxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (maxSize == null) {
                maxSize = null;
            }
        }

        //1. step: Data encodation
        String encoded;

        // A flag accepts any value whose toString parses as true, so both Boolean.TRUE and the
        // string "true" turn compaction on.
        boolean hasCompactionHint = hints != null
                && hints.containsKey(EncodeHintType.DATA_MATRIX_COMPACT)
                && Boolean.parseBoolean(hints.get(EncodeHintType.DATA_MATRIX_COMPACT).toString());

        if (hasCompactionHint) {
            boolean hasGS1FormatHint = hints.containsKey(EncodeHintType.GS1_FORMAT)
                    && Boolean.parseBoolean(hints.get(EncodeHintType.GS1_FORMAT).toString());

            Charset charset = null;
            boolean hasEncodingHint = hints.containsKey(EncodeHintType.CHARACTER_SET);
            if (hasEncodingHint) {
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }

            // Minimal encoding takes the charset and a separator argument of 0x1D in GS1 mode or
            // -1 otherwise; the size hints are not passed to it.
            encoded = MinimalEncoder.encodeHighLevel(contents, charset, hasGS1FormatHint ? 0x1D : -1, shape);
        } else {
            boolean hasForceC40Hint = hints != null && hints.containsKey(EncodeHintType.FORCE_C40)
                    && Boolean.parseBoolean(hints.get(EncodeHintType.FORCE_C40).toString());

            // The standard encoder takes the size bounds and the C40 flag instead of the charset
            // and GS1 settings.
            encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize, hasForceC40Hint);
        }

        // Picks the symbol size from the encoded codeword count, together with the shape and size
        // bounds.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape, minSize, maxSize, true);

        //2. step: ECC generation
        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

        //3. step: Module placement in Matrix
        DefaultPlacement placement = new DefaultPlacement(codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        // Placement must run before encodeMatrix reads bits from it.
        placement.place();

        //4. step: low-level encoding
        return encodeMatrix(placement, symbolInfo, width, height);
    }
}
