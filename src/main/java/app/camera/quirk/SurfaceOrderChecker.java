/*
 * Records once, when constructed, whether the device quirks include SurfaceOrderQuirk.
 */
package app.camera.quirk;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import androidx.camera.core.internal.compat.quirk.DeviceQuirks;

public final class SurfaceOrderChecker {
    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderChecker() {
        this.hasSurfaceOrderQuirk = DeviceQuirks.get(SurfaceOrderQuirk.class) != null;
    }
}
