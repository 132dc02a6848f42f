package app.ui.action

/** A host whose helper holds the task its button runs. */
class ActionHost(@JvmField val helper: Helper) {
    class Helper(@JvmField val task: Runnable)
}
