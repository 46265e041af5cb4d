package helpers;

public class PreferencesHelper {

    /** Joins the strings in order, with nothing between them. */
    public static String concat(final String... parts) {
        final StringBuilder builder = new StringBuilder();
        for (final String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
