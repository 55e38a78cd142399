/*
 * Stores a double tap's position as the helper's focus and sets DOUBLE_TAP_DETECTED, which makes
 * isInProgress true.
 */
package gesture

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener(
    val owner: ScaleGestureHelper
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        owner.run {
            focusX = e.x
            focusY = e.y
            touchState = ScaleGestureHelper.DOUBLE_TAP_DETECTED
        }
        return true
    }

}
