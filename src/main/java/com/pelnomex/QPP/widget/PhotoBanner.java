/*
 * Shows a looping photo carousel in a ViewPager2, with one dot per photo and an optional title.
 * setData pads the list with a copy of the last item at the front and a copy of the first at the
 * end, so positions 1..n are the real photos. When the pager lands on a copy, the page callbacks
 * jump without animation to the matching real page. Auto-advance works through autoScrollTask,
 * which is posted on the handler after setData and on resume; the task sends MSG_SCROLL or
 * MSG_DELAY depending on how recently the user dragged. Registering with the host activity's
 * lifecycle clears pending handler work on pause and destroy.
 */
package com.pelnomex.QPP.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.RequestBuilder;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.meta.special.Goods;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.utils.ItemPhotoLoader;
import com.pelnomex.QPP.utils.SilentRequestListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import storage.AppContextHolder;
import uiutils.ScreenUtils;

import banner.BannerHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

/**
 * @description: 图片切换的轮播图
 */
public class PhotoBanner extends FrameLayout implements LifecycleObserver {

    /**
     * Delay in ms before autoScrollTask runs; the task also uses it to decide that a drag within
     * the last 2000 ms (2500 − 500) postpones scrolling.
     */
    public final int autoPlayIntervalMs = 2500;

    public ViewPager2 viewPager;
    public TextView titleView;
    public MagicIndicator indicator;

    public CommonNavigator navigator;

    /**
     * Reads imageList directly, so any change to imageList must be followed by
     * notifyDataSetChanged.
     */
    public PhotoAdapter photoAdapter;

    /**
     * Selected page in padded pager coordinates; the real photo index is currentPosition − 1,
     * which navigatorAdapter uses to pick the highlighted dot.
     */
    public int currentPosition = 0;

    //每次滑动viewpager的时候，会刷新时间
    public long lastSwipeTime = 0;

    public BannerHandler handler;

    /**
     * Holds String URLs, Goods or Integer resource ids, plus the two wrap-around copies, so after
     * setData its size is the photo count + 2; the adapter binds no image for any other type.
     */
    public ArrayList imageList;

    public OnPhotoClickListener photoClickListener;

    public void setOnPhotoClickListener(OnPhotoClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    public PhotoBanner(Context context) {
        this(context, null);
    }

    public PhotoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        imageList = new ArrayList();

        // Inflates into this FrameLayout itself, so the findViewById calls below search the
        // inflated layout.
        View.inflate(getContext(), R.layout.layout_photo_banner, this);

        viewPager = findViewById(R.id.viewpager);
        titleView = findViewById(R.id.tv_title);

        indicator = findViewById(R.id.indicator);

        photoAdapter = new PhotoAdapter();
        viewPager.setAdapter(photoAdapter);

        navigator = new CommonNavigator(getContext());
        navigator.setAdapter(navigatorAdapter);
        indicator.setNavigator(navigator);;

        // Created with the main looper, so work posted to it runs on the UI thread alongside the
        // pager.
        handler = new BannerHandler(this,Looper.getMainLooper());

        ((AppCompatActivity)ScreenUtils.getActivity(getContext())).getLifecycle().addObserver(this);
    }

    /**
     * Also fires when the observer is added to an activity that is already resumed, because
     * lifecycle observers are brought up to the current state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        handler.postDelayed(autoScrollTask, autoPlayIntervalMs);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(){
        // Passing null removes every pending callback and message, including autoScrollTask and
        // any queued MSG_SCROLL or MSG_DELAY.
        handler.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Needs a non-empty list, which setData checks, since get(size − 1) would throw on empty
     * input. Example: [A,B,C] becomes [C,A,B,C,A], and a single [A] becomes [A,A,A].
     */
    private void setImageList(List<?> photos) {
        if (this.imageList == null) {
            this.imageList = new ArrayList();
        } else {
            this.imageList.clear();
        }

        //图片首尾各增加一个，便于轮播切换
        this.imageList.add(photos.get(photos.size() - 1));
        this.imageList.addAll(photos);
        this.imageList.add(photos.get(0));
    }

