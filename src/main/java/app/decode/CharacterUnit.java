package app.decode;

/** One character of an alphanumeric or symbol run and the bit position after it; '$' is FNC1. */
public final class CharacterUnit {
    private final int endIndex;
    private final char value;

    public CharacterUnit(int endIndex, char value) {
        this.endIndex = endIndex;
        this.value = value;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public char getChar() {
        return value;
    }

    public boolean isTerminator() {
        return value == '$';
    }
}
