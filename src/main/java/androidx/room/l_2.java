/*
 * Function that pairs a captured object o with the database passed to apply; n chooses the
 * pairing.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Locale;

public final class l_2 implements Function {
    public final int n;
    /**
     * For n 0, o must be a Locale handed to AutoClosingSupportSQLiteDatabase.c; for other n, it
     * must be a RoomDatabase handed to RoomDatabase.a; either result is returned unchanged.
     */
    public final Object o;

    public l_2(Object obj, int i) {
        this.n = i;
        this.o = obj;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.n) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c((Locale) this.o, (SupportSQLiteDatabase) obj);
            default:
                return RoomDatabase.a((RoomDatabase) this.o, (SupportSQLiteDatabase) obj);
        }
    }
}
