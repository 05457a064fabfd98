/*
 * A Retrofit interface for the OAuth2 token endpoint of the federation host. One call signs in
 * with a username and password, the other trades a refresh token for new tokens. Both post to the
 * same relative path and map the reply to AuthResponse.
 */
package com.evtanor.mobox.business.security.endpoints;

import com.evtanor.mobox.business.security.response.AuthResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthEndpoint {

    String AUTH_HOST = "https://federate.company.example";
    String AUTH_URL_PREFIX = "/as";
    /**
     * The trailing slash matters if this is the Retrofit base URL: relative paths then resolve
     * under /as/ instead of replacing its last segment.
     */
    String AUTH_URL = AUTH_HOST + AUTH_URL_PREFIX + "/";
    String PING_FEDERATE_AUTH = "token.oauth2";
    /**
     * Same path as the sign-in call, so the server tells the two apart by grant type and fields.
     */
    String PING_FEDERATE_REFRESH = "token.oauth2";

    /**
     * All parameters, the password, refresh token and client secret included, go in a form body,
     * never in the address.
     */
    @FormUrlEncoded
    @POST(PING_FEDERATE_AUTH)
    Call<AuthResponse> authPingFederate(@Field("client_id") String clientId, @Field("grant_type") String grantType, @Field("client_secret") String clientSecret, @Field("validator_id") String validatorId, @Field("username") String username, @Field("password") String password);

    /**
     * The caller supplies the grant type, and this call sends the refresh token where sign-in
     * sends the username and password.
     */
    @FormUrlEncoded
    @POST(PING_FEDERATE_REFRESH)
    Call<AuthResponse> refreshPingFederate(@Field("client_id") String clientId, @Field("grant_type") String grantType, @Field("client_secret") String clientSecret, @Field("validator_id") String validatorId, @Field("refresh_token") String refreshToken);
}
