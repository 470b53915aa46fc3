package app.util;

/**
 * Hook run before the app store page opens.
 */
class StoreHelper {

    static void beforeOpenStore() {
    }
}
