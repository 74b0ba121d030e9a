/*
 * Holds three layout resource identifiers as non-final static int fields.
 */
package resource;

public final class ResourceIds {
    public static final class LayoutIds {
        public static int first = 2131231277;
        public static int second = 2131231278;
        public static int third = 2131231474;
    }
}
