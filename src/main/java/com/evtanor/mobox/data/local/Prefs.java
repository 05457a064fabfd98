/*
 * Process-wide wrapper over the app's default SharedPreferences, created lazily with
 * double-checked locking. Writes use apply, which updates the in-memory values at once and saves
 * to disk in the background. Reads return fixed defaults when a key is absent: null for strings,
 * false, 0, or a new empty set.
 */
package com.evtanor.mobox.data.local;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evtanor.mobox.App;

import java.util.HashSet;
import java.util.Set;

public class Prefs {

    /**
     * volatile lets the unsynchronized check in getInstance see a fully built instance that
     * another thread published.
     */
    private static volatile Prefs instance;
    private SharedPreferences prefs;

    public static Prefs getInstance() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    /**
     * The second null check runs under the class lock. It stops two threads that both saw null in
     * getInstance from each building an instance.
     */
    private static synchronized Prefs getSync() {
        if (instance == null) {
            instance = new Prefs();
        }
        return instance;
    }

    private Prefs() {
        init();
    }

    private void init() {
        // Needs App.getInstance() to supply a context before Prefs is first used.
        prefs = PreferenceManager.getDefaultSharedPreferences(App.getInstance().getContext());
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value).apply();
    }


    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getBool(String key) {
        return prefs.getBoolean(key, false);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, new HashSet<>());
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void remove(String... keys) {
        // Each key gets its own edit and apply rather than one batched edit.
        for (String key : keys) {
            remove(key);
        }
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
