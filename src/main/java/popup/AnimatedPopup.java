package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.ref.WeakReference;

/**
 * The key class that present a popup window with a animation.
 */
public final class AnimatedPopup extends PopupWindow implements PopupWindow.OnDismissListener {


    /**
     * PopupWindow.OnDismiss Listener
     */
    public OnDismissListener dismissListener;


    /**
     * The popup's host anchor
     */
    public PopupHost host;
    /**
     * The unique id, default millisecond of system.
     */
    public String tag;
    /**
     * The animation resource for enter
     */
    public int enterAnimation;
    /**
     * The animation resource for exit
     */
    public int exitAnimation;

    /**
     * Registers itself through super because setOnDismissListener is overridden below to only
     * store the caller's listener. Animation style 0 leaves only the view animations from
     * setupContent and dismiss.
     */
    public AnimatedPopup() {
        super.setOnDismissListener(this);
        setAnimationStyle(0);
    }

    /**
     * Builds the content frame on the first show and reuses it afterwards. Callers check that host
     * is non-null before calling this.
     */
    public final void setupContent(@NonNull Context context) {
        /* Lazy inflate layout */
        ViewGroup dropView = (ViewGroup) getContentView();
        /* Prevent inflate duplicate when shows again */
        if (dropView == null) {
            dropView = new FrameLayout(context);
            // The layout is attached inside the frame, so its root becomes child 0, which both
            // animations target.
            View.inflate(context, host.getLayoutResId(), dropView);
            /* Set outside click listener */
            dropView.setOnClickListener(this::onClick);
        }
        // The frame behind the inflated layout carries the host's background colour on every show.
        // dismiss clears it.
        dropView.setBackground(new ColorDrawable(host.getBackgroundColor(context)));
        setContentView(dropView);

        /* Make popup window full screen */
        PopupWindow popup = host.popupRef.get();
        if (popup != null) {
            View rootView = popup.getContentView();

            if (rootView != null) {
                Context rootContext = rootView.getContext();
                // Sizes the popup held by host.popupRef. When that is this popup, as
                // PopupBuilder.build arranges, its height becomes full screen, so showAsDropDown's
                // clamp applies.
                final int widthFullScreen = PopupHost.getScreenSize(rootContext, true);
                final int heightFullScreen = PopupHost.getScreenSize(rootContext, false);
                popup.setWidth(widthFullScreen);
                popup.setHeight(heightFullScreen);
            }
        }
        // run entrance animation
        View contentView = ((ViewGroup) getContentView()).getChildAt(0);
        // Runs on every show, before the entrance animation is attached.
        host.prepareChild(contentView);
        final Animation entranceAnimation = AnimationUtils.loadAnimation(context, enterAnimation);
        // setAnimation starts the animation when the child is next drawn, so it plays as the
        // window appears.
        contentView.setAnimation(entranceAnimation);
    }

    private void onClick(View view) {
        if (isOutsideTouchable()) {
            dismiss();
        }
    }

