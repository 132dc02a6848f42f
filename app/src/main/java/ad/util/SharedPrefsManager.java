/*
 * Lazy singleton with a SharedPreferences field that stays null until assigned; getInstance
 * creates the object on first call while holding the class lock.
 */
package ad.util;

import android.content.SharedPreferences;

public final class SharedPrefsManager {

  public static SharedPrefsManager instance;
  public SharedPreferences prefs;

   public synchronized static SharedPrefsManager getInstance() {
     if (instance == null) {
       instance = new SharedPrefsManager();
     }
    return instance;
  }
}
