/*
 * Handles a notice-select request in two roles. As a Consumer of errors it attaches a stored user
 * to an InputTargetException. As a Function it turns a NoticeSelectResponse into a Flowable.
 */
package app.trade2;

import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.functions.Function;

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
 * Both roles share one untyped value: accept casts it to Target and apply casts it to
 * SyncPresenter, so each instance suits only one role.
 */
public final class NoticeResponseHandler implements Function, Consumer {
    public NoticeResponseHandler(Object obj) {
        value = obj;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable)obj;
        // Only an InputTargetException is changed, and every other throwable is left as it is. The
        // Target's phone is parsed to a long through parseLongOrZero and used as the user ID for
        // the database lookup.
        if(throwable instanceof InputTargetException) {
            ((InputTargetException)throwable).setUser(DataBase.edit().getUserByID(NumberFormatUtils.parseLongOrZero(((Target)value).getPhone())));
        }
    }

    @Override
    public final Object apply(@NonNull Object obj) throws Exception {
        NoticeSelectResponse noticeselectresponse = (NoticeSelectResponse)obj;
        Object result;
        // Either branch returns a Flowable. A valid response gives the presenter's unknown-result
        // stream, and an invalid one gives a single empty list.
        if(noticeselectresponse.isValidate()) {
            UnknownResult unknownresult = noticeselectresponse.getUnknownResult();
            Flowable flowablecreate = ((SyncPresenter)value).observeUnknownResult(unknownresult);
            TransactionNotifier transactionnotifier = new TransactionNotifier(noticeselectresponse);
            // FlowableMap applies TransactionNotifier, built from this response, to each item of
            // the unknown-result stream, as Flowable.map would.
            result = new FlowableMap<>(flowablecreate, transactionnotifier);
        } else {
            result = Flowable.just(new ArrayList<>());
        }
        return result;
    }

    public final Object value;
}
