package app.util2;

/**
 * The API base URL that the app's Retrofit client is built on; App and AboutActivity pick it by
 * the "server_host" setting.
 */
public class EmailSuffixes {

    public static String emptySuffix;
}
