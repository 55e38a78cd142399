package qrcode;

import com.google.zxing.NotFoundException;
import com.google.zxing.g_2;

import l7.b_2;

public final class QrCodeDetector {

    /**
     * 以同一個點陣建立的 m7.a_2。
     */
    public final m7.a_2 finder;

    /**
     * 二維碼的點陣。
     */
    public final b_2 matrix;

    /**
     * 建構子
     *
     * @param matrix 二維碼的點陣。
     * @throws NotFoundException 建立 m7.a_2 失敗時。
     */
    public QrCodeDetector(b_2 matrix) throws NotFoundException {
        this.matrix = matrix;

        finder = new m7.a_2(this.matrix);
    }

    /**
     * 將點往遠離參考座標的方向各移動一個單位。
     *
     * @param image 原始的點。
     * @param desx  水平的參考座標。
     * @param desy  垂直的參考座標。
     * @return 移動後的點。
     */
    public static g_2 expandPoint(g_2 image, float desx, float desy) {
        // A coordinate equal to the reference moves in the plus direction. For example, (3,5) with
        // reference (3,0) becomes (4,6).
        float newX = (image.a < desx) ? image.a - 1 : image.a + 1;
        float newY = (image.b < desy) ? image.b - 1 : image.b + 1;
        return new g_2(newX, newY);
    }

    /**
     * 取兩個座標之間的第一個等分點。
     *
     * @param before 開始的座標。
     * @param after  結束的座標。
     * @param parts  等分的數量。
     * @return 等分點。
     */
    public static g_2 interpolatePoint(g_2 before,
                                               g_2 after,
                                               int parts) {
        // Divides by parts + 1. For example, from 0 to 10 with parts 4 gives 2.
        float newX = before.a + (after.a - before.a) / (parts + 1);
        float newY = before.b + (after.b - before.b) / (parts + 1);
        return new g_2(newX, newY);
    }

    /**
     * 判斷點是否在點陣範圍內。
     *
     * @param point 點的位置。
     * @return 在範圍內則為 true。
     */
    public final boolean isInside(g_2 point) {
        return (point.a >= 0) && (point.a <= matrix.a - 1) && (point.b > 0) && (point.b <= matrix.b - 1);
    }

    /**
     * 計算兩點連線上黑白變化的次數。
     *
     * @param before 開始的點。
     * @param after  結束的點。
     * @return 變化的次數。
     */
    public final int countBlackWhiteTransitions(g_2 before, g_2 after) {
        // Casts truncate toward zero. Only endY is clamped below; the start and x values are used
        // as given.
        int startX = (int) before.a;
        int startY = (int) before.b;
        int endX = (int) after.a;
        int endY = (int) after.b;
        int maxHeight = matrix.b - 1;
        // clamp the end y to the matrix height
        if (endY > maxHeight) {
            endY = maxHeight;
        }
        // Iterate along the axis with the larger delta, so flip x and y when the line is steep.
        final boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);
        if (steep) {
            int temp = startX;
            startX = startY;
            startY = temp;
            temp = endX;
            endX = endY;
            endY = temp;
        }

        int deltaX = Math.abs(endX - startX);
        int deltaY = Math.abs(endY - startY);
        // Bresenham error term starting at -deltaX/2. For example, deltaX 4 and deltaY 2 step y on
        // the 2nd and 4th iterations.
        int error = -deltaX / 2;

        final boolean ystep = startY < endY ? true : false;
        final boolean xstep = startX < endX ? true : false;

        int currentY = startY;
        int currentX = startX;
        int countBlackWhiteTransition = 0;

        // we are iterating in x direction anyway
        boolean previouseValue = matrix.c(steep ? currentY : currentX, steep ? currentX : currentY);

        // The end pixel itself is never sampled.
        while (currentX != endX) {
            // The swap is undone here, so the first argument is always the original x axis.
            final boolean value = matrix.c(steep ? currentY : currentX, steep ? currentX : currentY);
            if (value != previouseValue) {
                countBlackWhiteTransition++;
                previouseValue = value;
            }

            error += deltaY;
            if (error > 0) {
                // Stops early rather than stepping y past endY.
                if (currentY == endY) {
                    break;
                }
                currentY += ystep ? 1 : -1;
                error -= deltaX;
            }

            if (xstep) {
                currentX++;
            } else {
                currentX--;
            }
        }
        return countBlackWhiteTransition;
    }
}
