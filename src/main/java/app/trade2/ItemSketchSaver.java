/*
 * Serves as a pipeline step in two roles chosen by mode. As a Function in mode 0 it takes an item
 * select response, stores its items and unknown user ids in two caller-supplied lists, and returns
 * a request for those users' info. In any other mode it takes a Sketch and returns one Flowable
 * that uploads the sketch's image, searchable flag, external URL, intro link, description and
 * open-app button in parallel, each request with its own success and error handlers holding this
 * saver. As a Consumer built by the profile-update constructor, it turns an error into a message
 * queued on the ProfileUpdateFunction.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.functions.Action;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import android.net.Uri;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.item.ItemDescriptionUpdateBody;
import com.pelnomex.QPP.apis.request.item.ItemInsertImageBody;
import com.pelnomex.QPP.apis.request.item.ItemIntroLinkUpdateBody;
import com.pelnomex.QPP.apis.request.item.ItemUrlInsertBody;
import com.pelnomex.QPP.apis.request.item.UpdateItemSearchableBody;
import com.pelnomex.QPP.apis.request.item.UpdateOpenAppButtonNameCodeBody;
import com.pelnomex.QPP.apis.request.user.UserSelectMultiInfoBody;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.apis.response.item.ItemSelectResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectMultiInfoResponse;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.OpenButtonInfo;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.PhotoKind;
import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.utils.StringResourcesKt;

import storage.AppContextHolder;
import uiutils.ColorUtils;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFromArray;

import java.util.ArrayList;

public final class ItemSketchSaver implements Function, Consumer {
    /**
     * 0 selects the item-collecting branch of apply; the profile-update constructor sets 2, which
     * apply treats as the sketch-upload branch.
     */
    public final int mode;
    /**
     * Its type depends on the constructor: the item list for the first and the User for the
     * second. apply and accept cast it, so the constructor must match the role being used.
     */
    public final Object target;
    /**
     * Holds either the unknown-user id list or the ProfileUpdateFunction that accept posts
     * messages to.
     */
    public final Object extra;

    public ItemSketchSaver(ArrayList itemList, ArrayList userIds, int mode) {
        this.mode = mode;
        this.target = itemList;
        this.extra = userIds;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable error = (Throwable) obj;
        // An ApiException yields the admin warning text with the user's id and the API error code;
        // any other error is formatted with its own message.
        String message = error instanceof ApiException
                ? StringResourcesKt.getFormattedString(R.string.setting_admin_api_warning_message, Long.valueOf(((User) this.target).getId()), Integer.valueOf(((ApiException) error).getErrorCode()))
                : StringResourcesKt.getFormattedString(R.string.msg_something_is_wrong_with_info, new Object[]{error.getMessage()});
        ((ProfileUpdateFunction) this.extra).pending.add(message);
    }

    @Override
    public Object apply(Object obj) {
        // mode 0 collects selected items and their unknown users, other modes upload a sketch
        if (this.mode != 0) {
            final Sketch sketch = (Sketch) obj;
            ArrayList flows = new ArrayList();
            Flowable flowable = null;
            final long id = sketch.getId();
            Flowable flowable2 = null;
            // Reads the photo bytes from the sketch's photo URL through the app context; an empty
            // array skips the image upload below.
            final byte[] photogram = ColorUtils.readBytes(AppContextHolder.context, Uri.parse(sketch.getPhotoUrl()));
            final LinkInfo linkInfo = sketch.getLinkInfo();
            final ExternalLink externalLink = linkInfo.getExternalLink();
            final DescriptionInfo descriptionInfo = sketch.getDescriptionInfo();
            final OpenButtonInfo openButtonInfo = sketch.getOpenButtonInfo();
            int length = photogram.length;
            Action emptyAction = Functions.EMPTY_ACTION;
            Consumer emptyConsumer = Functions.emptyConsumer();
            // Only a non-empty photo is uploaded, so a sketch without image data produces five
            // requests instead of six.
            if (length > 0) {
                Flowable insertImage = DexRetrofit.asApi(ItemApi.class).insertItemImage(ItemInsertImageBody.create(id, photogram, PhotoKind.PHOTO));
                final ImageInsertHandler imageHandler1 = new ImageInsertHandler(this);
                insertImage.getClass();
                // Each request is wrapped so that its handler sees every response, and doOnError
                // attaches that request's own error handler before the streams are merged.
                flows.add(new FlowableDoOnEach(insertImage, imageHandler1, emptyConsumer, emptyAction, Functions.EMPTY_ACTION).doOnError(new ItemSaveErrorConsumer(this)));
            }
            Flowable updateSearchable = DexRetrofit.asApi(ItemApi.class).updateItemSearchable(UpdateItemSearchableBody.create(id, sketch.isSearchable()));
            final ItemSearchableChecker searchableChecker = new ItemSearchableChecker(this);
            updateSearchable.getClass();
            flows.add(new FlowableDoOnEach(updateSearchable, searchableChecker, emptyConsumer, emptyAction, Functions.EMPTY_ACTION).doOnError(new ItemCheckCollector(this)));
            Flowable insertUrl = DexRetrofit.asApi(ItemApi.class).itemUrlInsert(ItemUrlInsertBody.create(id, externalLink));
            final RelatedUrlConsumer urlConsumer = new RelatedUrlConsumer(this);
            insertUrl.getClass();
            flows.add(new FlowableDoOnEach(insertUrl, urlConsumer, emptyConsumer, emptyAction, Functions.EMPTY_ACTION).doOnError(new RelatedLinkErrorConsumer(this)));
            Flowable updateIntroLink = DexRetrofit.asApi(ItemApi.class).itemIntroLinkUpdate(ItemIntroLinkUpdateBody.create(linkInfo));
            final ItemIntroLinkConsumer link = new ItemIntroLinkConsumer(this);
            updateIntroLink.getClass();
            flows.add(new FlowableDoOnEach(updateIntroLink, link, emptyConsumer, emptyAction, Functions.EMPTY_ACTION).doOnError(new ItemLinkErrorConsumer(this)));
            Flowable updateDescription = DexRetrofit.asApi(ItemApi.class).itemDescriptionUpdate(ItemDescriptionUpdateBody.create(descriptionInfo));
            final ItemDirectionsConsumer descriptionValue = new ItemDirectionsConsumer(this);
            updateDescription.getClass();
            flows.add(new FlowableDoOnEach(updateDescription, descriptionValue, emptyConsumer, emptyAction, Functions.EMPTY_ACTION).doOnError(new DirectionsErrorHandler(this)));
            Flowable updateButton = DexRetrofit.asApi(ItemApi.class).updateOpenAppButtonNameCode(UpdateOpenAppButtonNameCodeBody.create(id, openButtonInfo.getType()));
            final WebButtonItemAdder buttonAdder = new WebButtonItemAdder(this);
            updateButton.getClass();
            flows.add(new FlowableDoOnEach(updateButton, buttonAdder, emptyConsumer, emptyAction, Functions.EMPTY_ACTION).doOnError(new WebButtonConsumer(this)));
            Flowable[] flowables = (Flowable[]) flows.toArray(new Flowable[flows.size()]);
            int bufferSize = Flowable.bufferSize();
            if (flowables.length > 0) {
                if (flowables.length == 0) {
                    flowable = Flowable.empty();
                } else if (flowables.length == 1) {
                    flowable = Flowable.just(flowables[0]);
                } else {
                    flowable = new FlowableFromArray<>(flowables);
                }
                // flatMap with delayErrors true and a concurrency equal to the number of requests
                // subscribes to all of them at once. It reports an error only after every request
                // has finished, so one failure does not cancel the other uploads; six flows, for
                // example, run as six concurrent requests.
                flowable2 = flowable.flatMap(Functions.identity(), true, flowables.length, bufferSize);
            } else {
                flowable2 = Flowable.just(new SuccessResponse());
            }
            return flowable2;
        } else {
            ItemSelectResponse itemSelectResponse = (ItemSelectResponse) obj;
            ((ArrayList) this.target).addAll(itemSelectResponse.getItemList());
            ArrayList userIds = (ArrayList) this.extra;
            // Ids are also appended and never cleared here, so ids added by an earlier call are
            // queried again.
            userIds.addAll(itemSelectResponse.getUnKnowUserIDs());
            // With no unknown users it skips the network and returns an empty info response,
            // keeping the same downstream type.
            return userIds.size() > 0 ? DexRetrofit.asApi(UserApi.class).queryUserMultiInfo(UserSelectMultiInfoBody.create(userIds)) : Flowable.just(UserSelectMultiInfoResponse.create());
        }
    }

    /**
     * Sets mode 2 and the profile-update and user pair that accept relies on.
     */
    public ItemSketchSaver(ProfileUpdateFunction profileUpdate, User user) {
        this.mode = 2;
        this.extra = profileUpdate;
        this.target = user;
    }
}
