/*
 * Plays two roles, chosen by what is passed as state: as a Consumer it expects an ItemSketchSaver,
 * and as a Function it expects a ProductLoader.
 */
package app.trade2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.response.item.ItemInsertImageResponse;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public final class ImageInsertHandler implements Function, Consumer {
  /**
   * The object must match the role in use; the wrong type fails with ClassCastException at the
   * cast.
   */
  public final Object state;

  public ImageInsertHandler(final Object state) {
    this.state = state;
  }

  @Override
  public void accept(final Object ignored) throws Exception {
    final ItemInsertImageResponse response = (ItemInsertImageResponse) ignored;
    // A valid insert appends the finish message to the saver's target list; an invalid one throws
    // DexException(-58), which errors the stream.
    if (response.isValidate()) {
      @SuppressWarnings("unchecked")
      final ArrayList<String> messages = (ArrayList<String>) ((ItemSketchSaver) state).target;
      messages.add(StringResourcesKt.getLocalizedString(R.string.message_insert_image_process_finish));
    } else {
      throw new DexException(-58);
    }
  }

  @Override
  public Object apply(final Object userId) throws Exception {
    // The argument must be a boxed Long; it is unboxed before fetchUser is called.
    return (
      (ProductLoader) state
    ).fetchUser((long) userId);
  }
}
