package com.evtanor.mobox.business.security.endpoints;

import com.evtanor.mobox.business.security.response.AuthResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for token and refresh calls; relative paths resolve against AUTH_URL, whose
 * trailing slash keeps the "/as" segment.
 */
public interface AuthEndpoint {

    String AUTH_HOST = "https://federate.company.example";
    String AUTH_URL_PREFIX = "/as";
    String AUTH_URL = AUTH_HOST + AUTH_URL_PREFIX + "/";
    /**
     * Login and refresh post to the same path and differ only in grant_type and the credential
     * parameters.
     */
    String PING_FEDERATE_AUTH = "token.oauth2";
    String PING_FEDERATE_REFRESH = "token.oauth2";

    /**
     * All parameters, the password and client secret included, go in the query string rather than
     * the body.
     */
    @POST(PING_FEDERATE_AUTH)
    Call<AuthResponse> authPingFederate(@Query("client_id") String clientId, @Query("grant_type") String grantType, @Query("client_secret") String clientSecret, @Query("validator_id") String validatorId, @Query("username") String username, @Query("password") String password);

    @POST(PING_FEDERATE_REFRESH)
    Call<AuthResponse> refreshPingFederate(@Query("client_id") String clientId, @Query("grant_type") String grantType, @Query("client_secret") String clientSecret, @Query("validator_id") String validatorId, @Query("refresh_token") String refreshToken);
}
