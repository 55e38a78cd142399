/*
 * Holds scale-gesture state: gestureDetector feeds DoubleTapListener, which sets the focus and
 * touch state, and the span fields, which this class never sets, drive scaleFactor.
 */
package gesture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration

import app.internal.DialogCallback

class ScaleGestureHelper @SuppressLint("ExecutorRegistration") constructor(
    context: Context,
    val listener: DialogCallback
) {

    var touchState: Int = NO_PRESS
    /**
     * The scaled touch slop is doubled; scaleFactor stays at 1.0 while the initial span is at or
     * below this value.
     */
    val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop * 2
    val isInProgressEnabled: Boolean = true
    val isScalable: Boolean = true
    val gestureDetector: GestureDetector = GestureDetector(context, DoubleTapListener(this))
    var isQuickScaling: Boolean = false
    var focusX: Float = 0.0f
    var focusY: Float = 0.0f

    var isSpanIncreasing: Boolean = false
    var initialSpan: Float = 0.0f
    var previousSpan: Float = 0.0f
    var currentSpan: Float = 0.0f

    /**
     * For example, in progress with the span decreasing, initialSpan 200 above the slop and
     * currentSpan 100 gives |1 − 0.5| × 0.5 = 0.25, and since isScalingUp is false the result is
     * 0.75; not in progress, the same spans give 100 / 200 = 0.5.
     */
    val scaleFactor: Float get() = if (isInProgress) {
        val isScalingUp = isSpanIncreasing && currentSpan < initialSpan ||
            !isSpanIncreasing && currentSpan > initialSpan
        (Math.abs(1 - currentSpan / initialSpan) * 0.5f).run {
            // When in progress, the ratio change is halved, and a span at or below the slop yields
            // no scaling.
            if (initialSpan <= touchSlop) 1.0f
            else if (isScalingUp) 1 + this else 1 - this
        }
    }
    else if (initialSpan > 0.0f) currentSpan / initialSpan
    else 1.0f

    val isInProgress: Boolean get() = touchState != NO_PRESS

    sealed class ScaleState {
        class IdleState : ScaleState() {
        }

        class ScalingState(val fraction: Float) : ScaleState() {
        }

        class EndedState : ScaleState() {
        }
    }

    companion object {
        const val NO_PRESS: Int = 0
        const val DOUBLE_TAP_DETECTED: Int = 1
    }
}
