/*
 * Hosts a voucher-selection fragment for a transfer request. The constructor copies the request's
 * USABLE vouchers into the vouchers list. createFragment writes that list back as the USABLE set,
 * then builds and configures an AppLinkSelectTransferVoucherFragment. When the request has no tags
 * info, the list stays empty and the fragment gets null tags info.
 */
package com.pelnomex.QPP.design.alert.dialog.applinktransfer;

import android.content.Context;

import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.design.alert.dialog.FragmentHostDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.TagState;

import app.callbacks.BaseFragment;

import java.util.ArrayList;

import uiutils.ScreenUtils;

public final class AppLinkVoucherDialog extends FragmentHostDialog<MemberPresenter> {
    /**
     * A raw-typed snapshot of the usable vouchers, taken once in the constructor.
     */
    public final ArrayList vouchers         = new ArrayList<>();
    public final TransferRequest request;

    public AppLinkVoucherDialog(TransferRequest request,
                                MemberPresenter presenter){
        super(presenter);
        this.request = request;
        TagsInfo tagsInfo = request.getTagsInfo();
        if (tagsInfo != null){
            this.vouchers.addAll(tagsInfo.getVouchersByState(TagState.USABLE));
        }
    }

    @Override
    public final void setSize(int width, int height) {
        Context context = getHostActivity();
        int orientation = ScreenUtils.getOrientation(context);
        if (ScreenUtils.isPortrait(orientation)){
            // The casts truncate rather than round: a 1079 px wide screen in portrait gives 971.1,
            // which becomes 971. Portrait uses 60% of the height and 90% of the width; landscape
            // uses 80% of each.
            height = (int) (ScreenUtils.getScreenHeight() * 0.6);
            width  = (int) (ScreenUtils.getScreenWidth() * 0.9);
        }
        else{
            height = (int) (ScreenUtils.getScreenHeight() * 0.8);
            width  = (int) (ScreenUtils.getScreenWidth() * 0.8);
        }
        applyLayoutParams(width, height);
    }

    @Override
    public final boolean isSheetStyle() {
        return true;
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }

    @Override
    public final BaseFragment<MemberPresenter> createFragment() {
        TransferRequest transferRequest = this.request;
        TagsInfo info = transferRequest.getTagsInfo();
        if (info != null){
            // The stored snapshot is put back as the USABLE set before the fragment is built, so
            // the fragment reads tags info holding this list.
            info.putVouchers(TagState.USABLE,vouchers);
        }

        AppLinkSelectTransferVoucherFragment fragment = new AppLinkSelectTransferVoucherFragment();
        // The fragment is configured through its fields after construction: an amount limit of 0,
        // two collapsed lines, and the request with its tags info.
        fragment.amountLimit = 0L;
        fragment.collapsedMaxLines = 2;
        fragment.transferRequest = transferRequest;
        fragment.tagsInfo = transferRequest.getTagsInfo();
        return fragment;
    }



}
