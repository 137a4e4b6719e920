package coroutines;

import java.util.Iterator;
import java.util.List;

/**
 * Loads the main dispatcher from the available factory with the highest priority.
 */
public abstract class MainDispatcherLoader {
    public static final P5.d_2 mainDispatcher;

    static {
        int initialValue = T5.v_2.a;
        String value = null;
        try {
            // Reading the property can throw SecurityException; the value then stays null and the
            // loader goes on with its factory scan.
            value = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignore) {
        }

        if (value != null) {
            Boolean.parseBoolean(value);
        }

        List factories;
        factories = L5.k_2.K(
                L5.k_2.F(A.M_2.s())
        );

        // pick the factory with the highest priority
        Iterator iterator = factories.iterator();
        // Picks the factory with the strictly highest b(), so on a tie the earlier one in the list
        // is kept. An empty list leaves factory null.
        P5.a_2 factory = null;
        if (iterator.hasNext()) {
            factory = (P5.a_2) iterator.next();
            if (iterator.hasNext()) {
                int highestPriority = factory.b();
                do {
                    P5.a_2 candidate = (P5.a_2) iterator.next();
                    int priority = candidate.b();
                    if (highestPriority < priority) {
                        factory = candidate;
                        highestPriority = priority;
                    }
                } while (iterator.hasNext());
            }
        }

        P5.d_2 dispatcher = null;
        Throwable failure = null;
        if (factory != null) {
            try {
                // The chosen factory receives the whole list, not only itself.
                dispatcher = factory.a(factories);
            } catch (Throwable exception) {
                failure = exception;
                // the result of c() is not used
                factory.c();
            }
        }
        // Reached with null when the list was empty or the chosen factory threw, so startup fails
        // here, with the factory's exception as the cause.
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'", failure);
        }
        mainDispatcher = dispatcher;
    }
}
