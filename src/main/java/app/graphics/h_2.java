/*
 * Serves one of two roles depending on the stored object: as a future resolver it links a future
 * to a completer, and as a success listener it passes the result to the create-password
 * controller.
 */
package app.graphics;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.q_2;

import futures.FutureChains;

public final class h_2
  implements OnSuccessListener, CallbackToFutureAdapter.b_2
{
  public final Object a;
  
  public h_2(Object target)
  {
    this.a = target;
  }
  
  @Override
  public final Object d(CallbackToFutureAdapter.a_2 completer)
  {
    // Used as a resolver, the stored object must be a q_2 future; as a listener it must be a g_2
    // instead.
    q_2 future = (q_2)this.a;
    FutureChains.propagate(false, future, completer, androidx.camera.core.impl.utils.executor.a_2.a());
    // The returned string only labels the adapter's future, naming the wrapped one.
    return "nonCancellationPropagating[" + future + "]";
  }
  
  @Override
  public final void onSuccess(Object result)
  {
    CredentialProviderCreatePasswordController.f((g_2)this.a, result);
  }
}
