/*
 * Keeps at most three recent camera images that were captured with focus locked or passively
 * focused and with auto-exposure and auto-white-balance both converged, and closes every other
 * image at once. New frames go in at the head of the deque, and dequeue takes from the tail, so
 * the oldest frame is the one evicted. The lock guards the deque for both methods. enqueue calls
 * dequeue while already holding it, which works because Java monitors are reentrant.
 */
package buffer2;

import androidx.annotation.NonNull;
import androidx.camera.camera2.internal.c1_2;
import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.o_2;
import androidx.camera.core.v0_2;
import androidx.camera.core.y0_2;

import capture.Camera2Result;

import java.util.ArrayDeque;

public final class FrameBuffer {
    public final int capacity;
    public final Object lock = new Object();
    public final c1_2 listener;
    public final ArrayDeque<y0_2> frames;

    public FrameBuffer(@NonNull c1_2 listener) {
        this.capacity = 3;
        this.frames = new ArrayDeque<y0_2>(3);
        this.listener = listener;
    }

    @NonNull
    public final Object dequeue() {
        synchronized (this.lock) {
            // enqueue adds at the head, so removeLast returns the oldest frame; ArrayDeque throws
            // NoSuchElementException if the deque is empty.
            return this.frames.removeLast();
        }
    }

    public final void enqueue(@NonNull y0_2 image) {
        y0_2 removed = null;
        v0_2 info = image.b0();
        o_2 result;
        // Only Camera2Result metadata exposes the focus, exposure and white-balance states; any
        // other image is closed and dropped.
        if (info instanceof Camera2Result) {
            result = ((Camera2Result) info).captureResult;
        } else {
            image.close();
            return;
        }
        if (result.f() == CameraCaptureMetaData.AfState.LOCKED_FOCUSED
                || result.f() == CameraCaptureMetaData.AfState.PASSIVE_FOCUSED) {
            if (result.h() == CameraCaptureMetaData.AeState.CONVERGED
                    && result.g() == CameraCaptureMetaData.AwbState.CONVERGED) {
                synchronized (this.lock) {
                    // The oldest frame is evicted before the insert so the size never exceeds
                    // capacity; with 3 frames held, one leaves the tail and the new one enters,
                    // leaving 3.
                    if (this.frames.size() >= this.capacity) {
                        removed = (y0_2) this.dequeue();
                    }
                    this.frames.addFirst(image);
                }
                c1_2 currentListener = this.listener;
                // The evicted frame is closed outside the lock, and only when a listener was
                // supplied.
                if (currentListener != null && removed != null) {
                    removed.close();
                }
                return;
            }
            image.close();
            return;
        }
        image.close();
    }
}
