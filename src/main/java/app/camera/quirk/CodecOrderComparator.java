/*
 * Orders session output configurations by the class of their surface: k1 surfaces first,
 * MediaCodec surfaces last, and everything else in between.
 */
package app.camera.quirk;

import android.media.MediaCodec;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.k1;

import java.util.Comparator;

public final class CodecOrderComparator implements Comparator<SessionConfig.f_2> {
    public final SurfaceOrderChecker surfaceChecker;

    public CodecOrderComparator(SurfaceOrderChecker surfaceChecker) {
        this.surfaceChecker = surfaceChecker;
    }

    @Override
    public int compare(SessionConfig.f_2 f0, SessionConfig.f_2 f1) {
        // The ranks are only 0, 1 or 2, so subtracting them cannot overflow. For example,
        // MediaCodec against k1 gives 2 - 0 = 2, which is positive, so the MediaCodec entry sorts
        // after.
        return tQuirkBind(f0) - tQuirkBind(f1);
    }

    private int tQuirkBind(SessionConfig.f_2 res) {
        Class<?> cls = res.f().j;

        // A) MediaCodec surfaces sort last
        if (cls == MediaCodec.class) {
            return 2;
        }
        // B) k1 surfaces sort first
        if (cls == k1.class) {
            return 0;
        }
        // C) Other surfaces sort in between
        return 1;
    }
}
