package appconst

/** Class names of the views that popup menus inflate. */
object ViewNames {
    val menuViewNames = arrayOf(
        "com.android.internal.view.menu.ListMenuItemView",
        "androidx.appcompat.view.menu.ListMenuItemView",
        "com.android.internal.view.menu.ActionMenuItemView",
        "androidx.appcompat.view.menu.ActionMenuItemView"
    )
}
