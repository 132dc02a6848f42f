/*
 * Adapts two single-argument operations to the Function interface, choosing one by the n given at
 * construction.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class a implements Function {
    public final int n;

    public a(int i) {
        this.n = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // n 0 casts the argument to SupportSQLiteDatabase and delegates to
        // AutoClosingSupportSQLiteDatabase.k; any other n runs executeInsert on a statement and
        // boxes the returned row id as Long.
        switch (this.n) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k((SupportSQLiteDatabase) obj);
            default:
                return Long.valueOf(((SupportSQLiteStatement) obj).executeInsert());
        }
    }
}
