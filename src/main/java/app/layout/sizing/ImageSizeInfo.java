/*
 * Plain data holder that adds original and target Size, result mode, scale type and orientation to
 * ImageItemBase.
 */
package app.layout.sizing;

import android.util.Size;

import app.camera.ResultMode;

public class ImageSizeInfo extends ImageItemBase {
    public Size originalSize;
    public Size targetSize;
    public ResultMode options;
    public int scaleType;
    public int orientation;
}
