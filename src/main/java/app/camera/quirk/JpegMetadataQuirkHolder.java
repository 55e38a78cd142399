/*
 * Looks up the IncorrectJpegMetadataQuirk once from the camera's quirks and keeps it for later
 * use.
 */
package app.camera.quirk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

public final class JpegMetadataQuirkHolder {
    /**
     * Null when the camera's quirks do not contain this quirk.
     */
    @Nullable
    public final IncorrectJpegMetadataQuirk incorrectMetadataQuirk;

    public JpegMetadataQuirkHolder(@NonNull Quirks cameraQuirks) {
        // Check device to be in the problematic device list
        incorrectMetadataQuirk = cameraQuirks.get(IncorrectJpegMetadataQuirk.class);
    }
}
