/*
 * Room data access for the book_sources table; every read is sorted by customOrder.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.seldara.yedw.data.entities.BookSource;

import java.util.List;

@Dao
public interface BookSourceDao {
    @Query("select * from book_sources order by customOrder")
    List<BookSource> getAll();

    /**
     * A source whose bookSourceUrl already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookSource... items);

    @Update
    void update(BookSource... items);

    @Delete
    void delete(BookSource... items);

    /**
     * Substring match on name or group: the key "novel" matches a group "web novel". An empty key
     * matches every row whose name or group is not null.
     */
    @Query("select * from book_sources where bookSourceName like '%' || :key || '%' or bookSourceGroup like '%' || :key || '%' order by customOrder")
    List<BookSource> search(String key);
}
