/*
 * Builds a centered footer row whose one child, a SimpleViewSwitcher, shows the system
 * ProgressBar, an indicator view or a caller-supplied view. setProgressStyle and the setFooterView
 * overloads choose what the switcher shows, while setState stores a number and sets the visibility
 * of the switcher and of this layout, which isShown then reads back.
 */
package com.raltarex.widget.recyclerviews.load;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.recyclerviews.load.progressindicator.AVLoadingIndicatorView;

public class LoadingFooterView extends LinearLayout {

    public SimpleViewSwitcher viewSwitcher;
    /**
     * Last value passed to setState, stored even when no case matches; read by getState.
     */
    public int state;
    public AVLoadingIndicatorView indicatorView;

    public LoadingFooterView(Context context) {
        super(context);
        initView();
    }


    public LoadingFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public final void initView() {
        setGravity(Gravity.CENTER);
        // Full width and wrapped height, so Gravity.CENTER places the switcher in the middle of
        // the row.
        setLayoutParams(new RecyclerView.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewSwitcher = new SimpleViewSwitcher(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        viewSwitcher.setLayoutParams(params);

        // Starts with the system ProgressBar until setProgressStyle or setFooterView replaces it.
        setProgressStyle(-1);
        addView(viewSwitcher);
    }

    public int getState() {
        return state;
    }


    //whether or not we see the footer view
    @Override
    public final boolean isShown() {
        // True only when both this layout and the switcher are visible, so state 0, which hides
        // just the switcher, reports the footer as not shown.
        return super.isShown() && this.viewSwitcher.isShown();
    }

    public void setFooterView(int loadedViewId) {
        // Inflated against this layout for its layout params but not attached; the switcher then
        // takes the view.
        this.viewSwitcher.setView(LayoutInflater.from(getContext()).inflate(loadedViewId, this, false));
    }

    @SuppressLint("WrongConstant")
    public void setProgressStyle(int style) {
        // -1 selects the system progress bar, any other value an indicator id
        if (style == -1) {
            viewSwitcher.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyle));
        } else {
            indicatorView = new AVLoadingIndicatorView(this.getContext());
            indicatorView.setIndicatorColor(0xffb5b5b5);
            indicatorView.setIndicatorId(style);
            viewSwitcher.setView(indicatorView);
        }
    }

    /**
     * set the footer view state
     *
     * @param state 0 hides the progress view, 1 shows the footer, 2 and 3 hide the footer
     */
    public void setState(int state) {
        // Unlisted values are stored but change no visibility, and state 0 leaves this layout's
        // own visibility as it was.
        this.state = state;
        switch (state) {
            case 1:
                viewSwitcher.setVisibility(View.VISIBLE);
                setVisibility(VISIBLE);
                break;
            case 2:
                viewSwitcher.setVisibility(GONE);
                setVisibility(GONE);
                break;
            case 0:
                viewSwitcher.setVisibility(GONE);
                break;
            case 3:
                setVisibility(GONE);
                viewSwitcher.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * update view when loading start
     *
     * @param loadedView the view shown while loading
     */
    public void setFooterView(@NonNull View loadedView) {
        this.viewSwitcher.setView(loadedView);
    }


}
