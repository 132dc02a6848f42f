package config

import com.seldara.yedw.help.ReadBookConfig

/** The reading styles offered as presets. */
object ReadConfigStore {
    @JvmField
    val configs: Lazy<List<ReadBookConfig.Config>> = lazy { ReadBookConfig.defaults() }
}
