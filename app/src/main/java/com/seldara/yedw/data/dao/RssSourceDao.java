/*
 * Room data access for the rss_sources table, sorted by customOrder.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.seldara.yedw.data.entities.RssSource;

import java.util.List;

@Dao
public interface RssSourceDao {
    @Query("select * from rss_sources order by customOrder")
    List<RssSource> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RssSource... items);

    @Update
    void update(RssSource... items);

    @Delete
    void delete(RssSource... items);

    /**
     * sourceUrl is the primary key, so at most one row comes back, or null when none matches.
     */
    @Query("select * from rss_sources where sourceUrl = :url")
    RssSource getByKey(String url);
}
