/*
 * Wraps one stored Realm object for two steps. As a Function it ignores its input and returns the
 * held object cast to Product. As a BiFunction it combines a user-info response with a
 * personal-info timestamp response and copies their fields onto the owner's user. It then marks
 * that user SELF and returns whether the personal info changed.
 */
package app.trade2;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.users.PersonalInfoTimestampResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectInfoResponse;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserStatus;

import io.realm.RealmObject;

/**
 * realmObject is a Product for apply(Object) and an Owner for apply(Object, Object). Each cast fails on the other type.
 */
public final class UserInfoMerger implements Function, BiFunction {

    public final RealmObject realmObject;

    public UserInfoMerger(RealmObject realmObject) {
        this.realmObject = realmObject;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The incoming value is discarded and replaced by the held product.
        return (Product) realmObject;
    }

    @Override
    public Object apply(Object t1, Object t2) throws Exception {
        UserSelectInfoResponse infoResponse = (UserSelectInfoResponse) t1;
        PersonalInfoTimestampResponse timestampResponse = (PersonalInfoTimestampResponse) t2;
        User user = ((Owner) realmObject).getUser();
        user.setName(infoResponse.getName());
        user.setInfo(infoResponse.getInfo());
        user.setVerifyKind(infoResponse.getVerificationType());
        user.setVipStatus(infoResponse.getVIPStatus());
        user.setUpload(infoResponse.isUpload());
        user.setInfoSyncTimeMills(timestampResponse.getUpdateTime());
        // The status is set to SELF whatever the responses contain.
        user.setStatus(UserStatus.SELF);

        return user.isPersonalInfoChanged(timestampResponse.getUpdateTime());
    }
}
