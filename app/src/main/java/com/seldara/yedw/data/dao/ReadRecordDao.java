/*
 * Room data access for the readRecord table, one row per book name.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldara.yedw.data.entities.ReadRecord;

import java.util.List;

@Dao
public interface ReadRecordDao {
    @Query("select * from readRecord order by lastRead desc")
    List<ReadRecord> getAll();

    /**
     * Books are matched by name alone; a missing name gives null.
     */
    @Query("select * from readRecord where bookName = :bookName")
    ReadRecord get(String bookName);

    /**
     * Writing a record for a stored name replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ReadRecord... records);

    @Query("delete from readRecord")
    void clear();
}
