/*
 * Room data access for the books table. Every list, whether a Flow or not, is ordered by
 * durChapterTime descending, so the book read most recently comes first. A Flow query re-emits its
 * list whenever the books table changes.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.seldara.yedw.data.entities.Book;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface BookDao {
    @Query("select * from books order by durChapterTime desc")
    Flow<List<Book>> flowAll();

    /**
     * The literal must match Book.LOCAL; if one changes alone, local books drop out of this list.
     */
    @Query("select * from books where origin = 'loc_book' order by durChapterTime desc")
    Flow<List<Book>> flowLocal();

    @Query("select * from books where type = 1 order by durChapterTime desc")
    Flow<List<Book>> flowAudio();

    /**
     * A group value of 0 has no group bit set, so these are the books in no group.
     */
    @Query("select * from books where `group` = 0 order by durChapterTime desc")
    Flow<List<Book>> flowNoGroup();

    /** The books in the group whose bit is groupId. */
    @Query("select * from books where (`group` & :groupId) > 0 order by durChapterTime desc")
    Flow<List<Book>> flowByGroup(long groupId);

    @Query("select * from books order by durChapterTime desc")
    List<Book> getAll();

    @Query("select * from books where bookUrl = :bookUrl")
    Book getBook(String bookUrl);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Book... books);

    @Update
    void update(Book... books);

    @Delete
    void delete(Book... books);

    /**
     * A book is matched by both name and author; when no row matches, Room returns null.
     */
    @Query("select * from books where name = :name and author = :author")
    Book getBook(String name, String author);

    /**
     * Matches on name alone and keeps only the first row, so for two books of the same name it
     * returns just one.
     */
    @Query("select * from books where name = :name limit 1")
    Book findByName(String name);
}
