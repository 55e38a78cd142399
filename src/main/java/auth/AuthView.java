package auth;

/**
 * Marks a screen or presenter of the sign-up path, which goes on to login or to the app once the
 * owner is loaded.
 */
public interface AuthView {
}
