/*
 * Starts a suspend block with a receiver directly on the calling thread, skipping the dispatcher,
 * and turns the outcome into COROUTINE_SUSPENDED or a finished value. An exception thrown while
 * starting is wrapped in u_2 and goes through coroutine.Y like any other result. A u_2 state
 * coming back from Y is rethrown.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.t_2
import kotlinx.coroutines.o1_2
import kotlinx.coroutines.u_2

/**协程工具类*/
object CoroutineRunner {

    /**
     * 执行协程
     *
     * 参考[CoroutineStart.UNDISPATCHED]的实现，注意该启动模式是在非调度器下启动协程的。
     **/
    @JvmStatic
    fun <T> runScoped(
        coroutine: t_2<T>,
        receiver: t_2<T>,
        block: suspend t_2<T>.() -> T
    ): Any? {
        // 执行闭包
        val completion: Any? = try {
            // Runs the block without interception up to its first suspension, returning
            // COROUTINE_SUSPENDED or the block's own result.
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (e: Throwable) {
            u_2(e, false)
        }

        // 判断闭包状态，并更新
        var state: Any? = if (completion === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
        else {
            val jobState = coroutine.Y(completion)
            if (jobState === o1_2.b) COROUTINE_SUSPENDED
            else {
                // A failed state ends the call by throwing its stored exception instead of
                // returning it.
                if (jobState is u_2) throw jobState.a
                o1_2.a(jobState)
            }
        }

        return state
    }
}
