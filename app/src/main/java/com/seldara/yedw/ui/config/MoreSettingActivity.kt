/*
 * Shows and edits reading-related settings. loadData attaches click handlers: the four keep_light
 * options each save a string to SharedPrefs, then call updateKeepLightSelection to move the
 * highlight. The five switches pass their changes to separate listener objects. initListeners sets
 * each control's starting state from SharedPrefs and AppConfig, using the one lazily built
 * binding.
 */
package com.seldara.yedw.ui.config

import android.os.Bundle
import com.seldara.yedw.base.BaseActivity
import com.seldara.yedw.databinding.ActivitySettingMoreBinding
import config.AppConfig
import listener.ClickActionCheckListener
import listener.HideStatusBarCheckListener
import listener.KeepScreenCheckListener
import listener.SelectTextCheckListener
import listener.VolumeKeyCheckListener
import prefs.SharedPrefs

class MoreSettingActivity : BaseActivity<ActivitySettingMoreBinding>() {

    /**
     * The JvmName is needed because the property's default getter would be named getBinding, which
     * clashes on the JVM with the overridden getBinding method.
     */
    @get:JvmName("moreSettingBinding")
    private val binding : ActivitySettingMoreBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED)
    { ActivitySettingMoreBinding.inflate(layoutInflater) }

    override fun loadData() {
        binding.ivBack.setOnClickListener { finish() }
        // The options save "0", "300", "600" and "-1", the only values updateKeepLightSelection
        // matches, so a new option needs its own branch there too.
        binding.tvTimeAll.setOnClickListener {
            SharedPrefs.putString(this, "keep_light", "0")
            updateKeepLightSelection()
        }
        binding.tvTime5.setOnClickListener {
            SharedPrefs.putString(this, "keep_light", "300")
            updateKeepLightSelection()
        }
        binding.tvTime10.setOnClickListener {
            SharedPrefs.putString(this, "keep_light", "600")
            updateKeepLightSelection()
        }
        binding.tvTimeSystem.setOnClickListener {
            SharedPrefs.putString(this, "keep_light", "-1")
            updateKeepLightSelection()
        }
        // Changes to these switches are stored only by the listener classes, not by this activity.
        binding.sbScreen.setOnCheckedChangeListener(KeepScreenCheckListener(this))
        binding.sbVolume.setOnCheckedChangeListener(VolumeKeyCheckListener(this))
        binding.sbNextLeft.setOnCheckedChangeListener(ClickActionCheckListener(this))
        binding.sbHideStatus.setOnCheckedChangeListener(HideStatusBarCheckListener(this))
        binding.sbLongPress.setOnCheckedChangeListener(SelectTextCheckListener(this))
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun needUpdateCheck(): Boolean {
        return true
    }

    override fun getBinding(): ActivitySettingMoreBinding {
        return binding
    }

    /**
     * Despite its name, this sets the controls' starting states rather than attaching listeners.
     */
    override fun initListeners() {
        this.updateKeepLightSelection()
        val screenChecked: Boolean = AppConfig.getSetting() == "2"
        binding.sbScreen.setChecked(screenChecked)
        binding.sbVolume.setChecked(SharedPrefs.getBoolean(this, "volumeKeyPage", false))
        // The switch is on only when all four stored tap-action ints equal 1; any other value for
        // any of them leaves it off.
        binding.sbNextLeft.setChecked(
            SharedPrefs.getInt(this, 2, "clickActionTopLeft") == 1
                    && SharedPrefs.getInt(this, 2, "clickActionMiddleLeft") == 1
                    && SharedPrefs.getInt(this, 2, "clickActionBottomLeft") == 1
                    && SharedPrefs.getInt(this, 2, "clickActionTopCenter") == 1
        )
        binding.sbHideStatus.setChecked(SharedPrefs.getBoolean(this, "hideStatusBar", false))
        // Unlike the other flags, selectText falls back to true, so this switch starts on when
        // nothing is saved.
        binding.sbLongPress.setChecked(SharedPrefs.getBoolean(this, "selectText", true))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Highlights the option that matches the saved keep_light value.
    fun updateKeepLightSelection() {
        // An unsaved value becomes DEFAULT_FLAG 0, which selects tvTimeAll; a non-numeric saved
        // string makes toInt throw NumberFormatException.
        val keepLightValue = SharedPrefs.getString(this, "keep_light", null)?.toInt() ?: DEFAULT_FLAG
        // Each branch sets all four views, so exactly one is selected; any other value matches no
        // branch and leaves the old highlight in place.
        when (keepLightValue) {
            0 -> {
                binding.tvTimeAll.setSelected(true)
                binding.tvTime5.setSelected(false)
                binding.tvTime10.setSelected(false)
                binding.tvTimeSystem.setSelected(false)
            }
            -1 -> {
                binding.tvTimeAll.setSelected(false)
                binding.tvTime5.setSelected(false)
                binding.tvTime10.setSelected(false)
                binding.tvTimeSystem.setSelected(true)
            }
            300 -> {
                binding.tvTimeAll.setSelected(false)
                binding.tvTime5.setSelected(true)
                binding.tvTime10.setSelected(false)
                binding.tvTimeSystem.setSelected(false)
            }
            600 -> {
                binding.tvTimeAll.setSelected(false)
                binding.tvTime5.setSelected(false)
                binding.tvTime10.setSelected(true)
                binding.tvTimeSystem.setSelected(false)
            }
        }
    }
}
