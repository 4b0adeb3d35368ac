/*
 * Exposes styleable attribute arrays and the indices into them as constants; some are literal ids
 * and others are read from the app's R class.
 */
package tv.tou.android.video;

import tv.tou.android.R;

/**
 * Holds styleable attribute id arrays and the indices into them.
 */
public final class VideoStyleableIds {
  public static final int[] styleableAttrsA = {
      2130969261, 2130969262
  };

  // aapt (1) gives attributes type 0x7f01, not the 0x7f04 of these numbers: the used array reads R.
  public static final int[] styleableAttrsB = R.styleable.MessageBlockLayout;

  public static final int attrIndexC = R.styleable.MessageBlockLayout_alignment;

  public static final int attrIndexD = R.styleable.MessageBlockLayout_titleGoneTopMargin;

  public static final int[] styleableAttrsE = {
      2130968900, 2130968901, 2130970221, 2130970222
  };

  /**
   * Indices 0 to 3 cover the four entries of styleableAttrsE; an index of 4 or more would be out
   * of its bounds.
   */
  public static final int attrIndexF = 0;

  public static final int attrIndexG = 1;

  public static final int attrIndexH = 2;

  public static final int attrIndexI = 3;

  public static final int[] styleableAttrsJ = {
      2130970232
  };

  /**
   * Index 0 is the only valid position in the one-entry styleableAttrsJ.
   */
  public static final int attrIndexK = 0;

    // rvalues:begin
    public static final int[] seekThumbnailDefaultTimeBar = R.styleable.seekThumbnailDefaultTimeBar;
    /**
     * These read positions within R.styleable.seekThumbnailDefaultTimeBar, so they follow R rather
     * than fixed numbers.
     */
    public static final int seekThumbnailDefaultTimeBarEndBound = R.styleable.seekThumbnailDefaultTimeBar_endBound;
    public static final int seekThumbnailDefaultTimeBarPrimaryThumb = R.styleable.seekThumbnailDefaultTimeBar_primaryThumb;
    public static final int seekThumbnailDefaultTimeBarSecondaryThumb = R.styleable.seekThumbnailDefaultTimeBar_secondaryThumb;
    public static final int seekThumbnailDefaultTimeBarStartBound = R.styleable.seekThumbnailDefaultTimeBar_startBound;
    public static final int[] timeToEdgeLiveEventTimeBar = R.styleable.timeToEdgeLiveEventTimeBar;
    /**
     * Read from R the same way as the seek thumbnail indices above, for the
     * timeToEdgeLiveEventTimeBar array.
     */
    public static final int timeToEdgeLiveEventTimeBarThumb = R.styleable.timeToEdgeLiveEventTimeBar_thumb;
    // rvalues:end
}
