/*
 * Fixed lookup tables with no methods: 415 int index constants whose values run from 0 to 71, 142
 * int arrays of ids, and six int fields taken from R.string. Nothing in the class links a constant
 * to an array. Read as array[index], a constant means something only against the array it was
 * written for, and it is valid only below that array's length. Every non-empty array lists its ids
 * in strictly ascending order without repeats, and many ids recur in several arrays at different
 * positions. All fields are static and are set once when the class is initialized; no code here
 * writes to them afterwards.
 */
package app.resources;

import tv.tou.android.R;

/**
 * Attribute index constants and the attribute id arrays they index into.
 */
public final class ResourceIds {

    /**
     * Each ATTR constant is static final with a literal int initializer, so Java treats it as a
     * compile-time constant. Its value is copied into every class that reads it, and a change here
     * reaches those classes only once they are recompiled. Such constants can also serve as switch
     * case labels. Index 0 is valid for every non-empty array below, but it throws
     * ArrayIndexOutOfBoundsException on the two empty ones, STYLEABLE_4 and STYLEABLE_14.
     */
    public static final int ATTR_1 = 0;
    /**
     * ATTR_2, ATTR_3 and ATTR_8 all equal 1, so an equal value says nothing about which id is
     * meant: index 1 reads 2130968679 from STYLEABLE_1 but 16843156 from STYLEABLE_8. Two
     * constants with the same value cannot both label cases of one switch, because Java rejects
     * duplicate case labels.
     */
    public static final int ATTR_2 = 1;
    /**
     * Index 1 is already past the end of every single-entry array, such as STYLEABLE_2,
     * STYLEABLE_3 and STYLEABLE_25, whose only valid index is 0. Reading one of them at 1 throws
     * ArrayIndexOutOfBoundsException rather than returning any default.
     */
    public static final int ATTR_3 = 1;
    /**
     * An index of 13 needs at least 14 entries. Against the 29-entry STYLEABLE_1 it reads
     * 2130969325. STYLEABLE_27 has exactly 13 entries, indices 0 to 12, so the same index would
     * throw there.
     */
    public static final int ATTR_4 = 13;
    public static final int ATTR_5 = 20;
    /**
     * 28 is the last valid index of a 29-entry array: in STYLEABLE_1 it reads the final id
     * 2130970251. Against the 24-entry STYLEABLE_24 or STYLEABLE_34, whose last index is 23, it is
     * out of range.
     */
    public static final int ATTR_6 = 28;
    public static final int ATTR_7 = 4;
    public static final int ATTR_8 = 1;
    public static final int ATTR_9 = 2;
    public static final int ATTR_10 = 14;
    public static final int ATTR_11 = 21;
    /**
     * 29 is one past the end of STYLEABLE_1, so this value needs a table of 30 or more entries. In
     * the 30-entry STYLEABLE_134 it reads the last id, 2130970249.
     */
    public static final int ATTR_12 = 29;
    public static final int ATTR_13 = 5;
    public static final int ATTR_14 = 0;
    public static final int ATTR_15 = 2;
    public static final int ATTR_16 = 3;
    public static final int ATTR_17 = 15;
    public static final int ATTR_18 = 22;
    public static final int ATTR_19 = 30;
    public static final int ATTR_20 = 6;
    public static final int ATTR_21 = 1;
    public static final int ATTR_22 = 3;
    public static final int ATTR_23 = 0;
    public static final int ATTR_24 = 0;
    public static final int ATTR_25 = 16;
    public static final int ATTR_26 = 23;
    public static final int ATTR_27 = 31;
    public static final int ATTR_28 = 7;
    public static final int ATTR_29 = 3;
    public static final int ATTR_30 = 4;
    public static final int ATTR_31 = 1;
    public static final int ATTR_32 = 1;
    public static final int ATTR_33 = 17;
    public static final int ATTR_34 = 24;
    public static final int ATTR_35 = 32;
    public static final int ATTR_36 = 4;
    /**
     * 5 is the last valid index of a six-entry array: it reads 2130970251 from STYLEABLE_5 and
     * 16843533 from STYLEABLE_8. It throws on any table of five entries or fewer, such as
     * STYLEABLE_36.
     */
    public static final int ATTR_37 = 5;
    public static final int ATTR_38 = 2;
    public static final int ATTR_39 = 2;
    public static final int ATTR_40 = 18;
    public static final int ATTR_41 = 25;
    public static final int ATTR_42 = 33;
    public static final int ATTR_43 = 0;
    public static final int ATTR_44 = 5;
    public static final int ATTR_45 = 6;
    public static final int ATTR_46 = 3;
    public static final int ATTR_47 = 19;
    public static final int ATTR_48 = 26;
    public static final int ATTR_49 = 34;
    public static final int ATTR_50 = 1;
    public static final int ATTR_51 = 6;
    public static final int ATTR_52 = 7;
    public static final int ATTR_53 = 4;
    public static final int ATTR_54 = 0;
    public static final int ATTR_55 = 20;
    /**
     * 35 is out of range for STYLEABLE_101, whose 35 entries end at index 34. Only seven arrays
     * have 36 or more entries: STYLEABLE_19, 29, 38, 39, 41, 66 and 132.
     */
    public static final int ATTR_56 = 35;
    public static final int ATTR_57 = 2;
    public static final int ATTR_58 = 7;
    public static final int ATTR_59 = 8;
    public static final int ATTR_60 = 6;
    public static final int ATTR_61 = 1;
    public static final int ATTR_62 = 21;
    public static final int ATTR_63 = 0;
    public static final int ATTR_64 = 36;
    public static final int ATTR_65 = 3;
    public static final int ATTR_66 = 8;
    public static final int ATTR_67 = 9;
    public static final int ATTR_68 = 7;
    public static final int ATTR_69 = 2;
    public static final int ATTR_70 = 0;
    public static final int ATTR_71 = 22;
    public static final int ATTR_72 = 1;
    public static final int ATTR_73 = 37;
    public static final int ATTR_74 = 4;
    public static final int ATTR_75 = 9;
    public static final int ATTR_76 = 10;
    public static final int ATTR_77 = 8;
    public static final int ATTR_78 = 2;
    public static final int ATTR_79 = 38;
    public static final int ATTR_80 = 5;
    public static final int ATTR_81 = 10;
    public static final int ATTR_82 = 11;
    public static final int ATTR_83 = 9;
    public static final int ATTR_84 = 3;
    public static final int ATTR_85 = 39;
    public static final int ATTR_86 = 6;
    public static final int ATTR_87 = 11;
    public static final int ATTR_88 = 12;
    public static final int ATTR_89 = 0;
    public static final int ATTR_90 = 0;
    public static final int ATTR_91 = 4;
    /**
     * 40 still fits STYLEABLE_29, whose 42 entries end at index 41, so here it reads that table's
     * second-to-last id, 2130970184. From 42 upward that table no longer accepts the index.
     */
    public static final int ATTR_92 = 40;
    public static final int ATTR_93 = 7;
    public static final int ATTR_94 = 12;
    public static final int ATTR_95 = 13;
    public static final int ATTR_96 = 0;
    public static final int ATTR_97 = 1;
    public static final int ATTR_98 = 0;
    public static final int ATTR_99 = 1;
    public static final int ATTR_100 = 5;
    public static final int ATTR_101 = 41;
    public static final int ATTR_102 = 8;
    public static final int ATTR_103 = 13;
    public static final int ATTR_104 = 14;
    public static final int ATTR_105 = 1;
    public static final int ATTR_106 = 2;
    public static final int ATTR_107 = 1;
    public static final int ATTR_108 = 2;
    public static final int ATTR_109 = 6;
    public static final int ATTR_110 = 42;
    public static final int ATTR_111 = 9;
    public static final int ATTR_112 = 14;
    public static final int ATTR_113 = 15;
    public static final int ATTR_114 = 2;
    public static final int ATTR_115 = 3;
    public static final int ATTR_116 = 2;
    public static final int ATTR_117 = 3;
    public static final int ATTR_118 = 7;
    public static final int ATTR_119 = 43;
    public static final int ATTR_120 = 10;
    public static final int ATTR_121 = 15;
    public static final int ATTR_122 = 16;
    public static final int ATTR_123 = 3;
    public static final int ATTR_124 = 4;
    public static final int ATTR_125 = 3;
    public static final int ATTR_126 = 4;
    public static final int ATTR_127 = 8;
    /**
     * From 42 upward the 42-entry STYLEABLE_29 drops out as well. That leaves 44 valid only for
     * STYLEABLE_19, 38, 39, 41, 66 and 132, the six arrays of 72 entries or more.
     */
    public static final int ATTR_128 = 44;
    public static final int ATTR_129 = 11;
    public static final int ATTR_130 = 16;
    public static final int ATTR_131 = 17;
    public static final int ATTR_132 = 0;
    public static final int ATTR_133 = 4;
    public static final int ATTR_134 = 4;
    public static final int ATTR_135 = 5;
    public static final int ATTR_136 = 9;
    public static final int ATTR_137 = 45;
    public static final int ATTR_138 = 17;
    public static final int ATTR_139 = 18;
    public static final int ATTR_140 = 1;
    public static final int ATTR_141 = 5;
    public static final int ATTR_142 = 5;
    public static final int ATTR_143 = 6;
    public static final int ATTR_144 = 10;
    public static final int ATTR_145 = 46;
    public static final int ATTR_146 = 18;
    public static final int ATTR_147 = 19;
    public static final int ATTR_148 = 2;
    public static final int ATTR_149 = 6;
    public static final int ATTR_150 = 6;
    public static final int ATTR_151 = 7;
    public static final int ATTR_152 = 12;
    public static final int ATTR_153 = 47;
    public static final int ATTR_154 = 19;
    public static final int ATTR_155 = 20;
    public static final int ATTR_156 = 3;
    public static final int ATTR_157 = 7;
    public static final int ATTR_158 = 7;
    public static final int ATTR_159 = 8;
    public static final int ATTR_160 = 14;
    public static final int ATTR_161 = 48;
    public static final int ATTR_162 = 0;
    public static final int ATTR_163 = 20;
    public static final int ATTR_164 = 21;
    public static final int ATTR_165 = 8;
    public static final int ATTR_166 = 8;
    public static final int ATTR_167 = 9;
    public static final int ATTR_168 = 49;
    public static final int ATTR_169 = 1;
    public static final int ATTR_170 = 21;
    public static final int ATTR_171 = 22;
    public static final int ATTR_172 = 9;
    public static final int ATTR_173 = 9;
    public static final int ATTR_174 = 0;
    public static final int ATTR_175 = 50;
    public static final int ATTR_176 = 2;
    public static final int ATTR_177 = 22;
    public static final int ATTR_178 = 23;
    public static final int ATTR_179 = 0;
    public static final int ATTR_180 = 51;
    public static final int ATTR_181 = 23;
    public static final int ATTR_182 = 1;
    /**
     * ATTR_183, ATTR_184 and ATTR_185 are all 0, like ATTR_1 and many others. Each selects the
     * first entry of whatever table it is applied to, for example 16842839 in STYLEABLE_19 or
     * 2130968672 in STYLEABLE_1, so the table chosen alongside it decides the id.
     */
    public static final int ATTR_183 = 0;
    public static final int ATTR_184 = 0;
    public static final int ATTR_185 = 0;
    public static final int ATTR_186 = 52;
    public static final int ATTR_187 = 0;
    public static final int ATTR_188 = 24;
    public static final int ATTR_189 = 0;
    public static final int ATTR_190 = 2;
    public static final int ATTR_191 = 1;
    public static final int ATTR_192 = 1;
    public static final int ATTR_193 = 1;
    public static final int ATTR_194 = 53;
    public static final int ATTR_195 = 1;
    public static final int ATTR_196 = 25;
    public static final int ATTR_197 = 1;
    public static final int ATTR_198 = 3;
    public static final int ATTR_199 = 2;
    public static final int ATTR_200 = 2;
    public static final int ATTR_201 = 2;
    public static final int ATTR_202 = 54;
    public static final int ATTR_203 = 2;
    public static final int ATTR_204 = 26;
    public static final int ATTR_205 = 4;
    public static final int ATTR_206 = 3;
    public static final int ATTR_207 = 0;
    public static final int ATTR_208 = 3;
    public static final int ATTR_209 = 3;
    public static final int ATTR_210 = 55;
    public static final int ATTR_211 = 3;
    public static final int ATTR_212 = 27;
    public static final int ATTR_213 = 5;
    public static final int ATTR_214 = 4;
    public static final int ATTR_215 = 1;
    public static final int ATTR_216 = 4;
    public static final int ATTR_217 = 4;
    public static final int ATTR_218 = 56;
    public static final int ATTR_219 = 4;
    public static final int ATTR_220 = 28;
    public static final int ATTR_221 = 5;
    public static final int ATTR_222 = 2;
    public static final int ATTR_223 = 5;
    public static final int ATTR_224 = 0;
    public static final int ATTR_225 = 5;
    public static final int ATTR_226 = 57;
    public static final int ATTR_227 = 5;
    public static final int ATTR_228 = 29;
    public static final int ATTR_229 = 0;
    public static final int ATTR_230 = 6;
    public static final int ATTR_231 = 3;
    public static final int ATTR_232 = 6;
    public static final int ATTR_233 = 6;
    public static final int ATTR_234 = 58;
    public static final int ATTR_235 = 6;
    public static final int ATTR_236 = 30;
    public static final int ATTR_237 = 1;
    public static final int ATTR_238 = 7;
    public static final int ATTR_239 = 4;
    public static final int ATTR_240 = 9;
    public static final int ATTR_241 = 7;
    public static final int ATTR_242 = 59;
    public static final int ATTR_243 = 7;
    public static final int ATTR_244 = 31;
    public static final int ATTR_245 = 2;
    public static final int ATTR_246 = 11;
    public static final int ATTR_247 = 10;
    public static final int ATTR_248 = 0;
    public static final int ATTR_249 = 8;
    /**
     * No ATTR constant equals 60 or 61; the values climb to 59 at ATTR_242 and resume at 62 here.
     * Index 62 fits the same six large arrays. In the smallest of them, the 72-entry
     * STYLEABLE_132, nine entries follow it.
     */
    public static final int ATTR_250 = 62;
    public static final int ATTR_251 = 8;
    public static final int ATTR_252 = 32;
    public static final int ATTR_253 = 3;
    public static final int ATTR_254 = 12;
    public static final int ATTR_255 = 0;
    public static final int ATTR_256 = 1;
    public static final int ATTR_257 = 9;
    public static final int ATTR_258 = 63;
    public static final int ATTR_259 = 9;
    public static final int ATTR_260 = 33;
    public static final int ATTR_261 = 4;
    public static final int ATTR_262 = 1;
    public static final int ATTR_263 = 2;
    public static final int ATTR_264 = 2;
    public static final int ATTR_265 = 10;
    public static final int ATTR_266 = 64;
    public static final int ATTR_267 = 10;
    public static final int ATTR_268 = 34;
    public static final int ATTR_269 = 5;
    public static final int ATTR_270 = 0;
    public static final int ATTR_271 = 2;
    public static final int ATTR_272 = 3;
    public static final int ATTR_273 = 3;
    public static final int ATTR_274 = 11;
    public static final int ATTR_275 = 65;
    public static final int ATTR_276 = 11;
    public static final int ATTR_277 = 35;
    public static final int ATTR_278 = 6;
    public static final int ATTR_279 = 1;
    public static final int ATTR_280 = 3;
    public static final int ATTR_281 = 4;
    public static final int ATTR_282 = 4;
    public static final int ATTR_283 = 12;
    public static final int ATTR_284 = 66;
    public static final int ATTR_285 = 0;
    public static final int ATTR_286 = 12;
    public static final int ATTR_287 = 36;
    public static final int ATTR_288 = 7;
    public static final int ATTR_289 = 2;
    public static final int ATTR_290 = 4;
    public static final int ATTR_291 = 5;
    public static final int ATTR_292 = 5;
    public static final int ATTR_293 = 13;
    public static final int ATTR_294 = 67;
    public static final int ATTR_295 = 1;
    public static final int ATTR_296 = 13;
    public static final int ATTR_297 = 37;
    public static final int ATTR_298 = 8;
    public static final int ATTR_299 = 3;
    public static final int ATTR_300 = 5;
    public static final int ATTR_301 = 6;
    public static final int ATTR_302 = 6;
    public static final int ATTR_303 = 14;
    public static final int ATTR_304 = 68;
    public static final int ATTR_305 = 2;
    public static final int ATTR_306 = 14;
    public static final int ATTR_307 = 39;
    public static final int ATTR_308 = 9;
    public static final int ATTR_309 = 4;
    public static final int ATTR_310 = 6;
    public static final int ATTR_311 = 7;
    public static final int ATTR_312 = 15;
    public static final int ATTR_313 = 69;
    public static final int ATTR_314 = 3;
    public static final int ATTR_315 = 15;
    public static final int ATTR_316 = 40;
    public static final int ATTR_317 = 0;
    public static final int ATTR_318 = 10;
    public static final int ATTR_319 = 6;
    public static final int ATTR_320 = 7;
    public static final int ATTR_321 = 0;
    public static final int ATTR_322 = 8;
    public static final int ATTR_323 = 16;
    public static final int ATTR_324 = 70;
    public static final int ATTR_325 = 4;
    public static final int ATTR_326 = 16;
    public static final int ATTR_327 = 41;
    public static final int ATTR_328 = 1;
    public static final int ATTR_329 = 11;
    public static final int ATTR_330 = 7;
    public static final int ATTR_331 = 8;
    public static final int ATTR_332 = 2;
    public static final int ATTR_333 = 9;
    public static final int ATTR_334 = 17;
    /**
     * 71 is the largest value of any ATTR constant. STYLEABLE_132 has exactly 72 entries, so 71 is
     * its last index and reads 2130970088 there. STYLEABLE_19, 38, 39, 41 and 66 also accept it,
     * and every other array throws.
     */
    public static final int ATTR_335 = 71;
    public static final int ATTR_336 = 5;
    public static final int ATTR_337 = 17;
    public static final int ATTR_338 = 12;
    public static final int ATTR_339 = 8;
    public static final int ATTR_340 = 9;
    public static final int ATTR_341 = 3;
    public static final int ATTR_342 = 10;
    public static final int ATTR_343 = 18;
    public static final int ATTR_344 = 6;
    public static final int ATTR_345 = 18;
    public static final int ATTR_346 = 13;
    public static final int ATTR_347 = 9;
    public static final int ATTR_348 = 10;
    public static final int ATTR_349 = 4;
    public static final int ATTR_350 = 11;
    public static final int ATTR_351 = 19;
    public static final int ATTR_352 = 0;
    public static final int ATTR_353 = 7;
    public static final int ATTR_354 = 19;
    public static final int ATTR_355 = 0;
    public static final int ATTR_356 = 14;
    public static final int ATTR_357 = 10;
    public static final int ATTR_358 = 11;
    public static final int ATTR_359 = 5;
    public static final int ATTR_360 = 12;
    public static final int ATTR_361 = 20;
    public static final int ATTR_362 = 1;
    public static final int ATTR_363 = 8;
    public static final int ATTR_364 = 20;
    public static final int ATTR_365 = 0;
    public static final int ATTR_366 = 15;
    public static final int ATTR_367 = 12;
    public static final int ATTR_368 = 6;
    public static final int ATTR_369 = 13;
    public static final int ATTR_370 = 21;
    public static final int ATTR_371 = 2;
    public static final int ATTR_372 = 21;
    public static final int ATTR_373 = 1;
    public static final int ATTR_374 = 16;
    public static final int ATTR_375 = 13;
    public static final int ATTR_376 = 7;
    public static final int ATTR_377 = 14;
    public static final int ATTR_378 = 22;
    public static final int ATTR_379 = 23;
    public static final int ATTR_380 = 19;
    public static final int ATTR_381 = 8;
    public static final int ATTR_382 = 15;
    public static final int ATTR_383 = 23;
    public static final int ATTR_384 = 0;
    public static final int ATTR_385 = 0;
    public static final int ATTR_386 = 20;
    public static final int ATTR_387 = 0;
    public static final int ATTR_388 = 9;
    public static final int ATTR_389 = 16;
    public static final int ATTR_390 = 24;
    public static final int ATTR_391 = 0;
    public static final int ATTR_392 = 1;
    public static final int ATTR_393 = 1;
    public static final int ATTR_394 = 0;
    public static final int ATTR_395 = 21;
    public static final int ATTR_396 = 1;
    public static final int ATTR_397 = 10;
    public static final int ATTR_398 = 17;
    public static final int ATTR_399 = 25;
    public static final int ATTR_400 = 1;
    public static final int ATTR_401 = 2;
    public static final int ATTR_402 = 2;
    public static final int ATTR_403 = 1;
    public static final int ATTR_404 = 11;
    public static final int ATTR_405 = 18;
    public static final int ATTR_406 = 26;
    public static final int ATTR_407 = 2;
    public static final int ATTR_408 = 3;
    public static final int ATTR_409 = 2;
    public static final int ATTR_410 = 0;
    public static final int ATTR_411 = 0;
    public static final int ATTR_412 = 12;
    public static final int ATTR_413 = 19;
    public static final int ATTR_414 = 27;
    /**
     * 3 needs at least four entries, so this last constant is out of range for the three-entry
     * arrays, such as STYLEABLE_13, STYLEABLE_23 and STYLEABLE_142, and for all shorter ones.
     */
    public static final int ATTR_415 = 3;


