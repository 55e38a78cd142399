/*
 * Holds the NFT category list for a filter screen, with an "all" entry placed first by create,
 * plus the currently selected category and a remembered category name. A name is turned back into
 * a category by findCategory, which falls back to the first entry when nothing matches. reset
 * clears the name and each category, resolveSelection reselects from the name and finalizes each
 * category, and applyOptions stores the selected category's name and copies every attribute's
 * options. dataState only records loading progress, reported by isLoaded.
 */
package com.pelnomex.QPP.beans.filter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.NftAttribute;
import com.pelnomex.QPP.apis.beans.NftCategory;
import com.pelnomex.QPP.apis.beans.TextValue;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.MarketType;

import java.util.ArrayList;
import java.util.List;

public class NftFilter implements ICommodityFilter<NftCategory> {
    /**
     * Starts empty, so hasDefaultCategoryName is false until a non-empty name is stored by
     * applyOptions, applyCategoryName or setDefaultCategoryName.
     */
    private String defaultCategoryName = "";
    private List<NftCategory> categories;
    private NftCategory selectedCategory;
    private DataState dataState = DataState.NONE;

    /**
     * The "all" entry takes the multi flag and default language of the first given category, or
     * false and the system language when the list is empty; it is inserted at index 0 and
     * selected, so the index-0 fallback in findCategory lands on it.
     */
    public static NftFilter create(List<NftCategory> categories){
        boolean isMulti = false;
        int defaultLanguage = Language.SYSTEM.getValue();

        // The categories argument must not be null, since size() is called on it directly.
        if(categories.size() > 0){
            NftCategory first = categories.get(0);
            isMulti = first.isMulti();
            defaultLanguage = first.getDefaultLanguage();
        }

        // Copying first keeps the insertion of the "all" entry out of the caller's list.
        List<NftCategory> result = new ArrayList<>(categories);
        NftCategory allCategory = NftCategory.create(R.string.all, isMulti, defaultLanguage);
        result.add(0, allCategory);

        NftFilter filter = new NftFilter();
        filter.categories = result;
        filter.selectedCategory = allCategory;
        return filter;
    }

    /**
     * The selected category is left as is; it only changes again through resolveSelection or
     * setDefaultCategoryName.
     */
    public final void reset(){
        defaultCategoryName = "";
        for(NftCategory item: categories){
            item.clear();
        }
    }

    //填洗条件后解析默认值
    public final void resolveSelection(){
        //从语系中找到相符的系列，没有时会返回 “全部”
        selectedCategory = findCategory(defaultCategoryName);

        //设置可选的选项标记为完成，标记后的选项会被挑选成最终的选项值
        for(NftCategory item: categories) {
            item.finalized();
        }
    }

    /**
     * Checks categories in list order and returns the first one whose getName().isContains(name)
     * is true, so the "all" entry is tested first; with no match it returns index 0 rather than
     * null.
     */
    public final NftCategory findCategory(String name){

        for(NftCategory item: categories) {
            if(item.getName().isContains(name))
                return item;
        }

        return categories.get(0);
    }

    /**
     * Unlike findCategory there is no fallback: nothing matching gives null, and a null or empty
     * tag matches no category because the predicate checks TextUtils.isEmpty first.
     */
    public final NftCategory findCategoryByTag(String nft_Tag){
        return Iterables
                .tryFind(categories, new Predicate<NftCategory>() {
                    @Override
                    public boolean apply(NftCategory input) {
                        TextValue nameValue = input.getName();
                        return !TextUtils.isEmpty(nft_Tag) && nameValue.isContains(nft_Tag);
                    }
                }).orNull();
    }


    public final List<NftCategory> getCategories() {
        return categories;
    }

    public final NftCategory getSelectedCategory() {
        return selectedCategory;
    }

    @Override
    public final MarketType getType() {
        return MarketType.NFT;
    }

    //回传的系列名称
    public final String getDefaultCategoryName() {
        return defaultCategoryName;
    }

    /**
     * Saving the selected category's default name lets a later resolveSelection look the category
     * up again by that name; afterwards copyOptions runs on every attribute of every category.
     */
    public final void applyOptions() {
        if(categories != null) {
            defaultCategoryName = selectedCategory.getNameDefaultValue();
            for(NftCategory category : categories){
                for(NftAttribute item : category.getAttributes()){
                    item.copyOptions();
                }
            }
        }
    }

    public final boolean isLoaded() {
        return dataState == DataState.LOADED;
    }

    public final boolean hasDefaultCategoryName() {
        return !TextUtils.isEmpty(defaultCategoryName);
    }

    public final void setDataState(DataState dataState) {
        this.dataState = dataState;
    }

    /**
     * A null category leaves the name unchanged, and unlike setDefaultCategoryName the selected
     * category is not updated here.
     */
    public final void applyCategoryName(NftCategory category) {
        if(category != null){
            defaultCategoryName = category.getNameDefaultValue();
        }
    }

    /**
     * Keeps name and selection in step in one call, with the same fallback to index 0 when the
     * name matches nothing.
     */
    public final void setDefaultCategoryName(@NonNull String defaultCategoryName){
        this.defaultCategoryName = defaultCategoryName;
        this.selectedCategory = findCategory(defaultCategoryName);
    }
}
