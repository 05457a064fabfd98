/*
 * An OkHttp cookie jar that drops every cookie a server sets and hands back one fixed, secure,
 * HTTP-only challenge cookie for each request, so it keeps no state between calls.
 */
package com.evtanor.mobox.business.security.cookiejar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SMChallengeCookieJar implements CookieJar {

    private static final String COOKIE_DOMAIN = "company.example";
    private static final String COOKIE_NAME = "SMCHALLENGE";
    private static final String COOKIE_VALUE = "YES";
    private static final String COOKIE_PATH = "/";

    // Sent with every request, regardless of the target url
    private static final Cookie SM_CHALLENGE_COOKIE = new Cookie.Builder()
            .domain(COOKIE_DOMAIN)
            .path(COOKIE_PATH)
            .name(COOKIE_NAME)
            .value(COOKIE_VALUE)
            .httpOnly()
            .secure()
            .build();

    /**
     * Response cookies are discarded, so nothing a server sets is replayed on later requests.
     */
    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // do nothing
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // A fresh list is built on each call, so a caller changing it cannot alter what later
        // requests get.
        List<Cookie> scChallengeCookies = new ArrayList<>(1);
        scChallengeCookies.add(SM_CHALLENGE_COOKIE);
        return scChallengeCookies;
    }
}
