package autodispose;

public class ScopeException extends RuntimeException {
    public ScopeException(String msg) {
        super(msg);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        // When ScopeConfig.stackTraces is false, no stack trace is captured, so construction is
        // cheaper.
        return ScopeConfig.stackTraces ? super.fillInStackTrace() : this;
    }
}
