/*
 * Given the current user, builds a server upload for each changed part of the profile and merges
 * them into one Flowable. A modified photo or wallpaper each becomes an image upload, and a
 * changed name or introduction becomes one info upload, so at most three requests run. Each
 * request gets its own per-item consumer and error handler, both built with the user. The info
 * upload's consumer also reads fields back from this object.
 */
package app.trade2;

import io.reactivex.internal.operators.flowable.FlowableDoOnEach;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.UserInsertImageBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.apis.response.SuccessResponse;
import com.pelnomex.QPP.beans.ProfileInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.enums.PhotoKind;

import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.LinkedList;

public final class ProfileUpdateFunction implements Function<User, Flowable> {
    public final ProfileInfo profile;

    public final LinkedList pending;

    public final String newName;

    public ProfileUpdateFunction(final ProfileInfo profile, final LinkedList pending,
                                 final String newName) {
        this.profile = profile;
        this.pending = pending;
        this.newName = newName;
    }

    @Override
    public Flowable apply(final User user) throws Exception {
        // Collects one Flowable per changed part; its size decides between merging the uploads and
        // the fallback result.
        final ArrayList<Flowable> list = new ArrayList<>();
        if (profile.isModified(ProfileInfo.ModifyKind.PHOTO)) {
            Photo photo = profile.getPhoto(PhotoKind.PHOTO);
            Flowable flowable =
                    DexRetrofit.asApi(UserApi.class).insertUserImage(UserInsertImageBody.create
                            (photo.getBytes(), PhotoKind.PHOTO));
            // FlowableDoOnEach with empty error, complete and after-terminate hooks acts like
            // doOnNext: the resetter runs on each response before it moves downstream.
            flowable = new FlowableDoOnEach(flowable,
                    new PhotoTimestampResetter(user), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                    .doOnError(new UserErrorMessageHandler(this, user));
            list.add(flowable);
        }
        if (profile.isModified(ProfileInfo.ModifyKind.WALLPAPER)) {
            Photo photo = profile.getPhoto(PhotoKind.WALLPAPER);
            Flowable flowable = DexRetrofit.asApi(UserApi.class).insertUserImage
                    (UserInsertImageBody.create(photo.getBytes(), PhotoKind.WALLPAPER));
            flowable = new FlowableDoOnEach(flowable,
                    new WallPaperTimestampResetter(user), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                    .doOnError(new ItemSketchSaver(this, user));
            list.add(flowable);
        }
        if (profile.isModified(ProfileInfo.ModifyKind.INTRODUCTION) ||
                profile.isModified(ProfileInfo.ModifyKind.NAME)) {
            // The name is trimmed before it is sent, and a change to either field resends both the
            // name and the introduction.
            Flowable flowable = DexRetrofit.asApi(UserApi.class)
                    .insertUserInfo(UserInsertInfoBody.create
                            (profile.getName().trim(), profile.getIntroduction(), false));
            flowable = new FlowableDoOnEach(flowable,
                    new UserInfoUpdateConsumer(this, user), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                    .doOnError(new NftLookup(this, user));
            list.add(flowable);
        }
        // When nothing was modified, Flowable.h is given a SuccessResponse so callers still get a
        // result.
        if (list.size() > 0) {
            // merge subscribes to all uploads at once, so they run concurrently and the first
            // error to arrive ends the merged stream.
            return Flowable.merge((Iterable) list);
        } else {
            return Flowable.just(new SuccessResponse());
        }
    }
}
