package com.seldara.yedw.help

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Theme helpers. */
object ThemeConfig {
    /** The background image at path, sampled down to about the screen size; null without a path. */
    fun loadBackground(context: Context, path: String?): Bitmap? {
        if (path.isNullOrEmpty()) return null
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val metrics = context.resources.displayMetrics
        var sample = 1
        while (options.outWidth / (sample * 2) >= metrics.widthPixels &&
            options.outHeight / (sample * 2) >= metrics.heightPixels
        ) sample *= 2
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }
}
