/*
 * Lazily creates one Backend per name and caches it. The first request for a name looks up a
 * factory through the SessionRepository and builds the backend from the shared config plus that
 * name. Later requests return the cached object.
 */
package transport.backend;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import backends.SessionRepository;

import java.util.HashMap;

public final class BackendRegistry {

  public final HashMap<String, Backend> backendsByName;
  public final SessionRepository factoryBuilder;
  public final BackendConfig config;

  public BackendRegistry(Context context, BackendConfig config) {
    SessionRepository builder = new SessionRepository();
    builder.providers = null;
    builder.context = context;
    this.backendsByName = new HashMap<>();
    this.factoryBuilder = builder;
    this.config = config;
  }

  public final Backend getOrCreateBackend(String name) {
    // Locking on the registry makes the check, the creation and the put one step, so two threads
    // asking for the same name get a single backend.
    synchronized (this) {
      if (!this.backendsByName.containsKey(name)) {
        CctBackendFactory factory = this.factoryBuilder.findFactory(name);
        // Nothing is cached when no factory exists, so a later call for that name repeats the
        // lookup.
        if (factory == null) return null;
        BackendConfig config = this.config;
        // Each backend gets the registry's context and both executors, plus its own name.
        BackendContext context = new BackendContext(config.context, config.ioExecutor, config.blockingExecutor, name);
        Backend backend = factory.create(context);
        this.backendsByName.put(name, backend);
        return backend;
      }
      return (Backend) this.backendsByName.get(name);
    }
  }
}
