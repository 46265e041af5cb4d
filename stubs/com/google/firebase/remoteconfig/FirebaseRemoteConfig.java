// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. No server: a map filled only by a
// caller's setServerValue stands for it; fetchAndActivate/activate copy it into the active values.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Application application;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> server = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig(Application application) {
        this.application = application;
    }

    /**
     * One instance per application, so one per process; a new Application (as each Robolectric
     * test makes) gets a new one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.application != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads a defaults XML: entry elements, each with a key and a value.
     */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        String key = null;
        try (XmlResourceParser parser = application.getResources().getXml(xmlResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (parser.getName().equals("value")) {
                    defaults.put(key, parser.nextText());
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * Sets a value on the stand-in server and tells the update listeners that this key changed.
     */
    public void setServerValue(String key, String value) {
        server.put(key, value);
        for (ConfigUpdateListener listener : new ArrayList<>(listeners)) {
            listener.onUpdate(new ConfigUpdate(Collections.singleton(key)));
        }
    }

    /**
     * True when the server's values differ from the active ones, which they then replace.
     */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public Task<Boolean> activate() {
        boolean changed = !active.equals(server);
        active = new HashMap<>(server);
        return Tasks.forResult(changed);
    }

    /**
     * The active value, else the default, else false.
     */
    public boolean getBoolean(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return Boolean.parseBoolean(value);
    }
}
