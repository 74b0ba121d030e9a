package autodispose;

import autodispose2.AutoDisposePlugins;

public class ScopeException extends RuntimeException {
    public ScopeException(String msg) {
        super(msg);
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        // When AutoDisposePlugins fills in no stack traces, none is captured, so construction is
        // cheaper.
        return AutoDisposePlugins.getFillInOutsideScopeExceptionStacktraces() ? super.fillInStackTrace() : this;
    }
}
