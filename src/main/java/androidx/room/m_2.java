/*
 * Function over a SupportSQLiteDatabase whose operation is selected by n.
 */
package androidx.room;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class m_2 implements Function {
    public final int n;

    public m_2(int i) {
        this.n = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // n 0 delegates to AutoClosingSupportSQLiteDatabase.m; other values call
        // yieldIfContendedSafely and box its boolean, which reports whether the transaction
        // yielded to another thread.
        switch (this.n) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.m((SupportSQLiteDatabase) obj);
            default:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).yieldIfContendedSafely());
        }
    }
}
