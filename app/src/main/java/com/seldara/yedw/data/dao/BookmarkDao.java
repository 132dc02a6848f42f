/*
 * Room data access for the bookmarks table; flowAll and flowByBook re-emit whenever the table
 * changes.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldara.yedw.data.entities.Bookmark;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface BookmarkDao {
    /**
     * Groups bookmarks by book, then orders them by chapter and by position inside the chapter.
     */
    @Query("select * from bookmarks order by bookName, chapterIndex, chapterPos")
    Flow<List<Bookmark>> flowAll();

    /**
     * A book is matched by name and author, not by its url.
     */
    @Query("select * from bookmarks where bookName = :bookName and bookAuthor = :bookAuthor order by chapterIndex")
    Flow<List<Bookmark>> flowByBook(String bookName, String bookAuthor);

    /**
     * The key is the bookmark's time, so a bookmark with an existing time overwrites the stored
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Bookmark... bookmarks);

    @Delete
    void delete(Bookmark... bookmarks);
}
