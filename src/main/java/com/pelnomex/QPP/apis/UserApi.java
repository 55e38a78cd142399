package com.pelnomex.QPP.apis;

import com.pelnomex.QPP.apis.request.user.PersonalInfoSelectBody;
import com.pelnomex.QPP.apis.request.user.PersonalInfoTimestampBody;
import com.pelnomex.QPP.apis.request.user.UserInsertImageBody;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.apis.request.user.UserSelectFuzzyNameBody;
import com.pelnomex.QPP.apis.request.user.UserSelectInfoBody;
import com.pelnomex.QPP.apis.request.user.UserSelectMultiInfoBody;
import com.pelnomex.QPP.apis.response.users.PersonalInfoSelectResponse;
import com.pelnomex.QPP.apis.response.users.PersonalInfoTimestampResponse;
import com.pelnomex.QPP.apis.response.users.UserInsertImageResponse;
import com.pelnomex.QPP.apis.response.users.UserInsertInfoResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectFuzzyNameResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectInfoResponse;
import com.pelnomex.QPP.apis.response.users.UserSelectMultiInfoResponse;

import db.e_2;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {

    /**
     * This fetches only a timestamp, separate from the PersonalInfoSelect call that returns the
     * full data.
     */
    @POST("PersonalInfoTimestamp")
    e_2<PersonalInfoTimestampResponse> queryPersonalInfoTimestamp(@Body PersonalInfoTimestampBody body);

    @POST("UserSelectMultiInfo")
    e_2<UserSelectMultiInfoResponse>  queryUserMultiInfo(@Body UserSelectMultiInfoBody body);

    /**
     * Image and info inserts are separate calls with separate bodies. Sending one does not send
     * the other.
     */
    @POST("UserInsertImage")
    e_2<UserInsertImageResponse> insertUserImage(@Body UserInsertImageBody body);

    @POST("UserSelectInfo")
    e_2<UserSelectInfoResponse>  queryUserInfo(@Body UserSelectInfoBody body);

    @POST("PersonalInfoSelect")
    e_2<PersonalInfoSelectResponse> queryPersonalInfo(@Body PersonalInfoSelectBody body);

    @POST("UserInsertInfo")
    e_2<UserInsertInfoResponse> insertUserInfo(@Body UserInsertInfoBody body);

    @POST("UserSelectFuzzyName")
    e_2<UserSelectFuzzyNameResponse> queryUserFuzzyName(@Body UserSelectFuzzyNameBody body);


}
