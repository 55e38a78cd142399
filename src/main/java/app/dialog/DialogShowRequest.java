/*
 * Collects what is needed to show one dialog: the shared stack, a config and a fragment manager.
 * It then wraps the config in a new ConfigurableDialogFragment and hands it to the stack. show
 * replaces any dialog already shown under the tag, while showOnce leaves that dialog in place and
 * returns.
 */
package app.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

public final class DialogShowRequest {

    public DialogStack stack;
    public ConfigurableDialogFragment.DialogConfig adapter;
    public FragmentManager fragmentManager;

    public void show(@NonNull String tag) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter shouldn't be null");
        }

        if (fragmentManager == null) {
            throw new IllegalArgumentException("FragmentManager shouldn't be null");
        }

        ConfigurableDialogFragment fragment = new ConfigurableDialogFragment();
        // The same config object can back several fragments; each fragment's onCreate points
        // dialogRef at itself, so the config follows the newest one.
        fragment.config = adapter;
        stack.showDialog(fragment, fragmentManager, tag);
    }

    // Shows the dialog only when no dialog with the same tag is on the stack.
    public void showOnce(@NonNull String tag) {
        if (adapter == null) {
            throw new IllegalArgumentException("Adapter shouldn't be null");
        }

        if (fragmentManager == null) {
            throw new IllegalArgumentException("FragmentManager shouldn't be null");
        }

        Iterator<ConfigurableDialogFragment> iterator = stack.dialogs.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTag().equals(tag)) {
                return;
            }
        }

        ConfigurableDialogFragment fragment = new ConfigurableDialogFragment();
        fragment.config = adapter;
        stack.showDialog(fragment, fragmentManager, tag);
    }
}
