/*
 * Combines a description timestamp response and an intro-link timestamp response into a list of
 * ItemTimestamp entries for itemId. Each response adds an entry only if it validates. Extra-info
 * and custom card metadata entries are added only with withExtraInfo, stamped with the current
 * time. An EXTERNAL_LINK entry stamped with the current time is always appended last.
 */
package app.trade2;

import io.reactivex.functions.BiFunction;

import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.response.item.ItemDescriptionTimestampResponse;
import com.pelnomex.QPP.apis.response.item.ItemIntroLinkTimestampResponse;
import com.pelnomex.QPP.enums.TimestampKind;

import java.util.ArrayList;

public class ItemTimestampMerger implements BiFunction
{
    public final long itemId;
    public final boolean withExtraInfo;

    public ItemTimestampMerger(long itemId, boolean withExtraInfo)
    {
        this.itemId = itemId;
        this.withExtraInfo = withExtraInfo;
    }

    @Override
    public Object apply(Object o, Object o2) throws Exception
    {
        // 收集各項資料的時間戳
        ItemDescriptionTimestampResponse descriptionResult = (ItemDescriptionTimestampResponse) o;
        ItemIntroLinkTimestampResponse introLinkResult = (ItemIntroLinkTimestampResponse) o2;
        ArrayList<ItemTimestamp> itemTimestampList = new ArrayList<>();

        if (descriptionResult.isValidate())
            itemTimestampList.add(ItemTimestamp.create(itemId, descriptionResult));

        if (introLinkResult.isValidate())
            itemTimestampList.add(ItemTimestamp.create(itemId, introLinkResult));

        // Example: with both responses valid and withExtraInfo true the list has five entries;
        // with both invalid and false it has only the EXTERNAL_LINK entry.
        if (withExtraInfo)
        {
            itemTimestampList.add(ItemTimestamp.create(itemId, System.currentTimeMillis(), TimestampKind.EXTRA_INFO));
            itemTimestampList.add(ItemTimestamp.create(itemId, System.currentTimeMillis(), TimestampKind.CUSTOM_CARD_META_DATA));
        }

        itemTimestampList.add(ItemTimestamp.create(itemId, System.currentTimeMillis(), TimestampKind.EXTERNAL_LINK));
        return itemTimestampList;
    }
}
