package sourcecheck

object SourceCheckState {
    /** Whether a source check runs. */
    @JvmField
    var checking = false
}
