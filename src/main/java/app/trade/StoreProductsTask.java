/*
 * Handles the store product reply. On success, each JSON string becomes a StoreProduct, amounts
 * are merged in from the given products, and the list is sorted by sort index. A
 * StoreProductPriceLoader then fetches store prices and feeds the subscriber. Socket errors and a
 * failure status go straight to the subscriber's onError.
 */
package app.trade;

import json.JsonParser;
import com.pelnomex.QPP.beans.store.StoreProduct;
import com.pelnomex.QPP.connection.sockets.OnPacketReceiveListener;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;
import java.util.List;

public final class StoreProductsTask extends OnPacketReceiveListener {
    public final BillingPurchaseHandler parent;
    public final List products;
    public final StoreInfoSubscriber callback;

    public StoreProductsTask(BillingPurchaseHandler parent, List products, StoreInfoSubscriber callback) {
        this.parent = parent;
        this.products = products;
        this.callback = callback;
    }

    @Override
    public final void onError(SocketException e) {
        callback.onError(e);
    }

    @Override
    public final void onComplete(PacketBuffer packet) {
        super.onComplete(packet);
        byte statusCode = packet.readByte();
        switch (statusCode) {
            case 1:
                ArrayList<StoreProduct> list = new ArrayList<>();
                List<String> productJsonArray = packet.readStringList();
                for (int i = 0, size = productJsonArray.size(); i < size; i++) {
                    String json = productJsonArray.get(i);
                    StoreProduct storeProduct = (StoreProduct) JsonParser.parse(StoreProduct.class, json);
                    // Null results and action-limited products are skipped, so the list can be
                    // shorter than the reply.
                    if (storeProduct != null && !storeProduct.isActionLimit()) {
                        list.add(storeProduct);
                    }
                }
                StoreProduct.mergeAmountData(products, list);
                list.sort(new SortIndexComparator());
                // Prices load in the background. The subscriber receives the sorted list from that
                // second stage, not from this method.
                BasePresenter2.subscribeInBackground(new StoreProductPriceLoader(parent, list), callback);
                break;
            case 0:
                char errorCode = packet.readChar();
                onError(new SocketException(errorCode));
                break;
        }
    }
}
