/*
 * Declares one operation that maps a non-null ArrayList to another.
 */
package app.camera;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 对列表进行转换
 */
public interface ListTransform {
    @NonNull ArrayList transform(@NonNull ArrayList old);
}
