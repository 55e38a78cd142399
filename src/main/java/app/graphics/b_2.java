/*
 * Runs one of four deferred actions chosen by id. Three of them pass a target and an exception to
 * a credential controller's static error handler. Id 2 stores a string in a metadata store, capped
 * at 1024, and queues a write on the store's worker only when the stored value actually changes.
 */
package app.graphics;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import com.google.firebase.crashlytics.internal.common.z_2;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import metadata.MetadataStore;
import metadata.StringLimiter;

public final class b_2
  implements Runnable
{
  public final int a;
  public final Object b;
  public final Serializable c;
  
  public b_2(Object target, Serializable argument, int id)
  {
    this.a = id;
    this.b = target;
    this.c = argument;
  }
  
  @Override
  public final void run()
  {
    Object target = this.b;
    switch (this.a)
    {
    default: 
      // Any id not 0 to 2 treats the target as a callback and the argument as an Exception.
      CredentialProviderGetRestoreCredentialController.i((CredentialManagerCallback)target, (Exception)this.c);
      return;
    case 2: 
      z_2 source = (z_2)target;
      String value = (String)this.c;
      MetadataStore store = source.h.d;
      store.getClass();
      // Capping happens before the comparison, so two inputs that differ only past the limit count
      // as equal.
      String limited = StringLimiter.limit(1024, value);
      AtomicMarkableReference<String> reference = store.markedValue;
      // Only a changed value is marked and handed to the worker.
      synchronized (reference)
      {
        String current = store.markedValue.getReference();
        // Null-safe equality: a null value matches only a null current value.
        if (limited == null ? current == null : limited.equals(current)) {
          return;
        }
        // The mark is set to true together with the new value, in one atomic step.
        store.markedValue.set(limited, true);
      }
      // Submitted after the lock is released, so the worker never runs while this thread holds the
      // reference's monitor.
      store.worker.queue.submit(new androidx.profileinstaller.g_2(store, 1));
      return;
    case 1: 
      CredentialProviderGetSignInIntentController.e((CredentialProviderGetSignInIntentController)target, (GetCredentialException)this.c);
      return;
    case 0: 
      CredentialProviderCreatePasswordController.d((CredentialProviderCreatePasswordController)target, (CreateCredentialException)this.c);
      return;
    }
  }
}
