/*
 * Builds a trending-keyword request that holds a language value. The value is filled only when the
 * local database returns an owner.
 */
package com.pelnomex.QPP.apis.request.market;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.enums.Language;

import java.io.Serializable;

public class QueryMarketTrendingKeywordBody implements Serializable {
	private String lang;

	public static QueryMarketTrendingKeywordBody create(Language language) {
		Owner owner = DataBase.edit().getOwner();

		QueryMarketTrendingKeywordBody body = new QueryMarketTrendingKeywordBody();
		// With no owner, lang stays null and the language argument is ignored.
		if (owner != null) body.lang = language.getCustomLanguageValue();
		return body;
	}
}
