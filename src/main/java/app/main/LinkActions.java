package app.main;

/**
 * Implemented by the screen that owns the links, so the row listeners can reach it.
 */
public interface LinkActions {
}
