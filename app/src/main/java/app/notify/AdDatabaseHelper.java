/*
 * Keeps download progress in one SQLite table keyed by URL, with file name, downloaded and total
 * byte counts. query rebuilds an entry from a stored row or returns a fresh zero-progress one, and
 * update writes an entry over any row with the same URL.
 */
package app.notify;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The downloads' database (file name, url, sizes). */
public final class AdDatabaseHelper extends SQLiteOpenHelper {
    public AdDatabaseHelper(Context context) {
        super(context, "nmssp_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // url is the primary key, which is what lets update's CONFLICT_REPLACE overwrite the
        // earlier row for a URL instead of adding a second one.
        db.execSQL("CREATE TABLE IF NOT EXISTS download (url TEXT PRIMARY KEY, file_name TEXT, downloaded INTEGER, total INTEGER)");
    }

    /** The download of [url]; a new entry with no progress when none is kept. */
    public static AdInfoEntry query(SQLiteDatabase db, String url) {
        try (Cursor c = db.query("download", new String[]{"file_name", "downloaded", "total"}, "url = ?", new String[]{url}, null, null, null)) {
            // No row: the name is the last path segment, e.g. .../x.zip gives x.zip, with both
            // sizes 0.
            if (!c.moveToFirst()) return new AdInfoEntry(url.substring(url.lastIndexOf('/') + 1), url);
            AdInfoEntry entry = new AdInfoEntry(c.getString(0), url);
            entry.downloadedSize = c.getInt(1);
            entry.totalSize = c.getInt(2);
            return entry;
        }
    }

    /** Keeps [entry]'s progress. */
    public static void update(SQLiteDatabase db, AdInfoEntry entry) {
        ContentValues values = new ContentValues();
        values.put("url", entry.url);
        values.put("file_name", entry.fileName);
        values.put("downloaded", entry.downloadedSize);
        values.put("total", entry.totalSize);
        db.insertWithOnConflict("download", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
