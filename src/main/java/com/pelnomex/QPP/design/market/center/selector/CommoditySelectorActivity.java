/*
 * Builds a two-tab screen for choosing something to launch on the market, with one NFT page and
 * one product page. A ViewPager2 shows a fragment per market type, and a MagicIndicator tab strip
 * above it follows the pager. The pager adapter and the tab adapter share one list of market
 * types, so tab i and page i always name the same type. The pager adapter hands the activity's
 * presenter to each fragment it creates, so both pages load and search through one
 * MemberPresenter. A page-change callback forwards the pager's scroll and selection events to the
 * indicator, which keeps the tab underline in step with swipes.
 */
package com.pelnomex.QPP.design.market.center.selector;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.BasePresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter;
import com.pelnomex.QPP.design.basic.views.extend.ViewPagerTabAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.market.center.selector.fragments.CommoditySelectorNftFragment;
import com.pelnomex.QPP.design.market.center.selector.fragments.CommoditySelectorProductFragment;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import uiutils.ColorUtils;
import uiutils.PagerHelper;

import app.callbacks.BaseFragment;

public class CommoditySelectorActivity extends ConnectConsoleActivity<MemberPresenter>
{
	/**
	 * Found in onContentCreated, so these fields are null until the content view exists.
	 */
	public ViewPager2         pager;
	public MagicIndicator     indicator;
	public MarketTypeTabAdapter  tabAdapter;
	public MarketTypePagerAdapter pagerAdapter;
	
	@Override
	public final int getContentLayoutId()
	{
		return R.layout.commodity_selector_activity;
	}
	
	@NonNull
	@Override
	public final String getTitleText()
	{
		return StringResourcesKt.getLocalizedString(R.string.commodity_selector_activity_string);
	}
	
	@Override
	public final void onContentCreated(final Bundle savedInstanceState)
	{
		super.onContentCreated(savedInstanceState);
		
		this.setTabIndex(0);
		
		indicator = findViewById(R.id.indicator);
		pager     = findViewById(R.id.vgMarketTypes);
		
		tabAdapter = new MarketTypeTabAdapter(pager);
		pagerAdapter = new MarketTypePagerAdapter(this, presenter);
		
		// The order of this list sets the page order: index 0 is NFT and index 1 is PRODUCT, both
		// in the pager and in the tabs.
		final List<MarketType> marketTypes = new ArrayList<>();
		marketTypes.add(MarketType.NFT);
		marketTypes.add(MarketType.PRODUCT);
		
		pagerAdapter.items = marketTypes;
		
		final CommonNavigator navigator = new CommonNavigator(this);
		// Adjust mode spreads the tabs over the full width of the strip instead of letting them
		// scroll.
		navigator.setAdjustMode(true);
		// Both adapters now hold the same list instance, so a change made through one adapter is
		// seen by the other.
		tabAdapter.items = pagerAdapter.items;
		navigator.setAdapter(tabAdapter);
		// The navigator is attached before the pager callback is registered below, so forwarded
		// scroll events always reach a configured indicator.
		indicator.setNavigator(navigator);
		
		pager.setAdapter(pagerAdapter);
		// With only two pages, a limit of one keeps the neighbouring page alive, so both fragments
		// stay created after the first swipe.
		pager.setOffscreenPageLimit(1);
		pager.registerOnPageChangeCallback(pageChangeListener);
		PagerHelper.install(pager);
	}
	
	@Override
	public void onTopLeftButtonPressed(final View view)
	{
		super.onTopLeftButtonPressed(view);
		// Closes the selector after the base class has handled the button.
		onBackPressed();
	}
	
	/**
	 * Passes every pager event on to the indicator unchanged; without it the tab highlight would
	 * not move when the user swipes.
	 */
	public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback()
	{
		@Override
		public final void onPageScrolled(final int index, final float offset, final int pixels)
		{
			indicator.onPageScrolled(index, offset, pixels);
		}
		
		@Override
		public final void onPageScrollStateChanged(final int state)
		{
			indicator.onPageScrollStateChanged(state);
		}
		
		@Override
		public final void onPageSelected(final int index)
		{
			indicator.onPageSelected(index);
		}
	};
	
	/**
	 * Creates the page fragment for each market type and gives it the shared presenter.
	 */
	public static final class MarketTypePagerAdapter extends PresenterFragmentAdapter<MemberPresenter, MarketType>
	{
		public MarketTypePagerAdapter(@NonNull final FragmentActivity owner, @NonNull final MemberPresenter presenter)
		{
			super(owner, presenter);
		}
		
		@NonNull
		@Override
		public final Fragment createFragment(final int index)
		{
			// The market type comes from the shared items list, so index 1 gives PRODUCT.
			final MarketType marketType = getItem(index);
			
			BaseFragment fragment = null;
			
			switch (marketType)
			{
				case NFT:
					fragment = new CommoditySelectorNftFragment();
					break;
					
				case PRODUCT:
					fragment = new CommoditySelectorProductFragment();
					break;
					
				default:
					break;
			}
			
			if (fragment != null)
			{
				// The fragments are created here and not by the activity, so this is where they
				// get the presenter whose repository their searches use.
				fragment.presenter = this.presenter;
			}
			
			return fragment;
		}
	}
	
	/**
	 * Builds the tab titles and the underline for the market-type strip.
	 */
	public static final class MarketTypeTabAdapter extends ViewPagerTabAdapter<MarketType>
	{
		public MarketTypeTabAdapter(final ViewPager2 pager)
		{
			super(pager);
		}
		
		@Override
		public final boolean shouldAnimate()
		{
			return false;
		}
		
		@Override
		public final IPagerIndicator getIndicator(final Context context)
		{
			// The cast relies on the base class returning a LinePagerIndicator; any other type
			// would throw ClassCastException here.
			final LinePagerIndicator indicator = (LinePagerIndicator) super.getIndicator(context);
			indicator.setMode(2);
			indicator.setColors(ColorUtils.getColor(context, R.attr.confirm_dialog_message_color));
			indicator.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.commodity_selector_activity_line_width));
			indicator.setLineHeight(context.getResources().getDimension(R.dimen.commodity_selector_activity_line_height));
			
			return indicator;
		}
		
		@Override
		public final IPagerTitleView getTitleView(final Context context, final int index)
		{
			final MarketType marketType = items.get(index);
			
			final SimplePagerTitleView titleView = (SimplePagerTitleView) super.getTitleView(context, index);
			titleView.setText(marketType.getName());
			// getDimensionPixelSize already converts the resource to pixels, so the size is passed
			// as COMPLEX_UNIT_PX and is not scaled a second time.
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.commodity_selector_activity_text_size));
			// Unselected tabs use the normal colour, and the tab of the current page switches to
			// the selected colour.
			titleView.setNormalColor(ColorUtils.getColor(context, R.attr.preview_checked_listener_text_color));
			titleView.setSelectedColor(ColorUtils.getColor(context, R.attr.custom_result_dialog_adapter_text_color));
			
			return titleView;
		}
		
		@Override
		public final void prepareTitleView()
		{
		}
	}
}
