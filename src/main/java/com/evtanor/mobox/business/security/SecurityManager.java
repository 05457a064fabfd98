package com.evtanor.mobox.business.security;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evtanor.mobox.business.security.cookiejar.SMChallengeCookieJar;
import com.evtanor.mobox.business.security.endpoints.AuthEndpoint;
import com.evtanor.mobox.business.security.interceptor.AuthNetworkInterceptor;
import com.evtanor.mobox.business.security.response.AuthResponse;
import com.evtanor.mobox.business.security.response.RoleResponse;
import com.evtanor.mobox.business.settings.AppSettingsManager;
import com.evtanor.mobox.data.local.Prefs;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Signs the user in against the sign-in server, reads the user's tags from the roles service and
 * keeps the session in Prefs. Network work runs on one worker thread; callbacks come on the main
 * thread.
 */
public class SecurityManager {

    private static final String TAG = "SecurityManager";

    /**
     * Base URL (e.g. http://127.0.0.1:8099) of the stand-in server; when set, the sign-in and roles
     * requests go to its host instead of the ones named here and in the settings.
     */
    private static final String STAND_IN_PROPERTY = "mobox.standin";

    private static final String CLIENT_ID = "mobox";
    private static final String CLIENT_SECRET = "mobox";
    private static final String VALIDATOR_ID = "mobox";
    private static final String GRANT_PASSWORD = "password";
    private static final String GRANT_REFRESH_TOKEN = "refresh_token";

    /**
     * Same shape as Module's market tags; every other tag is a role.
     */
    private static final String REGEX_MARKET = "^[a-zA-Z]{2}_[a-zA-Z]{2}$";

    private static final String KEY_USER_ID = "security_user_id";
    private static final String KEY_ACCESS_TOKEN = "security_access_token";
    private static final String KEY_REFRESH_TOKEN = "security_refresh_token";
    private static final String KEY_LOGIN_TIME = "security_login_time";
    private static final String KEY_MARKETS = "security_markets";
    private static final String KEY_ROLES = "security_roles";
    private static final String KEY_SELECTED_MARKET = "security_selected_market";
    // Not removed by logout.
    private static final String KEY_AGREED_TERMS = "security_agreed_terms";

    private static volatile SecurityManager instance;

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .cookieJar(new SMChallengeCookieJar())
            .addNetworkInterceptor(new AuthNetworkInterceptor())
            .build();
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    public static SecurityManager getInstance() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized SecurityManager getSync() {
        if (instance == null) {
            instance = new SecurityManager();
        }
        return instance;
    }

    private SecurityManager() {
    }

    public void authenticate(String userId, String password, SecurityCallback callback) {
        mExecutor.execute(() -> signIn(createEndpoint().authPingFederate(CLIENT_ID, GRANT_PASSWORD, CLIENT_SECRET,
                VALIDATOR_ID, userId, password), userId, callback));
    }

    /**
     * Renews the tokens and the user's tags; the login time, and so the session, stays as it was.
     */
    public void refreshToken(SecurityCallback callback) {
        mExecutor.execute(() -> signIn(createEndpoint().refreshPingFederate(CLIENT_ID, GRANT_REFRESH_TOKEN, CLIENT_SECRET,
                VALIDATOR_ID, Prefs.getInstance().getString(KEY_REFRESH_TOKEN)), null, callback));
    }

