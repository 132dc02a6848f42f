// To add to helper.BackupHelper (merged from main) at phase 2; alert's first parameter widened Activity -> Context
// (the adinfo dispatchers pass a dialog's context). Imports: androidx.activity.result.ActivityResultLauncher,
// com.google.gson.Gson, com.seldara.yedw.App, com.seldara.yedw.help.ReadBookConfig, java.io.File

    /** The storage permissions a backup folder on the file system needs. */
    @JvmField
    val STORAGE_PERMISSIONS = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

    /** Opens the picker behind [launcher] with its default input (a folder, for the file contract). */
    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<*>) {
        @Suppress("UNCHECKED_CAST")
        (launcher as ActivityResultLauncher<Any?>).launch(null)
    }

    /** Exports a reading style (its background and text settings) as JSON, named after it, to the app's files. */
    @JvmStatic
    fun backup(config: ReadBookConfig.Config): File {
        val dir = App.instance.getExternalFilesDir(null) ?: App.instance.filesDir
        val file = File(dir, "bg/${config.name}.json")
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(config))
        return file
    }
