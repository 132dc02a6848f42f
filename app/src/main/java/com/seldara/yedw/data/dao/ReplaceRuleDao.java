/*
 * Room data access for the replace_rules table; every read is ordered by sortOrder.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.seldara.yedw.data.entities.ReplaceRule;

import java.util.List;

@Dao
public interface ReplaceRuleDao {
    @Query("select * from replace_rules order by sortOrder")
    List<ReplaceRule> getAll();

    /**
     * Room stores booleans as integers, so enabled rules are those with 1.
     */
    @Query("select * from replace_rules where isEnabled = 1 order by sortOrder")
    List<ReplaceRule> getEnabled();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ReplaceRule... items);

    @Update
    void update(ReplaceRule... items);

    @Delete
    void delete(ReplaceRule... items);

    /**
     * group is an SQL keyword, so it is quoted; since this is an equality test, rules with a null
     * group are never returned.
     */
    @Query("select * from replace_rules where `group` = :group order by sortOrder")
    List<ReplaceRule> getByGroup(String group);
}
