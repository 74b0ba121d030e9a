package app.progress;

import cn.l_2;
import cn.m_2;

import vf.x_2;
import vf.y_2;

/**
 * Emits upload progress as a fraction of the content length to the subscribed emitter.
 */
public final class ProgressFlow implements y_2<Object> {
    @m_2
    public x_2<Object> emitter;
    @m_2
    public final x_2<Object> getEmitter() {
        return this.emitter;
    }
    public final void emitProgress(long totalByteSent, long contentLength, boolean done){
        if(emitter != null) {
            // For 512 of 2048 bytes this emits 0.25. A length of 0 gives Infinity or NaN instead
            // of throwing.
            double step = (double) totalByteSent/contentLength;
            emitter.onNext(step);
        }
    }

    @Override
    public void a(@l_2 x_2<Object> emitter) {
        this.emitter = emitter;
    }

    public final void setEmitter(@m_2 x_2<Object> emitter) {
        this.emitter = emitter;
    }
}
