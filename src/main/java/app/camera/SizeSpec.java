/*
 * Pairs an optional Size with an int flag: DEFAULT and the no-argument constructor leave size null
 * and flags 0, while the Size constructor sets flags to 1.
 */
package app.camera;

import android.util.Size;

import androidx.annotation.NonNull;

public final class SizeSpec {

    /**
     * 默认状态
     */
    public static final @NonNull SizeSpec DEFAULT;

    static {
        SizeSpec spec = new SizeSpec();
        spec.size = null;
        spec.flags = 0;
        DEFAULT = spec;
    }

    /**
     * 非默认状态
     *
     * @param size 指定新的状态
     */
    public SizeSpec(@NonNull Size size) {
        this.size = size;
        flags = 1;
    }

    /**
     * 大小状态
     */
    public Size size;
    /**
     * 配置状态
     */
    public int flags;

    public SizeSpec() {
    }
}
