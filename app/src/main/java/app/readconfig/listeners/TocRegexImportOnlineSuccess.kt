/*
 * Reports an online TOC regex import success by passing the fixed text "导入成功" to the callback.
 */
package app.readconfig.listeners

internal fun TocRegexImportOnlineSuccess(
    onFinish: (String) -> Unit
) {
    onFinish.invoke("导入成功")
}
