/*
 * Pairs a QuestionnaireExtraData payload with the inherited error code. The @JsonAdapter
 * annotation routes JSON conversion through QuestionnaireExtraDataSelectResponseAdapter, so Gson
 * does not map the fields by reflection. The static create method builds a fully set instance even
 * though the payload field is private.
 */
package com.pelnomex.QPP.apis.response.item;

import com.google.gson.annotations.JsonAdapter;
import com.pelnomex.QPP.apis.convers.QuestionnaireExtraDataSelectResponseAdapter;

import com.pelnomex.QPP.apis.beans.QuestionnaireExtraData;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.exceptions.ApiException;

@JsonAdapter(QuestionnaireExtraDataSelectResponseAdapter.class)
public class QuestionnaireExtraDataSelectResponse extends ApiResponse {

    private QuestionnaireExtraData extraData;

    public static QuestionnaireExtraDataSelectResponse create(ApiException.ErrorCode code, QuestionnaireExtraData data) {
        QuestionnaireExtraDataSelectResponse response = new QuestionnaireExtraDataSelectResponse();
        response.extraData = data;
        // errorCode comes from ApiResponse and is set directly; a null code is stored as given.
        response.errorCode = code;
        return response;
    }

    public QuestionnaireExtraData getExtraData() {
        return extraData;
    }
}
