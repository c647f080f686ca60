/*
 * Maps each native object shared with Dart to a long identifier and back, holding it strongly
 * until Dart releases it and weakly afterwards. Every add writes four maps together: instance to
 * identifier, identifier to weak reference, weak reference to identifier, and identifier to strong
 * instance. All weak references share one ReferenceQueue. A Runnable posted on the main looper
 * drains that queue every interval, drops the collected entries and reports each identifier to the
 * finalization listener. stopFinalizationListener ends that loop; the manager still works
 * afterwards, but every call logs a warning.
 */
package dev.flutter.packages.interactive_media_ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Keeps the native objects that Dart knows, by identifier. Each is held strongly until Dart lets it
 * go, then weakly; when the garbage collector takes it, the finalization listener tells Dart.
 * Dart-created instances bring their identifier; host-created ones get identifiers from 65536 up.
 */
public final class InteractiveMediaAdsLibraryPigeonInstanceManager {
  private static final String TAG = "PigeonInstanceManager";
  /**
   * Host identifiers start here and only grow, so the first host-created instance gets 65536 and
   * the next 65537. Dart-created identifiers are accepted at any value from 0 up, as long as the
   * value is not already in use.
   */
  private static final long MIN_HOST_CREATED_IDENTIFIER = 65536;

  /** Told the identifier of each instance that the garbage collector took. */
  public interface PigeonFinalizationListener {
    void onFinalize(long identifier);
  }

  /**
   * Keyed weakly by the instance itself, through its equals and hashCode, so an entry vanishes
   * once the instance is collected and this map needs no cleanup pass.
   */
  private final WeakHashMap<Object, Long> identifiers = new WeakHashMap<>();
  private final HashMap<Long, WeakReference<Object>> weakInstances = new HashMap<>();
  /**
   * The only strong hold on an instance; while an entry is here, its weak reference cannot be
   * cleared.
   */
  private final HashMap<Long, Object> strongInstances = new HashMap<>();
  private final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
  /**
   * Needed because a reference taken from the queue has already lost its referent, so its
   * identifier can only be found through the reference object itself.
   */
  private final HashMap<WeakReference<Object>, Long> weakReferencesToIdentifiers = new HashMap<>();
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Posted and removed by this object only, so removeCallbacks in stopFinalizationListener cancels
   * exactly the pending pass.
   */
  private final Runnable releaseAllFinalizedInstances = new CleanupRunnable(this, 1);
  private final PigeonFinalizationListener finalizationListener;
  private long nextIdentifier = MIN_HOST_CREATED_IDENTIFIER;
  private boolean hasFinalizationListenerStopped;

  /**
   * Read at each post, so a change takes effect from the next scheduled pass; the first pass,
   * posted by the constructor, always uses 3000 ms.
   */
  public long clearFinalizedWeakReferencesInterval = 3000;

  private InteractiveMediaAdsLibraryPigeonInstanceManager(PigeonFinalizationListener finalizationListener) {
    this.finalizationListener = finalizationListener;
    // The drain loop starts at construction and keeps itself going by reposting at the end of each
    // pass.
    handler.postDelayed(releaseAllFinalizedInstances, clearFinalizedWeakReferencesInterval);
  }

  public static InteractiveMediaAdsLibraryPigeonInstanceManager create(PigeonFinalizationListener finalizationListener) {
    return new InteractiveMediaAdsLibraryPigeonInstanceManager(finalizationListener);
  }

  /** Drops the strong reference to the instance; returns it, or null if none was held. */
  public Object remove(long identifier) {
    logWarningIfFinalizationListenerHasStopped();
    // The weak entry stays, so getInstance still returns the object until it is collected and a
    // later pass reports it.
    return strongInstances.remove(identifier);
  }

  /** The identifier of a known instance, whose strong reference is taken again; null if unknown. */
  public Long getIdentifierForStrongReference(Object instance) {
    logWarningIfFinalizationListenerHasStopped();
    Long identifier = identifiers.get(instance);
    if (identifier != null) {
      // Restores the strong hold, so an instance that Dart released and is now receiving again
      // cannot be collected while Dart uses it.
      strongInstances.put(identifier, instance);
    }
    return identifier;
  }

