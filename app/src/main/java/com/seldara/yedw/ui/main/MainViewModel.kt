package com.seldara.yedw.ui.main

import android.app.Application
import com.seldara.yedw.base.BaseViewModel

/** The main screen's view model, shared by its tab pages (the shelf's operations live with the shelf). */
class MainViewModel(application: Application) : BaseViewModel(application)
