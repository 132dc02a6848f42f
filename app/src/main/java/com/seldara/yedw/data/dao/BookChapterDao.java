/*
 * Room data access for the chapters table, keyed per book by bookUrl; Room generates the SQL
 * bodies.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldara.yedw.data.entities.BookChapter;

import java.util.List;

@Dao
public interface BookChapterDao {
    /**
     * index is an SQL keyword, so it is quoted; ordering by it returns the table of contents in
     * reading order.
     */
    @Query("select * from chapters where bookUrl = :bookUrl order by `index`")
    List<BookChapter> getChapterList(String bookUrl);

    @Query("select * from chapters where bookUrl = :bookUrl and `index` = :index")
    BookChapter getChapter(String bookUrl, int index);

    @Query("select count(url) from chapters where bookUrl = :bookUrl")
    int getChapterCount(String bookUrl);

    /**
     * A chapter with the same url and bookUrl as a stored one overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookChapter... chapters);

    @Query("delete from chapters where bookUrl = :bookUrl")
    void delByBook(String bookUrl);
}
