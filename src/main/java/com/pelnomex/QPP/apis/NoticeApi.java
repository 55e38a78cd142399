/*
 * Retrofit service for notices in which both methods POST to the same NoticeSelect path and parse
 * the same NoticeSelectResponse. They differ only in the body type sent.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.notice.NoticeSelectBody;
import com.pelnomex.QPP.apis.request.notice.SpecificNoticeSelectBody;
import com.pelnomex.QPP.apis.response.notice.NoticeSelectResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface NoticeApi {

    @POST("NoticeSelect")
    Flowable<NoticeSelectResponse> selectSpecificNotice(@Body SpecificNoticeSelectBody body);

    @POST("NoticeSelect")
    Flowable<NoticeSelectResponse> selectNotice(@Body NoticeSelectBody body);
}
