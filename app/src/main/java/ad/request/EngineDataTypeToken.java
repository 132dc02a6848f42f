package ad.request;

import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.google.gson.reflect.TypeToken;

/**
 * The subclass lets Gson recover SAAllianceEngineData as the target type at runtime.
 */
public final class EngineDataTypeToken extends TypeToken<SAAllianceEngineData> {
}
