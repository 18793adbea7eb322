// Stand-in for App Inventor's component runtime: values kept by tag in the app's shared preferences,
// under the namespace TinyDB1.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.content.SharedPreferences;

public class TinyDB implements Component {
    private final Form form;
    private final SharedPreferences preferences;

    public TinyDB(ComponentContainer container) {
        form = container.$form();
        preferences = form.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
    }

    @Override
    public Form $form() {
        return form;
    }

    /**
     * Stores the raw string; App Inventor's TinyDB stores JSON.
     */
    public void StoreValue(String tag, String value) {
        preferences.edit().putString(tag, value).commit();
    }

    public Object GetValue(String tag, Object valueIfTagNotThere) {
        return preferences.contains(tag) ? preferences.getString(tag, null) : valueIfTagNotThere;
    }
}
