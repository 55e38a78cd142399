/*
 * Maps a user id to a receiver-list query flow. It reads the local owner and refuses with an
 * ApiException when the owner's deletion is scheduled. Otherwise it posts the query and flat-maps
 * the response through ReceiverTradeMapper, using the owner's notify setting.
 */
package app.trade2;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.apis.SafeTradeApi;
import com.pelnomex.QPP.apis.request.trade.QueryReceiverListBody;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.setting.NotifySetting;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.enums.DeleteStatus;
import com.pelnomex.QPP.exceptions.ApiException;


public final class ReceiverListQuery implements Function<Object, Object> {

    @Override
    public Object apply(Object object) throws Exception {
        Long uid = (Long) object;
        Owner owner = DataBase.edit().getOwner();
        DeleteInfo deleteInfo = owner.getDeleteInfo();
        NotifySetting setting = owner.getSetting().getNotifySetting();
        // This check runs before the request is built, so no network call is made for an owner
        // whose deletion is scheduled.
        if (deleteInfo.getStatus() == DeleteStatus.SCHEDULE) {
            throw new ApiException(ApiException.ErrorCode.NONE);
        }
        QueryReceiverListBody createBody = QueryReceiverListBody.create(uid, false);
        return DexRetrofit
                .asApi(SafeTradeApi.class)
                .queryReceiverList(createBody)
                .flatMap((Function) new ReceiverTradeMapper(setting, 0),
                        false,
                        Flowable.bufferSize(),
                        Flowable.bufferSize());
    }
}
