/*
 * Stateless AccountState singleton, created once when the class loads.
 */
package auth;

public final class NoAccountState extends AccountState {
    public static final NoAccountState INSTANCE;

    static {
        INSTANCE = new NoAccountState();
    }
}
