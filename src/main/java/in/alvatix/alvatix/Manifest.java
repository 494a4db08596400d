/*
 * Exposes one permission-name string under Manifest.permission so code can refer to it by constant
 * instead of repeating the literal.
 */
package in.alvatix.alvatix;

public final class Manifest
{
    public static final class permission
    {
        /*   The permission name must be unique to prevent security issues. That's why it's common
         *    to prefix the name with the application's package. It is an Android convention to
         *    define permissions in ALL CAPS. */
        public static final String C2D_MESSAGE  = "in.alvatix.alvatix.permission.C2D_MESSAGE";
    }
}