    /**
     * 29 ids, indices 0 to 28. Positions must stay put when editing: inserting an id ahead of
     * 2130969126 would move it from index 12 to 13, and any index constant written for the old
     * position would then silently read its neighbour. If an array is handed to Android's
     * obtainStyledAttributes, that call also expects its ids in ascending order.
     */
    public static final int[] STYLEABLE_1 = {
            2130968672,
            2130968679,
            2130968680,
            2130968993,
            2130968994,
            2130968995,
            2130968996,
            2130968997,
            2130968998,
            2130969039,
            2130969086,
            2130969087,
            2130969126,
            2130969325,
            2130969333,
            2130969342,
            2130969343,
            2130969348,
            2130969376,
            2130969404,
            2130969551,
            2130969724,
            2130969851,
            2130969875,
            2130969876,
            2130970081,
            2130970085,
            2130970236,
            2130970251
    };

    /**
     * One entry, so only index 0 is valid. Its id 16842931 also opens STYLEABLE_43, STYLEABLE_68
     * and STYLEABLE_101 at index 0, so a read at index 0 yields that id from all four tables.
     */
    public static final int[] STYLEABLE_2 = {
            16842931
    };

    /**
     * Its only id, 16843071, also sits at index 0 of STYLEABLE_27, index 11 of STYLEABLE_38 and
     * index 16 of STYLEABLE_39. The ids that come before it in each table fix its position, which
     * is why one index constant cannot serve several tables.
     */
    public static final int[] STYLEABLE_3 = {
            16843071
    };