    /**
     * Runs the token call, then the roles call (which AuthNetworkInterceptor signs with the new
     * token), then stores the session. A null userId marks a refresh.
     */
    private void signIn(Call<AuthResponse> call, String userId, SecurityCallback callback) {
        Prefs prefs = Prefs.getInstance();
        try {
            Response<AuthResponse> response = call.execute();
            if (!response.isSuccessful()) {
                AuthResponse error = new Gson().fromJson(response.errorBody().charStream(), AuthResponse.class);
                fail(callback, error != null && error.getErrorDescription() != null ? error.getErrorDescription() : response.message());
                return;
            }
            prefs.put(KEY_ACCESS_TOKEN, response.body().getAccessToken());
            prefs.put(KEY_REFRESH_TOKEN, response.body().getRefreshToken());

            String rolesUrl = standIn(AppSettingsManager.getInstance().getAppSettings().getSecurity().getWssUrl());
            okhttp3.Response rolesResponse = mClient.newCall(new Request.Builder().url(rolesUrl).build()).execute();
            if (!rolesResponse.isSuccessful()) {
                rolesResponse.close();
                fail(callback, rolesResponse.code() + " " + rolesResponse.message());
                return;
            }
            RoleResponse roleResponse = new Gson().fromJson(rolesResponse.body().charStream(), RoleResponse.class);
            rolesResponse.close();

            Set<String> markets = new HashSet<>();
            Set<String> roles = new HashSet<>();
            if (roleResponse.getRoles() != null) {
                for (String tag : roleResponse.getRoles()) {
                    (tag.matches(REGEX_MARKET) ? markets : roles).add(tag);
                }
            }
            if (userId != null) {
                prefs.put(KEY_USER_ID, userId);
                prefs.put(KEY_LOGIN_TIME, System.currentTimeMillis());
            }
            prefs.put(KEY_MARKETS, markets);
            prefs.put(KEY_ROLES, roles);
            // A market left from another user or an older tag set is dropped; a single market is
            // selected at once.
            if (!markets.contains(getSelectedMarket())) {
                if (markets.size() == 1) {
                    setSelectedMarket(markets.iterator().next());
                } else {
                    prefs.remove(KEY_SELECTED_MARKET);
                }
            }
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        } catch (Exception e) {
            Log.e(TAG, "Sign-in failed", e);
            fail(callback, e.getMessage());
        }
    }

    private void fail(SecurityCallback callback, String errorMsg) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFail(errorMsg));
    }

    private AuthEndpoint createEndpoint() {
        return new Retrofit.Builder()
                .baseUrl(standIn(AuthEndpoint.AUTH_URL))
                .client(mClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AuthEndpoint.class);
    }

    /**
     * The url with scheme, host and port of the stand-in server when mobox.standin is set; the
     * path stays.
     */
    private static String standIn(String url) {
        String standIn = System.getProperty(STAND_IN_PROPERTY);
        if (TextUtils.isEmpty(standIn)) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(standIn);
        return HttpUrl.parse(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public boolean isUserLoggedIn() {
        return getUserId() != null;
    }

    public boolean isSessionValid() {
        return System.currentTimeMillis() < sessionEnd();
    }

    /**
     * Whole days left in the session, 0 once it has ended.
     */
    public int sessionTimeLeft() {
        // Rounds up, so a session that has just begun shows its whole duration.
        long day = TimeUnit.DAYS.toMillis(1);
        return (int) Math.max(0, (sessionEnd() - System.currentTimeMillis() + day - 1) / day);
    }

    private long sessionEnd() {
        int days = AppSettingsManager.getInstance().getAppSettings().getSecurity().getSessionDuration();
        return Prefs.getInstance().getLong(KEY_LOGIN_TIME) + TimeUnit.DAYS.toMillis(days);
    }

    public String getUserId() {
        return Prefs.getInstance().getString(KEY_USER_ID);
    }

    public String accessToken() {
        return Prefs.getInstance().getString(KEY_ACCESS_TOKEN);
    }

    /**
     * Sorted, so the "first" market is the same on every start.
     */
    public Set<String> getUserMarkets() {
        return new TreeSet<>(Prefs.getInstance().getStringSet(KEY_MARKETS));
    }

    public Set<String> getUserRoles() {
        return new TreeSet<>(Prefs.getInstance().getStringSet(KEY_ROLES));
    }

    public String getSelectedMarket() {
        return Prefs.getInstance().getString(KEY_SELECTED_MARKET);
    }

    public void setSelectedMarket(String market) {
        Prefs.getInstance().put(KEY_SELECTED_MARKET, market);
    }

    public boolean getAgreedTermsAndConditions(String userId) {
        return Prefs.getInstance().getStringSet(KEY_AGREED_TERMS).contains(userId);
    }

    public void setAgreedTermsAndConditions(String userId) {
        Set<String> agreed = new HashSet<>(Prefs.getInstance().getStringSet(KEY_AGREED_TERMS));
        agreed.add(userId);
        Prefs.getInstance().put(KEY_AGREED_TERMS, agreed);
    }

    /**
     * Forgets the session; the terms agreements stay.
     */
    public void logout() {
        Prefs.getInstance().remove(KEY_USER_ID, KEY_ACCESS_TOKEN, KEY_REFRESH_TOKEN, KEY_LOGIN_TIME,
                KEY_MARKETS, KEY_ROLES, KEY_SELECTED_MARKET);
    }
}
