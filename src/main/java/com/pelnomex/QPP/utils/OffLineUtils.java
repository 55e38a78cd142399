/*
 * Shows and hides a connection banner that lives either in the activity layout or in the current
 * fragment's view, and renders it expanded or collapsed. The banner's View tag holds a State:
 * updateExpandState renders from that tag, and ExpandToggleListener changes it on clicks. The
 * static setting is loaded once when the class initialises, and its offline-checked flag picks the
 * starting tag: COLLAPSE once the user has collapsed the banner, EXPAND before that.
 * applyConnectState and applyFragmentState pick which banner is used, and showConnectionStatus
 * sets its text from the login status and fades it in.
 */
package com.pelnomex.QPP.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.setting.Setting;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import ui.OffLineViewHost;
import uiutils.ActivityUtils;
import uiutils.ScreenUtils;
import common.NetworkUtils;

public final class OffLineUtils {

    /**
     * Loaded once and shared. ExpandToggleListener mutates this same instance in place and
     * persists it, so later reads here see the updated flag without reloading.
     */
    public static final Setting setting = DataBase.edit().getSetting();
    /**
     * One listener instance is reused for every banner and collapse icon.
     */
    public static final ExpandToggleListener clickListener = new ExpandToggleListener();

    /**
     * Expects a banner whose tag is a State and whose layout params are FrameLayout params. Any
     * exception inside the try, such as one from a null tag or another params type, is only
     * printed, leaving the view visible but partly updated.
     */
    public static void updateExpandState(View view) {
        view.setVisibility(View.VISIBLE);
        State tag = (State) view.getTag();
        try {
            TextView textView = (TextView) view.findViewById(R.id.offline_text);
            ImageView collapseView = (ImageView) view.findViewById(R.id.offline_collapse);
            ImageView expandView = (ImageView) view.findViewById(R.id.offline_expand);
            boolean expanded = tag == State.EXPAND;

            // Expanded shows the full message with 100-pixel side margins and the collapse icon;
            // collapsed shows one line with no margins and the expand icon.
            textView.setMaxLines(expanded ? Integer.MAX_VALUE : 1);
            textView.setText(tag.getDescription());
            expandView.setVisibility(expanded ? View.GONE : View.VISIBLE);
            collapseView.setVisibility(expanded ? View.VISIBLE : View.GONE);

            ViewGroup.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            int margin = expanded ? 100 : 0;
            layoutParams.setMargins(margin, 0, margin, 0);

            ViewParent parent = view.getParent();
            view.postDelayed(new ExpandLayoutRunnable(parent, view, expanded), 30L);

            // Listeners are re-attached on every update, so a banner rendered here responds to
            // taps through clickListener.
            view.setOnClickListener(clickListener);
            collapseView.setOnClickListener(clickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Looks up the offline banner of the activity, falling back to the alternate layout id.
    public static View findRootView(FragmentActivity activity) {
        View view = activity.findViewById(R.id.offline_banner);
        return view == null ? activity.findViewById(R.id.offline_layout) : view;
    }

    public static void applyConnectState(ConnectConsoleActivity activity) {
        Fragment fragment = ActivityUtils.getCurrentFragment(activity);
        View view = findRootView(activity);
        // Resets the tag from the stored flag, so the next render starts collapsed if the user has
        // collapsed the banner before.
        view.setTag(setting.isOffLineChecked() ? State.COLLAPSE : State.EXPAND);
        // With a current fragment, both the activity banner and the fragment's banner are hidden,
        // but a fragment without an activity leaves both untouched. Without a fragment, the
        // activity banner is hidden.
        if (fragment != null) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            if (fragmentActivity != null) {
                View activityBanner = findRootView(fragmentActivity);
                View fragmentView = fragment.getView();
                View fragmentBanner;
                if (fragmentView != null) {
                    // The fragment banner may use either of two ids, and the first one found wins.
                    fragmentBanner = fragmentView.findViewById(R.id.offline_banner_fragment);
                    if (fragmentBanner == null) {
                        fragmentBanner = fragmentView.findViewById(R.id.offline_layout_fragment);
                    }
                } else {
                    fragmentBanner = null;
                }
                if (activityBanner != null) {
                    activityBanner.setVisibility(View.GONE);
                }
                if (fragmentBanner != null) {
                    fragmentBanner.setVisibility(View.GONE);
                }
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public static void updateFragmentVisibility(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity leaves everything unchanged.
        if (activity == null) {
            return;
        }
        // Only fragments implementing OffLineViewHost can claim their own banner; any other
        // fragment counts as not having one.
        boolean hasOwnView = fragment instanceof OffLineViewHost ? ((OffLineViewHost) fragment).hasOwnOffLineView() : false;
        View activityBanner = findRootView(activity);
        View fragmentView = fragment.getView();
        View fragmentBanner;
        if (fragmentView != null) {
            fragmentBanner = fragmentView.findViewById(R.id.offline_banner_fragment);
            if (fragmentBanner == null) {
                fragmentBanner = fragmentView.findViewById(R.id.offline_layout_fragment);
            }
        } else {
            fragmentBanner = null;
        }
        if (hasOwnView) {
            // The fragment shows its own banner instead of the activity's one.
            if (activityBanner != null) {
                activityBanner.setVisibility(View.GONE);
            }
            if (fragmentBanner != null) {
                showConnectionStatus(fragmentBanner);
            }
        } else if (fragmentBanner != null) {
            // Without its own banner, the fragment's banner is hidden and the activity banner is
            // left as it is.
            fragmentBanner.setVisibility(View.GONE);
        }
    }

    public static void applyFragmentState(ConnectConsoleActivity activity) {
        Fragment fragment = ActivityUtils.getCurrentFragment(activity);
        View view = findRootView(activity);
        view.setTag(setting.isOffLineChecked() ? State.COLLAPSE : State.EXPAND);
        // Uses the same ownership test as updateFragmentVisibility. A fragment that owns a banner
        // gets the status there; otherwise the activity banner shows it.
        if (fragment instanceof OffLineViewHost ? ((OffLineViewHost) fragment).hasOwnOffLineView() : false) {
            updateFragmentVisibility(fragment);
        } else {
            showConnectionStatus(view);
        }
    }

    /**
     * Picks the message from ServerHelper's login status and fades the banner in only when the
     * activity is on top of the stack. Otherwise it still sets the text but hides the banner.
     */
    public static void showConnectionStatus(View view) {
        Activity activity = ScreenUtils.fromContext(view.getContext());
        ServerHelper.LoginStatus loginStatus = ServerHelper.getInstance().loginStatus;
        // A pending login without network counts as disconnected.
        ServerHelper.LoginStatus status = loginStatus == ServerHelper.LoginStatus.WAITING
                && !NetworkUtils.isConnected(view.getContext())
                ? ServerHelper.LoginStatus.NONE : loginStatus;
        TextView textView = (TextView) view.findViewById(R.id.offline_text);
        // By default, the banner shows only if it is not currently on screen.
        boolean shouldShow = !view.isShown();
        int textResId;
        switch (status) {
            case NONE:
                textResId = R.string.offline_disconnected;
                break;
            case WAITING:
            case WAIT_LOGIN_PROCESS:
                textResId = R.string.offline_connecting;
                break;
            // Any other status counts as connected. The banner then shows only if its text was
            // non-empty and differed from the connected message, e.g. it said connecting and now
            // switches to connected. If it was empty or already read connected, no fade-in starts.
            default:
                {
                    // Read before the setText below, so it holds the previous message.
                    String text = textView.getText().toString();
                    boolean empty = TextUtils.isEmpty(text);
                    textResId = R.string.offline_connected;
                    shouldShow = !empty && !text.equals(com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString(R.string.offline_connected));
                    break;
                }
        }
        if (ActivityStackUtils.isOnTop(activity, activity.getClass())) {
            textView.setText(textResId);
            // An already visible banner only gets its text changed.
            if (shouldShow && view.getVisibility() != View.VISIBLE) {
                // Alpha goes to 0 before VISIBLE so the 500 ms fade starts from transparent, and
                // setListener(null) drops any listener left on the view's reused animator. A
                // DelayedBannerRunnable is then queued for 2.5 s later.
                view.setAlpha(0.0F);
                view.setVisibility(View.VISIBLE);
                view.animate().alpha(1.0F).setDuration(500L).setListener(null);
                view.postDelayed(new DelayedBannerRunnable(view), 2500L);
            }
        } else {
            textView.setText(textResId);
            view.setVisibility(View.GONE);
        }
    }

    public enum State {
        EXPAND,
        COLLAPSE;

        /**
         * Returns fixed text for each state. Both constants have a case, so the trailing message
         * is only the fallback after the switch.
         */
        public String getDescription() {
            switch (this) {
                case EXPAND:
                    return "哎呀！網路連線異常，某些功能可能無法離線使用唷。";

                case COLLAPSE:
                    return "網路連線異常，更多詳情...";
            }

            return "當前連線異常,請檢查網路連線狀況";
        }
    }
}
