/*
 * A lazily created singleton that holds the app's current AppSettings, parsed with Gson from JSON.
 * When it is built, it first tries the cached remote configuration file under the app's storage
 * path and, if that is missing or unreadable, falls back to a bundled asset.
 * downloadRemoteConfiguration fetches a new copy into the same cache file, parses it again and
 * hands the settings to a listener, while a flag turns away requests made during a running
 * download. It also keeps a large-tiles display preference in Prefs.
 */
package com.evtanor.mobox.business.settings;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evtanor.mobox.App;
import com.evtanor.mobox.BuildConfig;
import com.evtanor.mobox.business.document.DownloadManagerFactory;
import com.evtanor.mobox.business.document.FileDownloadCallbacks;
import com.evtanor.mobox.data.event.download.ConfigurationChangedEvent;
import com.evtanor.mobox.data.local.Prefs;
import com.evtanor.mobox.data.model.appsetings.AppSettings;
import com.evtanor.mobox.utils.Utils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;

public class AppSettingsManager {
    /**
     * A Prefs key for the time in milliseconds of the first successful file read; the code treats
     * zero as not yet recorded.
     */
    public static final String DATE_OF_INITIAL_CREATION_SETTINGS = "Date of initial creation of settings";
    private static volatile AppSettingsManager instance;

    private final static String TAG = "AppSettingsManager";
    private boolean mIsDownloadingConfig;
    private static final String PREFERENCE_LARGE_TILES = "LargeTiles";

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once it is set, and
     * getSync checks again under the class lock so only one instance is built.
     */
    public static AppSettingsManager getInstance() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    private static synchronized AppSettingsManager getSync() {
        if (instance == null) {
            instance = new AppSettingsManager();
        }
        return instance;
    }

    private AppSettingsManager() {
        Log.i(TAG, "AppSettings() - starting...");
        init();
    }

    private void init() {
        Log.i(TAG, "init()");
        mIsDownloadingConfig = false;
        // The bundled asset is read only when the cached file is absent or fails; if the asset
        // also fails with an IOException, mAppSettings stays null.
        if (!readSettingsFromCache()) {
            readBasicLocalSettings(BuildConfig.CONFIG_KEY);
        }
    }

    public boolean readSettingsFromCache() {
        if (readSettingsFromFile(getConfigurationFile())) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only if the file exists and reads and parses without error; on success it also
     * posts a ConfigurationChangedEvent.
     */
    public boolean readSettingsFromFile(File configFile) {
        try {
            if (configFile.exists()) {
                try (FileReader reader = new FileReader(configFile)) {
                    // Gson returns null for an empty file, which is stored and still counts as a
                    // successful read.
                    mAppSettings = new Gson().fromJson(reader, AppSettings.class);
                }
                // The first read stores the current time; later reads see a nonzero value and
                // leave it unchanged.
                long creationDate = Prefs.getInstance().getLong(AppSettingsManager.DATE_OF_INITIAL_CREATION_SETTINGS);
                if (creationDate == 0) {
                    Prefs.getInstance().put(AppSettingsManager.DATE_OF_INITIAL_CREATION_SETTINGS, System.currentTimeMillis());
                }
                EventBus.getDefault().post(new ConfigurationChangedEvent());
                return true;
            }
        } catch (IOException | JsonParseException ex) {
            Log.getStackTraceString(ex);
        }
        return false;
    }

    /**
     * Only IOException is caught here, so a parse error in the asset propagates out of
     * construction to the caller of getInstance.
     */
    private void readBasicLocalSettings(String fileName) {
        try (InputStream inputStream = App.getInstance().getContext().getAssets().open(fileName);
             InputStreamReader reader = new InputStreamReader(inputStream)) {
            mAppSettings = new Gson().fromJson(reader, AppSettings.class);
        } catch (IOException ex) {
            Log.getStackTraceString(ex);
        }
    }

    /**
     * One path serves as both read cache and download target, so a finished download replaces the
     * file that readSettingsFromCache reads.
     */
    private File getConfigurationFile() {
        return new File(Utils.getMoBoxPath(), BuildConfig.REMOTE_CONFIG_KEY);
    }

    /**
     * Replaced as a whole on each successful parse; getAppSettings returns whichever object was
     * assigned last.
     */
    private AppSettings mAppSettings;

    public AppSettings getAppSettings() {
        return mAppSettings;
    }

    public interface OnNewSettingsListener {
        void onNewSettings(AppSettings settings);

    }

    public void downloadRemoteConfiguration(OnNewSettingsListener callbacks) {
        // A call made while a download runs returns at once, and its listener is never invoked.
        if (mIsDownloadingConfig) {
            return;
        }
        Log.d(TAG, "configuration mobox.json download");
        mIsDownloadingConfig = true;
        DownloadManagerFactory.getFileDownloadManager().downloadFile(BuildConfig.BUCKET_NAME, BuildConfig.REMOTE_CONFIG_KEY, getConfigurationFile(),
                new FileDownloadCallbacks() {
                    @Override
                    public void onDownload(File file) {
                        // The boolean result is ignored, so if the new file fails to parse, the
                        // listener gets the settings loaded before.
                        readSettingsFromFile(file);
                        if (callbacks != null)
                            callbacks.onNewSettings(mAppSettings);
                        // The flag is cleared only after the listener returns, so a download
                        // started from inside the listener is turned away.
                        mIsDownloadingConfig = false;
                    }

                    @Override
                    public void onFailure() {
                        // A non-null listener is called on failure too, with the settings already
                        // held.
                        if (callbacks != null)
                            callbacks.onNewSettings(mAppSettings);
                        mIsDownloadingConfig = false;
                    }

                    @Override
                    public void onProgress(double percentage) {

                    }
                });

    }

    public boolean isLargeTiles() {
       return Prefs.getInstance().getBool(PREFERENCE_LARGE_TILES);
    }

    public void setLargeTiles(boolean state) {
        Prefs.getInstance().put(PREFERENCE_LARGE_TILES, state);
    }
}
