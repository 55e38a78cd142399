package app.camera.quirk;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;

import devicequirks.DeviceQuirkStore;

import java.util.Locale;

public final class JpegEndFinder {
    @Nullable
    public final LargeJpegImageQuirk largeJpegQuirk;

    public JpegEndFinder() {
        this.largeJpegQuirk = DeviceQuirkStore.quirks.b(LargeJpegImageQuirk.class);
    }

    /**
     * Returns how many leading bytes to keep. That is the full length unless the quirk applies and
     * an EOI is found after the SOS marker.
     */
    public int findJpegEnd(@NonNull byte[] bytes) {
        // On affected devices or for very large data, find the real end marker of the JPEG bytes
        // so trailing garbage bytes can be chopped off.
        if (largeJpegQuirk == null || !(("Samsung".equalsIgnoreCase(Build.BRAND)
                && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US))) || LargeJpegImageQuirk.b() || bytes.length > 10000000)) {
            // Without a quirk object nothing is trimmed, even data over 10000000 bytes.
            return bytes.length;
        }

        // Assumes the data starts with the two-byte SOI marker. Those bytes are not checked.
        int startIndex = 2; // Skip the SOI marker
        int endIndex = -1;

        // Parse the JPEG segment structure. The segment length is contained in the next two
        // bytes in big-endian format.
        while (startIndex + 4 <= bytes.length) {
            int markerIndex = startIndex;
            // A byte other than 0xFF where a marker should start stops parsing, and the full
            // length is returned.
            if (bytes[markerIndex] != (byte) 0xFF) {
                break;
            }

            // The length counts its own two bytes but not the marker, which is why each step moves
            // 2 + segmentLength. For example, 0x00 0x10 moves 18 bytes.
            int segmentLength = ((bytes[markerIndex + 2] & 0xFF) << 8) | (bytes[markerIndex + 3] & 0xFF);

            // If this is a Start of Scan (SOS) marker (0xFF 0xDA), look for the End of Image marker.
            if (bytes[markerIndex] == (byte) 0xFF && bytes[markerIndex + 1] == (byte) 0xDA) {
                // Scanning starts right after the SOS marker, and the first 0xFF 0xD9 found wins.
                for (int i = markerIndex + 2; i + 2 <= bytes.length; i++) {
                    if (bytes[i] == (byte) 0xFF && bytes[i + 1] == (byte) 0xD9) {
                        endIndex = i + 2; // Include the EOI marker
                        break;
                    }
                }
                // Parsing stops at SOS whether or not an EOI was found.
                break;
            }
            // Move to the next segment
            startIndex += 2 + segmentLength;
        }

        if (endIndex != -1) {
            // Chop off the trailing garbage bytes starting at the actual end of the file.
            return endIndex;
        }

        return bytes.length;
    }
}
