package app.base

import kotlinx.coroutines.CoroutineScope

/**
 * BaseService.execute 的协程体：以 scope 为接收者执行 block
 */
suspend fun <T> BaseServiceExecuteCoroutine(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> T
) = scope.block()
