/*
 * Hosts two swipeable pages, favorite users at position 0 and favorite products at position 1,
 * under a MagicIndicator tab strip, with one SearchView shared by both. Every search event goes to
 * whichever page getCurrentFragment returns. Switching page clears the query and swaps the hint to
 * match the new page's type. Data callbacks are fanned out to each child page the adapter can
 * find, skipping pages that lack the needed interface. The forwarding methods read fragmentAdapter
 * without a null check, so they expect initViews to have run first.
 */
package app.favorite;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.BaseFragment;
import app.callbacks.BaseCallback;
import app.callbacks.DataChangeListener;
import app.callbacks.FavoriteCallback;
import uiutils.ColorUtils;
import uiutils.PagerHelper;
import app.view.BaseListView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.ViewPagerTabAdapter;
import com.pelnomex.QPP.design.main.favorite.BaseFavoriteFragment;
import com.pelnomex.QPP.design.main.favorite.fragment.product.ProductFavoriteFragment;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 收藏页面
 * 联系人收藏（User）&产品收藏（Product）两个Tab切换
 */
public class FavoritesFragment extends BaseFragment implements FavoriteCallback,
                                                                DataChangeListener
{
    /**
     * Search widgets bound in initViews; clearButton stands in for the SearchView's own close
     * button, which initViews disables.
     */
    public FrameLayout searchContainer;
    public SearchView searchView;
    public ImageView clearButton;
    
    /**
     * Tab strip and pager are kept in step by pageListener, which relays every scroll event to the
     * indicator.
     */
    public MagicIndicator magicIndicator;
    public ViewPager2 viewPager;
    
    // 适配器
    public NavigatorAdapter navigatorAdapter;
    /**
     * Creates and looks up the two child pages; its items list also feeds the tab titles.
     */
    public FavoritesPagerAdapter fragmentAdapter;
    
    @Override
    public final int getLayoutId()
    {
        return R.layout.fragment_favorites;
    }
    
    @Override
    public final SearchView getSearchView()
    {
        return searchView;
    }
    
    /**
     * Binds views, then builds the adapters before registering listeners, because the page
     * callback and the search listeners call findFragment on fragmentAdapter.
     */
    @Override
    public final void initViews()
    {
        magicIndicator = (MagicIndicator) findView(R.id.magic_indicator);
        viewPager = (ViewPager2) findView(R.id.favorite_view_pager);
        searchView = (SearchView) findView(R.id.search_view);
        searchContainer = (FrameLayout) findView(R.id.search_container);
        clearButton = (ImageView) findView(R.id.search_clear);
        
        // 初始化适配器
        navigatorAdapter = new NavigatorAdapter(viewPager);
        
        // presenter must be a MemberPresenter here, or this cast throws ClassCastException.
        fragmentAdapter = new FavoritesPagerAdapter(this, (MemberPresenter) presenter);
        // Title order must match the createFragment positions: index 0 is users, index 1 is
        // products.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(StringResourcesKt.getLocalizedString(R.string.favorites_tab_users));
        tabTitles.add(StringResourcesKt.getLocalizedString(R.string.product_list));
        fragmentAdapter.items = tabTitles;
        
        // 设置 MagicIndicator
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tab titles across the navigator's full width.
        commonNavigator.setAdjustMode(true);
        // Shares the same list object, so tab count and order equal page count and order; it must
        // come after the items assignment above or the navigator would not see these titles.
        navigatorAdapter.items = fragmentAdapter.items;
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        
        // 设置 ViewPager2
        viewPager.setAdapter(fragmentAdapter);
        // With only two pages, a limit of one keeps both alive once created, so the forwarding
        // loops and findFragment can reach the page that is not on screen.
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(pageListener);
        PagerHelper.setUp(viewPager);
        
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextFocusChangeListener(focusListener);
        searchView.setOnQueryTextListener(queryListener);
        
        // The built-in close button is disabled so clearing goes through clearButton and
        // clickListener, which also reset the current page.
        ImageView closeButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        closeButton.setEnabled(false);
        clearButton.setOnClickListener(clickListener);
    }
    
    /**
     * CommonNavigator 的自定义适配器，
     * <p>
     * 使用自定义颜色和尺寸的指示器与标题
     */
    public final class NavigatorAdapter extends ViewPagerTabAdapter
    {
        public NavigatorAdapter(@NonNull ViewPager2 viewPager) { super(viewPager); }
        
        /**
         * No extra title setup and no tab animation; styling happens in getIndicator and
         * getTitleView.
         */
        @Override
        public final void prepareTitleView() {}
        
        @Override
        public final boolean shouldAnimate() { return false; }
        
        /**
         * Only flags the page at the tapped index as selected; if findFragment gives back anything
         * that is not a BaseFavoriteFragment, including null, nothing is flagged.
         */
        @Override
        public final void onItemSelected(int index, Object tab)
        {
            String title = (String) tab;
            Fragment fragment = fragmentAdapter.findFragment(index);
            if (fragment instanceof BaseFavoriteFragment)
                ((BaseFavoriteFragment) fragment).selected = true;
        }
        
        @Override
        public final IPagerIndicator getIndicator(Context context)
        {
            // Relies on the base adapter returning a LinePagerIndicator; any other type makes this
            // cast throw ClassCastException.
            LinePagerIndicator indicator = (LinePagerIndicator) super.getIndicator(context);
            // Exact mode draws the line at the fixed width set below rather than matching the
            // title width.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(ColorUtils.getAttrColor(context, R.attr.confirm_dialog_message_color));
            indicator.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.process_type_navigator_adapter_line_width));
            indicator.setLineHeight(context.getResources().getDimension(R.dimen.process_type_navigator_adapter_line_height));
            return indicator;
        }
        
        @Override
        public final IPagerTitleView getTitleView(Context context, int index)
        {
            // Title text comes from items, the list shared with the pager adapter, so index must
            // be below its size.
            SimplePagerTitleView titleView = (SimplePagerTitleView) super.getTitleView(context, index);
            titleView.setText((String) items.get(index));
            // The dimension is read as whole pixels and applied with COMPLEX_UNIT_PX so it is not
            // scaled a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.process_type_navigator_adapter_text_size));
            titleView.setNormalColor(ColorUtils.getAttrColor(context, R.attr.preview_checked_listener_text_color));
            titleView.setSelectedColor(ColorUtils.getAttrColor(context, R.attr.custom_result_dialog_adapter_text_color));
            return titleView;
        }
    }
    
    /**
     * 搜索框的焦点变化监听器,
     * 同步搜索容器的选中状态，获得焦点时显示清除按钮，
     * 并通知当前页面
     */
    public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener()
    {
        // Gaining focus shows clearButton; losing focus leaves it as it is, since only
        // clearSearchFocus hides it.
        @Override
        public final void onFocusChange(View view, boolean hasFocus)
        {
            searchContainer.setSelected(hasFocus);
            if (hasFocus) clearButton.setVisibility(View.VISIBLE);
            // The focus change is passed on only when the current page is a BaseFavoriteFragment;
            // otherwise only this fragment's widgets react.
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof BaseFavoriteFragment)
                ((BaseFavoriteFragment) currentFragment).onSearchFocusChanged(hasFocus);
        }
    };
    
    /**
     * 搜索文本监听器, 提交时清除焦点并交给当前页面搜索,
     * 文本非空时显示清除按钮, 文本清空时重置当前页面
     */
    public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener()
    {
        /**
         * @param query 用户提交的搜索查询
         */
        @Override
        public final boolean onQueryTextSubmit(String query)
        {
            // Focus is cleared and clearButton hidden before the page runs its search.
            clearSearchFocus();
            
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof BaseFavoriteFragment) {
                // Returns the page's answer; when there is no such page it returns false, which
                // SearchView treats as not handled.
                return ((BaseFavoriteFragment) currentFragment).onQueryTextSubmit(query);
            }
            return false;
        }
        
        /**
         * 搜索文本变化时调用
         *@param newText 新的搜索文本
         */
        @Override
        public final boolean onQueryTextChange(String newText)
        {
            // Non-empty text only shows clearButton and returns, so typing never resets the page;
            // going from "ab" to "a" returns at once, while deleting the last letter falls through
            // to the reset below.
            if (!newText.isEmpty()) {
                clearButton.setVisibility(View.VISIBLE);
                return false;
            } else {
                clearSearchFocus();
            }
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof BaseFavoriteFragment) {
                ((BaseFavoriteFragment) currentFragment).resetSearch();
            }
            return false;
        }
    };
    
    /**
     * 清除按钮的单击监听器, 清空搜索文本并重置当前页面
     */
    public final View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // Empties the text without submitting, then hides clearButton and resets the current
            // page's search.
            searchView.setQuery("", false);
            clearSearchFocus();
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof BaseFavoriteFragment) {
                ((BaseFavoriteFragment) currentFragment).resetSearch();
            }
        }
    };
    
    /**
     * 页面切换回调, 同步指示器, 重置搜索并更新搜索提示
     */
    public final ViewPager2.OnPageChangeCallback pageListener = new ViewPager2.OnPageChangeCallback()
    {
        // Scroll state and offsets are relayed so the indicator follows the swipe.
        @Override
        public final void onPageScrollStateChanged(final int newState) { magicIndicator.onPageScrollStateChanged(newState); }
        
        @Override
        public final void onPageScrolled(int position, float offset, int offsetPixels) { magicIndicator.onPageScrolled(position, offset, offsetPixels); }
        
        @Override
        public final void onPageSelected(final int position)
        {
            magicIndicator.onPageSelected(position);
            // Clearing focus and text on each page change keeps the old page's query from carrying
            // over into the new page.
            clearSearchFocus();
            searchView.setQuery("", false);
            // The hint follows the page type: a ProductFavoriteFragment gets the product hint, and
            // anything else, including null from findFragment, gets the user hint; swiping to
            // position 1 with its product page present shows the product hint.
            searchView.setQueryHint(getString(fragmentAdapter.findFragment(position) instanceof ProductFavoriteFragment ?
                                                  R.string.favorites_search_product_hint : R.string.favorites_search_user_hint));
        }
    };
    
    /**
     * 清除搜索焦点并隐藏清除按钮
     */
    public final void clearSearchFocus()
    {
        // Shared by submit, empty text, the clear click and page change; it is the only place in
        // this class that hides clearButton.
        searchView.clearFocus();
        clearButton.setVisibility(View.GONE);
    }
    
    /**
     * @return 当前可见的 Fragment
     */
    public final Fragment getCurrentFragment()
    {
        // Returns null before initViews has built the pager and adapter; callers cope with that
        // through their instanceof checks.
        if (viewPager == null || fragmentAdapter == null) return null;
        int index = viewPager.getCurrentItem();
        return fragmentAdapter.findFragment(index);
    }
    
    // 显示加载指示器
    @Override
    public final void showLoading()
    {
        // Visibility changes only when findView returns a view.
        View view = findView(R.id.loading_view);
        if (view != null) view.setVisibility(View.VISIBLE);
    }
    
    // 隐藏加载指示器
    @Override
    public final void hideLoading()
    {
        View view = findView(R.id.loading_view);
        if (view != null) view.setVisibility(View.GONE);
    }
    
    @Override
    public final String getQueryText()
    {
        // Current text of the search field, read live on each call.
        return searchView.getQuery().toString();
    }
    
    @Override
    public final BaseCallback getActiveCallback()
    {
        Fragment currentFragment = getCurrentFragment();
        // Prefers the visible page when it implements BaseCallback and otherwise falls back to
        // this fragment, so the result is never null.
        return (currentFragment instanceof BaseCallback) ? (BaseCallback) currentFragment : this;
    }
    
    /**
     * 将用户变化转发给所有子页面
     */
    @Override
    public final void onUserChanged(User user)
    {
        // Offers the user change at every page position; anything findFragment returns that is not
        // a DataChangeListener is skipped.
        for (int i = 0; i < fragmentAdapter.getItemCount(); i++) {
            Fragment fragment = fragmentAdapter.findFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener) fragment).onUserChanged(user);
            }
        }
    }
    
    /**
     * 将所有者信息转发给所有子页面
     */
    @Override
    public final void onOwnerLoaded(Owner owner)
    {
        // Only pages that are BaseListView instances receive the owner.
        for (int i = 0; i < fragmentAdapter.getItemCount(); i++) {
            Fragment fragment = fragmentAdapter.findFragment(i);
            if (fragment instanceof BaseListView) {
                ((BaseListView) fragment).onOwnerLoaded(owner);
            }
        }
    }
    
    /**
     * 将加载错误转发给所有子页面
     */
    @Override
    public final void onLoadError(DexException e)
    {
        // The load error reaches each BaseListView page through its onError method.
        for (int i = 0; i < fragmentAdapter.getItemCount(); i++) {
            Fragment fragment = fragmentAdapter.findFragment(i);
            if (fragment instanceof BaseListView) {
                ((BaseListView) fragment).onError(e);
            }
        }
    }
    
    
    /**
     * 将产品移除转发给所有子页面
     */
    @Override
    public final void onProductRemoved(Product product)
    {
        // Same fan-out as onUserChanged, so each listening page is told of the removed product.
        for (int i = 0; i < fragmentAdapter.getItemCount(); i++) {
            Fragment fragment = fragmentAdapter.findFragment(i);
            if (fragment instanceof DataChangeListener) {
                ((DataChangeListener) fragment).onProductRemoved(product);
            }
        }
    }
}
