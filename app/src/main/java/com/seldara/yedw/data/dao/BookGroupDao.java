/*
 * Room data access for the book_groups table; both reads return the groups in their display order.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.seldara.yedw.data.entities.BookGroup;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface BookGroupDao {
    /**
     * order is an SQL keyword, so it is quoted.
     */
    @Query("select * from book_groups order by `order`")
    Flow<List<BookGroup>> flowAll();

    @Query("select * from book_groups order by `order`")
    List<BookGroup> getAll();

    /**
     * Inserting a group whose groupId already exists replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookGroup... groups);

    @Update
    void update(BookGroup... groups);

    @Delete
    void delete(BookGroup... groups);
}
