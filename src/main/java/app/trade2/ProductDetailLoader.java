/*
 * Loads the details of one product that are out of date, then emits the product as stored in the
 * database. Each ItemTimestamp flagged as needing update adds one remote request, chosen by its
 * kind, and the requests are merged. Every response is written to the database by
 * ItemResponseWriter. On completion ProductFallbackRunnable emits the product re-read with its
 * details, while any error reaches the emitter through ProductErrorConsumer. With nothing to
 * update, the stored product is emitted straight away.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.FlowableOnSubscribe;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.StorageApi;
import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.request.item.ItemDescriptionSelectBody;
import com.pelnomex.QPP.apis.request.item.ItemIntroLinkSelectBody;
import com.pelnomex.QPP.apis.request.item.ItemUrlSelectBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.utils.StringResourcesKt;
import io.reactivex.internal.functions.Functions;
import callbacks.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailLoader implements FlowableOnSubscribe<Product> {
    public final Product product;
    /**
     * Raw list whose elements must all be ItemTimestamp, since the loop casts each one.
     */
    public final List timestamps;

    public ProductDetailLoader(ProductLoader loader, Product product, List timestamps)
    {
        this.product = product;
        this.timestamps = timestamps;
    }

    @Override
    public void subscribe(final FlowableEmitter<Product> e) throws Exception
    {
        final ProductKind kind = product.getKind();
        final long id = product.getId();
        Flowable detailFlowable;

        final ArrayList flowables = new ArrayList<>();
        for (Object o : timestamps)
        {
            ItemTimestamp itemTimestamp = (ItemTimestamp) o;
            if (!itemTimestamp.isNeedUpdate())
                continue;

            switch (itemTimestamp.getKind())
            {
                case DESCRIPTION:
                    ItemDescriptionSelectBody descriptionSelectBody = ItemDescriptionSelectBody.create(id);
                    ItemApi descriptionApi = DexRetrofit.asApi(ItemApi.class);

                    detailFlowable = descriptionApi.itemDescriptionSelect(descriptionSelectBody);
                    flowables.add(detailFlowable);
                    break;
                case EXTERNAL_LINK:
                    // External links are requested only for these four product kinds; for any
                    // other kind this timestamp adds no request.
                    switch (kind)
                    {
                        case VIRTUAL_COIN:
                        case VIRTUAL_TREASURE:
                        case VIRTUAL_TREASURE_WITH_TAG:
                        case ID_CARD:
                            ItemUrlSelectBody urlSelectBody = ItemUrlSelectBody.create(id);
                            ItemApi urlApi = DexRetrofit.asApi(ItemApi.class);

                            detailFlowable = urlApi.itemUrlSelect(urlSelectBody);
                            flowables.add(detailFlowable);
                            break;
                    }
                    // This break leaves the outer switch; without it EXTERNAL_LINK would fall
                    // through and also add an intro-link request.
                    break;
                case LINK_INTRO:
                    ItemIntroLinkSelectBody introLinkSelectBody = ItemIntroLinkSelectBody.create(id);
                    ItemApi introLinkApi = DexRetrofit.asApi(ItemApi.class);

                    detailFlowable = introLinkApi.itemIntroLinkSelect(introLinkSelectBody);
                    flowables.add(detailFlowable);
                    break;
                case CUSTOM_CARD_META_DATA: // 加載此類製品必須加個轉換
                    // For a creator uid of abc and product id 42 this gives
                    // Item/abc_42_metadata.json, which is then formatted with the app context
                    // before the text fetch.
                    String jsonUrl = String.format("Item/%1$s_%2$s_metadata.json", product.getHashCreatorUid(), product.getId());
                    StorageApi imgServer = DexRetrofit.asApi(StorageApi.class);
                    Flowable jsonText = imgServer.fetchText(StringResourcesKt.format(AppContextProvider.getContext(), jsonUrl));

                    Flowable cardIntroFlowable = new FlowableMap(jsonText, new ExtraDataMapper(itemTimestamp, kind));

                    flowables.add(cardIntroFlowable);
                    break;
                case EXTRA_INFO:
                    Flowable extrasFlowable = ProductLoader.fetchExtraInfo(product);
                    // ProductOkMapper replaces the loaded product with an OK response, so this
                    // source emits a response like the other requests rather than a Product.
                    Flowable okFlowable = new FlowableMap(extrasFlowable, new ProductOkMapper());
                    flowables.add(okFlowable);
                    break;
            }
        }

        // Flowable.merge subscribes to all requests together and does not delay errors, so the
        // first failure cancels the rest and the completion step below runs only when every
        // request succeeded.
        if (flowables.size() > 0)
        {
            // 網路上的資料加載完畢要即時儲存到資料庫
            Flowable itemRemoteFlowable = new FlowableDoOnEach(Flowable.merge(flowables),
                    new ItemResponseWriter(id), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION);

            // The database is re-read only on completion, after every response has been written.
            // Errors reach the emitter through doOnError before the empty error consumer, so they
            // are not lost.
            itemRemoteFlowable.doOnComplete(new ProductFallbackRunnable(e, id))
                    .doOnError(new ProductErrorConsumer(e)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
        else
        {
            // Nothing needs updating, so the product with the details already in the database is
            // emitted and the stream completes at once.
            e.onNext(DataBase.edit().getProductWithDetails(id));
            e.onComplete();
        }
    }
}
