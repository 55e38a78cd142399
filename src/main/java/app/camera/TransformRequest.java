/*
 * Bundles, as final fields set once by the constructor, a non-null ResultMode with a SizeSpec and
 * a ListTransform that carry no non-null annotation.
 */
package app.camera;

import androidx.annotation.NonNull;

/**
 * 转化请求
 */
public final class TransformRequest {

    /**
     * 执行模式
     */
    public final @NonNull ResultMode mode;
    /**
     * 调整大小
     */
    public final SizeSpec sizeSpec;
    /**
     * 转化接口
     */
    public final ListTransform transformer;

    public TransformRequest(@NonNull ResultMode mode, SizeSpec sizeSpec, ListTransform transformer) {
        this.mode = mode;
        this.sizeSpec = sizeSpec;
        this.transformer = transformer;
    }
}