    public final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // 如果最后一次滑动距离现在大于(轮播间隔-500ms)，则发送滚动消息。否则发送延迟消息
            if (System.currentTimeMillis() - lastSwipeTime > autoPlayIntervalMs - 500) {
                if (!handler.hasMessages(MSG_SCROLL)) {
                    handler.sendEmptyMessage(MSG_SCROLL);
                }
            } else {
                handler.sendEmptyMessage(MSG_DELAY);
            }
        }
    };

    /**
     * A null or empty list is ignored, leaving the current pages and timer as they were.
     */
    public void setData(List<?> photos) {
        if (photos != null && photos.size() > 0) {

            setImageList(photos);

            photoAdapter.notifyDataSetChanged();

            viewPager.registerOnPageChangeCallback(pageChangeListener);

            // Position 1 is the first real photo; no animation, so the user never sees the leading
            // copy.
            viewPager.setCurrentItem(1, false);

            handler.postDelayed(autoScrollTask, autoPlayIntervalMs);

            navigatorAdapter.notifyDataSetChanged();

            if (imageList.size() > 0) {
                if (viewPager.getOffscreenPageLimit() != imageList.size()) {
                    // Keeps up to 20 pages bound off screen. Example: 5 photos give 7 entries and
                    // a limit of 7, while 30 photos give 32 entries, capped at 20. The size > 0
                    // check keeps the value valid for ViewPager2.
                    viewPager.setOffscreenPageLimit(Math.min(imageList.size(), 20));
                }
            }

        }
    }

    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // Copy positions are mapped to their real page before the title is read. With
            // [C,A,B,C,A], position 0 maps to 3 (C) and position 4 maps to 1 (A).
            currentPosition = position;

            if (currentPosition == 0) {
                currentPosition = imageList.size() - 2;
            } else if (currentPosition == imageList.size() - 1) {
                currentPosition = 1;
            }

            // A title shows only for Goods whose title text is non-empty; other item types hide
            // it.
            if (imageList.get(currentPosition) instanceof Goods) {
                Goods goods = (Goods)imageList.get(currentPosition);
                titleView.setText(goods.getTitle());
                titleView.setVisibility(!TextUtils.isEmpty(titleView.getText()) ? View.VISIBLE : View.GONE);
            } else {
                titleView.setVisibility(View.GONE);
            }
            // Rebuilds the dot views so getTitleView recolours the dot at currentPosition − 1.
            navigator.notifyDataSetChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            final int fixCurrentIndex = viewPager.getCurrentItem();

            currentPosition = fixCurrentIndex;

            switch (state) {
                case ViewPager2.SCROLL_STATE_DRAGGING:

                    // Records when the drag started, which autoScrollTask compares against to hold
                    // off auto-advance while the user is swiping.
                    lastSwipeTime = System.currentTimeMillis();

                    // Moves off a copy as the drag begins, so the user can keep swiping past
                    // either end without reaching the true edge of the pager.
                    if (currentPosition == imageList.size() - 1) {
                        //当前是最后一位+1，实际是第一位
                        viewPager.setCurrentItem(1, false);
                    } else if (currentPosition == 0) {
                        //当前是第一位-1，实际是最后一位
                        viewPager.setCurrentItem(imageList.size() - 2, false);
                    }

                    break;
                case ViewPager2.SCROLL_STATE_SETTLING:
                    break;

                case ViewPager2.SCROLL_STATE_IDLE:

                    // When a fling or auto scroll settles on a copy, this jumps to the real page
                    // showing the same image, so the jump is not visible; onPageSelected then runs
                    // again for the real position.
                    if (fixCurrentIndex == 0) {
                        //当前是第一位-1，实际是最后一位
                        viewPager.setCurrentItem(imageList.size() - 2, false);
                    } else if (fixCurrentIndex == imageList.size() - 1) {
                        //当前是最后一位+1，实际是第一位
                        viewPager.setCurrentItem(1, false);
                    }

                    break;
            }
        }

    };

    public interface OnPhotoClickListener {
        void onPhotoClick(String id);
    }

    private static final int MSG_SCROLL = 10;
    private static final int MSG_DELAY = 20;

    public final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // A padded list of two or fewer entries holds no real photos, as with the initial
            // empty list; otherwise there is one dot per real photo.
            if (imageList == null || imageList.size() <= 2) {
                return 0;
            }

            return imageList.size() - 2;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Each dot is 4dp high with 4dp margins on both sides; its look comes entirely from
            // the background drawable set below.
            layoutParams.height = ScreenUtils.dpToPx(context, 4);

            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.leftMargin = ScreenUtils.dpToPx(context, 4);
            layoutParams.rightMargin = ScreenUtils.dpToPx(context, 4);

            View view = new ImageView(context);
            commonPagerTitleView.addView(view, layoutParams);

            // index is zero-based over the real photos while currentPosition is padded, so
            // currentPosition 1 lights dot 0.
            if (index == currentPosition - 1) {
                view.setBackgroundResource(R.drawable.long_seldoticon);
            } else {
                view.setBackgroundResource(R.drawable.long_doticon);
            }

            return commonPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No sliding indicator is drawn; the highlight comes only from swapping each dot's
            // background.
            return null;
        }

    };

    public final class PhotoAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return imageList == null ? 0 : imageList.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_photo_banner_item, parent, false);
            return new PhotoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final PhotoViewHolder photoViewHolder = (PhotoViewHolder)holder;
            final Object viewItem = imageList.get(position);

            // The tag records the item bound now, so the click handler reads what this recycled
            // holder currently shows.
            photoViewHolder.imageView.setTag(viewItem);

            if (viewItem instanceof String) {
                Glide.with(photoViewHolder.imageView.getContext()).load((String)viewItem).into(photoViewHolder.imageView);
            } else if (viewItem instanceof Goods) {
                Goods goods = (Goods)viewItem;
                Photo photo = goods.getPhoto();
                SilentRequestListener silentRequestListener = new SilentRequestListener();

                // Loads through the application context with a 10% thumbnail, a fixed 750×808 size
                // and a signature from the photo key, so cached images are keyed per key value.
                RequestBuilder<Drawable> builder = Glide.with(AppContextHolder.context)
                        .load(photo.getString());
                builder.listener(silentRequestListener);
                builder.thumbnail(0.1f);
                builder.override(750, 808);
                builder.signature(new ObjectKey(photo.getKey()));
                builder.into(photoViewHolder.imageView);

                ItemPhotoLoader.reloadIfRefreshable(photo, photoViewHolder.imageView, silentRequestListener);
            } else if (viewItem instanceof Integer) {
                // Glide treats an Integer model as a resource id.
                Glide.with(photoViewHolder.imageView.getContext()).as(Drawable.class).load(viewItem).into(photoViewHolder.imageView);
            }

        }

        public final class PhotoViewHolder extends RecyclerView.ViewHolder {

            public final ImageView imageView;

            public PhotoViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
                imageView.setOnClickListener(this::onClick);
            }

            public void onClick(View v) {
                if (photoClickListener != null) {
                    // Only Goods items report clicks, passing their id as a string; String and
                    // Integer items are ignored.
                    Object object = imageView.getTag();
                    if (object instanceof Goods) {
                        Goods goods = (Goods)object;
                        photoClickListener.onPhotoClick(String.valueOf(goods.getId()));
                    }
                }
            }
        }

    }

}
