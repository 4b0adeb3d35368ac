/*
 * Four literal int constants in ascending order, sharing the upper half 0x7f06; callers keep
 * inlined copies until recompiled.
 */
package app.resources3;

/**
 * Resource IDs - Batch Three.
 */
public final class ResourceIdsSetThree {
    public static final int RES_ID_ALPHA = 0x7f06008c;
    public static final int RES_ID_BETA = 0x7f0600bd;
    public static final int RES_ID_GAMMA = 0x7f0600d2;
    public static final int RES_ID_DELTA = 0x7f060369;
}
