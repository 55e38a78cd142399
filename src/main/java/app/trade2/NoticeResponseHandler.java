package app.trade2;

import androidx.annotation.NonNull;

import app.trade.SyncPresenter;

import com.pelnomex.QPP.apis.response.notice.NoticeSelectResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.exceptions.InputTargetException;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import io.reactivex.internal.operators.flowable.FlowableCreate;

import java.util.ArrayList;

/**
 * Both roles share one untyped value: accept casts it to Target and apply_2 casts it to
 * SyncPresenter, so each instance suits only one role.
 */
public final class NoticeResponseHandler implements gb.o_2, gb.g_2 {
    public NoticeResponseHandler(Object obj) {
        value = obj;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable)obj;
        // Only an InputTargetException gets a user attached, looked up by the target's phone
        // parsed as a long.
        if(throwable instanceof InputTargetException) {
            ((InputTargetException)throwable).setUser(DataBase.edit().getUserByID(NumberFormatUtils.parseLongOrZero(((Target)value).getPhone())));
        }
    }

    @Override
    public final Object apply_2(@NonNull Object obj) throws Exception {
        NoticeSelectResponse noticeselectresponse = (NoticeSelectResponse)obj;
        Object result;
        if(noticeselectresponse.isValidate()) {
            UnknownResult unknownresult = noticeselectresponse.getUnknownResult();
            FlowableCreate flowablecreate = ((SyncPresenter)value).observeUnknownResult(unknownresult);
            TransactionNotifier transactionnotifier = new TransactionNotifier(noticeselectresponse);
            result = new io.reactivex.internal.operators.flowable.o_2<>(flowablecreate, transactionnotifier);
        } else {
            result = db.e_2.h(new ArrayList<>());
        }
        return result;
    }

    public final Object value;
}
