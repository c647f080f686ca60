/*
 * Bundles fifteen no-argument callbacks into one Function0 class; the index given at construction
 * decides which static helper invoke calls, and its result is returned.
 */
package androidx.navigationevent.compose;

import kotlin.jvm.functions.Function0;

public final class SwitchingFunction0 implements Function0 {
   /**
    * Indices 0 to 13 pick specific helpers; any other value, negatives included, runs the default
    * branch.
    */
   public final int switchIndex;

   public SwitchingFunction0(int switchIndex) {
      this.switchIndex = switchIndex;
   }

   @Override
   public final Object invoke() {
      switch(this.switchIndex) {
      case 0:
         return ComposeNavigationEventHandler.l();
      case 1:
         return ComposeNavigationEventHandler.k();
      case 2:
         return ComposeNavigationEventHandler.i();
      case 3:
         return ComposeNavigationEventHandler.j();
      case 4:
         return LocalNavigationEventDispatcherOwner.a();
      case 5:
         return NavigationEventHandlerKt.q();
      case 6:
         return NavigationEventHandlerKt.a();
      case 7:
         return NavigationEventHandlerKt.o();
      case 8:
         return NavigationEventHandlerKt.l();
      case 9:
         return NavigationEventHandlerKt.i();
      case 10:
         return NavigationEventHandlerKt.p();
      case 11:
         return NavigationEventHandlerKt.d();
      case 12:
         return NavigationEventHandlerKt.g();
      case 13:
         return NavigationEventHandlerKt.f();
      // Index 14 and every value outside 0 to 13 reach this helper, so no index raises an error.
      default:
         return NavigationEventHandlerKt.h();
      }
   }
}
