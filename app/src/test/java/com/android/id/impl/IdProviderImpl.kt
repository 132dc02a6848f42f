package com.android.id.impl

import android.content.Context

/** The system id provider class some devices carry, as the test's device has it. */
class IdProviderImpl {
    fun getOAID(context: Context): String = "mi-oaid"
}
