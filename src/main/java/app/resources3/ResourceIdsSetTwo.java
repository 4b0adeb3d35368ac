package app.resources3;

/**
 * Resource IDs - Batch Two.
 */
public final class ResourceIdsSetTwo {
    /**
     * Compile-time constant, so callers keep a copied value and must be recompiled after a change.
     */
    public static final int RES_ID_SINGLE = 0x7f050006;
}
