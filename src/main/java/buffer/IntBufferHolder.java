/*
 * Holds a reusable IntBuffer that grows on demand and is reset for each use.
 */
package buffer;

import com.github.penfeizhou.animation.io.e_2;

import java.nio.Buffer;
import java.nio.IntBuffer;

public final class IntBufferHolder implements e_2 {

    public IntBuffer buffer;

    public IntBufferHolder() {
        // 10k by default
        ensureCapacity(10 * 1024);
    }

    public final void ensureCapacity(int capacity) {
        // Reallocates only to grow: a 10240 buffer asked for 4000 is reused with limit 4000, while
        // a request for 20000 allocates a new one.
        if (buffer == null || capacity > buffer.capacity()) {
            buffer = IntBuffer.allocate(capacity);
        }
        ((Buffer) buffer).clear();
        ((Buffer) buffer).limit(capacity);
        ((Buffer) buffer).position(0);
    }
}
