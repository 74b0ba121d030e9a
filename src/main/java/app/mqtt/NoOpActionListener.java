package app.mqtt;

import org.jetbrains.annotations.Nullable;

import sm.c_2;
import sm.h_2;

/**
 * Completion listener that ignores both outcomes. disconnect attaches it to its token.
 */
public final class NoOpActionListener implements c_2 {
    @Override
    public void a(@Nullable h_2 asyncActionToken,
                  @Nullable Throwable exception) {
        // Do nothing.
    }

    @Override
    public void b(@Nullable h_2 actionToken) {
        // Do nothing.
    }
}
