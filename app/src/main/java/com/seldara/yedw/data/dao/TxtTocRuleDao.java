/*
 * Room data access for the txtTocRules table, ordered by serialNumber.
 */
package com.seldara.yedw.data.dao;


import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seldara.yedw.data.entities.TxtTocRule;

import java.util.List;

@Dao
public interface TxtTocRuleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TxtTocRule... rules);

    /**
     * On an empty table max() is null, and ifnull turns it into 0, so the int return is always
     * filled; with rules numbered 1 to 5 it returns 5.
     */
    @Query("select ifnull(max(serialNumber), 0) from txtTocRules")
    int getMaxOrder();

    @Query("select * from txtTocRules order by serialNumber")
    List<TxtTocRule> getAll();

    @Delete
    void delete(TxtTocRule... rules);

    /**
     * enable is stored as an integer, so 1 selects enabled rules.
     */
    @Query("select * from txtTocRules where enable = 1 order by serialNumber")
    List<TxtTocRule> getEnabled();
}
