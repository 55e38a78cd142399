/*
 * Lets the user pick an NFT category on a single non-cyclic wheel and hands the choice to the
 * filter screen when the dialog closes. onViewReady marks the dialog pending, onSelected stores
 * the choice and clears pending before dismissing, and onDismissed applies the category only when
 * pending is false, so closing by any other route changes nothing.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.apis.beans.NftCategory;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.design.market.filter.NftFilterActivity;

//使用滑輪完成NFT過濾組件對話框
public class NftFilterDialog extends WheelPickerDialog
{

    public NftFilter filter;
    public NftFilterActivity filterActivity;
    public NftCategory selectedCategory;
    public int selectedIndex;
    public boolean pending;

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public void onDismissed()
    {
        // All four checks must pass: filter set, at least one category, a selection made, and a
        // filter screen to update.
        if(filter != null)
        {
            if(filter.getCategories().size() != 0)
            {
                if(!pending)
                {
                    if(filterActivity != null){
                        filter.applyCategoryName(selectedCategory);
                        filterActivity.showCategory(selectedCategory);
                    }
                }
            }
        }
    }

    @Override
    public final void onViewReady(View contentView) {
        super.onViewReady(contentView);
        pending = true;
        selectedCategory = null;
    }

    @Override
    public final boolean isCascading() {
        return false;
    }

    @Override
    public final void setupWheels()
    {
        hideCancelButton();
        setCyclicFlags(false);
        // filter must be set before the wheels are built, since its categories are read here.
        setWheelData(filter.getCategories());
        setCurrentIndexes(selectedIndex);
    }

    @Override
    public final void onSelected(Object... argv)
    {
        // If the first argument is not a NftCategory, selectedCategory keeps the null set in
        // onViewReady, and that null is what onDismissed applies.
        Object value = argv[0];
        if(value instanceof NftCategory){
            selectedCategory = (NftCategory) value;
            selectedIndex = filter.getCategories().indexOf(selectedCategory);
        }
        pending = false;
        dismissDialog();
    }
}
