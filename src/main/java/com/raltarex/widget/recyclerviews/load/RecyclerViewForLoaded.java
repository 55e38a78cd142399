/*
 * Extends a RecyclerView with one extra row after the caller's items and asks a listener for more
 * data when scrolling stops near the end. setAdapter wraps the caller's adapter in WrapperAdapter,
 * which reports one more item than the wrapped adapter, serves that last row with the loading
 * footer or, when set, the no-more view, and forwards other calls to the wrapped adapter.
 * onScrollStateChanged compares the last visible position with loadMoreThreshold before calling
 * onLoadMore, and setEnableLoaded, showLoadingFooter and setFooterIdle move the footer between its
 * states.
 */
package com.raltarex.widget.recyclerviews.load;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.raltarex.sdks.R;
import com.raltarex.widget.recyclerviews.DexRecycleView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class RecyclerViewForLoaded extends DexRecycleView {

    /**
     * View types reserved for the extra last row; getItemViewType throws if the wrapped adapter
     * returns TYPE_LOADING_VIEW itself.
     */
    private final static int TYPE_LOADING_VIEW = 10000001;
    private final static int TYPE_LOADING_FOOTER = 10000002;
    /**
     * Type reported for positions the wrapped adapter does not cover; onCreateViewHolder still
     * hands it to the wrapped adapter.
     */
    public final static int DEFAULT_VALUE = 0;

    /**
     * Optional view for the last row; while non-null it replaces the loading footer there. Set
     * from the loaded_no_more_view attribute or setNoMoreView.
     */
    public View noMoreView;
    public final LoadingFooterView loadingFooter;
    public WrapperAdapter wrapperAdapter;

    public boolean loadEnabled = false;
    public LoadingListener loadingListener;

    /**
     * How close to the end the last visible position must be to trigger onLoadMore; with the
     * default 1 it must reach the extra last row.
     */
    public int loadMoreThreshold = 1;
    /**
     * Field initializers run before the constructor body, so the footer starts with this style
     * instead of the -1 ProgressBar style.
     */
    public int loadingMoreProgressStyle = 23;

    public final class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Adapter<RecyclerView.ViewHolder> wrappedAdapter;

        public WrapperAdapter(Adapter<RecyclerView.ViewHolder> adapter) {
            wrappedAdapter = adapter;
        }


        @Override
        public final int getItemCount() {
            // One row more than the wrapped adapter: with five items the count is 6 and position 5
            // is the extra row. With no wrapped adapter only that row exists.
            return wrappedAdapter != null ? wrappedAdapter.getItemCount() + 1 : 1;
        }

        @Override
        public final long getItemId(int position) {
            return wrappedAdapter != null && position >= 0 && position < wrappedAdapter.getItemCount() ? wrappedAdapter.getItemId(position) : -1;
        }

        @Override
        public final int getItemViewType(int position) {
            // The last position always takes a reserved type, decided before the wrapped adapter
            // is asked.
            if (position == getItemCount() - 1) {
                return noMoreView != null ? TYPE_LOADING_FOOTER : TYPE_LOADING_VIEW;
            }
            if (wrappedAdapter != null && position < wrappedAdapter.getItemCount()) {
                int realViewType = wrappedAdapter.getItemViewType(position);
                if (realViewType == TYPE_LOADING_VIEW) {
                    throw new IllegalStateException("XRecyclerView require itemViewType in adapter should be less than 10000 ");
                } else {
                    return realViewType;
                }
            } else {
                return DEFAULT_VALUE;
            }
        }

        @Override
        public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The span lookup is set here and in setLayoutManager, so the extra row spans the full
            // grid width whichever of setAdapter and setLayoutManager comes last; it replaces any
            // lookup already on the manager.
            final RecyclerView.LayoutManager _lm = recyclerView.getLayoutManager();
            if (_lm instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) _lm;
                // the last item (the footer) spans the whole row
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int position) {
                        return position == getItemCount() - 1 ? gridManager.getSpanCount() : 1;
                    }
                });
            }
            if (wrappedAdapter != null) wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The extra row is never forwarded, so the wrapped adapter only binds positions below
            // its own count.
            if (wrappedAdapter != null && position < wrappedAdapter.getItemCount()) {
                wrappedAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (wrappedAdapter != null && position < wrappedAdapter.getItemCount()) {
                // An empty payload list means a full rebind, so the two-argument bind is used.
                if (payloads.isEmpty()) {
                    wrappedAdapter.onBindViewHolder(holder, position);
                } else {
                    wrappedAdapter.onBindViewHolder(holder, position, payloads);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both reserved types wrap one shared view instance in a new holder; every other type,
            // DEFAULT_VALUE included, comes from the wrapped adapter.
            switch (viewType) {
                case TYPE_LOADING_VIEW:
                    return new LoadingViewHolder(loadingFooter);
                case TYPE_LOADING_FOOTER:
                    return new FooterViewHolder(noMoreView);
                case DEFAULT_VALUE:
                    return wrappedAdapter.onCreateViewHolder(parent, viewType);
                default:
                    return wrappedAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            if (wrappedAdapter != null) wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return wrappedAdapter != null && wrappedAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // In a staggered grid the extra row is marked full span when it appears.
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams
                    && holder.getLayoutPosition() == getItemCount() - 1) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
            if (wrappedAdapter != null) wrappedAdapter.onViewAttachedToWindow(holder);
        }

        @Override
        public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (wrappedAdapter != null) wrappedAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public final void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (wrappedAdapter != null) wrappedAdapter.onViewRecycled(holder);
        }

        @Override
        public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            // Observers go to the wrapped adapter, so its notify calls reach the RecyclerView
            // directly with positions that match the wrapper's for every row but the last; with no
            // wrapped adapter nothing is registered.
            if (wrappedAdapter != null) wrappedAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            if (wrappedAdapter != null) wrappedAdapter.unregisterAdapterDataObserver(observer);
        }


        public class WrapperViewHolder extends RecyclerView.ViewHolder {
            public WrapperViewHolder(@NonNull View itemView) {
                super(wrapInLayout(itemView));
            }

            /**
             * The loading footer and no-more view are single instances, so a new holder takes the
             * view out of whatever frame still holds it and puts it in a fresh FrameLayout.
             */
            private static FrameLayout wrapInLayout(View innerView) {
                FrameLayout frameLayout = new FrameLayout(innerView.getContext());
                ViewGroup.LayoutParams layoutParamsOfInnerView = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                frameLayout.setLayoutParams(layoutParamsOfInnerView);

                // detach from current parent
                ViewGroup parentOfInnerView = (ViewGroup) innerView.getParent();
                if (parentOfInnerView != null) {
                    // A view can have only one parent; addView below throws IllegalStateException
                    // if the old parent still holds it.
                    parentOfInnerView.removeView(innerView);
                }

                // wrap into frameLayout
                frameLayout.addView(innerView);

                return frameLayout;
            }
        }


        public final class FooterViewHolder extends WrapperAdapter.WrapperViewHolder {
            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        public final class LoadingViewHolder extends WrapperAdapter.WrapperViewHolder {
            public LoadingViewHolder(View itemView) {
                super(itemView);
            }
        }
    }


    public RecyclerViewForLoaded(Context context) {
        this(context, null);
    }


    public RecyclerViewForLoaded(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RecyclerViewForLoaded(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Context context1 = getContext();

        int noMoreLayoutId = -1;
        if (attrs != null && context1 != null) {
            // Reads the optional no-more layout from the XML attributes, recycling the TypedArray
            // right after.
            TypedArray typedArray = context1.obtainStyledAttributes(attrs, R.styleable.RecyclerViewForLoaded);
            noMoreLayoutId = typedArray.getResourceId(R.styleable.RecyclerViewForLoaded_loaded_no_more_view, -1);
            typedArray.recycle();
        }

        if (noMoreLayoutId != -1) {
            this.noMoreView = LayoutInflater.from(getContext()).inflate(noMoreLayoutId, this, false);
        }
        loadingFooter = new LoadingFooterView(getContext());
        loadingFooter.setProgressStyle(loadingMoreProgressStyle);
        // State 0 hides the progress switcher until showLoadingFooter is called.
        loadingFooter.setState(0);
    }


    @Override
    public final void onScrollStateChanged(int scrollState) {
        if (loadingListener != null && wrapperAdapter != null) {

            // Acts only when scrolling has just stopped (0 is RecyclerView's idle state) and
            // loading is enabled.
            if (scrollState != 0 || !loadEnabled) {
                return;
            }
            final RecyclerView.LayoutManager lm = getLayoutManager();
            int lastVisibleItemPosition;
            if (lm instanceof androidx.recyclerview.widget.GridLayoutManager) {
                lastVisibleItemPosition = ((androidx.recyclerview.widget.GridLayoutManager) lm).findLastVisibleItemPosition();
            } else if (lm instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManager1 = (StaggeredGridLayoutManager) lm;
                // A staggered grid reports one completely visible last position per span; the
                // largest is used.
                final int[] lastPositions = layoutManager1.findLastCompletelyVisibleItemPositions(null);
                lastVisibleItemPosition = lastPositions[0];
                for (int position : lastPositions) {
                    if (position > lastVisibleItemPosition) {
                        lastVisibleItemPosition = position;
                    }
                }
            } else {
                // This branch expects a LinearLayoutManager.
                lastVisibleItemPosition = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
            }

            int totalItemCount = lm.getItemCount();

            // Example: 20 items plus the extra row give 21; with threshold 1 onLoadMore fires once
            // position 20 is visible, with threshold 3 once position 18 is.
            if ((lm.getChildCount() > 0)
                    && (lastVisibleItemPosition >= totalItemCount - loadMoreThreshold)
                    && totalItemCount >= lm.getChildCount()) {
                // State 2 comes from setEnableLoaded(false), and a wrapper count above 1 means the
                // wrapped adapter holds at least one item, so an empty list never asks for more.
                if (loadingFooter.getState() != 2
                        && wrapperAdapter.getItemCount() > 1) {
                    loadingListener.onLoadMore();
                }

            }
        }
    }


    private AppBarLayout attachedAppBarLayout;
    private AppBarListener appBarListener;

    public static final class AppBarListener extends AppBarStateChangeListener {

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drops the listener from an earlier attachment so reattaching does not leave two
        // listeners on an app bar.
        if (attachedAppBarLayout != null) {
            attachedAppBarLayout.removeOnOffsetChangedListener(appBarListener);
            attachedAppBarLayout = null;
        }

        // Searching for AppBar:
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof androidx.coordinatorlayout.widget.CoordinatorLayout)) {
            parent = parent.getParent();
        }

        if (parent instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {

            androidx.coordinatorlayout.widget.CoordinatorLayout parentCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) parent;
            final int childCount = parentCoordinatorLayout.getChildCount();
            AppBarLayout appBarLayout = null;

            // Scans the nearest CoordinatorLayout's direct children from last to first, so the
            // last AppBarLayout child is chosen.
            for (int i = childCount - 1; i >= 0; i--) {
                final View child = parentCoordinatorLayout.getChildAt(i);
                if (child instanceof AppBarLayout) {
                    appBarLayout = (AppBarLayout) child;
                    break;
                }
            }

            if (appBarLayout != null) {
                AppBarListener ablListener = new AppBarListener();
                ablListener.state = AppBarStateChangeListener.State.IDLE;
                appBarLayout.addOnOffsetChangedListener(ablListener);
                appBarListener = ablListener;
                attachedAppBarLayout = appBarLayout;
            }
        }

    }


    //to define what to display when no more data
    public void setNoMoreView(int layoutId) {
        // Inflated without attaching; the last row switches to this view once getItemViewType is
        // asked for it again.
        this.noMoreView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
    }


    /**
     * update default view when loading start
     *
     * @param loadedViewId layout resource of the view shown while loading
     */
    public void setLoadedView(int loadedViewId) {
        loadingFooter.setFooterView(loadedViewId);
    }


    /**
     * update view when loading start
     *
     * @param loadedView the view shown while loading
     */
    public void setLoadedView(@NonNull View loadedView) {
        loadingFooter.setFooterView(loadedView);
    }


    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }


    /**
     * 设置预加载的临界点
     *
     * @param limitNumberToCallLoadMore 达到进行预加载的条目数
     */
    public void setLimitNumberToCallLoadMore(int limitNumberToCallLoadMore) {
        // With 0 or less, the last visible position can never reach totalItemCount minus this
        // value, so onLoadMore is not called.
        loadMoreThreshold = limitNumberToCallLoadMore;
    }

    @Override
    public Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        // Returns the caller's adapter, not the wrapper, so callers never see the extra row; null
        // before setAdapter.
        if (wrapperAdapter != null) {
            return wrapperAdapter.wrappedAdapter;
        } else {
            return null;
        }
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        if (wrapperAdapter != null) {
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
                // the last item (the footer) spans the whole row
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int position) {
                        // Set only when an adapter already exists; otherwise
                        // WrapperAdapter.onAttachedToRecyclerView sets it.
                        return position == wrapperAdapter.getItemCount() - 1 ? gridManager.getSpanCount() : 1;
                    }
                });
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call makes a new wrapper, even for null, which leaves a list holding only the extra
        // row.
        wrapperAdapter = new WrapperAdapter(adapter);
        super.setAdapter(wrapperAdapter);
    }


    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
        if (loadingFooter != null) {
            loadingFooter.setProgressStyle(style);
        }
    }


    /**
     * hides the loading progress
     */
    public final void setFooterIdle() {
        loadingFooter.setState(0);
    }


    public final void showLoadingFooter() {
        if (loadingFooter != null) {
            loadingFooter.setState(1);
        }
    }

    public void setEnableLoaded(boolean enableLoaded) {
        this.loadEnabled = enableLoaded;
        if (loadingFooter != null) {
            // Disabling hides the whole footer (state 2); enabling only resets to state 0, so
            // showLoadingFooter is still needed to show progress.
            if (!this.loadEnabled) {
                loadingFooter.setState(2);
            } else {
                loadingFooter.setState(0);
            }
        }

    }


    public interface LoadingListener {
        void onLoadMore();
    }


}
