/*
 * Resumes a coroutine through its context's interceptor via g_2.a with a Unit success. If starting
 * throws, the given continuation is first resumed with the failure so it sees the error, and the
 * exception is then rethrown to the caller. The second function first creates the coroutine from a
 * receiver block.
 */
package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.a_2
import kotlinx.coroutines.internal.g_2

/** 以可取消方式启动协程；启动出错时把异常交给 cancellable，然后重新抛出。 */
fun Continuation<Unit>.startCancellable(cancellable: a_2<*>) {
    try {
        g_2.a(Result.success(Unit), intercepted())
    } catch (e: Throwable) {
        cancellable.resumeWith(Result.failure(e))
        throw e
    }
}

/** 以可取消方式启动带接收者的协程；启动出错时把异常交给 completion，然后重新抛出。 */
fun <R, T> (suspend R.() -> T).startCancellableWithReceiver(r: R, completion: Continuation<T>) {
    try {
        g_2.a(Result.success(Unit), createCoroutineUnintercepted(r, completion).intercepted())
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
