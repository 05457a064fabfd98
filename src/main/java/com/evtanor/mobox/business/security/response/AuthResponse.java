package com.evtanor.mobox.business.security.response;

import com.google.gson.annotations.SerializedName;

/**
 * OAuth2 token response; on a refused grant the error body fills errorDescription instead.
 */
public class AuthResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("error_description")
    private String errorDescription;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
