/*
 * An OkHttp interceptor that adds a Bearer Authorization header carrying the SecurityManager's
 * current access token, and passes requests through untouched when no token is held.
 */
package com.evtanor.mobox.business.security.interceptor;

import com.evtanor.mobox.business.security.SecurityManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthNetworkInterceptor implements Interceptor {

    private static final String BEARER_TOKEN_HEADER = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (SecurityManager.getInstance().accessToken() == null) {
            return chain.proceed(originalRequest);

        }

        // header() replaces any Authorization value already on the request rather than adding a
        // second one.
        Request modifiedRequest = originalRequest.newBuilder()
                .header(BEARER_TOKEN_HEADER, "Bearer " + SecurityManager.getInstance().accessToken())
                .build();
        return chain.proceed(modifiedRequest);
    }
}
