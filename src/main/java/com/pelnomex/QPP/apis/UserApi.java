/*
 * Retrofit service for user and personal-info records. Each method POSTs its body to the path in
 * its annotation and emits the parsed reply through an RxJava Flowable when subscribed. Method
 * names do not always match their paths: queryUserInfo posts to UserSelectInfo, and
 * insertUserImage posts to UserInsertImage. When tracing a server endpoint, search by the
 * annotation path. Timestamp, select and insert endpoints are separate calls, so any sequence
 * between them is up to the caller.
 */
package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.user.PersonalInfoInsertUpdateBody;
import com.pelnomex.QPP.apis.request.user.PersonalInfoSelectBody;
import com.pelnomex.QPP.apis.request.user.PersonalInfoTimestampBody;
import com.pelnomex.QPP.apis.request.user.UserInsertImageBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.apis.request.user.UserSelectFuzzyNameBody;
import com.pelnomex.QPP.apis.request.user.UserSelectInfoBody;
import com.pelnomex.QPP.apis.request.user.UserSelectMultiInfoBody;
import com.pelnomex.QPP.apis.response.users.PersonalInfoInsertUpdateResponse;
import com.pelnomex.QPP.apis.response.users.PersonalInfoSelectResponse;
import com.pelnomex.QPP.apis.response.users.PersonalInfoTimestampResponse;
import com.pelnomex.QPP.apis.response.users.UserInsertImageResponse;
import com.pelnomex.QPP.apis.response.users.UserInsertInfoResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectFuzzyNameResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectInfoResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectMultiInfoResponse;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {

    @POST("PersonalInfoTimestamp")
    Flowable<PersonalInfoTimestampResponse> queryPersonalInfoTimestamp(@Body PersonalInfoTimestampBody body);

    @POST("UserSelectMultiInfo")
    Flowable<UserSelectMultiInfoResponse>  queryUserMultiInfo(@Body UserSelectMultiInfoBody body);

    @POST("UserInsertImage")
    Flowable<UserInsertImageResponse> insertUserImage(@Body UserInsertImageBody body);

    @POST("UserSelectInfo")
    Flowable<UserSelectInfoResponse>  queryUserInfo(@Body UserSelectInfoBody body);

    @POST("PersonalInfoSelect")
    Flowable<PersonalInfoSelectResponse> queryPersonalInfo(@Body PersonalInfoSelectBody body);

    /**
     * A single path and body type serve both the insert and the update of personal info.
     */
    @POST("PersonalInfoInsertUpdate")
    Flowable<PersonalInfoInsertUpdateResponse> insertUpdatePersonalInfo(@Body PersonalInfoInsertUpdateBody body);

    @POST("UserInsertInfo")
    Flowable<UserInsertInfoResponse> insertUserInfo(@Body UserInsertInfoBody body);

    /**
     * Has its own body and response types, distinct from those of the UserSelectInfo lookup.
     */
    @POST("UserSelectFuzzyName")
    Flowable<UserSelectFuzzyNameResponse> selectFuzzyName(@Body UserSelectFuzzyNameBody body);


}