  public void addDartCreatedInstance(Object instance, long identifier) {
    logWarningIfFinalizationListenerHasStopped();
    addInstance(instance, identifier);
  }

  public long addHostCreatedInstance(Object instance) {
    logWarningIfFinalizationListenerHasStopped();
    // Checked by instance rather than identifier, so the same object is never given two host
    // identifiers; Dart-created adds skip this check.
    if (containsInstance(instance)) {
      throw new IllegalArgumentException("Instance of " + instance.getClass() + " has already been added.");
    }
    // Post-increment hands out the current value and advances the counter, so identifiers are
    // never reused within this manager, even after clear.
    long identifier = nextIdentifier++;
    addInstance(instance, identifier);
    return identifier;
  }

  public Object getInstance(long identifier) {
    logWarningIfFinalizationListenerHasStopped();
    WeakReference<Object> instance = weakInstances.get(identifier);
    // Null both for an identifier never added and for one whose object was collected but not yet
    // drained.
    return instance == null ? null : instance.get();
  }

  public boolean containsInstance(Object instance) {
    logWarningIfFinalizationListenerHasStopped();
    return identifiers.containsKey(instance);
  }

  public void stopFinalizationListener() {
    // Cancels only the pending pass and keeps every map; releaseAllFinalizedInstances also checks
    // the flag, in case a pass is already under way.
    handler.removeCallbacks(releaseAllFinalizedInstances);
    hasFinalizationListenerStopped = true;
  }

  /** Forgets every instance, as after Dart's hot restart. */
  public void clear() {
    // Leaves the queue and the handler alone; references of cleared entries that are enqueued
    // later find no identifier and are skipped without notifying the listener.
    identifiers.clear();
    weakInstances.clear();
    strongInstances.clear();
    weakReferencesToIdentifiers.clear();
  }

  public boolean hasFinalizationListenerStopped() {
    return hasFinalizationListenerStopped;
  }

  /** The periodic release of the instances that the garbage collector took. */
  public static void a(InteractiveMediaAdsLibraryPigeonInstanceManager instanceManager) {
    instanceManager.releaseAllFinalizedInstances();
  }

  private void releaseAllFinalizedInstances() {
    // Returning here also skips the repost at the end, which is what ends the loop.
    if (hasFinalizationListenerStopped) {
      return;
    }
    WeakReference<?> reference;
    // poll does not block: the loop drains every reference enqueued since the last pass, then
    // reposts.
    while ((reference = (WeakReference<?>) referenceQueue.poll()) != null) {
      Long identifier = weakReferencesToIdentifiers.remove(reference);
      if (identifier != null) {
        weakInstances.remove(identifier);
        strongInstances.remove(identifier);
        // Each identifier reaches the listener at most once, because its mapping was removed
        // above.
        finalizationListener.onFinalize(identifier);
      }
    }
    handler.postDelayed(releaseAllFinalizedInstances, clearFinalizedWeakReferencesInterval);
  }

  private void addInstance(Object instance, long identifier) {
    // Both checks run before any map is written, so a rejected add leaves all four maps as they
    // were.
    if (identifier < 0) {
      throw new IllegalArgumentException("Identifier must be >= 0: " + identifier);
    }
    if (weakInstances.containsKey(identifier)) {
      throw new IllegalArgumentException("Identifier has already been added: " + identifier);
    }
    // Registering with referenceQueue is what makes the collector enqueue this reference for the
    // cleanup pass.
    WeakReference<Object> weakReference = new WeakReference<>(instance, referenceQueue);
    identifiers.put(instance, identifier);
    weakInstances.put(identifier, weakReference);
    weakReferencesToIdentifiers.put(weakReference, identifier);
    strongInstances.put(identifier, instance);
  }

  private void logWarningIfFinalizationListenerHasStopped() {
    if (hasFinalizationListenerStopped) {
      // Only warns; the call that triggered the warning still runs.
      Log.w(TAG, "The manager was used after calls to the PigeonFinalizationListener has been stopped.");
    }
  }
}
