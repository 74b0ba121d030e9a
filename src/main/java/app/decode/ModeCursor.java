package app.decode;

/**
 * Bit position and active mode of a BitStreamDecoder. Decoding starts in numeric mode; padding
 * after an alphanumeric or symbol run returns to it, and the latches switch to the symbol
 * (ISO/IEC 646) or alphanumeric mode.
 */
public final class ModeCursor {
    private enum Mode { NUMERIC, ALPHA, SYMBOL }

    private int position;
    private Mode mode = Mode.NUMERIC;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void advance(int bits) {
        position += bits;
    }

    public boolean isAlphaMode() {
        return mode == Mode.ALPHA;
    }

    public boolean isSymbolMode() {
        return mode == Mode.SYMBOL;
    }

    /** Back to numeric mode after the padding bits. */
    public void skipPadding() {
        mode = Mode.NUMERIC;
    }

    /** Latch from alphanumeric to the symbol (ISO/IEC 646) mode. */
    public void latchToByteMode() {
        mode = Mode.SYMBOL;
    }

    /** Latch to alphanumeric mode, from numeric or symbol mode. */
    public void latchToNextMode() {
        mode = Mode.ALPHA;
    }
}
