/*
 * Checks the response of a related-URL insert for an ItemSketchSaver and, on success, appends the
 * finish message to its target list.
 */
package app.trade2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.response.item.ItemUrlInsertResponse;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class RelatedUrlConsumer implements Consumer {
  public final ItemSketchSaver state;

  public RelatedUrlConsumer(final ItemSketchSaver state) {
    this.state = state;
  }

  @Override
  public final void accept(final Object ignored) throws Exception {
    final ItemUrlInsertResponse response = (ItemUrlInsertResponse) ignored;
    // An invalid response fails; a valid one must have the related link selected
    if (response.isValidate()) {
      final CreateItemHelper.CreateItem currentType = CreateItemHelper.CreateItem.ITEM_RELATED_LINK;
      // state.extra holds the selected create items; if the related link is not among them, even a
      // valid response fails.
      @SuppressWarnings("unchecked")
      final ArrayList<CreateItemHelper.CreateItem> checked = (ArrayList<CreateItemHelper.CreateItem>) state.extra;
      if (!CreateItemHelper.containsItem(currentType, checked)) {
        // Both failures throw DexException(-58), which RxJava sends downstream as an error, and no
        // message is added.
        throw new DexException(-58);
      }
      @SuppressWarnings("unchecked")
      final ArrayList<String> mes = (ArrayList<String>) state.target;
      mes.add(StringResourcesKt.getLocalizedString(R.string.message_insert_url_process_finish));
    } else {
      throw new DexException(-58);
    }
  }
}
