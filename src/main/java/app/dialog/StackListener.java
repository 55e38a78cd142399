/*
 * Callback that receives the number of dialogs on the DialogStack after each change.
 */
package app.dialog;

public interface StackListener {
    void onStackChanged(int size);
}
