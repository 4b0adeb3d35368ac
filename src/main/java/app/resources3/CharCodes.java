package app.resources3;

/**
 * Integer constants.
 */
public class CharCodes {
    /**
     * Every name ends in its own value, as with CHAR_35 being 35, so a changed value needs a
     * renamed field. Each is a compile-time constant that callers copy into their own class files,
     * so an edit only takes effect once those callers are recompiled.
     */
    public static final int CHAR_35 = 35;
    public static final int CHAR_123 = 123;
    public static final int CHAR_36 = 36;
    public static final int CHAR_124 = 124;
    public static final int CHAR_37 = 37;
    public static final int CHAR_127 = 127;
    public static final int CHAR_38 = 38;
    /**
     * This value and every larger one in the class fall outside a signed byte's range of -128 to
     * 127, so a byte cast wraps: (byte) 128 is -128 and (byte) 180 is -76.
     */
    public static final int CHAR_128 = 128;
    public static final int CHAR_39 = 39;
    public static final int CHAR_129 = 129;
    public static final int CHAR_40 = 40;
    public static final int CHAR_130 = 130;
    /**
     * The set has gaps, such as no CHAR_41 between 40 and 42, so a missing name means that value
     * was never declared here.
     */
    public static final int CHAR_42 = 42;
    public static final int CHAR_131 = 131;
    public static final int CHAR_44 = 44;
    public static final int CHAR_132 = 132;
    public static final int CHAR_48 = 48;
    public static final int CHAR_133 = 133;
    public static final int CHAR_49 = 49;
    public static final int CHAR_134 = 134;
    public static final int CHAR_50 = 50;
    public static final int CHAR_135 = 135;
    public static final int CHAR_51 = 51;
    public static final int CHAR_136 = 136;
    public static final int CHAR_52 = 52;
    public static final int CHAR_140 = 140;
    public static final int CHAR_53 = 53;
    public static final int CHAR_141 = 141;
    public static final int CHAR_54 = 54;
    public static final int CHAR_146 = 146;
    public static final int CHAR_55 = 55;
    public static final int CHAR_148 = 148;
    public static final int CHAR_56 = 56;
    public static final int CHAR_149 = 149;
    public static final int CHAR_58 = 58;
    public static final int CHAR_150 = 150;
    public static final int CHAR_59 = 59;
    public static final int CHAR_151 = 151;
    public static final int CHAR_64 = 64;
    public static final int CHAR_152 = 152;
    public static final int CHAR_68 = 68;
    public static final int CHAR_153 = 153;
    public static final int CHAR_69 = 69;
    public static final int CHAR_155 = 155;
    public static final int CHAR_75 = 75;
    public static final int CHAR_156 = 156;
    public static final int CHAR_76 = 76;
    public static final int CHAR_158 = 158;
    public static final int CHAR_77 = 77;
    public static final int CHAR_160 = 160;
    public static final int CHAR_82 = 82;
    public static final int CHAR_161 = 161;
    /**
     * Declarations alternate between low and high values instead of ascending. This is the
     * smallest value and 180 the largest, so look a constant up by name, not by position.
     */
    public static final int CHAR_0 = 0;
    public static final int CHAR_84 = 84;
    public static final int CHAR_162 = 162;
    public static final int CHAR_1 = 1;
    public static final int CHAR_85 = 85;
    public static final int CHAR_163 = 163;
    public static final int CHAR_6 = 6;
    public static final int CHAR_87 = 87;
    public static final int CHAR_165 = 165;
    public static final int CHAR_9 = 9;
    public static final int CHAR_91 = 91;
    public static final int CHAR_166 = 166;
    public static final int CHAR_10 = 10;
    public static final int CHAR_92 = 92;
    public static final int CHAR_167 = 167;
    public static final int CHAR_11 = 11;
    public static final int CHAR_93 = 93;
    public static final int CHAR_172 = 172;
    public static final int CHAR_13 = 13;
    public static final int CHAR_94 = 94;
    public static final int CHAR_173 = 173;
    public static final int CHAR_14 = 14;
    public static final int CHAR_96 = 96;
    public static final int CHAR_174 = 174;
    public static final int CHAR_15 = 15;
    public static final int CHAR_97 = 97;
    public static final int CHAR_175 = 175;
    public static final int CHAR_16 = 16;
    public static final int CHAR_98 = 98;
    public static final int CHAR_176 = 176;
    public static final int CHAR_17 = 17;
    public static final int CHAR_100 = 100;
    public static final int CHAR_177 = 177;
    public static final int CHAR_18 = 18;
    public static final int CHAR_105 = 105;
    public static final int CHAR_178 = 178;
    public static final int CHAR_19 = 19;
    public static final int CHAR_106 = 106;
    public static final int CHAR_179 = 179;
    public static final int CHAR_20 = 20;
    public static final int CHAR_107 = 107;
    public static final int CHAR_180 = 180;
    public static final int CHAR_21 = 21;
    public static final int CHAR_108 = 108;
    public static final int CHAR_22 = 22;
    public static final int CHAR_111 = 111;
    public static final int CHAR_24 = 24;
    public static final int CHAR_112 = 112;
    public static final int CHAR_25 = 25;
    public static final int CHAR_114 = 114;
    public static final int CHAR_26 = 26;
    public static final int CHAR_115 = 115;
    public static final int CHAR_27 = 27;
    public static final int CHAR_116 = 116;
    public static final int CHAR_29 = 29;
    public static final int CHAR_117 = 117;
    public static final int CHAR_30 = 30;
    public static final int CHAR_118 = 118;
    public static final int CHAR_31 = 31;
    public static final int CHAR_119 = 119;
    public static final int CHAR_32 = 32;
    public static final int CHAR_120 = 120;
    public static final int CHAR_33 = 33;
    public static final int CHAR_121 = 121;
    public static final int CHAR_34 = 34;
    public static final int CHAR_122 = 122;
}
