/*
 * Gson type token carrying the generic type List<TimeInfo> for deserialization.
 */
package app.ad;

import com.alliance.ssp.ad.utils.TimeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TimeInfoListType extends TypeToken<List<TimeInfo>> {
  public TimeInfoListType() {}
}
