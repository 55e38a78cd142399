/*
 * Popup that filters the transaction book by transaction kind. It lists
 * TransactionKind.getBookPopupShow() and styles each row with an icon and localized text. The
 * first row gets its own icon and text padding, and the row matching selectedKind is marked
 * selected. Opening the popup and choosing a different kind both log the same analytics event,
 * refresh the activity first when it reports a filter, and then query by the kind.
 */
package com.pelnomex.QPP.design.alert.popup;

import android.content.Context;
import android.util.TypedValue;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.transaction.book.TransactionBookActivity;
import com.pelnomex.QPP.enums.TransactionKind;
import com.pelnomex.QPP.utils.AnalyticsHelper;

import uiutils.ColorUtils;

import java.util.Objects;
import com.pelnomex.QPP.utils.StringResourcesKt;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

/**
 * 分类筛选
 */
public final class TransactionKindPopupAdapter extends SingleSelectPopupAdapter<TransactionKind> {

    public final TransactionBookActivity activity;

    /**
     * Starts as ALL. It is compared by identity both to highlight rows and to ignore a repeated
     * choice.
     */
    public TransactionKind selectedKind = TransactionKind.ALL;

    public TransactionKindPopupAdapter(@NonNull TransactionBookActivity activity) {
        this.activity = activity;
        this.items = TransactionKind.getBookPopupShow();
        AnalyticsHelper.logEvent("UseTransactionCategoryFilter");
        if (this.activity.isFiltered())
            this.activity.onRefresh();
        // The constructor runs the query itself, so creating the popup queries with ALL before any
        // row is picked.
        this.activity.queryByKind(selectedKind);
    }

    @Override
    public final int getBackgroundColor(Context context) {
        return ColorUtils.resolveAttrColor(context, R.attr.transaction_kind_popup_adapter_resolve_attr_color);
    }

    @Override
    public final void bindItem(CheckedTextView theTextView, int position) {
        final TransactionKind item = items == null ? null : (items.get(position));
        if (item != null) {
            // Row highlight comes from this selector together with setSelected below. The check
            // mark is removed, so the base class's setChecked draws no tick.
            theTextView.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getActivity()), R.drawable.selector_inventory_popup_item_bg));
            theTextView.setTextColor(ContextCompat.getColorStateList(theTextView.getContext(), R.color.transaction_kind_popup_adapter_color_state_list));
            theTextView.setCheckMarkDrawable(null);
            // The first row uses separate dimension resources for icon padding and for text
            // padding.
            theTextView.setCompoundDrawablePadding(getActivity().getResources().getDimensionPixelSize(position == 0 ? R.dimen.popup_transaction_book_icon_1st_padding : R.dimen.popup_transaction_book_icon_padding));
            theTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getSmallIcon(), 0, 0, 0);
            theTextView.setText(getLocalizedString(item.getTransactionPopupStringRes()));

            // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
            // avoid scaling it twice.
            theTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.popup_transaction_book_txt_16sp));
            final int paddingVertical = getActivity().getResources().getDimensionPixelSize(R.dimen.popup_transaction_book_padding_vertical);
            final int paddingHorizontal = getActivity().getResources().getDimensionPixelSize(position == 0 ? R.dimen.popup_transaction_book_text_1st_padding : R.dimen.popup_transaction_book_text_padding);
            theTextView.setPadding(paddingHorizontal, paddingVertical, 0, paddingVertical);
            // The highlight follows selectedKind, independently of the base class's selectedIndex,
            // which drives setChecked.
            theTextView.setSelected(item == selectedKind);
        }
    }

    /**
     * 交易询价分类过滤
     */
    @Override
    public final void onItemSelected(Object item) {
        final TransactionKind transactionKind = (TransactionKind) item;
        // Picking the kind already selected skips the event, refresh and query; only the base
        // class's delayed dismissal follows.
        if (transactionKind != selectedKind) {
            this.selectedKind = transactionKind;
            AnalyticsHelper.logEvent("UseTransactionCategoryFilter");
            if (this.activity.isFiltered())
                this.activity.onRefresh();
            this.activity.queryByKind(transactionKind);
        }
    }
}
