/*
 * Folds a stream of doubles into one value with the operator in c. d resets the sink, each accept
 * folds in one value, h merges another sink's partial result, and get reads the result out.
 */
package j$.util.stream;

final class z1_2 implements N1, b2_2 {
   // true until the first value has been received
   private boolean a;
   private double b;
   final j$.util.function.c c;

   z1_2(j$.util.function.c operator) {
      this.c = operator;
   }

   @Override
   public final void accept(double value) {
      if(this.a) {
         this.a = false;
      } else {
         // After the first value, b is combined with each new one; with addition, inputs 1, 2, 3
         // leave b at 1, then 3, then 6.
         value = this.c.applyAsDouble(this.b, value);
      }

      this.b = value;
   }

   @Override
   public final void accept(int value) {
      u0_2.I();
      throw null;
   }

   @Override
   public final void accept(long value) {
      u0_2.J();
      throw null;
   }

   @Override
   public final void accept(Object value) {
      u0_2.D(this, value);
   }

   @Override
   public final void d(long size) {
      // d must run first, because a starts false and the first value would otherwise be combined
      // with 0.0.
      this.a = true;
      this.b = 0.0D;
   }

   @Override
   public final void end() {
   }

   @Override
   public final boolean f() {
      return false;
   }

   @Override
   public final Object get() {
      return this.a?j$.util.i_2.a():j$.util.i_2.d(this.b);
   }

   @Override
   public final void h(N1 other) {
      z1_2 sink = (z1_2) other;
      // A sink that never received a value is skipped, so its 0.0 is not folded in.
      if(!sink.a) {
         this.accept(sink.b);
      }

   }

   @Override
   public final void l(Double value) {
      u0_2.C(this, value);
   }
}
