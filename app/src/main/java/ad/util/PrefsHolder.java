/*
 * Static holder for one SharedPreferences, null until some code assigns it.
 */
package ad.util;

import android.content.SharedPreferences;

public final class PrefsHolder {
  public static SharedPreferences preferences;
}
