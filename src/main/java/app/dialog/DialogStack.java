/*
 * Tracks the dialogs shown through DialogManager in show order and tells the registered
 * StackListener objects the new count after every change. showDialog dismisses any dialog under
 * the same tag before showing the new one, and dismissByTag removes matching entries, then
 * dismisses them.
 */
package app.dialog;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

public final class DialogStack {

    public Stack<ConfigurableDialogFragment> dialogs;
    public ArrayList listeners;

    public void showDialog(ConfigurableDialogFragment dialog,
                    FragmentManager fragmentManager, @NonNull String tag) {

        // Example: with tags a and b on the stack, showing a again removes the old a and notifies
        // 1, then adds the new one and notifies 2.
        boolean flag = false;

        if (dialogs.size() > 0) {
            for (ConfigurableDialogFragment dialogFragment : dialogs) {
                if (dialogFragment.getTag().equals(tag)) {
                    flag = true;
                    break;
                }
            }
        }

        if (flag) {
            dismissByTag(tag);
        }

        try {
            dialog.show(fragmentManager, tag);
            // A finished screen's manager drops the transaction: that dialog never shows or leaves.
            if (!fragmentManager.isDestroyed()) {
                dialogs.add(dialog);
            }

            notifyListeners(dialogs.size());

        } catch (Exception e) {
            Log.e("DialogManger", e.toString());
        }
    }

    public void notifyListeners(int stack) {
        // Each entry must be a StackListener or the cast throws; listeners run in list order on
        // the calling thread.
        for (Object o : listeners) {
            ((StackListener) o).onStackChanged(stack);
        }
    }

    public void dismissByTag(@NonNull String tag) {
        Iterator<ConfigurableDialogFragment> iterator = dialogs.iterator();

        while (iterator.hasNext()) {
            ConfigurableDialogFragment dialog = iterator.next();
            if (dialog.getTag().equals(tag)) {
                iterator.remove();
                dialog.dismissAllowingStateLoss();
            }
        }

        notifyListeners(dialogs.size());
    }
}
