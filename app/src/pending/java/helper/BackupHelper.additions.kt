// For helper.BackupHelper when app/ui/click3/ClickHandler.kt joins (its kind 7). Imports: com.google.gson.Gson,
// com.seldara.yedw.App, com.seldara.yedw.help.ReadBookConfig, java.io.File

    /** Exports a reading style (its background and text settings) as JSON, named after it, to the app's files. */
    @JvmStatic
    fun backup(config: ReadBookConfig.Config): File {
        val dir = App.instance.getExternalFilesDir(null) ?: App.instance.filesDir
        val file = File(dir, "bg/${config.name}.json")
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(config))
        return file
    }
