/*
 * Stateless SignOutState singleton, created once when the class loads.
 */
package auth;

public final class NoSignOutState extends SignOutState {
    public static final NoSignOutState INSTANCE;

    static {
        INSTANCE = new NoSignOutState();
    }
}
