/*
 * Runnable holding a Closeable whose concrete type is implied by n: 0 sends it to
 * QueryInterceptorDatabase.b, and other values send it to QueryInterceptorStatement.c.
 */
package androidx.room;

import java.io.Closeable;

public final class t_2 implements Runnable {
    /**
     * A Closeable of the wrong type for n makes run fail with ClassCastException.
     */
    public final Closeable o;
    public final int n;

    public t_2(Closeable closeable, int i) {
        this.n = i;
        this.o = closeable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                QueryInterceptorDatabase.b((QueryInterceptorDatabase) this.o);
                return;
            default:
                QueryInterceptorStatement.c((QueryInterceptorStatement) this.o);
                return;
        }
    }
}
