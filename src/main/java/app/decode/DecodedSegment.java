package app.decode;

/**
 * Text decoded up to a bit position, with the digit left over when a numeric pair ended in FNC1
 * (it starts the next segment).
 */
public final class DecodedSegment {
    private final int position;
    private final String text;
    private final int extraValue;
    private final boolean hasExtraValue;

    public DecodedSegment(int position, String text) {
        this.position = position;
        this.text = text;
        this.extraValue = 0;
        this.hasExtraValue = false;
    }

    public DecodedSegment(int position, String text, int extraValue) {
        this.position = position;
        this.text = text;
        this.extraValue = extraValue;
        this.hasExtraValue = true;
    }

    public int getPosition() {
        return position;
    }

    public String getText() {
        return text;
    }

    public boolean hasExtraValue() {
        return hasExtraValue;
    }

    public int getExtraValue() {
        return extraValue;
    }
}
