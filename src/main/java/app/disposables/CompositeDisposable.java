/*
 * Collects disposables so they can be released together. add stores them in a lazily created list
 * until dispose; after that, every add disposes its argument at once and returns false. delete
 * takes one out without disposing it, and remove does the same, then disposes it. A fast check of
 * the volatile disposed flag skips the lock, and the flag is checked again inside the lock before
 * the list is touched.
 */
package app.disposables;

import com.google.common.math.d_2;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableCollection {
    public volatile boolean disposed;

    /**
     * Null until the first add and again after dispose; the same disposable may be added more than
     * once.
     */
    public LinkedList disposables;

    /** Removes the disposable and disposes it if it was part of this container. */
    @Override
    public final boolean remove(Disposable disposable) {
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable disposable) {
        
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {

                    LinkedList disposables = this.disposables;
                    if (disposables == null) {
                        disposables = new LinkedList();
                        this.disposables = disposables;
                    }

                    disposables.add(disposable);

                    return true;
                }
            }
        }

        disposable.dispose();
        return false;
    }

    /** Removes the disposable without disposing it. */
    @Override
    public final boolean delete(Disposable disposable) {
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinkedList disposables = this.disposables;
            // LinkedList.remove drops only the first equal entry, so a disposable added twice
            // stays in the list once.
            if (disposables == null || !disposables.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void dispose() {
        
        if (disposed) {
            return;
        }
        List set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The list is detached under the lock and disposed outside it, so the lock is not held
            // while dispose code runs, and later add or delete calls see disposed and leave the
            // list alone.
            set = disposables;
            disposables = null;
        }

        if (set != null) {
            List list = null;
            for (Disposable disposable : (List<Disposable>) set) {
                // A throwing disposable does not stop the loop; every entry gets its dispose call
                // and the errors are gathered.
                try {
                    disposable.dispose();
                } catch (Throwable ex) {
                    d_2.h(ex);
                    if (list == null) {
                        list = new ArrayList();
                    }
                    list.add(ex);
                }
            }
            if (list != null) {
                // A single error is rethrown through ExceptionHelper.d; two or more are wrapped
                // together in a CompositeException.
                if (list.size() == 1) {
                    throw ExceptionHelper.d((Throwable) list.get(0));
                }
                throw new CompositeException(list);
            }
        }
    }
}
