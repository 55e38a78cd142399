/*
 * Hosts any dialog described by a DialogConfig. A show request sets config on a new fragment,
 * onCreate gives the config a weak reference back, onCreateView wraps the config's layout in a
 * FrameLayout, and onViewCreated passes that wrapper to onViewReady. onStart sizes the window to a
 * share of the shorter screen side, and sheet-style configs are re-inflated when the orientation
 * changes. On dismissal the fragment calls onDismissed and takes itself off the shared
 * DialogStack, telling stack listeners the new size. config is a plain field, so a fragment the
 * system recreates has none and the null checks fall back to defaults.
 */
package app.dialog;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.raltarex.sdks.R;
import com.pelnomex.QPP.design.alert.dialog.RateAppDialog;
import com.pelnomex.QPP.design.alert.dialog.VendorCardDialog;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class ConfigurableDialogFragment extends AppCompatDialogFragment {

    /**
     * Set by DialogShowRequest before show; every lifecycle step below skips config work while it
     * is null.
     */
    public DialogConfig config;

    /**
     * Last orientation seen; it starts at 0, which matches no real orientation, so the first
     * configuration change that reports one counts as a change.
     */
    public int orientation;

    /**
     * Subclasses supply the layout and bind views in onViewReady; the other methods are defaults
     * they can override, and the final helpers reach the hosting fragment through dialogRef.
     */
    public static abstract class DialogConfig {

        /**
         * Filled in the fragment's onCreate; applyLayoutParams, findDialogView, getHostActivity
         * and getParentHostFragment read it without a null check, so call them only after that.
         * The weak reference lets the config outlive its fragment without holding it.
         */
        public WeakReference<ConfigurableDialogFragment> dialogRef;

        public abstract int getLayoutRes();

        public abstract void onViewReady(View view);

        public int getThemeResId() {
            return R.style.CustomDialogStyle;
        }

        public int getGravity() {
            return Gravity.CENTER;
        }

        public int getSoftInputMode() {
            return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        }

        /**
         * Only sheet-style configs are rebuilt by onConfigurationChanged when the orientation
         * changes.
         */
        public boolean isSheetStyle() {
            return this instanceof VendorCardDialog;
        }

        /**
         * onCreateDialog uses this value for both back-key cancel and outside-touch cancel.
         */
        public boolean isCancelable() {
            return !(this instanceof RateAppDialog);
        }

        /**
         * DialogKeyListener consumes the back key when this returns false, so overriding it also
         * changes back-key handling.
         */
        public boolean isCancelableOnTouchOutside() {
            return isCancelable();
        }

        public void onCancelClick(View view) {
            dismissDialog();
        }

        public void onConfirmClick(View view) {
            dismissDialog();
        }

        public void onDismissed() {
        }

        /**
         * Called by applyDialogSize with the computed width; the height passed on is WRAP_CONTENT
         * whatever value arrives.
         */
        public void setSize(int width, int height) {
            applyLayoutParams(width, WRAP_CONTENT);
        }

        
        /**
         * Does nothing when the fragment is gone or its dialog has no window yet; gravity is read
         * from getGravity on every resize, so a subclass's gravity is reapplied each time.
         */
        public final void applyLayoutParams(int width, int height) {
            final ConfigurableDialogFragment dialog = dialogRef.get();
            if (dialog != null) {

                Window window = dialog.getDialog() != null ?
                        dialog.getDialog().getWindow() : null;

                if (window != null) {
                    final WindowManager.LayoutParams params = window.getAttributes();
                    params.width = width;
                    params.height = height;
                    params.gravity = getGravity();
                    window.setAttributes(params);
                }
            }
        }

        public void dismissDialog() {
            if (dialogRef != null) {
                final ConfigurableDialogFragment dialog = dialogRef.get();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        /**
         * Searches the dialog's whole view tree, so it returns null both before the dialog exists
         * and when the id is absent.
         */
        public final <T extends View> T findDialogView(int viewId) {
            final ConfigurableDialogFragment dialog = dialogRef.get();
            if (dialog != null) {
                final Dialog d = dialog.getDialog();
                if (d != null) {
                    return d.findViewById(viewId);
                }
            }
            return null;
        }

        public final boolean isShowing() {
            if (dialogRef != null) {
                final ConfigurableDialogFragment dialog = dialogRef.get();
                if (dialog != null && dialog.getDialog() != null) {
                    return dialog.getDialog().isShowing();
                }
            }
            return false;
        }

        public final FragmentActivity getHostActivity() {
            final ConfigurableDialogFragment dialog = dialogRef.get();
            return dialog != null ? dialog.getActivity() : null;
        }

        public final Fragment getParentHostFragment() {
            final ConfigurableDialogFragment dialog = dialogRef.get();
            return dialog != null ? dialog.getParentFragment() : null;
        }

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window comes from the base class; cancel flags and the key listener are applied only
        // when a config is present, so a recreated fragment keeps the default cancel behaviour.
        final Dialog d = super.onCreateDialog(savedInstanceState);

        if (config != null) {
            d.setCancelable(config.isCancelable());
            d.setCanceledOnTouchOutside(config.isCancelable());
            d.setOnKeyListener(new DialogKeyListener(ConfigurableDialogFragment.this));
        }
        return d;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (config != null) {
            config.onViewReady(view);
        }

    }

    @Override
    public int getTheme() {
        return config != null ? config.getThemeResId() : R.style.CustomDialogStyle;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no content layout given to the base fragment, super returns null and the config's
        // layout is inflated into a new FrameLayout. That wrapper is the view later passed to
        // onViewReady and cleared on an orientation change.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view == null && config != null) {

            view = new FrameLayout(getContext());
            ((FrameLayout) view).addView(inflater.inflate(
                    config.getLayoutRes(), container, false));
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing waits for onStart because the dialog's window exists only by then.
        applyDialogSize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (config != null) {
            // Links the config back to this fragment before any view or dialog is created, which
            // the config's final helpers rely on.
            config.dialogRef = new WeakReference<>(this);
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Configuration changes that keep the same orientation pass through untouched.
        if (orientation != newConfig.orientation) {
            orientation = newConfig.orientation;

            if (config != null && config.isSheetStyle()) {
                View view = getView();
                if (view instanceof ViewGroup) {

                    ViewGroup parent = ((ViewGroup) view);
                    // The old content is dropped and the layout inflated afresh under the new
                    // configuration; onViewReady then has to bind views again on the same wrapper.
                    parent.removeAllViews();

                    applyDialogSize();
                    parent.addView(getLayoutInflater()
                            .inflate(config.getLayoutRes(), null, false));

                    config.onViewReady(parent);
                }
            }
        }
    }

    public final void applyDialogSize() {
        if (config != null) {

            Window window = getDialog() != null ?
                    getDialog().getWindow() : null;

            if (window != null) {
                window.setSoftInputMode(config.getSoftInputMode());
            }

            final Activity activity = getActivity();

            int width = 0;
            DisplayMetrics metrics = new DisplayMetrics();

            if (activity != null) {
                activity.getWindowManager()
                        .getDefaultDisplay().getMetrics(metrics);

                // Using the shorter side keeps the width the same in portrait and landscape. On a
                // 1080 x 2340 screen it is 1080 either way, giving round(1080 * 0.872) = 942
                // pixels. With no activity the width stays 0.
                width = Math.min(metrics.widthPixels, metrics.heightPixels);
            }

            // dialog width is 87.2% of the shorter screen side
            config.setSize(Math.round(width * .872f), WRAP_CONTENT);

        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // The base show commits with commit, which throws IllegalStateException once state is
        // saved, so the fragment is added with commitAllowingStateLoss instead; a destroyed
        // manager takes the same path.
        if (manager.isDestroyed() || manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (config != null) {
            config.onDismissed();
        }

        // The cast relies on DialogManager always holding a DialogStack.
        DialogStack stack = (DialogStack) DialogManager.getInstance().get();

        Stack<ConfigurableDialogFragment> dialogs = stack.dialogs;
        try {
            // dismissByTag and dismissAll take a dialog off the stack before dismissing it, so on
            // those paths this check fails and listeners are not notified twice.
            if (dialogs.contains(this)) {
                dialogs.removeElement(this);
                stack.notifyListeners(dialogs.size());
            }
        } catch (Exception e) { }
    }
}
