/*
 * After a successful button-name update, checks that the web button is among the sketch's allowed
 * items and records a localized completion message on the saver.
 */
package app.trade2;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.response.item.UpdateOpenAppButtonNameCodeResponse;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class WebButtonItemAdder implements Consumer<UpdateOpenAppButtonNameCodeResponse> {
	public final ItemSketchSaver state;

	public WebButtonItemAdder(ItemSketchSaver state) {
		this.state = state;
	}

	@Override
	public void accept(UpdateOpenAppButtonNameCodeResponse response) throws Exception {
		// An invalid response is ignored: nothing is added and no error is thrown.
		if(response.isValidate()) {
			CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.ITEM_WEB_BTN;
			ItemSketchSaver state = this.state;
			// The saver's extra holds the list of allowed items, and its target collects message
			// strings. Both are used as raw ArrayLists.
			boolean itemAllowed = CreateItemHelper.containsItem(item, (ArrayList)state.extra);

			if(!itemAllowed) {
				// An exception thrown from an Rx consumer goes to the stream's error handling, so
				// code -58 replaces the message.
				throw new DexException(-58);
			}
			else {
				((ArrayList<String>)state.target).add(StringResourcesKt.getLocalizedString(R.string.item_save_web_button_done));
			}
		}
	}
}
