/*
 * Builds the shared cache source holder from MediaSourceFactory's cache and HTTP factory.
 */
package player

internal object HolderInitializer : () -> CacheSource.Holder {

    override fun invoke(): CacheSource.Holder {
        return CacheSource.Holder().also {
            // Reading value creates each lazy on first use.
            it.cache = MediaSourceFactory.cacheHolder.value
            it.httpFactory = MediaSourceFactory.httpFactory.value }

    }

}
