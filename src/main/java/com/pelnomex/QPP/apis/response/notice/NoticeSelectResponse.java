/*
 * Holds a list of notices. Gson reads and writes it through NoticeSelectResponseAdapter, declared
 * on the class. create builds an instance directly with an error code and list. getUnknownResult
 * passes that list to the database lookup.
 */
package com.pelnomex.QPP.apis.response.notice;

import com.google.gson.annotations.JsonAdapter;
import com.pelnomex.QPP.apis.convers.NoticeSelectResponseAdapter;

import com.pelnomex.QPP.apis.beans.Notice;
import com.pelnomex.QPP.apis.response.ApiResponse;
import com.pelnomex.QPP.beans.UnknownResult;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.ArrayList;
import java.util.List;

@JsonAdapter(NoticeSelectResponseAdapter.class)
public class NoticeSelectResponse extends ApiResponse {


    /**
     * A default-constructed instance starts with an empty list, though create may replace it with
     * whatever list it is given, null included.
     */
    private List<Notice> noticeArray = new ArrayList<>();

    public static NoticeSelectResponse create(ApiException.ErrorCode code, List<Notice> noticeArray) {
        NoticeSelectResponse response = new NoticeSelectResponse();
        response.errorCode = code;
        response.noticeArray = noticeArray;
        return response;
    }


    public List<Notice> getNoticeArray() {
        return noticeArray;
    }

    public UnknownResult getUnknownResult() {
        return DataBase.edit().getUnknownResultByNotices(noticeArray
        );
    }
}
