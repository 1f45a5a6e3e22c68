/*
 * Singleton over one private SharedPreferences file holding four boolean settings. Each getter
 * supplies its own default, and each setter writes through apply, so the change is visible in
 * memory at once and saved to disk later.
 */
package com.milabex.pands.db;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedData {

    private static SharedData m_Instance = null;
    private SharedPreferences prefs;

    /**
     * Only the first caller's context is used; the check is not synchronized.
     */
    public static SharedData getInstance(Context ctx) {
        if (m_Instance == null)
            m_Instance = new SharedData(ctx);
        return m_Instance;
    }

    /**
     * The constructor is public, so extra instances can exist, but they all read the same
     * preferences file.
     */
    public SharedData(Context ctx) {
        prefs = ctx.getSharedPreferences("com.milabex.problemsAndSolutions", Context.MODE_PRIVATE);
    }

    public boolean isFirst() {
        // Reads false until setFirst has been called, while the other three flags default to true.
        return prefs.getBoolean("first", false);
    }

    public void setFirst(boolean first) {
        prefs.edit().putBoolean("first", first).apply();
    }

    public boolean isNotifService() {
        return prefs.getBoolean("notif", true);
    }

    public void setNotifService(boolean notifService) {
        prefs.edit().putBoolean("notif", notifService).apply();
    }

    public boolean isShowCategorie() {
        return prefs.getBoolean("withcat", true);
    }

    public void setShowCategorie(boolean showCategorie) {
        prefs.edit().putBoolean("withcat", showCategorie).apply();
    }

    public boolean isShowResolved() {
        return prefs.getBoolean("ShowResolved", true);
    }

    public void setShowResolved(boolean showResolved) {
        prefs.edit().putBoolean("ShowResolved", showResolved).apply();
    }
}
