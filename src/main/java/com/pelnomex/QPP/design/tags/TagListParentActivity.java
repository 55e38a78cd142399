/*
 * Shows the tags of one product as swipeable pages, one page per TagState that the product's
 * TagType offers. start packs the tag type, product id, page type and focus state into the intent
 * and launches this activity with request code 10010. On creation the pager moves to the page
 * whose state equals the focus state. Each page is a TagListFragment that gets its state in its
 * arguments and shares this activity's presenter. The top-right button is passed on to the page
 * currently shown.
 */
package com.pelnomex.QPP.design.tags;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.views.extend.activites.LazyMagicIndicatorActivity;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.enums.TagType;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import androidx.appcompat.content.res.AppCompatResources;
import uiutils.ColorUtils;

public class TagListParentActivity extends LazyMagicIndicatorActivity<MemberPresenter, TagState> {

    public static void start(final Activity activity, final Product product, final PageType pageType) {
        final Intent intent = new Intent(activity, TagListParentActivity.class);
        // Later read back as the TagType that gives both the title and the list of pages.
        intent.putExtra("extras_product_tag_type", product.getTagType(false));
        intent.putExtra("product_id", product.getId());
        intent.putExtra("extras_product_tag_open_type", pageType);
        // Decides which page is selected first in onContentCreated.
        intent.putExtra("extras_product_tag_focus_state", product.getTagsInfo().getFocusState());
        activity.startActivityForResult(intent, 10010);
    }

    @Override
    public final String getTitleText() {
        return ((TagType) getIntent().getSerializableExtra("extras_product_tag_type")).getTitle();
    }

    @Override
    public final void onContentCreated(final Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        initTopBar();

        // Clears the outer background and gives the content area a drawable background instead.
        findViewById(R.id.main_parent_layout).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.console_content).setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_tag_divider_top_8dp));

        TagState focusState = (TagState) getIntent().getSerializableExtra("extras_product_tag_focus_state");
        // Selects the first page whose state equals the focus state. If none matches, or the pager
        // is null, the pager keeps its current page.
        for (int i=0; i<getDataList().size(); i++) {
            if (getDataList().get(i).equals(focusState)) {
                if (pager != null) {
                    pager.setCurrentItem(i);
                }
                break;
            }
        }
    }

    @Override
    public void onTopLeftButtonPressed(final View view) {
        super.onTopLeftButtonPressed(view);
        onBackPressed();
    }

    @Override
    public void onTopRightButtonPressed(final View view) {
        super.onTopRightButtonPressed(view);
        // The discard action belongs to the page on show; ViewPager2 tags each page "f" + position.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
        if (fragment instanceof TagListFragment) {
            ((TagListFragment) fragment).onTopRightButtonPressed(view);
        }
    }

    @Override
    public final Fragment createFragment(final int position) {
        final TagState state = getDataList().get(position);
        // Each page gets its own TagState under "extras_product_tag_state" and the activity's
        // presenter object.
        final TagListFragment fragment = new TagListFragment();
        Bundle args = new Bundle();
        args.putSerializable("extras_product_tag_state", state);
        fragment.setArguments(args);
        fragment.presenter = presenter;
        return fragment;
    }

    public final void setupPageTabs() {
    }

    @Override
    public final List<TagState> getDataList() {
        // Rebuilt from the intent on every call, so the page order matches as long as the
        // TagType's list stays the same.
        return ((TagType) getIntent().getSerializableExtra("extras_product_tag_type")).getDisplayTagStateList();
    }

    @Override
    public final LinePagerIndicator customizeIndicator(final LinePagerIndicator indicator) {
        indicator.setColors(ColorUtils.getThemeColor(this, R.attr.custom_special_card_activity_resolve));
        // MODE_EXACTLY is paired with the fixed line width set on the next line.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.tag_list_parent_activity_line_width));
        indicator.setLineHeight(getResources().getDimension(R.dimen.tag_list_parent_activity_line_height));
        return indicator;
    }

    @Override
    public final SimplePagerTitleView customizeTitleView(final SimplePagerTitleView view, final Object tagState) {
        view.setText(((TagState) tagState).getTitle());
        view.setNormalColor(ColorUtils.getThemeColor(this, R.attr.edit_profile_activity_resolve_color));
        view.setSelectedColor(ColorUtils.getThemeColor(this, R.attr.put_list_adapter_resolve_color));
        // The size is a pixel dimension, so it is applied in px units rather than sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tag_list_parent_activity_text_size));
        return view;
    }

    /**
     * Sent to this activity as the "extras_product_tag_open_type" extra by start.
     */
    public enum PageType {
        ACCOUNT,
        DISCARD
    }
}
