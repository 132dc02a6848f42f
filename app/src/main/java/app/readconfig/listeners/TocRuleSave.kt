/*
 * Inserts a TXT TOC rule after giving a negative serial number the DAO's maxOrder plus one.
 */
package app.readconfig.listeners

import com.seldara.yedw.data.appDb
import com.seldara.yedw.data.entities.TxtTocRule

internal fun TocRuleSave(rule: TxtTocRule) {
    // For example, a maxOrder of 5 gives serial number 6; zero or positive numbers are kept as
    // they are.
    if (rule.serialNumber < 0) {
        rule.serialNumber = appDb.txtTocRuleDao.maxOrder.plus(1)
    }
    appDb.txtTocRuleDao.insert(rule)
}
