/*
 * Three literal int constants sharing the upper half 0x7f03, differing only in the low bits.
 */
package app.resources3;

/**
 * Resource IDs - Batch One.
 */
public final class ResourceIdsSetOne {
    public static final int RES_ID_FIRST = 0x7f030001;
    public static final int RES_ID_SECOND = 0x7f030002;
    public static final int RES_ID_THIRD = 0x7f030007;
}
