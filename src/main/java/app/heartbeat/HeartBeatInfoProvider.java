package app.heartbeat;

import android.content.Context;

import inject.ValueProvider;

/** Supplies the shared {@link HeartBeatStore}, creating it on first use. */
public final class HeartBeatInfoProvider implements ValueProvider {

  public final Context context;

  public HeartBeatInfoProvider(Context context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    // Touches the heartbeat class; the value itself is unused.
    int ignored = com.google.firebase.heartbeatinfo.a_2.b_3;
    HeartBeatStore store;
    // Locking on the store class means concurrent calls create one store and all return that same
    // instance.
    synchronized (HeartBeatStore.class) {
      if (HeartBeatStore.instance == null) {
        HeartBeatStore.instance = new HeartBeatStore(context);
      }
      store = HeartBeatStore.instance;
    }
    return store;
  }
}
