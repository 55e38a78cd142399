/*
 * Handles a failed related-link step for an ItemSketchSaver by adding a message only when the
 * related link was among the selected create items.
 */
package app.trade2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class RelatedLinkErrorConsumer implements Consumer {
  public final ItemSketchSaver state;

  public RelatedLinkErrorConsumer(final ItemSketchSaver state) {
    this.state = state;
  }

  @Override
  public final void accept(final Object ignored) throws Exception {
    final CreateItemHelper.CreateItem currentType = CreateItemHelper.CreateItem.ITEM_RELATED_LINK;
    // The saver's extra holds the selected create items, and its target holds the message list.
    @SuppressWarnings("unchecked")
    final ArrayList<CreateItemHelper.CreateItem> checked = (ArrayList<CreateItemHelper.CreateItem>) state.extra;
    if (CreateItemHelper.containsItem(currentType, checked)) {
      ((ArrayList<String>) state.target).add(StringResourcesKt.getLocalizedString(R.string.message_create_product_related_url_exception));
    }
  }
}
