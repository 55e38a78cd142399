/*
 * Builds a dialog anchored to the bottom of the screen, 60% of its height, with two tabs, USABLE
 * and OPENED, each a HiddenVoucherSelectFragment for the same product. onViewReady pairs a
 * MagicIndicator title strip fed by TagTitleAdapter with a ViewPager2 fed by TagPagerAdapter, and
 * the page callback moves the strip as pages change. Each page fragment gets its tag state and
 * product id as arguments and shares the dialog's presenter.
 */
package com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.callbacks.BaseFragment;
import app.dialog.ConfigurableDialogFragment;
import app.listeners.ScanLaunchClickListener;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.PresenterFragmentAdapter;
import com.pelnomex.QPP.design.basic.views.extend.ViewPagerTabAdapter;
import com.pelnomex.QPP.enums.TagState;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import uiutils.ColorUtils;
import uiutils.MagicIndicatorPageListener;
import uiutils.PagerHelper;
import uiutils.ScreenUtils;

public final class HiddenVoucherTabsDialog extends ConfigurableDialogFragment.DialogConfig {

    public final Product product;
    public final MemberPresenter presenter;

    public MagicIndicator indicator;
    public ViewPager2 pager;
    public TagTitleAdapter tabAdapter;
    public ImageView closeButton;

    public HiddenVoucherTabsDialog(Product product, MemberPresenter presenter) {
        this.product = product;
        this.presenter = presenter;
    }

    @Override
    public final int getThemeResId() {
        return R.style.AnimBottom;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_hidden_voucher_tabs;
    }

    @Override
    public final void setSize(int width, int height) {
        // The given width and height are ignored: the dialog spans the full width and 0.6 of the
        // screen height, so a 2000 px screen gives 1200 px.
        applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtils.getScreenHeight() * 0.6));
    }

    @Override
    public final void onViewReady(View view) {
        this.indicator = view.findViewById(R.id.tab_tag_indicator);
        pager = view.findViewById(R.id.tab_tag_pager);
        closeButton = view.findViewById(R.id.close_dialog);

        // Pages are created from tabAdapter.items, not this list, so both lists must keep the same
        // order or a page's state will not match its title.
        ArrayList<TagState> items = new ArrayList<>();

        items.add(TagState.USABLE);
        items.add(TagState.OPENED);

        CommonNavigator navigator = new CommonNavigator(view.getContext());
        // Adjust mode spreads the two titles evenly across the strip's width.
        navigator.setAdjustMode(true);
        this.tabAdapter = new TagTitleAdapter(pager);
        ArrayList<TagState> titles = new ArrayList<>();
        titles.add(TagState.USABLE);
        titles.add(TagState.OPENED);
        tabAdapter.items = titles;
        navigator.setAdapter(tabAdapter);
        indicator.setNavigator(navigator);


        TagPagerAdapter adapter = new TagPagerAdapter(getHostActivity(), presenter);
        adapter.items = items;
        pager.setAdapter(adapter);
        // With two tabs, a limit of one keeps both pages created while either is shown.
        pager.setOffscreenPageLimit(1);
        pager.registerOnPageChangeCallback(new MagicIndicatorPageListener(indicator));
        PagerHelper.applyScrollSettings(pager);
        PagerHelper.applyTouchSettings(pager);

        closeButton.setOnClickListener(new ScanLaunchClickListener(this, 4));
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    public final class TagPagerAdapter extends PresenterFragmentAdapter<MemberPresenter, TagState> {

        public TagPagerAdapter(@NonNull FragmentActivity activity, MemberPresenter presenter) {
            super(activity, presenter);
        }

        @NonNull
        @Override
        public final Fragment createFragment(int position) {
            // Position 0 gives USABLE and position 1 gives OPENED, following the titles list.
            TagState state = HiddenVoucherTabsDialog.this.tabAdapter.items.get(position);

            BaseFragment fragment = new HiddenVoucherSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras_product_tag_state", state);
            bundle.putLong("product_id", product.getId());
            fragment.setArguments(bundle);

            // The presenter is set before the fragment is returned to the pager, so it is there by
            // the time the fragment's initViews and onResumeRefresh use presenter.repository.
            fragment.presenter = presenter;
            return fragment;
        }


    }


    public static final class TagTitleAdapter extends ViewPagerTabAdapter<TagState> {

        public TagTitleAdapter(ViewPager2 pager) {
            super(pager);
        }

        @Override
        public final IPagerTitleView getTitleView(Context context, int index) {
            // The cast relies on the base adapter creating a SimplePagerTitleView.
            SimplePagerTitleView tagTitleView = (SimplePagerTitleView) super.getTitleView(context, index);
            TagState item = items.get(index);

            tagTitleView.setText(item.getTitle());
            // getDimensionPixelSize already returns pixels, so the size is set in PX to avoid
            // scaling it a second time.
            tagTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimensionPixelSize(R.dimen.int_16));
            tagTitleView.setNormalColor(ColorUtils.resolveColor(context, R.attr.designColorOnSurfaceVariant));
            tagTitleView.setSelectedColor(ColorUtils.resolveColor(context, R.attr.designColorPrimary));
            return tagTitleView;
        }

        @Override
        public final void prepareTitleView() {

        }

        @Override
        public final IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = (LinePagerIndicator) super.getIndicator(context);
            // MODE_EXACTLY draws the line at the fixed width set below rather than the width of
            // the title.
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
            indicator.setColors(ColorUtils.resolveColor(context, R.attr.designColorPrimary));
            indicator.setLineWidth(context.getResources().getDimensionPixelSize(R.dimen.linepager_indicator_line_width));
            indicator.setLineHeight(context.getResources().getDimension(R.dimen.linepager_indicator_line_height));
            return indicator;
        }

    }
}
