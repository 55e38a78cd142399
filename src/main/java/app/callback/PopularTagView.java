/*
 * Delivers a whole list of PopularTag entries to the view in one call.
 */
package app.callback;

import com.pelnomex.QPP.database.bean.market.PopularTag;

import java.util.List;

import app.callbacks.BaseCallback;

public interface PopularTagView extends BaseCallback
{
    void showPopularTags(List<PopularTag> popularTags);
}
