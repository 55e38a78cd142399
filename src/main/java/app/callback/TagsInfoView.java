package app.callback;

import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

/**
 * Receives a product's tags: loaded, refreshed, or the refresh error.
 */
public interface TagsInfoView extends BaseCallback
{
    void onTagsInfo(TagsInfo info);

    void onTagsInfo2(TagsInfo info);

    void onTagsInfoError2(DexException exception);
}
