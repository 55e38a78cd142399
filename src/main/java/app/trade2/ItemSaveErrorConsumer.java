/*
 * When the image upload step fails, appends the localized data-check failure message to the
 * saver's target list; the throwable itself is ignored.
 */
package app.trade2;

import io.reactivex.functions.Consumer;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.util.ArrayList;

public final class ItemSaveErrorConsumer implements Consumer {
    /**
     * accept casts this saver's target to an ArrayList, so the saver must have been built with the
     * item-list constructor.
     */
    public final ItemSketchSaver collector;

    public ItemSaveErrorConsumer(ItemSketchSaver itemSketchSaver) {
        this.collector = itemSketchSaver;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        ((ArrayList) this.collector.target).add(StringResourcesKt.getLocalizedString(R.string.msg_data_chec_failure));
    }
}
