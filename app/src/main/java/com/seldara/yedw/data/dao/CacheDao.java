/*
 * Room data access for the caches table: store, read, and purge values by expiry or by key prefix.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldara.yedw.data.entities.Cache;

@Dao
public interface CacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Cache... caches);

    /**
     * Returns null when no row has the key.
     */
    @Query("select * from caches where `key` = :key")
    Cache get(String key);

    /**
     * deadline > 0 keeps entries that never expire; with now = 2000, an entry with deadline 1000
     * is deleted and one with 0 is kept.
     */
    @Query("delete from caches where deadline > 0 and deadline < :now")
    void clearDeadline(long now);

    /** Drops every cached value whose key starts with prefix. */
    @Query("delete from caches where `key` like :prefix || '%'")
    void deleteByPrefix(String prefix);
}
