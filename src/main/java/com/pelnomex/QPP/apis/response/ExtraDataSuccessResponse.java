/*
 * Response that wraps one ExtraInfo, with the id and update time taken from an ItemTimestamp.
 * Three factories take the data from a raw string, an ItemExtraDataSelectResponse or a
 * QuestionnaireExtraDataSelectResponse, and each sets the timestamp's time on the new ExtraInfo. A
 * fourth factory creates a response that only holds an error code. The success factories leave
 * errorCode at the inherited OK.
 */
package com.pelnomex.QPP.apis.response;

import com.pelnomex.QPP.apis.beans.ItemTimestamp;
import com.pelnomex.QPP.apis.response.item.ItemExtraDataSelectResponse;
import com.pelnomex.QPP.apis.response.item.QuestionnaireExtraDataSelectResponse;
import com.pelnomex.QPP.database.bean.products.ExtraInfo;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.exceptions.ApiException;

public class ExtraDataSuccessResponse extends ApiResponse {
    private ExtraInfo extraInfo;

    /**
     * Only this variant passes a ProductKind to ExtraInfo.create; the other success factories use
     * the two-argument form.
     */
    public static ExtraDataSuccessResponse create(final String extraData, final ItemTimestamp itemTimestamp, final ProductKind productKind) {
        final long id = itemTimestamp.getId();
        ExtraDataSuccessResponse extraDataSuccessResponse = new ExtraDataSuccessResponse();
        ExtraInfo extraInfo = ExtraInfo.create(id, extraData, productKind);
        // The update time comes from the timestamp, not from the extra data.
        extraInfo.setUpdateTimeMills(itemTimestamp.getTimeMills());
        extraDataSuccessResponse.extraInfo = extraInfo;

        return extraDataSuccessResponse;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    /**
     * Reads the data through getExtraData and gives no product kind; otherwise it follows the same
     * steps as the string variant.
     */
    public static ExtraDataSuccessResponse create(final ItemExtraDataSelectResponse response, final ItemTimestamp itemTimestamp) {
        final long id = itemTimestamp.getId();
        ExtraDataSuccessResponse extraDataSuccessResponse = new ExtraDataSuccessResponse();
        ExtraInfo extraInfo = ExtraInfo.create(id, response.getExtraData());
        extraInfo.setUpdateTimeMills(itemTimestamp.getTimeMills());
        extraDataSuccessResponse.extraInfo = extraInfo;

        return extraDataSuccessResponse;
    }

    /**
     * Same steps as the ItemExtraDataSelectResponse variant, with the data read from a
     * questionnaire response.
     */
    public static ExtraDataSuccessResponse create(QuestionnaireExtraDataSelectResponse response, final ItemTimestamp itemTimestamp) {
        final long id = itemTimestamp.getId();
        ExtraDataSuccessResponse extraDataSuccessResponse = new ExtraDataSuccessResponse();
        ExtraInfo extraInfo = ExtraInfo.create(id, response.getExtraData());
        extraInfo.setUpdateTimeMills(itemTimestamp.getTimeMills());
        extraDataSuccessResponse.extraInfo = extraInfo;

        return extraDataSuccessResponse;
    }

    /**
     * Error-only variant: extraInfo stays null, so getExtraInfo returns null and callers should
     * check the error code first.
     */
    public static ExtraDataSuccessResponse create(ApiException.ErrorCode errorCode) {
        ExtraDataSuccessResponse extraDataSuccessResponse = new ExtraDataSuccessResponse();
        extraDataSuccessResponse.errorCode = errorCode;
        return extraDataSuccessResponse;
    }


}
