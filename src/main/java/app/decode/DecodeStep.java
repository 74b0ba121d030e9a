package app.decode;

/** Result of reading one run: the segment when the run finished it, and whether it did. */
public final class DecodeStep {
    private final DecodedSegment segment;
    private final boolean done;

    public DecodeStep() {
        this(null, false);
    }

    public DecodeStep(DecodedSegment segment, boolean done) {
        this.segment = segment;
        this.done = done;
    }

    public boolean isDone() {
        return done;
    }

    public DecodedSegment getSegment() {
        return segment;
    }
}
