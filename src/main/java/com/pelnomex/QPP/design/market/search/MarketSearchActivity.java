/*
 * Hosts a two-tab marketplace search, one tab for NFTs and one for products, in a ViewPager2 whose
 * tab titles and underline are drawn by a MagicIndicator. The pager adapter and the title adapter
 * share one list of MarketType values, so a page index and a tab index name the same type. A
 * page-change callback forwards each scroll and selection event from the pager to the indicator.
 * Each page fragment receives the activity's presenter. An optional "market_type" intent extra
 * picks the starting page, and suggestions passed to onSuggestionsLoaded go to whichever page is
 * current.
 */
package com.pelnomex.QPP.design.market.search;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.BaseFragment;
import app.callbacks.SuggestionCallback;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.market.Suggestion;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter;
import com.pelnomex.QPP.design.basic.views.extend.ViewPagerTabAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketBaseFragment;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketNftFragment;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketProductFragment;
import com.pelnomex.QPP.enums.MarketType;

import uiutils.ColorUtils;
import uiutils.PagerHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MarketSearchActivity extends ConnectConsoleActivity<MemberPresenter>
        implements SuggestionCallback {

    public final static int DEFAULT_PAGE = 0;
    public ViewPager2 viewPager;
    public MagicIndicator indicator;
    public MarketTypePagerAdapter pagerAdapter;
    public MarketTypeTitleAdapter titleAdapter;
    /**
     * Created with the activity but reads indicator only when a callback fires. It is registered
     * after indicator is assigned in onContentCreated, so indicator is already set when it runs.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener =
            new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {
                    indicator.onPageScrolled( position, positionOffset, positionOffsetPixels );
                }

                @Override
                public void onPageSelected( int position ) {
                    indicator.onPageSelected( position );
                }

                @Override
                public void onPageScrollStateChanged( int state ) {
                    indicator.onPageScrollStateChanged( state );
                }
            };

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_market_search;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString( R.string.marketplace );
    }

    @Override
    public void onTopLeftButtonPressed( View view ) {
        super.onTopLeftButtonPressed( view );
        finish();
    }

    @Override
    public final void onSuggestionsLoaded( List<Suggestion> suggestions ) {
        Fragment currentFragment = null;
        // The null checks cover suggestions that arrive before onContentCreated has built the
        // pager. In that case, or when the current page is not a SearchMarketBaseFragment, the
        // suggestions are dropped.
        if (viewPager != null && pagerAdapter != null) {
            int currentItem = viewPager.getCurrentItem();
            currentFragment = pagerAdapter.findFragment( currentItem );
        }
        if ( currentFragment instanceof SearchMarketBaseFragment ) {
            ( ( SearchMarketBaseFragment ) currentFragment )
                    .showHistorySuggestions( suggestions );
        }
    }

    @Override
    public final void onContentCreated( Bundle savedInstanceState ) {
        super.onContentCreated( savedInstanceState );
        setTabIndex( DEFAULT_PAGE );

        indicator = findViewById( R.id.view_pager_indicator );
        viewPager = findViewById( R.id.robots_view_pager );

        titleAdapter = new MarketTypeTitleAdapter( viewPager );
        pagerAdapter = new MarketTypePagerAdapter( this, presenter );
        ArrayList<MarketType> types = new ArrayList<>();
        types.add( MarketType.NFT );
        types.add( MarketType.PRODUCT );
        // The order of this list sets the page order, with NFT at index 0 and PRODUCT at index 1.
        pagerAdapter.items = types;
        CommonNavigator commonNavigator = new CommonNavigator( this );
        commonNavigator.setAdjustMode( true );
        // The title adapter receives the same list instance, so tab titles stay aligned with the
        // pages.
        titleAdapter.items = pagerAdapter.items;
        commonNavigator.setAdapter(titleAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPager2 pager = viewPager;
        pager.setAdapter( pagerAdapter );
        // With a limit of one and only two pages, both fragments stay created whichever tab is
        // showing.
        pager.setOffscreenPageLimit(1);
        pager.registerOnPageChangeCallback( pageChangeListener );
        PagerHelper.attach( pager );
        MarketType extra = ( MarketType ) getIntent().getSerializableExtra( "market_type" );
        if ( extra != null ) {
            // getValue() is used directly as a page index, so it must match the type's position in
            // the list above: 0 for NFT, 1 for PRODUCT. Passing false jumps to the page without a
            // scroll animation.
            viewPager.setCurrentItem( extra.getValue(), false );
        }
    }

    @Override
    public final String getPageName() {
        return "MarketSearchPage";
    }

    public static final class MarketTypePagerAdapter
            extends PresenterFragmentAdapter<MemberPresenter, MarketType> {

        public MarketTypePagerAdapter(
                FragmentActivity fragmentActivity,
                MemberPresenter presenter

        ) {
            super(fragmentActivity, presenter);
        }

        @NonNull
        @Override
        public final Fragment createFragment( int position ) {
            MarketType type = getItem( position );
            BaseFragment fragment = null;
            switch( type ) {
                case NFT:
                    fragment = new SearchMarketNftFragment();
                    break;
                case PRODUCT:
                    fragment = new SearchMarketProductFragment();
                    break;
                default:
                    break;
            }
            if ( fragment != null ) {
                // The presenter is set before the fragment is returned, so the page has it from
                // the start.
                fragment.presenter = presenter;
            }
            return fragment;
        }
    }

    public static final class MarketTypeTitleAdapter
            extends ViewPagerTabAdapter<MarketType> {
        public MarketTypeTitleAdapter( ViewPager2 viewPager ) {
            super( viewPager );
        }

        @Override
        public final void prepareTitleView() {

        }

        @Override
        public final boolean shouldAnimate() {
            return false;
        }

        @Override
        public final IPagerIndicator getIndicator( Context context ) {
            LinePagerIndicator indicator =
                    ( LinePagerIndicator ) super.getIndicator( context );
            indicator.setMode( LinePagerIndicator.MODE_EXACTLY );
            indicator.setColors( ColorUtils.getColor( context, R.attr.colorAccent ) );
            // getDimensionPixelSize rounds the width to whole pixels, while getDimension keeps the
            // height's fractional value.
            indicator.setLineWidth( context.getResources().getDimensionPixelSize( R.dimen.dp_18 ) );
            indicator.setLineHeight( context.getResources().getDimension( R.dimen.dp_2 ) );
            return indicator;
        }

        @Override
        public final IPagerTitleView getTitleView( Context context, int index ) {
            // items is the list shared with the pager adapter, so this index equals the page
            // position.
            @NonNull MarketType type = items.get( index );
            SimplePagerTitleView titleView =
                    ( SimplePagerTitleView ) super.getTitleView( context, index );
            titleView.setText( type.getName() );
            // The sp dimension arrives already converted to pixels, so COMPLEX_UNIT_PX prevents it
            // from being scaled a second time.
            titleView.setTextSize( TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimensionPixelSize( R.dimen.sp_15 ) );
            // Both colors are theme attributes resolved against this context, so the tabs follow
            // the active theme.
            titleView.setNormalColor( ColorUtils.getColor( context, R.attr.colorOnBackgroundVariant ) );
            titleView.setSelectedColor( ColorUtils.getColor( context, R.attr.colorOnBackground ) );
            return titleView;
        }
    }
}
