package app.camera.quirk;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import devicequirks.DeviceQuirkStore;

public final class SurfaceOrderChecker {
    /**
     * Set once at construction, so later quirk changes are not reflected here.
     */
    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderChecker() {
        this.hasSurfaceOrderQuirk = DeviceQuirkStore.quirks.b(SurfaceOrderQuirk.class) != null;
    }
}
