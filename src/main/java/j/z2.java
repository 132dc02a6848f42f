/*
 * Sorts an object stream, either by natural order or by a supplied comparator kept in u.
 */
package j$.util.stream;

import j$.util.Comparator$_CC;
import j$.util.Spliterator;
import j$.util.function.IntFunction;

import java.util.Arrays;
import java.util.Comparator;

final class z2 extends U1 {
   // true when sorting by natural order
   private final boolean t;
   private final Comparator u;

   z2(c upstream) {
      super(upstream, R2.q | R2.o);
      this.t = true;
      this.u = Comparator$_CC.a();
   }

   z2(c upstream, Comparator comparator) {
      super(upstream, R2.q | R2.p);
      this.t = false;
      comparator.getClass();
      this.u = comparator;
   }

   @Override
   public final D0 T0(Spliterator spliterator, IntFunction generator, c pipeline) {
      // Natural-order sorting of input already flagged SORTED reuses the upstream result.
      // Otherwise the elements are collected into an array, sorted with u and wrapped in G0.
      if(R2.SORTED.d(pipeline.s0()) && this.t) {
         return pipeline.K0(spliterator, false, generator);
      } else {
         Object[] elements = pipeline.K0(spliterator, true, generator).m(generator);
         Arrays.sort(elements, this.u);
         return new G0(elements);
      }
   }

   @Override
   public final e2_2 W0(int flags, e2_2 sink) {
      sink.getClass();
      // The same SORTED shortcut returns the sink unchanged. Otherwise the sink is wrapped in E2
      // when the SIZED flag is set, and in A2 when it is not.
      return R2.SORTED.d(flags) && this.t?sink:(R2.SIZED.d(flags)?new E2(sink, this.u):new A2(sink, this.u));
   }
}
