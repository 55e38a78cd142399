/*
 * Handles touches on the camera preview in two stages that both run for each event. A quick
 * single-finger tap is detected from the down position and time stored on the controller, then
 * mapped through the metering factory's matrix into a focus and metering action on the bound
 * camera. After that, the same event drives a pinch-scale tracker whose state lives in
 * controller.scaleHelper: it averages pointer positions into a focus, measures the spread as a
 * span, and emits Begin, Scale and End events to the helper's listener. Every event is reported as
 * consumed.
 */
package app.internal

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

import androidx.camera.core.e0_2
import androidx.camera.core.g1_2

import app.metering.ViewMeteringPointFactory

import com.king.logx.LogX

import gesture.ScaleGestureHelper

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.roundToInt
import kotlin.math.sqrt

class FocusTouchListener(@JvmField val controller: CameraScanController) :View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.pointerCount == 1) {
            //判断多点触控数量，只处理单点触控
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    controller.isClick = true
                    controller.downX = event.x
                    controller.downY = event.y
                    controller.downTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    val offsetX = controller.downX - event.x
                    val offsetY = controller.downY - event.y
                    // Moving 20 px or more from the down point cancels the tap, e.g. an offset of
                    // (12, 16) has length 20 and is not a click.
                    controller.isClick = sqrt(offsetY * offsetY + offsetX * offsetX) < 20f
                }
                // A tap needs the pointer to stay within the move limit and lift within 150 ms of
                // going down.
                MotionEvent.ACTION_UP -> if(controller.isClick && controller.downTime + 150 > System.currentTimeMillis()) {
                    //是否短暂暂停触摸屏幕
                    val x = event.x
                    val y = event.y
                    // Without a bound camera the tap is ignored, though scaling below still runs.
                    if (controller.camera != null) {
                        val meteringPointFactory = controller.previewView.meteringPointFactory
                        val pointFactory = meteringPointFactory as ViewMeteringPointFactory
                        val coords = floatArrayOf(x, y)
                        // Map the view coordinates; without a transform the factory's fallback point is used
                        val point = synchronized(pointFactory) {
                            val matrix = pointFactory.matrix
                            if (matrix == null) {
                                ViewMeteringPointFactory.INVALID_POINT
                            } else {
                                matrix.mapPoints(coords)
                                PointF(coords[0], coords[1])
                            }
                        }
                        val meteringPoint = g1_2()
                        meteringPoint.a = point.x
                        meteringPoint.b = point.y
                        meteringPoint.c = meteringPointFactory.a
                        val action = e0_2(e0_2.a_2(meteringPoint))
                        // The action goes to q.f only when the check on it passes; the log shows
                        // raw view coordinates, not mapped ones.
                        if(controller.camera!!.c.t.c(action)){
                            controller.camera!!.c.q.f(action)
                            LogX.d("startFocusAndMetering: %f, %f",x,y)
                        }
                    }
                }
            }
        }

        // Everything below runs for every event, including single-pointer taps.
        val scaleHelper = controller.scaleHelper
        val spanSlop = scaleHelper.spanSlop
        val listener = scaleHelper.listener
        event.eventTime
        val actionMasked = event.actionMasked
        if (scaleHelper.useGestureDetector) {
            scaleHelper.gestureDetector.onTouchEvent(event)
        }
        val count = event.pointerCount
        val isStylusButtonDown = (event.buttonState and MotionEvent.BUTTON_STYLUS_PRIMARY) != 0
        // A stylus-anchored scale ends once the stylus button is released
        val anchoredScaleCancelled = scaleHelper.anchoredScaleMode == 2 && !isStylusButtonDown
        val streamComplete = actionMasked == MotionEvent.ACTION_UP ||
            actionMasked == MotionEvent.ACTION_CANCEL || anchoredScaleCancelled
        // A down or the end of a stream closes any running scale with End and resets state, so
        // each new gesture starts clean. A finished stream returns here, so no Begin can follow an
        // up.
        if (actionMasked == MotionEvent.ACTION_DOWN || streamComplete) {
            if (scaleHelper.inProgress) {
                scaleHelper.calculateScaleFactor()
                listener.onScaleEvent(ScaleGestureHelper.ScaleEvent.End())
                scaleHelper.inProgress = false
                scaleHelper.initialSpan = 0f
                scaleHelper.anchoredScaleMode = 0
            } else if (scaleHelper.inAnchoredScaleMode() && streamComplete) {
                scaleHelper.inProgress = false
                scaleHelper.initialSpan = 0f
                scaleHelper.anchoredScaleMode = 0
            }
            if (streamComplete) {
                return true
            }
        }
        // A stylus-anchored scale starts only when no scale runs and the stylus button is held;
        // the anchor is the current point and the span restarts from zero.
        if (!scaleHelper.inProgress && scaleHelper.stylusScaleEnabled && !scaleHelper.inAnchoredScaleMode() &&
            !streamComplete && isStylusButtonDown) {
            scaleHelper.anchorX = event.x
            scaleHelper.anchorY = event.y
            scaleHelper.anchoredScaleMode = 2
            scaleHelper.initialSpan = 0f
        }
        // A change in the pointer set resets the spans below, so the next Scale factor does not
        // jump.
        val configChanged = actionMasked == MotionEvent.ACTION_DOWN ||
            actionMasked == MotionEvent.ACTION_POINTER_UP ||
            actionMasked == MotionEvent.ACTION_POINTER_DOWN || anchoredScaleCancelled
        val pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP
        // The pointer going up is left out of the focus and span
        val skipIndex = if (pointerUp) event.actionIndex else -1
        // For two pointers with one lifting, the average covers only the one that stays.
        val divisor = if (pointerUp) count - 1 else count
        val focusX: Float
        val focusY: Float
        if (scaleHelper.inAnchoredScaleMode()) {
            focusX = scaleHelper.anchorX
            focusY = scaleHelper.anchorY
            // In anchored mode the focus stays at the anchor, and aboveAnchor records which side
            // of it the pointer is on.
            scaleHelper.aboveAnchor = event.y < focusY
        } else {
            var sumX = 0f
            var sumY = 0f
            for (i in 0 until count) {
                if (skipIndex != i) {
                    sumX += event.getX(i)
                    sumY += event.getY(i)
                }
            }
            focusX = sumX / divisor
            focusY = sumY / divisor
        }
        // The span is twice the mean distance from the focus, e.g. two pointers at x 100 and 300
        // on one row give focus 200, mean deviation 100, spanX 200, vertical 0, and span
        // hypot(200, 0) = 200.
        var devSumX = 0f
        var devSumY = 0f
        for (i in 0 until count) {
            if (skipIndex != i) {
                devSumX += abs(event.getX(i) - focusX)
                devSumY += abs(event.getY(i) - focusY)
            }
        }
        val spanX = devSumX / divisor * 2
        var span = 2 * (devSumY / divisor)
        // Anchored mode keeps only the vertical spread as the span.
        if (!scaleHelper.inAnchoredScaleMode()) {
            span = hypot(spanX, span)
        }
        val wasInProgress = scaleHelper.inProgress
        focusX.roundToInt()
        focusY.roundToInt()
        // A pointer change ends a running scale, and initialSpan takes the new span so a restart
        // is measured from here.
        if (!scaleHelper.inAnchoredScaleMode() && scaleHelper.inProgress && (span < 0 || configChanged)) {
            scaleHelper.calculateScaleFactor()
            listener.onScaleEvent(ScaleGestureHelper.ScaleEvent.End())
            scaleHelper.inProgress = false
            scaleHelper.initialSpan = span
        }
        if (configChanged) {
            scaleHelper.currentSpan = span
            scaleHelper.previousSpan = span
            scaleHelper.initialSpan = span
        }
        // Anchored scaling needs at least spanSlop of span, and free scaling needs none.
        val minSpan = if (scaleHelper.inAnchoredScaleMode()) spanSlop else 0
        // A scale begins if one was running before this event, or if the span moved past spanSlop
        // from the start. With initialSpan 200 and slop 20, span 215 does not begin but 225 does.
        if (!scaleHelper.inProgress && span >= minSpan &&
            (wasInProgress || abs(span - scaleHelper.initialSpan) > spanSlop)) {
            scaleHelper.currentSpan = span
            scaleHelper.previousSpan = span
            listener.onScaleEvent(ScaleGestureHelper.ScaleEvent.Begin())
            scaleHelper.inProgress = true
        }
        // currentSpan is set before the factor is computed and previousSpan after, so each Scale
        // event sees this move's pair of spans.
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            scaleHelper.currentSpan = span
            if (scaleHelper.inProgress) {
                val scaleFactor = scaleHelper.calculateScaleFactor()
                listener.onScaleEvent(ScaleGestureHelper.ScaleEvent.Scale(scaleFactor))
            }
            scaleHelper.previousSpan = scaleHelper.currentSpan
            return true
        }
        return true
    }
}