    /**
     * The real dismiss runs only after the exit animation on child 0 ends. Without a content view
     * or child, it dismisses at once.
     */
    @Override
    public final void dismiss() {
        ViewGroup contentView = (ViewGroup) getContentView();
        if (contentView == null) {
            super.dismiss();
            return;
        }
        View childAt = contentView.getChildAt(0);
        if (childAt == null) {
            super.dismiss();
            return;
        }
        // The backdrop colour goes immediately, while the child animates out.
        contentView.setBackground(new ColorDrawable());
        final Animation exitAnimation = AnimationUtils.loadAnimation(childAt.getContext(), this.exitAnimation);
        exitAnimation.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // dismiss when animation over
                AnimatedPopup.super.dismiss();
            }
        });
        childAt.startAnimation(exitAnimation);
    }

    /**
     * Reached by every dismiss path, so the popup always leaves the shared stack before the
     * caller's listener runs.
     */
    @Override
    public final void onDismiss() {
        PopupManager.getInstance().popupStack.popups.removeElement(this);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public final void setOnDismissListener(OnDismissListener onDismissListener) {
        // The listener is stored rather than handed to the framework, so onDismiss keeps its stack
        // cleanup.
        this.dismissListener = onDismissListener;
    }


    /**
     * Does nothing without a host. WRAP_CONTENT shows unchanged. Otherwise the height is limited
     * to the space below the anchor.
     */
    @Override
    public final void showAsDropDown(final View anchor, int xOff, int yOff, int gravity) {
        if (host == null) {
            return;
        }
        setupContent(anchor.getContext());

        if (getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
            super.showAsDropDown(anchor, xOff, yOff, gravity);
            return;
        }

        // Without a window manager or insets, the method returns and nothing is shown.
        WindowManager windowManager = ContextCompat.getSystemService(anchor.getContext(), WindowManager.class);
        if (windowManager == null) {
            return;
        }

        final DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        final int displayH = metrics.heightPixels;


        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(anchor);
        if (windowInsets == null) {
            return;
        }
        // The system bars' insets; only the bottom one is read.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        int[] currentOnScreen = new int[2];
        anchor.getLocationOnScreen(currentOnScreen);
        // Example: display 2400, anchor top 300, anchor height 100, bottom inset 48, yOff 0 gives 1952 px.
        int targetHeight = displayH - currentOnScreen[1] - anchor.getMeasuredHeight() - insets.bottom - yOff;

        // A fixed height that already fits is kept.
        if (getHeight() > 0 && getHeight() < targetHeight) {
            super.showAsDropDown(anchor, xOff, yOff, gravity);
            return;
        }

        /* Limit popup height */
        if (targetHeight > 0) {
            // A non-positive target leaves the height as it is.
            setHeight(targetHeight);
        }
        super.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    @Override
    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // Does nothing without a host.
        if (host == null) {
            return;
        }
        setupContent(parent.getContext());
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Start and repeat are final no-ops, so subclasses only supply onAnimationEnd.
     */
    public abstract static class AnimationEndListener implements Animation.AnimationListener {

        @Override
        public final void onAnimationStart(Animation animation) {

        }

        @Override
        public final void onAnimationRepeat(Animation animation) {

        }
    }


    /**
     * PopupHost could implement by user, it provides basic info of popup.
     */
    public static abstract class PopupHost {

        /**
         * Get this popup layout resource
         */
        public abstract int getLayoutResId();

        /**
         * Prepares the popup's content view when it shows.
         */
        public abstract void prepareChild(View root);

        /**
         * Get host activity of current popup
         */
        public final Activity getActivity() {
            // Null once the popup is collected. popupRef must already be set, and the content's
            // context must be an Activity or the cast fails.
            PopupWindow popup = this.popupRef.get();
            if (popup == null) return null;

            return (Activity) popup.getContentView().getContext();
        }

        /**
         * The popup layer background color
         */
        public abstract int getBackgroundColor(Context context);

        /**
         * Set by PopupBuilder.build to the latest popup. It is weak so the host does not keep the
         * popup alive.
         */
        public WeakReference<PopupWindow> popupRef;


        /**
         * dismiss a popup window
         */
        public final void dismissPopup() {
            // No-op if no popup was built or it was collected. Otherwise the animated dismiss
            // runs.
            if (popupRef != null) {
                PopupWindow pop = popupRef.get();
                if (pop != null) {
                    pop.dismiss();
                }
            }
        }


        /**
         * get screen size
         *
         * @param isWidth if this value is true, return screen width, otherwise return height. unit px.
         */
        public static int getScreenSize(@NonNull Context context, boolean isWidth) {
            // From API 30 uses the current window bounds. Older versions, or a missing window
            // manager, fall back to the resources' display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager windowManager = context.getSystemService(WindowManager.class);
                if (windowManager != null) {
                    Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
                    return isWidth ? bounds.width() : bounds.height();
                }
            }
            //noinspection deprecation
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return isWidth ? metrics.widthPixels : metrics.heightPixels;
        }
    }

}
