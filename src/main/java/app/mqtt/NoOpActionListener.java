package app.mqtt;

import cn.m_2;

import sm.c_2;
import sm.h_2;

/**
 * Completion listener that ignores both outcomes. disconnect attaches it to its token.
 */
public final class NoOpActionListener implements c_2 {
    @Override
    public void a(@m_2 h_2 asyncActionToken,
                  @m_2 Throwable exception) {
        // Do nothing.
    }

    @Override
    public void b(@m_2 h_2 actionToken) {
        // Do nothing.
    }
}