    /**
     * Empty: length 0, so every index, 0 included, throws ArrayIndexOutOfBoundsException, and a
     * loop over it runs zero times. Each array initializer creates its own object, so this array
     * and STYLEABLE_14 compare equal with Arrays.equals but not with ==.
     */
    public static final int[] STYLEABLE_4 = {
    };

    /**
     * Six ids, of which 2130968672, 2130968679, 2130969325, 2130970085 and 2130970251 also occur
     * in STYLEABLE_1. 2130969325 sits at index 3 here but at 13 there, and 2130970251 at 5 here
     * but at 28 there.
     */
    public static final int[] STYLEABLE_5 = {
            2130968672,
            2130968679,
            2130968897,
            2130969325,
            2130970085,
            2130970251
    };

    public static final int[] STYLEABLE_6 = {
            2130969160,
            2130969384
    };

    /**
     * Eight ids: one 8-digit id, 16842994, then seven 10-digit ones. Because the order is
     * ascending, a mixed table always lists its 8-digit ids before its 10-digit ids. Its 10-digit
     * part therefore starts at an index equal to its count of 8-digit ids, here 1.
     */
    public static final int[] STYLEABLE_7 = {
            16842994,
            2130968755,
            2130968758,
            2130969540,
            2130969541,
            2130969719,
            2130969999,
            2130970018
    };

