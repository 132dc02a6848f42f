package config

import com.google.gson.Gson
import com.seldara.yedw.data.bean.ConfigBean
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Parses the body of Config.json (keys are ConfigBean's field names) and stores it in the repository.
 */
class ConfigMapper(private val repository: ConfigRepository) : Function<String, ObservableSource<ConfigBean>> {
    override fun apply(body: String): ObservableSource<ConfigBean> {
        val bean = Gson().fromJson(body, ConfigBean::class.java)
            ?: return Observable.error(IllegalStateException("empty config"))
        repository.save(bean)
        return Observable.just(bean)
    }
}
