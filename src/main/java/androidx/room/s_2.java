/*
 * Function over SQLite objects whose expected input type depends on n.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class s_2 implements Function {
    public final int n;

    public s_2(int i) {
        this.n = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // n 0 expects a statement and returns whatever AutoClosingSupportSqliteStatement.a
        // produces; other values expect a database and return its version boxed as Integer.
        switch (this.n) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSqliteStatement.a((SupportSQLiteStatement) obj);
            default:
                return Integer.valueOf(((SupportSQLiteDatabase) obj).getVersion());
        }
    }
}