    /**
     * Holds the same six ids in the same order as STYLEABLE_123, so any index reads the same id
     * from either table. They are still two separate array objects, so == between them is false.
     */
    public static final int[] STYLEABLE_8 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };

    /**
     * 16843161 is at index 1 here, at index 0 of STYLEABLE_10, and is the only entry of
     * STYLEABLE_124.
     */
    public static final int[] STYLEABLE_9 = {
            16842960,
            16843161
    };

    public static final int[] STYLEABLE_10 = {
            16843161,
            16843849,
            16843850,
            16843851
    };

    /**
     * Nine ids: three 8-digit ones at indices 0 to 2, then 2130969126 at index 3. That same id
     * appears at index 12 of STYLEABLE_1 and at index 0 of STYLEABLE_46.
     */
    public static final int[] STYLEABLE_11 = {
            16842964,
            16843919,
            16844096,
            2130969126,
            2130969165,
            2130969529,
            2130969530,
            2130969531,
            2130970071
    };

    /**
     * The four ids 2130970062, 2130970063, 2130970067 and 2130970068 are not contiguous.
     * 2130970065 and 2130970066, which lie between them, belong to STYLEABLE_80 instead, so
     * numeric closeness does not put ids in the same table.
     */
    public static final int[] STYLEABLE_12 = {
            2130970062,
            2130970063,
            2130970067,
            2130970068
    };

    public static final int[] STYLEABLE_13 = {
            2130969516,
            2130969517,
            2130969518
    };

    public static final int[] STYLEABLE_14 = {
    };

    public static final int[] STYLEABLE_15 = {
            16843033,
            2130970050,
            2130970233,
            2130970234
    };

    public static final int[] STYLEABLE_16 = {
            16843074,
            2130970226,
            2130970227,
            2130970228
    };

    /**
     * Seven ids, all 8-digit, so no 10-digit part follows. Its first id, 16842804, is also at
     * index 0 of STYLEABLE_18, 29, 86, 113, 114, 133 and 135.
     */
    public static final int[] STYLEABLE_17 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };

    /**
     * 22 ids. The last four, 2130969245, 2130969254, 2130970139 and 2130970194, sit at indices 16,
     * 17, 20 and 21 here. In STYLEABLE_130 they sit at indices 12 to 15, where they also close the
     * table.
     */
    public static final int[] STYLEABLE_18 = {
            16842804,
            2130968665,
            2130968666,
            2130968667,
            2130968668,
            2130968669,
            2130969105,
            2130969106,
            2130969107,
            2130969108,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969130,
            2130969203,
            2130969245,
            2130969254,
            2130969434,
            2130969533,
            2130970139,
            2130970194
    };

    /**
     * The largest table, 127 ids, indices 0 to 126. Two 8-digit ids come first, so the first
     * 10-digit id, 2130968579, is at index 2. Every ATTR value, the largest being 71, is in range
     * here.
     */
    public static final int[] STYLEABLE_19 = {
            16842839,
            16842926,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968591,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968617,
            2130968627,
            2130968628,
            2130968629,
            2130968630,
            2130968663,
            2130968715,
            2130968747,
            2130968748,
            2130968749,
            2130968750,
            2130968751,
            2130968760,
            2130968761,
            2130968839,
            2130968850,
            2130968914,
            2130968915,
            2130968918,
            2130968920,
            2130968921,
            2130968922,
            2130968923,
            2130968946,
            2130968948,
            2130968960,
            2130969009,
            2130969075,
            2130969080,
            2130969081,
            2130969092,
            2130969097,
            2130969117,
            2130969118,
            2130969122,
            2130969123,
            2130969125,
            2130969342,
            2130969364,
            2130969536,
            2130969537,
            2130969538,
            2130969539,
            2130969542,
            2130969543,
            2130969544,
            2130969545,
            2130969546,
            2130969547,
            2130969548,
            2130969549,
            2130969550,
            2130969768,
            2130969769,
            2130969770,
            2130969850,
            2130969852,
            2130969883,
            2130969885,
            2130969886,
            2130969887,
            2130969958,
            2130969964,
            2130969966,
            2130969967,
            2130970037,
            2130970038,
            2130970098,
            2130970162,
            2130970164,
            2130970165,
            2130970166,
            2130970168,
            2130970169,
            2130970170,
            2130970171,
            2130970182,
            2130970183,
            2130970255,
            2130970256,
            2130970258,
            2130970259,
            2130970310,
            2130970326,
            2130970327,
            2130970328,
            2130970329,
            2130970330,
            2130970331,
            2130970332,
            2130970333,
            2130970334,
            2130970335
    };

    public static final int[] STYLEABLE_20 = {
            2130968673,
            2130968684,
            2130968685,
            2130968688,
            2130968689,
            2130968690,
            2130969345,
            2130969346,
            2130969631,
            2130969732,
            2130970308,
            2130970309
    };

    /**
     * Nine ids with one 8-digit id first. 2130970268 at index 6 is also index 19 of STYLEABLE_118,
     * while the other ids of this table around it are absent there.
     */
    public static final int[] STYLEABLE_21 = {
            16843065,
            2130969330,
            2130969377,
            2130969662,
            2130969987,
            2130969989,
            2130970268,
            2130970271,
            2130970276
    };

    public static final int[] STYLEABLE_22 = {
            2130968624,
            2130968681,
            2130969126,
            2130969186,
            2130969187,
            2130969188,
            2130969189,
            2130969190,
            2130969191,
            2130969192,
            2130969334,
            2130969656,
            2130969723,
            2130969761,
            2130969763,
            2130969764,
            2130969914
    };

    public static final int[] STYLEABLE_23 = {
            16843072,
            2130968983,
            2130969398
    };

    /**
     * 24 ids. Indices 14 to 20 hold exactly the seven ids of STYLEABLE_60 in the same order, so a
     * position in that table maps here by adding 14: index 3 there, 2130969761, is index 17 here.
     */
    public static final int[] STYLEABLE_24 = {
            16843039,
            16843040,
            16843840,
            2130968681,
            2130968700,
            2130968701,
            2130968702,
            2130968703,
            2130968704,
            2130968706,
            2130968707,
            2130968708,
            2130968709,
            2130969264,
            2130969579,
            2130969580,
            2130969581,
            2130969761,
            2130969763,
            2130969764,
            2130969767,
            2130969973,
            2130969981,
            2130969986
    };

    public static final int[] STYLEABLE_25 = {
            2130968637
    };

    public static final int[] STYLEABLE_26 = {
            2130969882,
            2130969984
    };

    /**
     * 13 ids. Five of them, 2130968999, 2130969000, 2130969002, 2130969003 and 2130969005, also
     * occur in STYLEABLE_116, which adds 2130969001 and 2130969004 between them. As a result
     * 2130969002 sits at index 10 here but at index 3 there.
     */
    public static final int[] STYLEABLE_27 = {
            16843071,
            16843072,
            2130968765,
            2130968766,
            2130968767,
            2130968770,
            2130968771,
            2130968773,
            2130968999,
            2130969000,
            2130969002,
            2130969003,
            2130969005
    };

    public static final int[] STYLEABLE_28 = {
            16843016,
            2130968836,
            2130968837,
            2130968838
    };

    /**
     * 42 ids, indices 0 to 41. Seven 8-digit ids fill indices 0 to 6, so the first 10-digit id,
     * 2130968842, is at index 7.
     */
    public static final int[] STYLEABLE_29 = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968842,
            2130968843,
            2130968847,
            2130968848,
            2130968851,
            2130968852,
            2130968853,
            2130968855,
            2130968856,
            2130968857,
            2130968858,
            2130968859,
            2130968860,
            2130968861,
            2130968866,
            2130968867,
            2130968868,
            2130968870,
            2130968890,
            2130968891,
            2130968892,
            2130968893,
            2130968894,
            2130968895,
            2130968896,
            2130969144,
            2130969331,
            2130969349,
            2130969354,
            2130969926,
            2130969973,
            2130969981,
            2130969995,
            2130970184,
            2130970199
    };

    public static final int[] STYLEABLE_30 = {
            2130968841,
            2130968862,
            2130968863,
            2130968864,
            2130969970,
            2130970019,
            2130970021
    };

    /**
     * Its ids 2130969378, 2130969380 and 2130969381 interleave numerically with STYLEABLE_69's
     * 2130969375 and 2130969379. Each table keeps its own ascending order, and none of these five
     * ids is in both tables.
     */
    public static final int[] STYLEABLE_31 = {
            2130969378,
            2130969380,
            2130969381
    };

    public static final int[] STYLEABLE_32 = {
            2130968886,
            2130968889
    };

    public static final int[] STYLEABLE_33 = {
            2130968887,
            2130969610,
            2130969971
    };

    /**
     * 24 ids, indices 0 to 23, all 10-digit. The eight consecutive ids 2130969167 to 2130969174
     * fill indices 4 to 11.
     */
    public static final int[] STYLEABLE_34 = {
            2130968905,
            2130968906,
            2130968907,
            2130969006,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969171,
            2130969172,
            2130969173,
            2130969174,
            2130969184,
            2130969256,
            2130969635,
            2130969942,
            2130969944,
            2130970072,
            2130970236,
            2130970238,
            2130970239,
            2130970247,
            2130970250,
            2130970254
    };

    public static final int[] STYLEABLE_35 = {
            2130969446,
            2130969447
    };

    public static final int[] STYLEABLE_36 = {
            16843173,
            16843551,
            16844359,
            2130968638,
            2130969430
    };

    public static final int[] STYLEABLE_37 = {
            16843015,
            2130968752,
            2130968762,
            2130968763
    };

    /**
     * 124 ids, indices 0 to 123, the first 27 of them 8-digit. It shares a long run with
     * STYLEABLE_39, 41 and 66, but each of those tables has a different set of ids before the run.
     * The shared id 2130969521 therefore lands at index 111 here, 114 in STYLEABLE_39, 113 in
     * STYLEABLE_41 and 71 in STYLEABLE_66.
     */
    public static final int[] STYLEABLE_38 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968643,
            2130968646,
            2130968694,
            2130968695,
            2130968696,
            2130968834,
            2130968988,
            2130968989,
            2130969104,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969318,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
            2130969455,
            2130969456,
            2130969457,
            2130969458,
            2130969459,
            2130969460,
            2130969461,
            2130969462,
            2130969463,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969471,
            2130969472,
            2130969473,
            2130969474,
            2130969475,
            2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969481,
            2130969482,
            2130969483,
            2130969484,
            2130969485,
            2130969486,
            2130969487,
            2130969488,
            2130969489,
            2130969490,
            2130969491,
            2130969492,
            2130969493,
            2130969495,
            2130969496,
            2130969500,
            2130969501,
            2130969502,
            2130969503,
            2130969504,
            2130969505,
            2130969506,
            2130969509,
            2130969521,
            2130969713,
            2130969714,
            2130969776,
            2130969808,
            2130969843,
            2130969877,
            2130969878,
            2130969879,
            2130970279,
            2130970281,
            2130970283,
            2130970316
    };

    /**
     * 115 ids, indices 0 to 114, with 25 8-digit ids first. 2130969514 at index 113 appears in
     * none of STYLEABLE_38, 41 or 66, which is one reason the last positions here differ from
     * theirs.
     */
    public static final int[] STYLEABLE_39 = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130968694,
            2130968695,
            2130968696,
            2130968834,
            2130968874,
            2130968875,
            2130968876,
            2130968877,
            2130968878,
            2130968985,
            2130968988,
            2130968989,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969318,
            2130969438,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
            2130969455,
            2130969456,
            2130969457,
            2130969458,
            2130969459,
            2130969460,
            2130969461,
            2130969462,
            2130969463,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969471,
            2130969472,
            2130969473,
            2130969474,
            2130969475,
            2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969481,
            2130969482,
            2130969483,
            2130969484,
            2130969485,
            2130969486,
            2130969487,
            2130969488,
            2130969489,
            2130969490,
            2130969491,
            2130969492,
            2130969493,
            2130969495,
            2130969496,
            2130969500,
            2130969501,
            2130969502,
            2130969503,
            2130969504,
            2130969505,
            2130969506,
            2130969509,
            2130969514,
            2130969521
    };

    public static final int[] STYLEABLE_40 = {
            2130968991,
            2130969816
    };

    /**
     * 122 ids, indices 0 to 121, with 29 8-digit ids first. It has 16843189, 16843190, 2130968984
     * and 2130969069, which STYLEABLE_38 lacks, and lacks 2130969466 and 2130969489, which
     * STYLEABLE_38 has. The net of plus four and minus two places 2130969521 at 113 here instead
     * of 111.
     */
    public static final int[] STYLEABLE_41 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968643,
            2130968646,
            2130968694,
            2130968695,
            2130968696,
            2130968834,
            2130968984,
            2130968988,
            2130968989,
            2130969069,
            2130969104,
            2130969221,
            2130969222,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969235,
            2130969236,
            2130969237,
            2130969238,
            2130969239,
            2130969318,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
            2130969455,
            2130969456,
            2130969457,
            2130969458,
            2130969459,
            2130969460,
            2130969461,
            2130969462,
            2130969463,
            2130969464,
            2130969465,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969471,
            2130969472,
            2130969473,
            2130969474,
            2130969475,
            2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969481,
            2130969482,
            2130969483,
            2130969484,
            2130969485,
            2130969486,
            2130969487,
            2130969488,
            2130969490,
            2130969491,
            2130969492,
            2130969493,
            2130969495,
            2130969496,
            2130969500,
            2130969501,
            2130969502,
            2130969503,
            2130969504,
            2130969505,
            2130969506,
            2130969509,
            2130969521,
            2130969713,
            2130969714,
            2130969776,
            2130969808,
            2130969843,
            2130969879,
            2130970281,
            2130970283
    };

    public static final int[] STYLEABLE_42 = {
            2130969429,
            2130970070
    };

    public static final int[] STYLEABLE_43 = {
            16842931,
            2130969443,
            2130969444,
            2130969445,
            2130969494,
            2130969507,
            2130969508
    };

    /**
     * 11 ids: 2130969033 to 2130969038 at indices 1 to 6, then 2130969040 to 2130969042 at 7 to 9.
     * The skipped 2130969039 is not in this table but sits at index 9 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_44 = {
            2130968661,
            2130969033,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969038,
            2130969040,
            2130969041,
            2130969042,
            2130969658
    };

    public static final int[] STYLEABLE_45 = {
            2130968657,
            2130968659,
            2130968691,
            2130968913,
            2130969109,
            2130969263,
            2130970036,
            2130970205
    };

    /**
     * Its only id, 2130969126, recurs at many positions elsewhere: 1 in STYLEABLE_47 and
     * STYLEABLE_99, 2 in STYLEABLE_22, 4 in STYLEABLE_49, 9 in STYLEABLE_74 and 12 in STYLEABLE_1.
     */
    public static final int[] STYLEABLE_46 = {
            2130969126
    };

    public static final int[] STYLEABLE_47 = {
            2130968904,
            2130969126,
            2130969175,
            2130969176,
            2130969331,
            2130969995,
            2130970009
    };

    /**
     * 2130968698 is at index 0 both here and in the single-entry STYLEABLE_50, so index 0 reads
     * the same id from both tables. Index 1, 2130968699, exists only here.
     */
    public static final int[] STYLEABLE_48 = {
            2130968698,
            2130968699
    };

    public static final int[] STYLEABLE_49 = {
            16842766,
            2130968681,
            2130968682,
            2130968714,
            2130969126,
            2130969144,
            2130969193,
            2130969194,
            2130969331,
            2130969347,
            2130969633,
            2130969873,
            2130969926,
            2130969973,
            2130969981,
            2130969995,
            2130970297
    };

    public static final int[] STYLEABLE_50 = {
            2130968698
    };

    public static final int[] STYLEABLE_51 = {
            2130969415,
            2130969534
    };

    /**
     * Seven consecutive ids, 2130969246 to 2130969252, so a position equals the id minus
     * 2130969246: 2130969250 is index 4. STYLEABLE_53 holds the ids just outside this run,
     * 2130969244 and 2130969253 to 2130969255.
     */
    public static final int[] STYLEABLE_52 = {
            2130969246,
            2130969247,
            2130969248,
            2130969249,
            2130969250,
            2130969251,
            2130969252
    };

    public static final int[] STYLEABLE_53 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969244,
            2130969253,
            2130969254,
            2130969255,
            2130970288
    };

    public static final int[] STYLEABLE_54 = {
            16843017,
            16843264,
            2130969258
    };

    /**
     * 16842961 is index 2 here but index 1 in STYLEABLE_56. That table leaves out 16842960, so its
     * second id moves forward by one.
     */
    public static final int[] STYLEABLE_55 = {
            16842755,
            16842960,
            16842961
    };

    public static final int[] STYLEABLE_56 = {
            16842755,
            16842961
    };

    /**
     * 12 ids, indices 0 to 11, all 8-digit, so there is no 10-digit part.
     */
    public static final int[] STYLEABLE_57 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    /**
     * 16843173 is at index 0 here and in STYLEABLE_36, but at index 2 in STYLEABLE_98, after
     * 16843093 and 16843097.
     */
    public static final int[] STYLEABLE_58 = {
            16843173,
            16844052
    };

    public static final int[] STYLEABLE_59 = {
            2130968640,
            2130968710,
            2130968733,
            2130969008,
            2130969030,
            2130969371,
            2130969372,
            2130969373,
            2130969374,
            2130969756,
            2130969928,
            2130969929,
            2130969939,
            2130970318
    };

    /**
     * These seven ids appear in order at indices 14 to 20 of STYLEABLE_24. 2130969761 and
     * 2130969767 also make up indices 3 and 4 of STYLEABLE_100.
     */
    public static final int[] STYLEABLE_60 = {
            2130969579,
            2130969580,
            2130969581,
            2130969761,
            2130969763,
            2130969764,
            2130969767
    };

    public static final int[] STYLEABLE_61 = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969032,
            2130969260,
            2130969713,
            2130969715,
            2130970279,
            2130970281,
            2130970283
    };

    /**
     * 21 ids. Its first 16 match STYLEABLE_64 position for position, but the tails are shifted by
     * one id: index 16 reads 2130970320 here and 2130970319 there. 2130970324 at index 20 exists
     * only here.
     */
    public static final int[] STYLEABLE_62 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969032,
            2130969260,
            2130969713,
            2130969715,
            2130970281,
            2130970283,
            2130970320,
            2130970321,
            2130970322,
            2130970323,
            2130970324
    };

    public static final int[] STYLEABLE_63 = {
            2130969032,
            2130969104,
            2130969260,
            2130969427,
            2130969715,
            2130969776,
            2130969779,
            2130969780,
            2130969781,
            2130969782,
            2130970022,
            2130970281
    };

    public static final int[] STYLEABLE_64 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130969032,
            2130969260,
            2130969713,
            2130969715,
            2130970281,
            2130970283,
            2130970319,
            2130970320,
            2130970321,
            2130970322,
            2130970323
    };

    public static final int[] STYLEABLE_65 = {
            2130969260,
            2130969715,
            2130969716,
            2130969717,
            2130969736,
            2130969738,
            2130969739,
            2130970285,
            2130970286,
            2130970287,
            2130970313,
            2130970314,
            2130970315
    };

    /**
     * 76 ids, indices 0 to 75, nine of them 8-digit, so every ATTR value, at most 71, is in range.
     * The ids it shares with STYLEABLE_38 sit much earlier here: 2130969521 is index 71, against
     * 111 there.
     */
    public static final int[] STYLEABLE_66 = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968694,
            2130968695,
            2130968696,
            2130968834,
            2130968988,
            2130968989,
            2130969318,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
            2130969455,
            2130969456,
            2130969457,
            2130969458,
            2130969459,
            2130969460,
            2130969461,
            2130969462,
            2130969463,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969471,
            2130969472,
            2130969473,
            2130969474,
            2130969475,
            2130969476,
            2130969477,
            2130969478,
            2130969479,
            2130969480,
            2130969481,
            2130969483,
            2130969484,
            2130969485,
            2130969486,
            2130969487,
            2130969488,
            2130969489,
            2130969490,
            2130969491,
            2130969492,
            2130969493,
            2130969495,
            2130969496,
            2130969500,
            2130969501,
            2130969502,
            2130969503,
            2130969504,
            2130969505,
            2130969506,
            2130969509,
            2130969521,
            2130969632,
            2130969637,
            2130969661,
            2130969665
    };

    /**
     * Nine ids. 16842948 is index 1 here, after 16842927, rather than the index 0 it holds in
     * STYLEABLE_38, 39, 41, 66, 110 and 141.
     */
    public static final int[] STYLEABLE_67 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130969087,
            2130969095,
            2130969638,
            2130969994
    };

    /**
     * Four ids, all 8-digit. 16842996 and 16842997 at indices 1 and 2 also sit side by side in
     * STYLEABLE_38 at 3 and 4, and in STYLEABLE_39 at 7 and 8.
     */
    public static final int[] STYLEABLE_68 = {
            16842931,
            16842996,
            16842997,
            16843137
    };

    public static final int[] STYLEABLE_69 = {
            2130969375,
            2130969379
    };

    public static final int[] STYLEABLE_70 = {
            16843436,
            16843437
    };

    /**
     * Four consecutive ids, 2130968674 to 2130968677, so a position equals the id minus
     * 2130968674.
     */
    public static final int[] STYLEABLE_71 = {
            2130968674,
            2130968675,
            2130968676,
            2130968677
    };

    /**
     * Six consecutive ids, 2130969582 to 2130969587. They continue numerically right after
     * STYLEABLE_60's last id, 2130969581, yet form a separate table with its own positions
     * starting at 0.
     */
    public static final int[] STYLEABLE_72 = {
            2130969582,
            2130969583,
            2130969584,
            2130969585,
            2130969586,
            2130969587
    };

    public static final int[] STYLEABLE_73 = {
            16843296,
            16843916,
            2130970014,
            2130970015,
            2130970016,
            2130970017
    };

    /**
     * 22 ids. Index 8 holds 2130969018, the one id missing from STYLEABLE_115's run 2130969013 to
     * 2130969023, and index 9 holds 2130969126.
     */
    public static final int[] STYLEABLE_74 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968681,
            2130968682,
            2130969018,
            2130969126,
            2130969348,
            2130969350,
            2130969351,
            2130969352,
            2130969355,
            2130969356,
            2130969926,
            2130969973,
            2130969981,
            2130970073,
            2130970074,
            2130970253
    };

    public static final int[] STYLEABLE_75 = {
            16842766,
            2130968840,
            2130969970,
            2130970021
    };

    public static final int[] STYLEABLE_76 = {
            16843277,
            2130969047,
            2130969048,
            2130969049,
            2130969050,
            2130969730,
            2130969884,
            2130970340,
            2130970341,
            2130970342
    };

    /**
     * Its first four ids, 16843191 to 16843194, are indices 1 to 4 of STYLEABLE_74. They sit one
     * place later there because that table has 16842964 at index 0.
     */
    public static final int[] STYLEABLE_77 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969396,
            2130969408,
            2130969409,
            2130969416,
            2130969417,
            2130969421
    };

    public static final int[] STYLEABLE_78 = {
            16843237,
            2130968769,
            2130968842,
            2130968844,
            2130968845,
            2130968846,
            2130968847,
            2130969926,
            2130969973,
            2130969981,
            2130970064,
            2130970073,
            2130970074
    };

    /**
     * 11 ids. Its last, 2130970300, is index 10 here, index 1 of STYLEABLE_82 and the only entry
     * of STYLEABLE_127. 2130968762 is index 5 here and index 0 of STYLEABLE_82.
     */
    public static final int[] STYLEABLE_79 = {
            16843015,
            2130968752,
            2130968754,
            2130968756,
            2130968757,
            2130968762,
            2130968833,
            2130968849,
            2130969148,
            2130969156,
            2130970300
    };

    public static final int[] STYLEABLE_80 = {
            2130970065,
            2130970066
    };

    public static final int[] STYLEABLE_81 = {
            2130969088,
            2130969093,
            2130969094,
            2130969096,
            2130969435
    };

    public static final int[] STYLEABLE_82 = {
            2130968762,
            2130970300
    };

    /**
     * Only 2130969973 and 2130969981. The same adjacent pair appears inside larger tables: at
     * indices 21 and 22 of STYLEABLE_24, 6 and 7 of STYLEABLE_117, and 8 and 9 of STYLEABLE_120.
     */
    public static final int[] STYLEABLE_83 = {
            2130969973,
            2130969981
    };

    public static final int[] STYLEABLE_84 = {
            2130970208,
            2130970209,
            2130970210,
            2130970272,
            2130970273,
            2130970274
    };

    /**
     * Three ids. The last two, 16844159 and 2130969533, are also indices 1 and 2 of STYLEABLE_86,
     * where the first id is 16842804 instead of 16843958.
     */
    public static final int[] STYLEABLE_85 = {
            16843958,
            16844159,
            2130969533
    };

    public static final int[] STYLEABLE_86 = {
            16842804,
            16844159,
            2130969533
    };

    public static final int[] STYLEABLE_87 = {
            2130968888,
            2130969428
    };

    public static final int[] STYLEABLE_88 = {
            2130969552,
            2130969554,
            2130969723,
            2130970082,
            2130970237
    };

    /**
     * All six ids also occur in STYLEABLE_90, but at different positions: 16843156 is index 2 here
     * and index 4 there.
     */
    public static final int[] STYLEABLE_89 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };

    public static final int[] STYLEABLE_90 = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968592,
            2130968612,
            2130968614,
            2130968639,
            2130968992,
            2130969355,
            2130969356,
            2130969735,
            2130969988,
            2130970261
    };

    public static final int[] STYLEABLE_91 = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969872,
            2130970075
    };

    /**
     * Six consecutive ids, 2130969667 to 2130969672, so a position equals the id minus 2130969667.
     */
    public static final int[] STYLEABLE_92 = {
            2130969667,
            2130969668,
            2130969669,
            2130969670,
            2130969671,
            2130969672
    };

    public static final int[] STYLEABLE_93 = {
            2130968643,
            2130968646,
            2130969104,
            2130969712,
            2130969714,
            2130969776,
            2130969877,
            2130969878,
            2130969879,
            2130970281
    };

    public static final int[] STYLEABLE_94 = {
            2130969737,
            2130969740
    };

    public static final int[] STYLEABLE_95 = {
            2130968652,
            2130969031,
            2130969438,
            2130969673,
            2130969713,
            2130969996
    };

    public static final int[] STYLEABLE_96 = {
            2130969053,
            2130969439
    };

    public static final int[] STYLEABLE_97 = {
            2130970136,
            2130970137,
            2130970138
    };

    public static final int[] STYLEABLE_98 = {
            16843093,
            16843097,
            16843173,
            2130969578,
            2130969973
    };

    public static final int[] STYLEABLE_99 = {
            2130968681,
            2130969126,
            2130969394,
            2130969395,
            2130969400,
            2130969401,
            2130969405,
            2130969406,
            2130969407,
            2130969419,
            2130969420,
            2130969421,
            2130969433,
            2130969655
    };

    public static final int[] STYLEABLE_100 = {
            2130969322,
            2130969403,
            2130969657,
            2130969761,
            2130969767
    };

    /**
     * 35 ids, indices 0 to 34, ending with 2130970262. The four consecutive ids 2130970076 to
     * 2130970079 occupy indices 30 to 33.
     */
    public static final int[] STYLEABLE_101 = {
            16842931,
            16842964,
            16842973,
            16843039,
            2130968717,
            2130969093,
            2130969094,
            2130969115,
            2130969126,
            2130969322,
            2130969395,
            2130969397,
            2130969399,
            2130969400,
            2130969401,
            2130969402,
            2130969407,
            2130969408,
            2130969409,
            2130969410,
            2130969411,
            2130969412,
            2130969413,
            2130969414,
            2130969418,
            2130969421,
            2130969422,
            2130969655,
            2130969973,
            2130969981,
            2130970076,
            2130970077,
            2130970078,
            2130970079,
            2130970262
    };

    public static final int[] STYLEABLE_102 = {
            2130968885,
            2130970134
    };

    /**
     * 19 ids, all 10-digit. 2130970045 to 2130970049 fill indices 11 to 15, and 2130970263 to
     * 2130970265 take the last three, 16 to 18.
     */
    public static final int[] STYLEABLE_103 = {
            2130968662,
            2130969101,
            2130969102,
            2130969103,
            2130969532,
            2130969628,
            2130969636,
            2130969718,
            2130969728,
            2130969742,
            2130969927,
            2130970045,
            2130970046,
            2130970047,
            2130970048,
            2130970049,
            2130970263,
            2130970264,
            2130970265
    };

    public static final int[] STYLEABLE_104 = {
            16843126,
            16843465,
            2130969755
    };

    public static final int[] STYLEABLE_105 = {
            2130970061
    };

    public static final int[] STYLEABLE_106 = {
            16842972,
            16843551,
            2130969482,
            2130969713,
            2130970316
    };

    public static final int[] STYLEABLE_107 = {
            2130969610
    };

    public static final int[] STYLEABLE_108 = {
            2130969663,
            2130970306
    };

    public static final int[] STYLEABLE_109 = {
            2130969760,
            2130969766
    };

    /**
     * 12 ids: three 8-digit ids, then 2130969195 to 2130969199 at indices 3 to 7.
     */
    public static final int[] STYLEABLE_110 = {
            16842948,
            16842987,
            16842993,
            2130969195,
            2130969196,
            2130969197,
            2130969198,
            2130969199,
            2130969440,
            2130969924,
            2130970035,
            2130970051
    };

    public static final int[] STYLEABLE_111 = {
            2130969386
    };

    public static final int[] STYLEABLE_112 = {
            2130968705
    };

    public static final int[] STYLEABLE_113 = {
            16842804,
            16843087,
            16843088,
            2130969054,
            2130969057,
            2130969126,
            2130969257,
            2130969332,
            2130969723,
            2130970073,
            2130970074,
            2130970235
    };

    /**
     * 27 ids. Seven 8-digit ids fill indices 0 to 6, so 2130968644 opens the 10-digit part at
     * index 7.
     */
    public static final int[] STYLEABLE_114 = {
            16842804,
            16842970,
            16843039,
            16843087,
            16843088,
            16843296,
            16843364,
            2130968644,
            2130968645,
            2130968664,
            2130968890,
            2130968982,
            2130969056,
            2130969265,
            2130969322,
            2130969332,
            2130969357,
            2130969437,
            2130969880,
            2130969881,
            2130969950,
            2130969951,
            2130969957,
            2130970080,
            2130970089,
            2130970299,
            2130970317
    };

    /**
     * Ten ids: 2130969013 to 2130969017 at indices 0 to 4, then 2130969019 to 2130969023 at 5 to
     * 9. Because 2130969018 is absent, a position is the id minus 2130969013 only up to index 4
     * and the id minus 2130969014 after it: 2130969020 is index 6.
     */
    public static final int[] STYLEABLE_115 = {
            2130969013,
            2130969014,
            2130969015,
            2130969016,
            2130969017,
            2130969019,
            2130969020,
            2130969021,
            2130969022,
            2130969023
    };

    /**
     * 11 ids. 2130968999 to 2130969005 fill indices 0 to 6 without a gap, followed by 2130969973,
     * 2130969981, 2130970073 and 2130970074.
     */
    public static final int[] STYLEABLE_116 = {
            2130968999,
            2130969000,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969005,
            2130969973,
            2130969981,
            2130970073,
            2130970074
    };

    public static final int[] STYLEABLE_117 = {
            16843039,
            16843040,
            16843840,
            2130968681,
            2130968700,
            2130969012,
            2130969973,
            2130969981
    };

    /**
     * 23 ids, five 8-digit ones and then 18 10-digit ones. The last, 2130970275, is index 22.
     */
    public static final int[] STYLEABLE_118 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969319,
            2130969320,
            2130969431,
            2130969432,
            2130969664,
            2130970206,
            2130970207,
            2130970211,
            2130970212,
            2130970213,
            2130970223,
            2130970224,
            2130970225,
            2130970229,
            2130970268,
            2130970269,
            2130970270,
            2130970275
    };

    public static final int[] STYLEABLE_119 = {
            2130970026,
            2130970027,
            2130970028
    };

    public static final int[] STYLEABLE_120 = {
            16843039,
            2130968613,
            2130968648,
            2130968678,
            2130968681,
            2130968682,
            2130969126,
            2130969629,
            2130969973,
            2130969981
    };

    public static final int[] STYLEABLE_121 = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969851
    };

    public static final int[] STYLEABLE_122 = {
            16842960,
            2130968990
    };

    public static final int[] STYLEABLE_123 = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };

    public static final int[] STYLEABLE_124 = {
            16843161
    };

    public static final int[] STYLEABLE_125 = {
            2130969063
    };

    public static final int[] STYLEABLE_126 = {
            16843044,
            16843045,
            16843074,
            2130969998,
            2130970044,
            2130970094,
            2130970095,
            2130970099,
            2130970214,
            2130970215,
            2130970216,
            2130970267,
            2130970277,
            2130970278
    };

    public static final int[] STYLEABLE_127 = {
            2130970300
    };

    public static final int[] STYLEABLE_128 = {
            16842754,
            16842994,
            16843087
    };

    /**
     * 27 ids from 2130970102 to 2130970130, with 2130970124 and 2130970127 absent. A position
     * equals the id minus 2130970102 only up to index 21; after that the gaps pull ids forward, so
     * 2130970125 is index 22 and 2130970130 is index 26.
     */
    public static final int[] STYLEABLE_129 = {
            2130970102,
            2130970103,
            2130970104,
            2130970105,
            2130970106,
            2130970107,
            2130970108,
            2130970109,
            2130970110,
            2130970111,
            2130970112,
            2130970113,
            2130970114,
            2130970115,
            2130970116,
            2130970117,
            2130970118,
            2130970119,
            2130970120,
            2130970121,
            2130970122,
            2130970123,
            2130970125,
            2130970126,
            2130970128,
            2130970129,
            2130970130
    };

    /**
     * 16 ids: twelve 8-digit ids at indices 0 to 11 and four 10-digit ones at 12 to 15.
     */
    public static final int[] STYLEABLE_130 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969245,
            2130969254,
            2130970139,
            2130970194
    };

    public static final int[] STYLEABLE_131 = {
            2130970189
    };

    /**
     * 72 ids, indices 0 to 71, the last being 2130970088. It is the smallest array that accepts
     * the largest ATTR value, 71. Seven 8-digit ids come first, then runs such as 2130968722 to
     * 2130968732 at indices 7 to 17.
     */
    public static final int[] STYLEABLE_132 = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968722,
            2130968723,
            2130968724,
            2130968725,
            2130968726,
            2130968727,
            2130968728,
            2130968729,
            2130968730,
            2130968731,
            2130968732,
            2130969024,
            2130969025,
            2130969026,
            2130969027,
            2130969028,
            2130969029,
            2130969134,
            2130969135,
            2130969136,
            2130969137,
            2130969138,
            2130969139,
            2130969140,
            2130969141,
            2130969149,
            2130969150,
            2130969151,
            2130969152,
            2130969153,
            2130969154,
            2130969157,
            2130969158,
            2130969166,
            2130969326,
            2130969327,
            2130969328,
            2130969329,
            2130969338,
            2130969339,
            2130969340,
            2130969341,
            2130969771,
            2130969772,
            2130969773,
            2130969774,
            2130969775,
            2130969812,
            2130969813,
            2130969814,
            2130969865,
            2130969866,
            2130969867,
            2130969973,
            2130969981,
            2130970054,
            2130970055,
            2130970056,
            2130970057,
            2130970058,
            2130970059,
            2130970060,
            2130970086,
            2130970087,
            2130970088
    };

    public static final int[] STYLEABLE_133 = {
            16842804,
            2130969142,
            2130969143
    };

    /**
     * 30 ids, indices 0 to 29. 2130968993 to 2130968998 sit at indices 5 to 10 here and at indices
     * 3 to 8 of STYLEABLE_1.
     */
    public static final int[] STYLEABLE_134 = {
            16842927,
            16843072,
            2130968753,
            2130968902,
            2130968903,
            2130968993,
            2130968994,
            2130968995,
            2130968996,
            2130968997,
            2130968998,
            2130969551,
            2130969553,
            2130969630,
            2130969655,
            2130969721,
            2130969722,
            2130969851,
            2130970081,
            2130970083,
            2130970084,
            2130970236,
            2130970241,
            2130970242,
            2130970243,
            2130970244,
            2130970245,
            2130970246,
            2130970248,
            2130970249
    };

    /**
     * Eight ids: seven 8-digit ids, then 2130968681 at index 7, the last position.
     */
    public static final int[] STYLEABLE_135 = {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968681
    };

    public static final int[] STYLEABLE_136 = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130970279
    };

    /**
     * 11 ids: 16842960 at index 0, then ten 10-digit ids ending with 2130970280 and 2130970282 at
     * indices 9 and 10.
     */
    public static final int[] STYLEABLE_137 = {
            16842960,
            2130968670,
            2130968986,
            2130968987,
            2130969120,
            2130969439,
            2130969710,
            2130969776,
            2130970052,
            2130970280,
            2130970282
    };

    /**
     * 2130968990 is index 0 here and index 1 of STYLEABLE_122, where it follows 16842960. The four
     * ids 2130969910 to 2130969913 follow it here at indices 1 to 4.
     */
    public static final int[] STYLEABLE_138 = {
            2130968990,
            2130969910,
            2130969911,
            2130969912,
            2130969913
    };

    public static final int[] STYLEABLE_139 = {
            16842752,
            16842970,
            2130969762,
            2130969765,
            2130970204
    };

    /**
     * Three ids. 2130968681 and 2130968682 at indices 1 and 2 are also adjacent in STYLEABLE_49,
     * at 1 and 2, and in STYLEABLE_74, at 6 and 7.
     */
    public static final int[] STYLEABLE_140 = {
            16842964,
            2130968681,
            2130968682
    };

    /**
     * One id, 16842948. It is also index 0 of STYLEABLE_38, 39, 41, 66 and 110, and index 1 of
     * STYLEABLE_67.
     */
    public static final int[] STYLEABLE_141 = {
            16842948
    };

    /**
     * The last array: three 8-digit ids at indices 0 to 2. 16842960 at index 0 also opens
     * STYLEABLE_122 and STYLEABLE_137.
     */
    public static final int[] STYLEABLE_142 = {
            16842960,
            16842994,
            16842995
    };

    // rvalues:begin
    public static final int appPackage = R.string.app_package;
    /**
     * Like appPackage just above, each of these six fields takes an int from the matching R.string
     * field once, when this class is initialized, and stores only that int. They sit outside the
     * index and array scheme above, and nothing in this class reads them.
     */
    public static final int displayName = R.string.display_name;
    public static final int freeStatus = R.string.free_status;
    public static final int partnerId = R.string.partner_id;
    public static final int premiumStatus = R.string.premium_status;
    public static final int signedOutStatus = R.string.signed_out_status;
    // rvalues:end
}
