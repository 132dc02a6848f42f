/*
 * Runnable whose action is picked by n: 0 passes o to QueryInterceptorStatement.b, and any other
 * value calls onAutoCloseCallback on o as an InvalidationTracker.
 */
package androidx.room;

public final class g0_2 implements Runnable {
    /**
     * o must match the type that n implies, or the cast in run throws ClassCastException.
     */
    public final Object o;
    public final int n;

    public g0_2(Object obj, int i) {
        this.n = i;
        this.o = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.n) {
            case 0:
                QueryInterceptorStatement.b((QueryInterceptorStatement) this.o);
                return;
            default:
                ((InvalidationTracker) this.o).onAutoCloseCallback();
                return;
        }
    }
}
