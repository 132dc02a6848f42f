/*
 * Room data access for the searchBooks table: store search results, read them back per book, and
 * drop old ones.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldara.yedw.data.entities.SearchBook;

@Dao
public interface SearchBookDao {
    /**
     * A result with an existing key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SearchBook... books);

    /** Drops the results found before the given time. */
    @Query("delete from searchBooks where time < :before")
    void clearExpired(long before);

    /**
     * Oldest result first, since time ascends.
     */
    @Query("select * from searchBooks where name = :name and author = :author order by time")
    java.util.List<SearchBook> getSearchBooks(String name, String author);
}
