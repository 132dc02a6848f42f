package api

import repository.ConfigRepository

/** The category books of the book API, as [ConfigRepository] fetches them. */
class BookRepository private constructor() {
    fun getCategoryBooks(gender: String, sort: String, start: Int, limit: Int, major: String, minor: String) =
        ConfigRepository.getInstance().getCategoryBooks(gender, sort, start, limit, major, minor)

    companion object {
        private val instance = BookRepository()

        @JvmStatic
        fun getInstance() = instance
    }
}
