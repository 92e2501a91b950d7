/*
 * Keeps one string flag in the private "session" preferences; TnaktActivity writes "oui" to it
 * when the rate button is pressed.
 */
package com.player.player.done;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    private static final String PREF_NAME = "session";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setLogin(String isLoggedIn) {
        // apply() stores the value in memory at once and writes it to disk in the background.
        pref.edit().putString(KEY_IS_LOGGED_IN, isLoggedIn).apply();
    }

    public String isLoggedIn() {
        // Gives "non" until setLogin has stored a value.
        return pref.getString(KEY_IS_LOGGED_IN, "non");
    }
}
