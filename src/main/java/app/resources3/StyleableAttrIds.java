/*
 * Holds attribute-id arrays, each followed by index constants that give positions within it. The
 * first set is written as literal values; the set between the rvalues markers comes from
 * R.styleable for four styleables. An index only has meaning against the array it follows.
 */
package app.resources3;

import tv.tou.android.R;

public final class StyleableAttrIds {
  public static final int[] attrsA = new int[] {2130969388, 2130969990};

  public static final int attrB = 0;

  public static final int attrC = 1;

  /**
   * attrE to attrH cover all four positions of attrsD, 0 to 3, in order.
   */
  public static final int[] attrsD = new int[] {16843050, 16843639, 2130968966, 2130969088};

  public static final int attrE = 0;

  public static final int attrF = 1;

  public static final int attrG = 2;

  public static final int attrH = 3;

  public static final int[] attrsI = new int[] {2130969460};

  public static final int attrJ = 0;

  public static final int[] attrsK = new int[] {2130968899, 2130969321, 2130969809, 2130969810, 2130969815};

  public static final int attrL = 0;

  /**
   * attrsK has five entries but only positions 0 and 4 are named. attrM = 4 picks the last entry,
   * 2130969815.
   */
  public static final int attrM = 4;

    // rvalues:begin
    public static final int blockingUserInteractions = R.styleable.busyIndicatorLayout_blockingUserInteractions;
    /**
     * Each index field is named after its styleable, so columnCount, for example, is a position
     * within dispersedGridView, not a count.
     */
    public static final int[] busyIndicatorLayout = R.styleable.busyIndicatorLayout;
    public static final int columnCount = R.styleable.dispersedGridView_columnCount;
    public static final int columnSpacerWidth = R.styleable.dispersedGridView_columnSpacerWidth;
    public static final int[] dispersedGridView = R.styleable.dispersedGridView;
    public static final int[] highResolutionImageView = R.styleable.highResolutionImageView;
    public static final int placeholderType = R.styleable.highResolutionImageView_placeholderType;
    public static final int ratio = R.styleable.ratioFrameLayout_ratio;
    public static final int[] ratioFrameLayout = R.styleable.ratioFrameLayout;
    public static final int rowSpacing = R.styleable.dispersedGridView_rowSpacing;
    public static final int showDelay = R.styleable.busyIndicatorLayout_showDelay;
    public static final int sizeMode = R.styleable.highResolutionImageView_sizeMode;
    public static final int spacerColor = R.styleable.dispersedGridView_spacerColor;
    // rvalues:end
}
