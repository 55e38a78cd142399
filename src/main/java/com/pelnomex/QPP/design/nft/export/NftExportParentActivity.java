/*
 * Hosts two swipe pages for cross-chain NFT operations, an export page and a history page, in a
 * ViewPager2. The page type integers double as the pager's data items and positions.
 * onContentCreated hands them to setDataList, and createFragment turns each one into a fragment
 * that shares this activity's presenter. showResultData moves the pager to a given page.
 */
package com.pelnomex.QPP.design.nft.export;

import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.callbacks.BaseFragment;
import app.listeners.NftExportFragment;
import app.listeners.NftExportAddressFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.LazyViewPager2Activity;
import com.pelnomex.QPP.design.basic.views.extend.activites.SwipeEndUpActivity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Arrays;
import java.util.List;

import uiutils.PagerHelper;

public class NftExportParentActivity extends LazyViewPager2Activity<MemberPresenter, Integer> {

    /*** -------------------------------------- 页面标识 --------------------------------------- ***/

    @IntDef({ PageType.EXPORT, PageType.HISTORY })
    @Retention(RetentionPolicy.SOURCE)
    @Target({ ElementType.PARAMETER, ElementType.TYPE_USE })
    private @interface PageType {
        // These values equal pager positions, so their order must match the pageTypes list.
        int EXPORT = 0;
        int HISTORY = 1;
    }

    public static final int DEFAULT_PAGE = PageType.EXPORT;

    /*** --------------------------------------- 页面内容 --------------------------------------- ***/

    public final List<@PageType Integer> pageTypes = Arrays.asList(PageType.EXPORT, PageType.HISTORY);

    @NonNull @Override
    public final String getTitleText() {
        return getString(R.string.cross_chain_operation);
    }

    @Override
    public final SwipeEndUpActivity.SwipeState getSwipeState() {
        return SwipeEndUpActivity.SwipeState.None;
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        // 初始化Fragment
        setDataList(pageTypes);
        // The offscreen limit equals the page count (2 here), so every page stays alive once
        // created.
        int totalPageNumber = adapter.items.size();
        if (pager != null) {
            pager.setOffscreenPageLimit(totalPageNumber);
        }

        // adjust viewpager
        PagerHelper.init(pager);
        PageTransformer transformer = new PageTransformer();
        if (pager != null) {
            pager.setPageTransformer(transformer);
        }
    }

    @NonNull
    @Override
    public final Fragment createFragment(@PageType int position) {
        BaseFragment fragment = null;
        switch (position) {
            case PageType.EXPORT: {
                // The export page is NftExportAddressFragment and the history page is NftExportFragment.
                fragment = new NftExportAddressFragment();
                break;
            }
            case PageType.HISTORY: {
                fragment = new NftExportFragment();
                break;
            }
        }
        // Any position other than the two page types leaves the fragment null, which also skips
        // presenter sharing.
        if (fragment != null) {
            fragment.presenter = presenter;
        }
        return fragment;
    }

    @Override
    public final void showResultData(@PageType int index, Bundle args) {
        // The Bundle args are not used; only the target index decides where the pager scrolls.
        PagerHelper.smoothScrollTo(pager, index, 300);
    }

}
