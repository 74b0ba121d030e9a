package app.decode;

/**
 * A pair of digits of a numeric run and the bit position after it. A digit of 10 stands for FNC1:
 * as the first digit it ends the segment, as the second it leaves the first digit alone.
 */
public final class TwoDigitUnit {
    public static final int FNC1 = 10;

    private final int position;
    private final int firstDigit;
    private final int secondDigit;

    public TwoDigitUnit(int position, int firstDigit, int secondDigit) {
        this.position = position;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }

    public int getPosition() {
        return position;
    }

    public char getFirstChar() {
        return (char) ('0' + firstDigit);
    }

    /** The second digit. */
    public int getValue() {
        return secondDigit;
    }

    public boolean isEnd() {
        return firstDigit == FNC1;
    }

    public boolean hasSingleValue() {
        return secondDigit == FNC1;
    }
}
