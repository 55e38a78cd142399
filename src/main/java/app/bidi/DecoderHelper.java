/*
 * Makes an ImageDecoder allocate its output in ordinary software memory.
 */
package app.bidi;

import android.graphics.ImageDecoder;

public final class DecoderHelper {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
