/*
 * Reports an online TOC regex import failure by passing the fixed text "导入失败" to the callback.
 */
package app.readconfig.listeners

internal fun TocRegexImportOnlineFailure(onFinish: (String) -> Unit) {
    onFinish.invoke("导入失败")
}
