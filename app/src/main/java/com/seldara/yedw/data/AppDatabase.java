/*
 * Lists the twelve entity tables and declares one abstract getter per DAO; appDb builds the single
 * instance from this class and DATABASE_NAME. The schema is version 1, and appDb enables
 * destructive fallback migration. Raising the version without a migration therefore makes Room
 * drop and recreate the tables, losing the stored rows.
 */
package com.seldara.yedw.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.seldara.yedw.data.dao.BookSourceDao;
import com.seldara.yedw.data.dao.BookChapterDao;
import com.seldara.yedw.data.dao.BookDao;
import com.seldara.yedw.data.dao.BookGroupDao;
import com.seldara.yedw.data.dao.BookmarkDao;
import com.seldara.yedw.data.dao.CacheDao;
import com.seldara.yedw.data.dao.ReplaceRuleDao;
import com.seldara.yedw.data.dao.RssSourceDao;
import com.seldara.yedw.data.dao.RuleSubDao;
import com.seldara.yedw.data.dao.SearchBookDao;
import com.seldara.yedw.data.dao.TxtTocRuleDao;
import com.seldara.yedw.data.entities.BookSource;
import com.seldara.yedw.data.entities.Book;
import com.seldara.yedw.data.entities.BookChapter;
import com.seldara.yedw.data.entities.BookGroup;
import com.seldara.yedw.data.entities.Bookmark;
import com.seldara.yedw.data.entities.Cache;
import com.seldara.yedw.data.entities.ReplaceRule;
import com.seldara.yedw.data.entities.RssSource;
import com.seldara.yedw.data.entities.RuleSub;
import com.seldara.yedw.data.entities.SearchBook;
import com.seldara.yedw.data.entities.TxtTocRule;
import com.seldara.yedw.data.entities.ReadRecord;
import com.seldara.yedw.data.dao.ReadRecordDao;

/**
 * The app's database; Room generates its implementation. Entities and DAOs come in with the code that uses them.
 */
@Database(entities = {Cache.class, SearchBook.class, TxtTocRule.class,
        BookSource.class, ReplaceRule.class, RssSource.class, RuleSub.class,
        Book.class, BookGroup.class, BookChapter.class, Bookmark.class,
        ReadRecord.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Renaming it makes appDb open a different file, leaving the existing data in the old one.
    public static final String DATABASE_NAME = "app.db";

    // CacheBookManager stores chapter text here and deletes it by key prefix.
    public abstract CacheDao getCacheDao();

    public abstract SearchBookDao getSearchBookDao();

    public abstract TxtTocRuleDao getTxtTocRuleDao();

    public abstract BookSourceDao getBookSourceDao();

    public abstract ReplaceRuleDao getReplaceRuleDao();

    public abstract RssSourceDao getRssSourceDao();

    public abstract RuleSubDao getRuleSubDao();

    // The edit and info blocks update book rows through this, as appDb.bookDao.
    public abstract BookDao getBookDao();

    public abstract BookGroupDao getBookGroupDao();

    public abstract BookChapterDao getBookChapterDao();

    // The bookmark dialogs and listeners insert and delete rows through this.
    public abstract BookmarkDao getBookmarkDao();

    public abstract ReadRecordDao getReadRecordDao();
}
