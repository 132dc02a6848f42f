/*
 * Captures an interceptor database, a SQL string and an argument list so that
 * QueryInterceptorDatabase.d can be called with them later, on whichever thread runs this
 * Runnable.
 */
package androidx.room;

import java.util.ArrayList;
import java.util.List;

public final class e0_2 implements Runnable {
    public final QueryInterceptorDatabase n;
    public final String o;
    /**
     * The list is stored as passed, so changes made to it before run executes are seen by the
     * call.
     */
    public final List p;

    public e0_2(QueryInterceptorDatabase queryInterceptorDatabase, String sql, ArrayList args) {
        this.n = queryInterceptorDatabase;
        this.o = sql;
        this.p = args;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QueryInterceptorDatabase.d(this.n, this.o, this.p);
    }
}
