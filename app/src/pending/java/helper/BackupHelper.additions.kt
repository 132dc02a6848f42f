// To add to helper.BackupHelper (merged from main) at phase 2:

    /** Opens the picker behind [launcher] with its default input. */
    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<*>) {
        @Suppress("UNCHECKED_CAST")
        (launcher as ActivityResultLauncher<Any?>).launch(null)
    }

    /** Opens the export picker behind [launcher] (the same as launch). */
    @JvmStatic
    fun backup(launcher: ActivityResultLauncher<*>) = launch(launcher)
