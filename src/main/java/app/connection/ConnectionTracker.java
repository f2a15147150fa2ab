/*
 * Binds and unbinds Android services while keeping a concurrent map from each registered
 * ServiceConnection to the connection that was actually bound, so that unbindService can release
 * the same object. bindService derives an identifier from the context's class and delegates to
 * bindServiceInternal. bindServiceInternal refuses explicit targets whose package is flagged as
 * stopped, records the connection before binding, and removes the record again if the bind returns
 * false or throws. UntrackedServiceConnection instances bypass the map both when binding and when
 * unbinding. Callers reach the shared tracker through getInstance.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.l_2;

import common.Checks;
import common.UntrackedServiceConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import wrapper.PackageManagerLookup;

/**
 * Tracks service connections and manages binding and unbinding.
 */
public final class ConnectionTracker {

  /**
   * Volatile so that the unlocked first read in getInstance sees a fully constructed tracker once
   * another thread has published it.
   */
  public static volatile ConnectionTracker instance = null;

  public static final Object lock = new Object();

  /**
   * Tracked bindings. The key is the registered ServiceConnection, the value is the connection
   * that was actually bound.
   */
  @NonNull
  public ConcurrentHashMap bindings = new ConcurrentHashMap();

  /**
   * Double-checked locking: the outer check skips the lock after creation, and the inner check
   * stops two racing threads from each creating a tracker.
   */
  @NonNull
  public static ConnectionTracker getInstance() {
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new ConnectionTracker();
        }
      }
    }
    ConnectionTracker tracker = instance;
    Checks.checkNotNull(tracker);
    return tracker;
  }

  /**
   * The identifier is the runtime class name of the context and is used only in the
   * duplicate-binding warning. The executor passed on is null, so this path always binds through
   * Context.bindService.
   */
  public final boolean bindService(
      @NonNull Context context,
      @NonNull Intent intent,
      @NonNull ServiceConnection serviceConnection,
      int bindFlags) {
    String className = context.getClass().getName();

    return bindServiceInternal(context, className, intent, serviceConnection, bindFlags, null);
  }

  /**
   * Has three outcomes: untracked connections and connections with no map entry are unbound
   * directly, and registered ones are unbound through their stored value. Unbinding something that
   * is not bound is treated as a no-op.
   */
  public final void unbindService(
      @NonNull Context context, @NonNull ServiceConnection serviceConnection) {

    if (serviceConnection instanceof UntrackedServiceConnection) {
      try {
        context.unbindService(serviceConnection);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        // Ignored: the connection is not bound.
      }
      return;
    }

    // A connection whose bind failed or was never tracked has no entry, so it is handed to the
    // system as is.
    boolean isRegisteredBinding = bindings.containsKey(serviceConnection);
    if (!isRegisteredBinding) {
      try {
        context.unbindService(serviceConnection);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        // Ignored: the connection is not bound.
      }
      return;
    }
    try {
      // The stored value is the object that was passed to the bind call, so unbinding with it
      // matches what the system registered.
      ServiceConnection trackedConnection = (ServiceConnection) bindings.get(serviceConnection);

      try {
        context.unbindService(trackedConnection);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        // Ignored: the connection is not bound.
      }
    } finally {
      // Removing the entry in finally keeps the map from holding a stale entry even if unbinding
      // throws an exception that is not caught above.
      bindings.remove(serviceConnection);
    }
  }

  public final boolean bindServiceInternal(
      Context appContext,
      String identifier,
      Intent intent,
      ServiceConnection connection,
      int flags,
      Executor executor) {

    // Only explicit intents are checked for a stopped package. Implicit intents go straight to
    // binding.
    ComponentName componentName = intent.getComponent();
    if (componentName != null) {

      String packageName = componentName.getPackageName();

      "com.google.android.gms".equals(packageName);

      try {
        ApplicationInfo applicationInfo = PackageManagerLookup.of(appContext).getApplicationInfo(0, packageName);
        // FLAG_STOPPED marks a package in the stopped state. The method returns false before any
        // map entry is made, so no cleanup is needed.
        if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
          Log.w(
              "ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Package not installed: go on with the binding attempt.
      }
    }

    boolean bindSuccess;
    if (!(connection instanceof UntrackedServiceConnection)) {
      ServiceConnection wrapper = connection;
      // putIfAbsent returns null on the first registration and otherwise returns the earlier
      // value, which stays in place.
      ServiceConnection wrapperInMap =
          (ServiceConnection) bindings.putIfAbsent(connection, wrapper);

      boolean hasWrapper = wrapperInMap != null;

      if (hasWrapper && connection != wrapperInMap) {
        Log.w(
            "ConnectionTracker",
            String.format(
                "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                connection, identifier, intent.getAction()));
      }
      try {
        boolean useExecutor = Build.VERSION.SDK_INT >= 29 && executor != null;

        if (useExecutor) {
          bindSuccess =
              l_2.g(
                  flags,
                  appContext,
                  intent,
                  wrapper,
                  executor);
        } else {
          bindSuccess = appContext.bindService(intent, wrapper, flags);
        }
      } catch (Throwable e) {
        // The two-argument remove deletes the entry only while it still maps to this wrapper, so
        // an entry owned by another value is kept. The error is then rethrown to the caller.
        bindings.remove(connection, wrapper);
        throw e;
      }
      // A false result drops the entry so that a later unbindService takes the direct, untracked
      // path.
      if (!bindSuccess) {
        bindings.remove(connection, wrapper);
        return false;
      }
    } else {
      // Untracked connections are bound with no map record, matching the direct unbind in
      // unbindService.
      boolean useExecutorPath = Build.VERSION.SDK_INT >= 29 && executor != null;

      if (useExecutorPath) {
        bindSuccess = l_2.g(flags, appContext, intent, connection, executor);
      } else {
        bindSuccess = appContext.bindService(intent, connection, flags);
      }
    }

    return bindSuccess;
  }
}
