/*
 * Holds one theme color resource identifier as a non-final static int.
 */
package theme;

public final class ThemeResourceIds {
    public static final class ThemeColorIds {
        public static int first = 2131231634;
    }
}
