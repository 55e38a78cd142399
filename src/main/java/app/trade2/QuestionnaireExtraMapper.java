/*
 * Wraps a questionnaire extra-data select response, together with the timestamp captured at
 * construction, into an ExtraDataSuccessResponse.
 */
package app.trade2;

import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.response.ExtraDataSuccessResponse;
import com.pelnomex.QPP.apis.response.item.QuestionnaireExtraDataSelectResponse;
import io.reactivex.functions.Function;

public final class QuestionnaireExtraMapper implements Function<QuestionnaireExtraDataSelectResponse, ExtraDataSuccessResponse> {
    /**
     * This is fixed for each instance, so every response this mapper handles is paired with the
     * same timestamp.
     */
    public final ItemTimestamp timestamp;

    public QuestionnaireExtraMapper(ItemTimestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final ExtraDataSuccessResponse apply(QuestionnaireExtraDataSelectResponse selectResponse) throws Exception {
        return ExtraDataSuccessResponse.create(selectResponse, timestamp);
    }
}
