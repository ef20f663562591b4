/*
 * Exposes one permission name as a compile-time string constant.
 */
package fenrelia.sltheme.theme.glossal;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "fenrelia.sltheme.example.glintal.permission.C2D_MESSAGE";
    }
}
