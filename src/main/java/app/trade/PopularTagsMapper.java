/*
 * Turns a keyword list from the market API into popular tags of the loader's market type, stores
 * them in the cached tag info and writes that info to the database. It returns the tags read back
 * from the info, not the list it just built.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.market.PopularTag;
import com.pelnomex.QPP.database.bean.market.PopularTagInfo;


import java.util.List;

public final class PopularTagsMapper implements Function<List, List<PopularTag>> {

    public final PopularTagInfo info;
    public final PopularTagsLoader owner;

    public PopularTagsMapper(PopularTagsLoader owner, PopularTagInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public List<PopularTag> apply(List keywords) throws Exception {
        List<PopularTag> tagList = PopularTag.create(keywords, owner.type);
        info.setPopularTags(tagList);
        DataBase.edit().writeOrUpdatePopularTagInfo(info);
        return info.getPopularTags();
    }

}
