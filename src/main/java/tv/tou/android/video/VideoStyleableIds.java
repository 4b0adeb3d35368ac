package tv.tou.android.video;

/**
 * Holds styleable attribute id arrays and the indices into them.
 */
public final class VideoStyleableIds {
  /**
   * Each index constant below is a position in the array declared just before it. For example,
   * attrIndexF to attrIndexI are 0 to 3 for the four entries of styleableAttrsE.
   */
  public static final int[] styleableAttrsA = {
      2130969261, 2130969262
  };

  public static final int[] styleableAttrsB = {
      2130968633, 2130970240
  };

  public static final int attrIndexC = 0;

  public static final int attrIndexD = 1;

  public static final int[] styleableAttrsE = {
      2130968900, 2130968901, 2130970221, 2130970222
  };

  public static final int attrIndexF = 0;

  public static final int attrIndexG = 1;

  public static final int attrIndexH = 2;

  public static final int attrIndexI = 3;

  public static final int[] styleableAttrsJ = {
      2130970232
  };

  public static final int attrIndexK = 0;
}
