/*
 * Lists the rows a product edit form can show, each with a fixed integer value. createList builds
 * the ordered rows for one product from its kind, whether the current user is official, and, for
 * questionnaires, whether the expiry check passes. findTypeByValue maps a stored integer back to a
 * row type, with NONE as the fallback, and isHaveThisItem tests whether a built list contains a
 * row.
 */
package com.pelnomex.QPP.design.edit.product;

import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EditProductType{

	ITEM_HEAD(0),
	ITEM_KIND(1),
	ITEM_LINK_TYPE(2),
	ITEM_EDIT_LINK(3),
	ITEM_EDIT_DIRECTIONS(4),
	ITEM_EDIT_BUTTON(5),
	ITEM_QUESTIONNAIRE_DISPLAY_RESULT(6),
	ITEM_CHECK_SEARCH(7),

	NONE(-1);


	private int value;

	EditProductType(int value){
		this.value = value;
	}

	/**依商品種類建立編輯項目*/
	public static List<EditProductType> createList(Product product){
		ProductKind kind = product.getKind();
		boolean showSearchBar = ProductRules.isOfficialUser();
		// Every list starts with the head and kind rows, whatever the kind.
		List<EditProductType> list = new ArrayList<>(Arrays.asList(ITEM_HEAD, ITEM_KIND));
		// Example: a QUESTIONNAIRE whose expiry check passes, for an official user, gives HEAD,
		// KIND, QUESTIONNAIRE_DISPLAY_RESULT, CHECK_SEARCH, EDIT_LINK, EDIT_DIRECTIONS, with no
		// EDIT_BUTTON row.
		switch(kind){
			case DIGIT_PRODUCT:
			case HIDDEN_VOUCHER:
				if(showSearchBar){ list.add(ITEM_CHECK_SEARCH); }
				list.addAll(Arrays.asList(ITEM_EDIT_LINK, ITEM_EDIT_DIRECTIONS, ITEM_EDIT_BUTTON));
				break;
			case PHYSICAL_VOUCHER:
				if(showSearchBar){ list.add(ITEM_CHECK_SEARCH); }
				list.addAll(Arrays.asList(ITEM_EDIT_LINK, ITEM_EDIT_DIRECTIONS, ITEM_EDIT_BUTTON));
				break;
			case QUESTIONNAIRE://問卷系統
				if(product.getQuestionnaire().isExpireTimeValidate()){//是否過期
					list.add(ITEM_QUESTIONNAIRE_DISPLAY_RESULT);
				}
				if(showSearchBar){ list.add(ITEM_CHECK_SEARCH); }
				list.addAll(Arrays.asList(ITEM_EDIT_LINK, ITEM_EDIT_DIRECTIONS));
				break;
			case VIRTUAL_TREASURE_WITH_TAG:
				if(showSearchBar){ list.add(ITEM_CHECK_SEARCH);}
				list.addAll(Arrays.asList(ITEM_EDIT_LINK, ITEM_EDIT_DIRECTIONS, ITEM_EDIT_BUTTON));
				break;
			default:
				// Only kinds not named above get the link-type row, and it comes before the search
				// row.
				list.add(ITEM_LINK_TYPE);
				if(showSearchBar){ list.add(ITEM_CHECK_SEARCH); }
				list.addAll(Arrays.asList(ITEM_EDIT_LINK, ITEM_EDIT_DIRECTIONS, ITEM_EDIT_BUTTON));
		}
		return list;
	}

	/**
	 * Scans values() in order; an unmatched value such as 9 returns NONE, and so does -1.
	 */
	public static EditProductType findTypeByValue(int value){
		EditProductType[] types = values();
		for(EditProductType type : types){
			if(type.value == value){
				return type;
			}
		}
		return NONE;
	}

	/**
	 * Enum constants are singletons, so == compares identity correctly; an empty list returns
	 * false.
	 */
	public static boolean isHaveThisItem(EditProductType targetType, List<EditProductType> itemTypes){
		for(EditProductType type : itemTypes){
			if(type == targetType){
				return true;
			}
		}
		return false;
	}

	public int getValue(){
		return value;
	}

}
