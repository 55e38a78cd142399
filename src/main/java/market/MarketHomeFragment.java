/*
 * Builds the market home screen: a two-page pager for the NFT and product markets, a tab indicator
 * over it, and four header buttons that open the chat, search, track list and center activities.
 * initViews gives one item list to both the pager adapter and the title adapter, so tabs and pages
 * share the same count and order. Request errors and the loaded owner are forwarded to every
 * created page that is a BaseListView. The progress methods look up the progress layout by id each
 * time they run.
 */
package market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.view.BaseListView;

import app.callback.ProgressView;
import app.callbacks.BaseFragment;
import app.callbacks.DataChangeListener;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.chat.ChatListActivity;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.market.search.MarketSearchActivity;
import com.pelnomex.QPP.design.market.track.MarketTrackListActivity;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import uiutils.MagicIndicatorPageListener;
import uiutils.PagerHelper;
import uiutils.ScreenUtils;

/**
 * mall
 */
public class MarketHomeFragment extends BaseFragment implements ProgressView, DataChangeListener {

    public MagicIndicator magicIndicator;
    public MarketTitleAdapter titleAdapter;
    public ViewPager2 viewPager;
    public MarketPagerAdapter pagerAdapter;

    public ImageView chatButton;
    public ImageView searchButton;
    public ImageView centerButton;
    public ImageView trackButton;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_market_home;
    }

    @Override
    public final void initViews() {
        magicIndicator = (MagicIndicator) findView(R.id.marketIndicator);
        viewPager = (ViewPager2) findView(R.id.pager);
        chatButton = (ImageView) findView(R.id.chatButton);
        searchButton = (ImageView) findView(R.id.searchButton);
        centerButton = (ImageView) findView(R.id.centerButton);
        trackButton = (ImageView) findView(R.id.trackButton);

        titleAdapter = new MarketTitleAdapter(viewPager);
        // The fragment's presenter must be a MemberPresenter here, or the cast throws
        // ClassCastException.
        pagerAdapter = new MarketPagerAdapter(this, (MemberPresenter) presenter);

        // 添加元素
        ArrayList<MarketType> items = new ArrayList<>();
        // List order sets page order: index 0 is NFT and index 1 is PRODUCT. The search button
        // relies on this to map the current page to a type.
        items.add(MarketType.NFT);
        items.add(MarketType.PRODUCT);
        pagerAdapter.items = items;

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        // The title adapter takes the same list instance, not a copy, so adding a type to it adds
        // both a tab and a page.
        titleAdapter.items = pagerAdapter.items;
        navigator.setAdapter(titleAdapter);
        magicIndicator.setNavigator(navigator);

        viewPager.setAdapter(pagerAdapter);
        // A limit of 1 keeps one page on each side alive; with only two pages, both stay created
        // while the user swipes.
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(new MagicIndicatorPageListener(magicIndicator));
        PagerHelper.setup(viewPager);

        // 设置点击事件
        centerButton.setOnClickListener(this::onClick);
        chatButton.setOnClickListener(this::onClick);
        searchButton.setOnClickListener(this::onClick);
        trackButton.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        // 获取宿主
        Activity container = ScreenUtils.getActivity(view.getContext());

        switch (view.getId()) {
            case R.id.chatButton:
                container.startActivity(new Intent(container, ChatListActivity.class));
                break;
            case R.id.searchButton:
                // 获取类型
                MarketType type = pagerAdapter.getItem(viewPager.getCurrentItem());
                Intent intent = new Intent(container, MarketSearchActivity.class);
                intent.putExtra("market_type", type);
                container.startActivity(intent);
                break;
            case R.id.trackButton:
                container.startActivity(new Intent(container, MarketTrackListActivity.class));
                break;
            case R.id.centerButton:
                container.startActivity(new Intent(container, MarketCenterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public final String getPageName() {
        return "MarketHomePage";
    }

    @Override
    public final void onRequestError(DexException e) {
        // Every page index is visited. A page that has not been created yet gives no BaseListView,
        // fails the instanceof test and is skipped.
        for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
            // 获取元素
            Fragment fragment = pagerAdapter.findFragment(i);
            if (fragment instanceof BaseListView) {
                ((BaseListView) fragment).onError(e);
            }
        }
    }

    public final void onOwnerLoaded(Owner owner) {
        // Uses the same walk as onRequestError, so every created list page gets the owner.
        for (int i = 0; i < pagerAdapter.getItemCount(); i++) {
            // 获取元素
            Fragment fragment = pagerAdapter.findFragment(i);
            if (fragment instanceof BaseListView) {
                ((BaseListView) fragment).onOwnerLoaded(owner);
            }
        }
    }

    @Override
    public final void showProgress() {
        View progress = findView(R.id.progressLayout);
        // 显示进度条
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void hideProgress() {
        View progress = findView(R.id.progressLayout);
        // 隐藏进度条
        if (progress != null) {
            // GONE rather than INVISIBLE, so the hidden progress layout takes no space in the
            // layout.
            progress.setVisibility(View.GONE);
        }
    }
}
