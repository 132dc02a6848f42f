/*
 * Room data access for the ruleSubs table; getAll lists subscriptions by customOrder.
 */
package com.seldara.yedw.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.seldara.yedw.data.entities.RuleSub;

import java.util.List;

@Dao
public interface RuleSubDao {
    @Query("select * from ruleSubs order by customOrder")
    List<RuleSub> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RuleSub... items);

    @Update
    void update(RuleSub... items);

    @Delete
    void delete(RuleSub... items);
}
