package app.launch

import com.seldara.yedw.data.bean.ConfigBean
import com.seldara.yedw.ui.welcome.WelcomeActivityNew
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Hears the start's config fetch (the config is already stored by ConfigMapper), writes the outcome to the
 * start screen's log and hands the config to the start screen (for its drainage page). A failed fetch keeps the
 * config stored before; the start goes on either way.
 */
class ConfigSubscriber(private val activity: WelcomeActivityNew) : Observer<ConfigBean> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(config: ConfigBean) {
        activity.fetchedConfig = config
        activity.updateLog("配置已更新")
    }

    override fun onError(e: Throwable) {
        activity.updateLog("配置获取失败: ${e.message}")
    }

    override fun onComplete() {
    }
}
