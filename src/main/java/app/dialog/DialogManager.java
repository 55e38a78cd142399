/*
 * Holds one process-wide DialogStack behind a lazily created singleton and offers static entry
 * points to it. forActivity and forFragmentManager build a DialogShowRequest bound to that stack,
 * while dismissByTag and dismissAll remove dialogs from it. get returns the stack as Object, so
 * every caller casts it back to DialogStack.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.common.InstanceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class DialogManager implements InstanceHolder {

    public static volatile DialogManager instance;
    public Object manager;

    public static DialogManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built manager visible to
        // other threads, and the second check stops two threads from both creating a stack.
        if (instance == null) {

            synchronized (DialogManager.class) {

                if (instance == null) {
                    DialogStack manager = new DialogStack();
                    manager.dialogs = new Stack<>();
                    manager.listeners = new ArrayList<>();

                    DialogManager dialogManager = new DialogManager();
                    dialogManager.manager = manager;

                    instance = dialogManager;
                }
            }
        }
        return instance;
    }

    
    @Override
    public Object get() {
        return manager;
    }

    
    public static DialogShowRequest forActivity(AppCompatActivity activity) {
        return forFragmentManager(activity.getSupportFragmentManager());
    }

    
    public static DialogShowRequest forFragmentManager(FragmentManager fragmentManager) {
        DialogStack manager = (DialogStack) getInstance().get();
        // The request has no config yet; the caller must set adapter before show, or show throws.
        DialogShowRequest request = new DialogShowRequest();
        request.stack = manager;
        request.fragmentManager = fragmentManager;
        return request;
    }

    public static void dismissByTag(String tag) {
        DialogStack manager = (DialogStack) getInstance().get();
        manager.dismissByTag(tag);
    }

    public static void dismissAll() {
        DialogStack stack = (DialogStack) getInstance().get();
        final Stack<ConfigurableDialogFragment> dialogs = stack.dialogs;

        Iterator<ConfigurableDialogFragment> iterator = dialogs.iterator();

        while (iterator.hasNext()) {
            ConfigurableDialogFragment dialog = iterator.next();
            // Removing first means each fragment's onDismiss later finds itself gone and does not
            // notify. Listeners are told once, after the loop, normally with size 0.
            iterator.remove();
            dialog.dismissAllowingStateLoss();
        }

        stack.notifyListeners(dialogs.size());
    }

}
