/*
 * Collects int identifiers as public static final fields of one final class that has no methods
 * and no mutable state, so callers only ever read values from it. The upper block is 387 fields
 * set from integer literals, each named resId plus its own digits, laid out in runs whose values
 * rise. The lower block copies fields of the imported R.id class under local names, and several
 * ids appear there under two names. No call order applies: besides the fields there is only an
 * empty constructor, and reading a literal field needs no class initialization.
 */
package app.resources3;

import tv.tou.android.R;

/**
 * Resource identifiers.
 */

public final class ResourceIds {
	/**
	 * Each name here is resId followed by the digits of its own value, so the value can be read
	 * off the name, as 2131427520 here. Java forbids two fields with the same name in one class,
	 * so this naming also keeps any two literal constants from sharing a value. These literals are
	 * compile-time constants: code compiled against them keeps its own copy of each value, so
	 * changing one here takes effect only once that code is recompiled. They also stay as written
	 * when R.id is regenerated, unlike the fields further down that read R.id.
	 */
	public static final int resId2131427520 = 2131427520;

	public static final int resId2131427771 = 2131427771;

	public static final int resId2131428193 = 2131428193;

	public static final int resId2131428470 = 2131428470;

	public static final int resId2131428915 = 2131428915;

	public static final int resId2131429128 = 2131429128;

	public static final int resId2131429264 = 2131429264;

	/**
	 * From the top down to the field holding 2131429385, the literals come in runs of seven, and
	 * each run rises from first to last. The first run goes 2131427520, 2131427771, 2131428193,
	 * 2131428470, 2131428915, 2131429128, 2131429264. The same position also rises from one run to
	 * the next. This run starts at 2131427521, one above the first, and its second field,
	 * 2131427775, sits above the 2131427771 of the run before.
	 */
	public static final int resId2131427521 = 2131427521;

	public static final int resId2131427775 = 2131427775;

	public static final int resId2131428202 = 2131428202;

	public static final int resId2131428473 = 2131428473;

	public static final int resId2131428918 = 2131428918;

	public static final int resId2131429131 = 2131429131;

	public static final int resId2131429265 = 2131429265;

	/**
	 * Taken position by position, the seven positions of this upper block hold ascending ranges
	 * that do not overlap. First positions span 2131427520 to 2131427647 and second positions
	 * 2131427771 to 2131428046. Third positions span 2131428193 to 2131428297, fourth 2131428470
	 * to 2131428738, fifth 2131428915 to 2131429016, sixth 2131429128 to 2131429194 and seventh
	 * 2131429264 to 2131429385. The range a value falls in therefore tells which position of a run
	 * holds it.
	 */
	public static final int resId2131427522 = 2131427522;

	public static final int resId2131427776 = 2131427776;

	public static final int resId2131428203 = 2131428203;

	public static final int resId2131428474 = 2131428474;

	public static final int resId2131428920 = 2131428920;

	public static final int resId2131429132 = 2131429132;

	public static final int resId2131429270 = 2131429270;

	public static final int resId2131427523 = 2131427523;

	public static final int resId2131427782 = 2131427782;

	public static final int resId2131428204 = 2131428204;

	public static final int resId2131428479 = 2131428479;

	public static final int resId2131428924 = 2131428924;

	public static final int resId2131429134 = 2131429134;

	public static final int resId2131429278 = 2131429278;

	public static final int resId2131427524 = 2131427524;

	public static final int resId2131427786 = 2131427786;

	public static final int resId2131428205 = 2131428205;

	public static final int resId2131428489 = 2131428489;

	public static final int resId2131428925 = 2131428925;

	public static final int resId2131429135 = 2131429135;

	public static final int resId2131429282 = 2131429282;

	public static final int resId2131427525 = 2131427525;

	public static final int resId2131427789 = 2131427789;

	public static final int resId2131428206 = 2131428206;

	public static final int resId2131428490 = 2131428490;

	public static final int resId2131428926 = 2131428926;

	public static final int resId2131429137 = 2131429137;

	public static final int resId2131429283 = 2131429283;

	public static final int resId2131427526 = 2131427526;

	public static final int resId2131427798 = 2131427798;

	public static final int resId2131428207 = 2131428207;

	public static final int resId2131428491 = 2131428491;

	public static final int resId2131428927 = 2131428927;

	public static final int resId2131429138 = 2131429138;

	public static final int resId2131429301 = 2131429301;

	public static final int resId2131427527 = 2131427527;

	public static final int resId2131427817 = 2131427817;

	public static final int resId2131428208 = 2131428208;

	public static final int resId2131428495 = 2131428495;

	public static final int resId2131428944 = 2131428944;

	public static final int resId2131429151 = 2131429151;

	public static final int resId2131429302 = 2131429302;

	/**
	 * To find a value such as 2131428502, pick the position whose range holds it: it lies in the
	 * fourth positions, 2131428470 to 2131428738. Then go down the fourth fields run by run until
	 * the digits match. Here it is the fourth field of this run.
	 */
	public static final int resId2131427528 = 2131427528;

	public static final int resId2131427818 = 2131427818;

	public static final int resId2131428234 = 2131428234;

	public static final int resId2131428502 = 2131428502;

	public static final int resId2131428945 = 2131428945;

	public static final int resId2131429152 = 2131429152;

	public static final int resId2131429303 = 2131429303;

	public static final int resId2131427529 = 2131427529;

	public static final int resId2131427822 = 2131427822;

	public static final int resId2131428235 = 2131428235;

	public static final int resId2131428503 = 2131428503;

	public static final int resId2131428946 = 2131428946;

	public static final int resId2131429153 = 2131429153;

	public static final int resId2131429305 = 2131429305;

	public static final int resId2131427530 = 2131427530;

	public static final int resId2131427844 = 2131427844;

	public static final int resId2131428237 = 2131428237;

	public static final int resId2131428504 = 2131428504;

	public static final int resId2131428947 = 2131428947;

	public static final int resId2131429154 = 2131429154;

	public static final int resId2131429307 = 2131429307;

	public static final int resId2131427531 = 2131427531;

	public static final int resId2131427853 = 2131427853;

	public static final int resId2131428240 = 2131428240;

	public static final int resId2131428509 = 2131428509;

	public static final int resId2131428981 = 2131428981;

	public static final int resId2131429167 = 2131429167;

	public static final int resId2131429343 = 2131429343;

	public static final int resId2131427532 = 2131427532;

	public static final int resId2131427879 = 2131427879;

	public static final int resId2131428242 = 2131428242;

	public static final int resId2131428552 = 2131428552;

	public static final int resId2131428988 = 2131428988;

	public static final int resId2131429168 = 2131429168;

	public static final int resId2131429352 = 2131429352;

	/**
	 * The first positions rise without being consecutive. 2131427532, at the start of the run
	 * above, is followed here by 2131427546, 14 higher. A number inside a position's range may
	 * therefore be absent, and no neighbour lets a value be worked out by arithmetic.
	 */
	public static final int resId2131427546 = 2131427546;

	public static final int resId2131427892 = 2131427892;

	public static final int resId2131428243 = 2131428243;

	public static final int resId2131428555 = 2131428555;

	public static final int resId2131428989 = 2131428989;

	public static final int resId2131429170 = 2131429170;

	public static final int resId2131429353 = 2131429353;

	public static final int resId2131427557 = 2131427557;

	public static final int resId2131427893 = 2131427893;

	public static final int resId2131428246 = 2131428246;

	public static final int resId2131428556 = 2131428556;

	public static final int resId2131428990 = 2131428990;

	public static final int resId2131429175 = 2131429175;

	public static final int resId2131429355 = 2131429355;

	public static final int resId2131427561 = 2131427561;

	public static final int resId2131427894 = 2131427894;

	public static final int resId2131428248 = 2131428248;

	public static final int resId2131428560 = 2131428560;

	public static final int resId2131428991 = 2131428991;

	public static final int resId2131429176 = 2131429176;

	public static final int resId2131429357 = 2131429357;

	public static final int resId2131427563 = 2131427563;

	public static final int resId2131427913 = 2131427913;

	public static final int resId2131428249 = 2131428249;

	public static final int resId2131428564 = 2131428564;

	public static final int resId2131428992 = 2131428992;

	public static final int resId2131429178 = 2131429178;

	public static final int resId2131429358 = 2131429358;

	public static final int resId2131427572 = 2131427572;

	public static final int resId2131428008 = 2131428008;

	public static final int resId2131428251 = 2131428251;

	public static final int resId2131428652 = 2131428652;

	public static final int resId2131428993 = 2131428993;

	public static final int resId2131429179 = 2131429179;

	public static final int resId2131429364 = 2131429364;

	public static final int resId2131427573 = 2131427573;

	public static final int resId2131428009 = 2131428009;

	public static final int resId2131428257 = 2131428257;

	public static final int resId2131428654 = 2131428654;

	public static final int resId2131428994 = 2131428994;

	public static final int resId2131429180 = 2131429180;

	public static final int resId2131429367 = 2131429367;

	public static final int resId2131427574 = 2131427574;

	public static final int resId2131428010 = 2131428010;

	public static final int resId2131428259 = 2131428259;

	public static final int resId2131428656 = 2131428656;

	public static final int resId2131428995 = 2131428995;

	public static final int resId2131429182 = 2131429182;

	public static final int resId2131429368 = 2131429368;

	public static final int resId2131427590 = 2131427590;

	public static final int resId2131428014 = 2131428014;

	public static final int resId2131428266 = 2131428266;

	public static final int resId2131428666 = 2131428666;

	public static final int resId2131429000 = 2131429000;

	public static final int resId2131429184 = 2131429184;

	public static final int resId2131429377 = 2131429377;

	public static final int resId2131427601 = 2131427601;

	public static final int resId2131428021 = 2131428021;

	public static final int resId2131428267 = 2131428267;

	public static final int resId2131428668 = 2131428668;

	public static final int resId2131429005 = 2131429005;

	public static final int resId2131429186 = 2131429186;

	public static final int resId2131429378 = 2131429378;

	public static final int resId2131427617 = 2131427617;

	public static final int resId2131428042 = 2131428042;

	public static final int resId2131428268 = 2131428268;

	public static final int resId2131428671 = 2131428671;

	public static final int resId2131429008 = 2131429008;

	public static final int resId2131429187 = 2131429187;

	public static final int resId2131429380 = 2131429380;

	public static final int resId2131427618 = 2131427618;

	public static final int resId2131428044 = 2131428044;

	public static final int resId2131428277 = 2131428277;

	public static final int resId2131428684 = 2131428684;

	public static final int resId2131429014 = 2131429014;

	public static final int resId2131429191 = 2131429191;

	public static final int resId2131429382 = 2131429382;

	public static final int resId2131427646 = 2131427646;

	public static final int resId2131428045 = 2131428045;

	public static final int resId2131428278 = 2131428278;

	public static final int resId2131428698 = 2131428698;

	public static final int resId2131429015 = 2131429015;

	public static final int resId2131429192 = 2131429192;

	public static final int resId2131429383 = 2131429383;

	/**
	 * Last of the seven-wide runs in the upper block. Each of its fields, 2131427647 through
	 * 2131429385, is the largest value at its position in that block. 2131429385 is the highest
	 * value before the eight-wide runs begin.
	 */
	public static final int resId2131427647 = 2131427647;

	public static final int resId2131428046 = 2131428046;

	public static final int resId2131428297 = 2131428297;

	public static final int resId2131428738 = 2131428738;

	public static final int resId2131429016 = 2131429016;

	public static final int resId2131429194 = 2131429194;

	public static final int resId2131429385 = 2131429385;

	/**
	 * From here to the last literal field, runs are eight wide for 23 runs and then seven wide for
	 * the final three. As above, each run rises from first to last, and each position rises from
	 * run to run. This run opens with 2131427357, the smallest literal in the class and 163 below
	 * the 2131427520 at the top.
	 */
	public static final int resId2131427357 = 2131427357;

	/**
	 * This lower block's position ranges fill the gaps between the upper block's ranges. Its
	 * second positions span 2131427654 to 2131427770, above the upper first positions, which end
	 * at 2131427647, and below the upper second positions, which start at 2131427771. Reading this
	 * block's first positions, then the upper block's first positions, then this block's second
	 * positions, and so on to this block's eighth positions lists all 387 literal values in
	 * ascending order.
	 */
	public static final int resId2131427654 = 2131427654;

	public static final int resId2131428047 = 2131428047;

	public static final int resId2131428307 = 2131428307;

	public static final int resId2131428749 = 2131428749;

	public static final int resId2131429018 = 2131429018;

	public static final int resId2131429195 = 2131429195;

	/**
	 * Eighth positions hold the largest literals in the class, from 2131429386 here up to
	 * 2131429559. 2131429386 is exactly one above 2131429385, the upper block's largest
	 * seventh-position value, so the eighth positions continue the ascending order directly from
	 * there.
	 */
	public static final int resId2131429386 = 2131429386;

	public static final int resId2131427392 = 2131427392;

	public static final int resId2131427657 = 2131427657;

	public static final int resId2131428048 = 2131428048;

	public static final int resId2131428308 = 2131428308;

	public static final int resId2131428761 = 2131428761;

	public static final int resId2131429019 = 2131429019;

	public static final int resId2131429196 = 2131429196;

	public static final int resId2131429390 = 2131429390;

	public static final int resId2131427393 = 2131427393;

	public static final int resId2131427658 = 2131427658;

	public static final int resId2131428049 = 2131428049;

	public static final int resId2131428309 = 2131428309;

	public static final int resId2131428763 = 2131428763;

	public static final int resId2131429020 = 2131429020;

	public static final int resId2131429197 = 2131429197;

	public static final int resId2131429391 = 2131429391;

	public static final int resId2131427394 = 2131427394;

	public static final int resId2131427663 = 2131427663;

	public static final int resId2131428051 = 2131428051;

	public static final int resId2131428310 = 2131428310;

	public static final int resId2131428764 = 2131428764;

	public static final int resId2131429021 = 2131429021;

	public static final int resId2131429198 = 2131429198;

	public static final int resId2131429392 = 2131429392;

	public static final int resId2131427397 = 2131427397;

	public static final int resId2131427665 = 2131427665;

	public static final int resId2131428052 = 2131428052;

	public static final int resId2131428311 = 2131428311;

	public static final int resId2131428766 = 2131428766;

	public static final int resId2131429022 = 2131429022;

	public static final int resId2131429201 = 2131429201;

	public static final int resId2131429393 = 2131429393;

	public static final int resId2131427398 = 2131427398;

	public static final int resId2131427666 = 2131427666;

	public static final int resId2131428053 = 2131428053;

	public static final int resId2131428314 = 2131428314;

	public static final int resId2131428768 = 2131428768;

	public static final int resId2131429023 = 2131429023;

	public static final int resId2131429207 = 2131429207;

	public static final int resId2131429394 = 2131429394;

	public static final int resId2131427400 = 2131427400;

	public static final int resId2131427667 = 2131427667;

	public static final int resId2131428055 = 2131428055;

	public static final int resId2131428319 = 2131428319;

	public static final int resId2131428770 = 2131428770;

	public static final int resId2131429027 = 2131429027;

	public static final int resId2131429210 = 2131429210;

	public static final int resId2131429395 = 2131429395;

	public static final int resId2131427401 = 2131427401;

	public static final int resId2131427668 = 2131427668;

	public static final int resId2131428056 = 2131428056;

	public static final int resId2131428320 = 2131428320;

	public static final int resId2131428772 = 2131428772;

	public static final int resId2131429029 = 2131429029;

	public static final int resId2131429211 = 2131429211;

	public static final int resId2131429396 = 2131429396;

	public static final int resId2131427426 = 2131427426;

	public static final int resId2131427669 = 2131427669;

	public static final int resId2131428058 = 2131428058;

	public static final int resId2131428322 = 2131428322;

	public static final int resId2131428784 = 2131428784;

	public static final int resId2131429031 = 2131429031;

	public static final int resId2131429213 = 2131429213;

	public static final int resId2131429397 = 2131429397;

	public static final int resId2131427427 = 2131427427;

	public static final int resId2131427670 = 2131427670;

	public static final int resId2131428059 = 2131428059;

	public static final int resId2131428324 = 2131428324;

	public static final int resId2131428805 = 2131428805;

	public static final int resId2131429034 = 2131429034;

	public static final int resId2131429214 = 2131429214;

	public static final int resId2131429399 = 2131429399;

	public static final int resId2131427429 = 2131427429;

	public static final int resId2131427672 = 2131427672;

	public static final int resId2131428060 = 2131428060;

	public static final int resId2131428328 = 2131428328;

	public static final int resId2131428831 = 2131428831;

	public static final int resId2131429041 = 2131429041;

	public static final int resId2131429216 = 2131429216;

	public static final int resId2131429403 = 2131429403;

	public static final int resId2131427433 = 2131427433;

	public static final int resId2131427683 = 2131427683;

	public static final int resId2131428061 = 2131428061;

	public static final int resId2131428333 = 2131428333;

	public static final int resId2131428834 = 2131428834;

	public static final int resId2131429048 = 2131429048;

	public static final int resId2131429225 = 2131429225;

	public static final int resId2131429405 = 2131429405;

	public static final int resId2131427434 = 2131427434;

	public static final int resId2131427701 = 2131427701;

	public static final int resId2131428062 = 2131428062;

	public static final int resId2131428337 = 2131428337;

	public static final int resId2131428837 = 2131428837;

	public static final int resId2131429049 = 2131429049;

	public static final int resId2131429227 = 2131429227;

	public static final int resId2131429406 = 2131429406;

	public static final int resId2131427454 = 2131427454;

	public static final int resId2131427702 = 2131427702;

	public static final int resId2131428065 = 2131428065;

	public static final int resId2131428366 = 2131428366;

	public static final int resId2131428839 = 2131428839;

	public static final int resId2131429052 = 2131429052;

	public static final int resId2131429228 = 2131429228;

	public static final int resId2131429407 = 2131429407;

	/**
	 * The lookup works the same way in this block. 2131428374 falls in this block's
	 * fourth-position range, 2131428307 to 2131428468, which lies between the upper block's third
	 * and fourth ranges. Going down the fourth fields finds it as the fourth field of this run.
	 */
	public static final int resId2131427469 = 2131427469;

	public static final int resId2131427704 = 2131427704;

	public static final int resId2131428066 = 2131428066;

	public static final int resId2131428374 = 2131428374;

	public static final int resId2131428841 = 2131428841;

	public static final int resId2131429054 = 2131429054;

	public static final int resId2131429231 = 2131429231;

	public static final int resId2131429429 = 2131429429;

	public static final int resId2131427489 = 2131427489;

	public static final int resId2131427705 = 2131427705;

	public static final int resId2131428067 = 2131428067;

	public static final int resId2131428404 = 2131428404;

	public static final int resId2131428842 = 2131428842;

	public static final int resId2131429056 = 2131429056;

	public static final int resId2131429233 = 2131429233;

	public static final int resId2131429431 = 2131429431;

	public static final int resId2131427492 = 2131427492;

	public static final int resId2131427707 = 2131427707;

	public static final int resId2131428123 = 2131428123;

	public static final int resId2131428410 = 2131428410;

	public static final int resId2131428848 = 2131428848;

	public static final int resId2131429070 = 2131429070;

	public static final int resId2131429236 = 2131429236;

	public static final int resId2131429475 = 2131429475;

	public static final int resId2131427495 = 2131427495;

	public static final int resId2131427711 = 2131427711;

	public static final int resId2131428128 = 2131428128;

	public static final int resId2131428417 = 2131428417;

	public static final int resId2131428867 = 2131428867;

	public static final int resId2131429071 = 2131429071;

	public static final int resId2131429243 = 2131429243;

	public static final int resId2131429476 = 2131429476;

	public static final int resId2131427498 = 2131427498;

	public static final int resId2131427719 = 2131427719;

	public static final int resId2131428153 = 2131428153;

	public static final int resId2131428422 = 2131428422;

	public static final int resId2131428868 = 2131428868;

	public static final int resId2131429073 = 2131429073;

	public static final int resId2131429245 = 2131429245;

	public static final int resId2131429477 = 2131429477;

	public static final int resId2131427500 = 2131427500;

	public static final int resId2131427720 = 2131427720;

	public static final int resId2131428154 = 2131428154;

	public static final int resId2131428423 = 2131428423;

	public static final int resId2131428885 = 2131428885;

	public static final int resId2131429076 = 2131429076;

	public static final int resId2131429247 = 2131429247;

	public static final int resId2131429479 = 2131429479;

	public static final int resId2131427502 = 2131427502;

	public static final int resId2131427730 = 2131427730;

	public static final int resId2131428166 = 2131428166;

	public static final int resId2131428438 = 2131428438;

	public static final int resId2131428890 = 2131428890;

	public static final int resId2131429077 = 2131429077;

	public static final int resId2131429248 = 2131429248;

	/**
	 * 2131429556 is the next eighth-position value after 2131429479 in the run above, a jump of
	 * 77. The two eighth positions still to come, 2131429558 and 2131429559, close the range of
	 * the class.
	 */
	public static final int resId2131429556 = 2131429556;

	public static final int resId2131427503 = 2131427503;

	public static final int resId2131427762 = 2131427762;

	public static final int resId2131428177 = 2131428177;

	public static final int resId2131428442 = 2131428442;

	public static final int resId2131428891 = 2131428891;

	public static final int resId2131429083 = 2131429083;

	public static final int resId2131429250 = 2131429250;

	public static final int resId2131429558 = 2131429558;

	public static final int resId2131427504 = 2131427504;

	public static final int resId2131427765 = 2131427765;

	public static final int resId2131428179 = 2131428179;

	public static final int resId2131428455 = 2131428455;

	public static final int resId2131428892 = 2131428892;

	public static final int resId2131429084 = 2131429084;

	public static final int resId2131429257 = 2131429257;

	/**
	 * 2131429559 is the largest literal in the class. The literals span 2131427357 to 2131429559,
	 * 2203 possible numbers of which only 387 are declared, so a value inside that span is not
	 * necessarily one of them. Every value is below Integer.MAX_VALUE, 2147483647, by at least
	 * 16054088, so none of them overflows or turns negative as an int.
	 */
	public static final int resId2131429559 = 2131429559;

	/**
	 * From this run to the last literal, runs drop back to seven wide with no eighth position.
	 * Their seven positions continue the ascending ranges of the eight-wide runs above: in the
	 * first position, 2131427510 follows 2131427504.
	 */
	public static final int resId2131427510 = 2131427510;

	public static final int resId2131427767 = 2131427767;

	public static final int resId2131428189 = 2131428189;

	public static final int resId2131428456 = 2131428456;

	public static final int resId2131428895 = 2131428895;

	public static final int resId2131429106 = 2131429106;

	public static final int resId2131429259 = 2131429259;

	public static final int resId2131427516 = 2131427516;

	public static final int resId2131427768 = 2131427768;

	public static final int resId2131428191 = 2131428191;

	public static final int resId2131428461 = 2131428461;

	public static final int resId2131428911 = 2131428911;

	public static final int resId2131429126 = 2131429126;

	public static final int resId2131429260 = 2131429260;

	public static final int resId2131427519 = 2131427519;

	public static final int resId2131427770 = 2131427770;

	public static final int resId2131428192 = 2131428192;

	public static final int resId2131428468 = 2131428468;

	public static final int resId2131428913 = 2131428913;

	public static final int resId2131429127 = 2131429127;

	/**
	 * The last literal field holds 2131429261, the largest seventh-position value of the lower
	 * block. The next value in ascending order is 2131429264, the seventh field of the very first
	 * run at the top.
	 */
	public static final int resId2131429261 = 2131429261;


	/**
	 * Does nothing and sets no state. Every field is static, so an instance reaches nothing that
	 * the class name alone does not, and since the class is final it cannot be subclassed to add
	 * anything.
	 */
	public ResourceIds() {}

    // The phone hub page's coordinator and app bar (fragment_hub).
    public static final int hubCoordinatorLayout = R.id.hub_coordinator_layout;
    /**
     * These fields read R.id instead of holding literals, so each takes whatever value the
     * imported R class supplies. If an R.id field is a constant variable, its value is copied in
     * at compile time. Otherwise it is read when this class is initialized, and reading such a
     * field triggers that initialization, which the literal fields above never do. Only constant
     * fields can serve as case labels in a switch: the literal ones always qualify, these only
     * when their R.id source does.
     */
    public static final int hubAppBarLayout = R.id.hub_app_bar_layout;
    // rvalues:begin
    public static final int HEADER_END_GUIDELINE = R.id.header_end_guideline;
    /**
     * The names in this upper-case stretch and in the mixed lower camel and lower snake case names
     * that follow are local choices. The R.id field on the right, not the Java name, says which id
     * a constant holds. When adding or renaming an id, match the right-hand side against the
     * layout or navigation resource rather than trusting the field name.
     */
    public static final int HEADER_PREMIUM_TAG = R.id.header_premium_tag;
    public static final int HEADER_START_GUIDELINE = R.id.header_start_guideline;
    public static final int HEADER_SUBTITLE_TEXT = R.id.header_subtitle_text;
    public static final int HEADER_TEXT_BARRIER = R.id.header_text_barrier;
    public static final int HEADER_TITLE_TEXT = R.id.header_title_text;
    public static final int HEADER_TOP_GUIDELINE = R.id.header_top_guideline;
    public static final int ID_BARRIER = R.id.id_barrier;
    public static final int ID_LABEL_TEXT = R.id.id_label_text;
    public static final int ID_MESSAGE_TEXT = R.id.id_message_text;
    public static final int ID_MORE_BUTTON = R.id.id_more_button;
    public static final int ID_SEPARATOR = R.id.id_separator;
    public static final int ID_SUBTITLE_TEXT = R.id.id_subtitle_text;
    public static final int LINEUP_BARRIER = R.id.lineup_barrier;
    /**
     * Holds the same id as lineupCard further down. Comparing the two always gives equality, and
     * renaming lineup_card in the resources changes both at once, so code may use either name
     * interchangeably.
     */
    public static final int LINEUP_CARD = R.id.lineup_card;
    public static final int LINEUP_LABEL = R.id.lineup_label;
    public static final int PROGRESS_OVERLAY = R.id.progress_overlay;
    public static final int SETTING_BUTTON = R.id.setting_button;
    public static final int SETTING_DESCRIPTION_TEXT = R.id.setting_description_text;
    public static final int SETTING_DIVIDER = R.id.setting_divider;
    public static final int SETTING_LINK_TEXT = R.id.setting_link_text;
    /**
     * Holds the same id as settingSwitch further down, so both names reach one view id and stay
     * equal through any resource change. The neighbouring SETTING_ fields, by contrast, read ids
     * that differ from settingLabel and the settings-prefixed fields below.
     */
    public static final int SETTING_SWITCH = R.id.setting_switch;
    public static final int SETTING_TITLE_TEXT = R.id.setting_title_text;
    public static final int SPACER = R.id.spacer;
    public static final int SUBSCRIPTION_TITLE = R.id.subscription_title;
    public static final int TABS_CONTAINER = R.id.tabs_container;
    public static final int TABS_TITLE = R.id.tabs_title;
    /**
     * TABS_TITLE comes before TAB_LAYOUT because, in character codes, the capital S comes before
     * the underscore. Most of this block follows that character-code order by name.
     */
    public static final int TAB_LAYOUT = R.id.tab_layout;
    public static final int VIEW_PAGER = R.id.view_pager;
    /**
     * The lower-case names begin here, after every upper-case one, since capitals have lower
     * character codes than small letters. An underscore falls between the two, which is why
     * accountValueText comes before account_completion_graph. Following this rule when adding a
     * field keeps it next to the entries that sort near it.
     */
    public static final int accountContainer = R.id.account_container;
    public static final int accountContentLayout = R.id.account_content_layout;
    public static final int accountDivider = R.id.account_divider;
    public static final int accountFooterText = R.id.account_footer_text;
    /**
     * Unlike its neighbours, this name does not echo its id: it holds R.id.tab_content. Searching
     * for tab_content leads here as well as to the layouts, and a rename of that id has to be
     * mirrored on the right-hand side of this line.
     */
    public static final int accountFragmentContainer = R.id.tab_content;
    public static final int accountGrid = R.id.account_grid;
    public static final int accountImage = R.id.account_image;
    public static final int accountSubtitle = R.id.account_subtitle;
    public static final int accountSubtitleText = R.id.account_subtitle_text;
    public static final int accountTitle = R.id.account_title;
    public static final int accountTitleText = R.id.account_title_text;
    public static final int accountValueText = R.id.account_value_text;
    public static final int account_completion_graph = R.id.account_completion_graph;
    public static final int account_footer_view = R.id.account_footer_view;
    public static final int account_header_view = R.id.account_header_view;
    public static final int actionIcon = R.id.action_icon;
    public static final int actionShowToShowMore = R.id.action_show_to_show_more;
    public static final int actionSubtitle = R.id.action_subtitle;
    public static final int actionToCategory = R.id.action_to_category;
    public static final int actionToContentPaidModal = R.id.action_to_content_paid_modal;
    public static final int actionToEmailConfirmation = R.id.action_to_email_confirmation;
    public static final int actionToMyAccount = R.id.action_to_my_account;
    public static final int actionToShow = R.id.action_to_show;
    public static final int actionToSignIn = R.id.action_to_sign_in;
    public static final int actionToSignUp = R.id.action_to_sign_up;
    public static final int actionToSignUpMandatoryFields = R.id.action_to_sign_up_mandatory_fields;
    public static final int actionToSocialSignIn = R.id.action_to_social_sign_in;
    public static final int actionToSubscriptionEmailChangeTv = R.id.action_to_subscription_email_change_tv;
    public static final int actionsBarrier = R.id.actions_barrier;
    public static final int ad_image = R.id.ad_image;
    public static final int ad_subtitle = R.id.ad_subtitle;
    public static final int ad_title = R.id.ad_title;
    public static final int backdrop = R.id.backdrop;
    public static final int backgroundImage = R.id.background_image;
    public static final int backgroundView = R.id.background_view;
    public static final int badge = R.id.badge;
    public static final int badgeBarrier = R.id.badge_barrier;
    /**
     * badgeView and badge_view, the next field, both hold R.id.badge_view, so they are always
     * equal. badge and badgeBarrier read different ids.
     */
    public static final int badgeView = R.id.badge_view;
    public static final int badge_view = R.id.badge_view;
    public static final int barrierActions = R.id.barrier_actions;
    public static final int barrierButtons = R.id.barrier_buttons;
    public static final int barrierDescription = R.id.barrier_description;
    public static final int barrierDetails = R.id.barrier_details;
    public static final int barrierLinks = R.id.barrier_links;
    public static final int barrierLogo = R.id.barrier_logo;
    public static final int billingDivider = R.id.billing_divider;
    public static final int billingPager = R.id.billing_pager;
    public static final int bodyBarrier = R.id.body_barrier;
    public static final int bodyText = R.id.body_text;
    public static final int bodyText1 = R.id.body_text1;
    public static final int bodyText2 = R.id.body_text2;
    public static final int bottomGuideline = R.id.bottom_guideline;
    public static final int bottomSpace = R.id.bottom_space;
    public static final int browse_graph = R.id.browse_graph;
    public static final int browse_image = R.id.browse_image;
    public static final int bundle_graph = R.id.bundle_graph;
    public static final int buttonGroupTitle = R.id.button_group_title;
    public static final int button_guide_end = R.id.button_guide_end;
    public static final int button_guide_start = R.id.button_guide_start;
    public static final int buttonsBarrier = R.id.buttons_barrier;
    public static final int buttonsContainer = R.id.buttons_container;
    public static final int buttonsFlow = R.id.buttons_flow;
    public static final int caption_view = R.id.caption_view;
    public static final int cardContent = R.id.card_content;
    /**
     * Holds R.id.card_image, the same as card_image a few lines below. Either name works in a
     * lookup, and both follow any change to that id together.
     */
    public static final int cardImage = R.id.card_image;
    public static final int cardShowView = R.id.card_show_view;
    public static final int cardView = R.id.card_view;
    public static final int card_container = R.id.card_container;
    public static final int card_image = R.id.card_image;
    public static final int card_image_start_guide_line = R.id.card_image_start_guide_line;
    public static final int card_title = R.id.card_title;
    public static final int cardsActionButton = R.id.cards_action_button;
    public static final int cardsDivider = R.id.cards_divider;
    public static final int cardsFooterText = R.id.cards_footer_text;
    public static final int cardsHeaderImage = R.id.cards_header_image;
    public static final int cardsHeaderLayout = R.id.cards_header_layout;
    public static final int cardsLabelsLayout = R.id.cards_labels_layout;
    public static final int cardsList = R.id.cards_list;
    public static final int cardsMainCardImage = R.id.cards_main_card_image;
    public static final int cardsSecondaryCard = R.id.cards_secondary_card;
    public static final int cardsSecondaryCardImage = R.id.cards_secondary_card_image;
    public static final int cardsSeparator = R.id.cards_separator;
    public static final int cardsSubtitleText = R.id.cards_subtitle_text;
    public static final int cardsTitleText = R.id.cards_title_text;
    public static final int carouselCard = R.id.carousel_card;
    public static final int carouselFrame = R.id.carousel_frame;
    public static final int carouselPager = R.id.carousel_pager;
    public static final int castButton = R.id.cast_button;
    public static final int categoryAppBarLayout = R.id.category_app_bar_layout;
    public static final int categoryBackdrop = R.id.category_backdrop;
    public static final int categoryBackdropOverlay = R.id.category_backdrop_overlay;
    /**
     * With categoryAppBarLayout above, this forms a coordinator and app bar pair for the category
     * prefix, built the same way as the hub pair before the begin marker. The category backdrop,
     * overlay and recycler fields around it read their own separate ids.
     */
    public static final int categoryCoordinatorLayout = R.id.category_coordinator_layout;
    public static final int categoryBarrier = R.id.category_barrier;
    public static final int categoryContentGuideline = R.id.category_content_guideline;
    public static final int categoryGuideline = R.id.category_guideline;
    public static final int categoryOverlay = R.id.category_overlay;
    public static final int categoryRecyclerView = R.id.category_recycler_view;
    public static final int category_fragment_container = R.id.category_fragment_container;
    public static final int centerGuideline = R.id.center_guideline;
    public static final int changeButton = R.id.change_button;
    public static final int communication_separator = R.id.communication_separator;
    public static final int concession_category_fragment = R.id.concession_category_fragment;
    public static final int confirmationDetailsText = R.id.confirmation_details_text;
    public static final int confirmationEndGuideline = R.id.confirmation_end_guideline;
    public static final int confirmationScrollView = R.id.confirmation_scroll_view;
    public static final int confirmationStartGuideline = R.id.confirmation_start_guideline;
    public static final int confirmationTitleText = R.id.confirmation_title_text;
    public static final int confirmationTopGuideline = R.id.confirmation_top_guideline;
    public static final int constraintLayoutShow = R.id.constraint_layout_show;
    public static final int containerLayout = R.id.container_layout;
    public static final int content = R.id.content;
    public static final int contentFlow = R.id.content_flow;
    public static final int content_can_not_be_found_label = R.id.content_can_not_be_found_label;
    /**
     * content_layout2 reads R.id.content_layout2. The contentLayout field after the end marker
     * reads R.id.content_layout, and content reads R.id.content, so these three are distinct ids
     * despite their similar names.
     */
    public static final int content_layout2 = R.id.content_layout2;
    public static final int cta_button = R.id.cta_button;
    public static final int cta_description = R.id.cta_description;
    public static final int cta_footnote = R.id.cta_footnote;
    public static final int cta_subtitle = R.id.cta_subtitle;
    public static final int cta_title = R.id.cta_title;
    public static final int description = R.id.description;
    public static final int descriptionText1 = R.id.description_text1;
    public static final int descriptionText2 = R.id.description_text2;
    public static final int description_text = R.id.description_text;
    public static final int dest_bundle_fragment = R.id.dest_bundle_fragment;
    public static final int dest_welcome_fragment = R.id.dest_welcome_fragment;
    public static final int detailsFlow = R.id.details_flow;
    public static final int divider = R.id.divider;
    public static final int download_error = R.id.download_error;
    public static final int endAlignedView = R.id.end_aligned_view;
    public static final int endGuideline = R.id.end_guideline;
    public static final int end_barrier = R.id.end_barrier;
    public static final int eventDetailsBarrier = R.id.event_details_barrier;
    public static final int eventDetailsButton = R.id.event_details_button;
    public static final int eventDetailsFirstGuideline = R.id.event_details_first_guideline;
    public static final int eventDetailsSecondGuideline = R.id.event_details_second_guideline;
    public static final int eventDetailsThirdGuideline = R.id.event_details_third_guideline;
    public static final int event_guide_graph = R.id.event_guide_graph;
    public static final int event_content_layout = R.id.event_content_layout;
    public static final int event_recycler_view = R.id.event_recycler_view;
    public static final int featureFlow = R.id.feature_flow;
    public static final int featureText = R.id.feature_text;
    public static final int fifthBarrier = R.id.fifth_barrier;
    public static final int firstBarrier = R.id.first_barrier;
    public static final int firstGuideline = R.id.first_guideline;
    public static final int firstImage = R.id.first_image;
    public static final int firstSeparator = R.id.first_separator;
    public static final int focusUpTarget = R.id.focus_up_target;
    public static final int footerImage = R.id.footer_image;
    public static final int footerText = R.id.footer_text;
    public static final int fourthBarrier = R.id.fourth_barrier;
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int fragment_host_gate_view = R.id.fragment_host_gate_view;
    public static final int fragment_host_view = R.id.fragment_host_view;
    public static final int fragment_login = R.id.fragment_login;
    public static final int fragment_purchase = R.id.fragment_purchase;
    public static final int fragment_signup = R.id.fragment_signup;
    public static final int frameContainer = R.id.frame_container;
    public static final int google_bottom_one = R.id.google_bottom_one;
    public static final int gridShow = R.id.grid_show;
    public static final int guestContent = R.id.guest_content;
    public static final int guestDivider = R.id.guest_divider;
    public static final int guestFirstRow = R.id.guest_first_row;
    public static final int guestFirstRowIcon = R.id.guest_first_row_icon;
    public static final int guestFirstRowText = R.id.guest_first_row_text;
    public static final int guestGuideline = R.id.guest_guideline;
    public static final int guestHeaderText = R.id.guest_header_text;
    public static final int guestRowsBarrier = R.id.guest_rows_barrier;
    public static final int guestSecondRow = R.id.guest_second_row;
    public static final int guestSecondRowIcon = R.id.guest_second_row_icon;
    public static final int guestSecondRowText = R.id.guest_second_row_text;
    public static final int guestSpacer = R.id.guest_spacer;
    public static final int guestThirdRow = R.id.guest_third_row;
    public static final int guestThirdRowIcon = R.id.guest_third_row_icon;
    public static final int guestThirdRowText = R.id.guest_third_row_text;
    public static final int guideline = R.id.guideline;
    public static final int guidelineEnd = R.id.guideline_end;
    public static final int guidelineStart = R.id.guideline_start;
    public static final int guidelineTop = R.id.guideline_top;
    public static final int headerBarrier = R.id.header_barrier;
    public static final int headerGradient = R.id.header_gradient;
    public static final int headerGuideline = R.id.header_guideline;
    /**
     * headerImage and header_image, four lines down, both hold R.id.header_image and are always
     * equal. headerText, headerOverlay and the other header-prefixed fields each read a different
     * id.
     */
    public static final int headerImage = R.id.header_image;
    public static final int headerOverlay = R.id.header_overlay;
    public static final int headerShadow = R.id.header_shadow;
    public static final int headerText = R.id.header_text;
    public static final int header_image = R.id.header_image;
    public static final int header_scroll = R.id.header_scroll;
    public static final int hero_image_start_guide_line = R.id.hero_image_start_guide_line;
    public static final int hero_text_end_guideline = R.id.hero_text_end_guideline;
    public static final int hero_text_start_guideline = R.id.hero_text_start_guideline;
    /**
     * The hub ids are split. The coordinator and app bar fields sit above the begin marker, while
     * these three, for the recycler, tabs and pager, sit inside the sorted block. hubTabs and
     * hubViewPager read ids distinct from TAB_LAYOUT and VIEW_PAGER.
     */
    public static final int hubRecyclerView = R.id.hub_recycler_view;
    public static final int hubTabs = R.id.hub_tabs;
    public static final int hubViewPager = R.id.hub_view_pager;
    public static final int hub_fragment = R.id.hub_fragment;
    public static final int iconChevron = R.id.icon_chevron;
    public static final int iconLogo = R.id.icon_logo;
    public static final int image = R.id.image;
    /**
     * imageCard and image_card, four lines down, both hold R.id.image_card, so either may be used
     * in a lookup and they never differ.
     */
    public static final int imageCard = R.id.image_card;
    public static final int imageTextIcon = R.id.image_text_icon;
    /**
     * imageTextLabel and image_text_label, six lines down, share R.id.image_text_label.
     * imageTextIcon and image_text_secondary_label read different ids.
     */
    public static final int imageTextLabel = R.id.image_text_label;
    public static final int image_bottom = R.id.image_bottom;
    public static final int image_card = R.id.image_card;
    public static final int image_layout_above = R.id.image_layout_above;
    public static final int image_text_image = R.id.image_text_image;
    public static final int image_text_inner_guideline = R.id.image_text_inner_guideline;
    public static final int image_text_label = R.id.image_text_label;
    public static final int image_text_outer_guideline = R.id.image_text_outer_guideline;
    public static final int image_text_secondary_label = R.id.image_text_secondary_label;
    public static final int indicator_separator = R.id.indicator_separator;
    public static final int infoBarrier = R.id.info_barrier;
    public static final int infoLayout = R.id.info_layout;
    public static final int inputBarrier = R.id.input_barrier;
    public static final int kids_category_fragment = R.id.kids_category_fragment;
    public static final int kids_graph = R.id.kids_graph;
    public static final int label = R.id.label;
    /**
     * labelText and label_text, two lines down, both hold R.id.label_text. The plain label field
     * reads R.id.label, which is a different id.
     */
    public static final int labelText = R.id.label_text;
    public static final int label_image = R.id.label_image;
    public static final int label_text = R.id.label_text;
    /**
     * Equal to LINEUP_CARD near the top of the block, as both read R.id.lineup_card.
     * lineupCardLabel and lineupCardBarrier read their own ids.
     */
    public static final int lineupCard = R.id.lineup_card;
    public static final int lineupCardBarrier = R.id.lineup_card_barrier;
    public static final int lineupCardGuideline = R.id.lineup_card_guideline;
    public static final int lineupCardLabel = R.id.lineup_card_label;
    public static final int lineupGuideline = R.id.lineup_guideline;
    public static final int lineup_footer_left_edge_guideline = R.id.lineup_footer_left_edge_guideline;
    public static final int lineup_footer_right_edge_guideline = R.id.lineup_footer_right_edge_guideline;
    public static final int lineup_footer_text = R.id.lineup_footer_text;
    public static final int listRecyclerView = R.id.list_recycler_view;
    public static final int liveActionsFirstLabel = R.id.live_actions_first_label;
    public static final int liveActionsSecondLabel = R.id.live_actions_second_label;
    public static final int liveActionsView = R.id.live_actions_view;
    public static final int liveEventGuideline = R.id.live_event_guideline;
    public static final int liveHeaderBarrier = R.id.live_header_barrier;
    /**
     * liveHeaderCard and live_header_card, five lines down, both hold R.id.live_header_card and
     * always compare equal. live_header_text reads a different id.
     */
    public static final int liveHeaderCard = R.id.live_header_card;
    public static final int liveHeaderLabel = R.id.live_header_label;
    public static final int liveRecyclerView = R.id.live_recycler_view;
    public static final int live_event_image = R.id.live_event_image;
    public static final int live_event_view = R.id.live_event_view;
    public static final int live_header_card = R.id.live_header_card;
    public static final int live_header_text = R.id.live_header_text;
    public static final int lottieAnimation = R.id.lottie_animation;
    public static final int lottie_view = R.id.lottie_view;
    public static final int mainButton = R.id.main_button;
    public static final int main_activity_fragment_host = R.id.main_activity_fragment_host;
    public static final int main_app_bar = R.id.main_app_bar;
    public static final int main_banner_spacer = R.id.main_banner_spacer;
    public static final int main_content_coordinator = R.id.main_content_coordinator;
    public static final int main_fragment_container = R.id.main_fragment_container;
    public static final int main_frame = R.id.main_frame;
    public static final int mediaRouteButton = R.id.media_route_button;
    public static final int media_card_button = R.id.media_card_button;
    public static final int media_card_spacer = R.id.media_card_spacer;
    public static final int middleGuideline = R.id.middle_guideline;
    public static final int myFavoritesLoading = R.id.my_favorites_loading;
    public static final int myViewsGridView = R.id.my_views_grid_view;
    public static final int nav_graph_home = R.id.nav_graph_home;
    public static final int nav_graph_live = R.id.nav_graph_live;
    public static final int nav_graph_live_event = R.id.nav_graph_live_event;
    public static final int nav_graph_show_more = R.id.nav_graph_show_more;
    public static final int newsletter_text = R.id.newsletter_text;
    public static final int offer_graph = R.id.offer_graph;
    public static final int optionsButton = R.id.options_button;
    public static final int optionsFlow = R.id.options_flow;
    public static final int overlayImage = R.id.overlay_image;
    public static final int overlay_guideline = R.id.overlay_guideline;
    public static final int overlay_view = R.id.overlay_view;
    public static final int pageIndicator = R.id.page_indicator;
    public static final int parent = R.id.parent;
    public static final int planCard = R.id.plan_card;
    public static final int planIcon = R.id.plan_icon;
    public static final int planTitle = R.id.plan_title;
    public static final int price_text_view = R.id.price_text_view;
    public static final int primaryButton = R.id.primary_button;
    public static final int primary_content_1 = R.id.primary_content_1;
    public static final int primary_content_guidelin_1 = R.id.primary_content_guidelin_1;
    public static final int profileBarrier = R.id.profile_barrier;
    public static final int profileIcon = R.id.profile_icon;
    public static final int promoButton = R.id.promo_button;
    public static final int promoImage = R.id.promo_image;
    public static final int promoMessage = R.id.promo_message;
    public static final int promoTitle = R.id.promo_title;
    public static final int promptImage = R.id.prompt_image;
    public static final int promptSubtitle = R.id.prompt_subtitle;
    public static final int promptTitle = R.id.prompt_title;
    public static final int purchase_completed_nav = R.id.purchase_completed_nav;
    public static final int railContainer = R.id.rail_container;
    public static final int receiver_account_graph = R.id.receiver_account_graph;
    public static final int recyclerList = R.id.recycler_list;
    public static final int recycler_view = R.id.recycler_view;
    public static final int renvitec_fragment = R.id.renvitec_fragment;
    public static final int request_success_graph = R.id.request_success_graph;
    public static final int resIdImage = R.id.res_id_image;
    public static final int retryButton = R.id.retry_button;
    public static final int rowContainer = R.id.row_container;
    public static final int rowHeader = R.id.row_header;
    public static final int rowHeaderDescription = R.id.row_header_description;
    public static final int rowInfoIcon = R.id.row_info_icon;
    public static final int rowInfoLayout = R.id.row_info_layout;
    public static final int rowInfoText = R.id.row_info_text;
    public static final int rowLeftImage = R.id.row_left_image;
    public static final int rowRightImage = R.id.row_right_image;
    public static final int row_title = R.id.row_title;
    public static final int schedule_graph = R.id.schedule_graph;
    public static final int scrollContent = R.id.scroll_content;
    public static final int scrollView = R.id.scroll_view;
    public static final int searchButton = R.id.search_button;
    public static final int searchIcon = R.id.search_icon;
    public static final int searchImage = R.id.search_image;
    public static final int searchMessage = R.id.search_message;
    public static final int searchView = R.id.search_view;
    public static final int secondBarrier = R.id.second_barrier;
    public static final int secondGuideline = R.id.second_guideline;
    public static final int secondImage = R.id.second_image;
    public static final int secondSeparator = R.id.second_separator;
    public static final int secondaryButton = R.id.secondary_button;
    public static final int secondaryInput = R.id.secondary_input;
    public static final int selectionSpinner = R.id.selection_spinner;
    public static final int settingLabel = R.id.setting_label;
    /**
     * Equal to SETTING_SWITCH near the top of the block, as both read R.id.setting_switch.
     * settingLabel has no upper-case twin.
     */
    public static final int settingSwitch = R.id.setting_switch;
    public static final int settingsDivider = R.id.settings_divider;
    public static final int settingsList = R.id.settings_list;
    public static final int settingsPrimaryText = R.id.settings_primary_text;
    public static final int settingsQuinaryText = R.id.settings_quinary_text;
    public static final int settingsSecondaryText = R.id.settings_secondary_text;
    public static final int settingsTitle = R.id.settings_title;
    public static final int showMoreHeaderDivider = R.id.show_more_header_divider;
    public static final int showMoreHeaderGuideline = R.id.show_more_header_guideline;
    public static final int showMoreHeaderLabel = R.id.show_more_header_label;
    public static final int showMoreHeaderSecondaryLabel = R.id.show_more_header_secondary_label;
    public static final int show_barrier = R.id.show_barrier;
    public static final int show_card = R.id.show_card;
    public static final int show_card_content = R.id.show_card_content;
    public static final int show_divider = R.id.show_divider;
    public static final int show_image = R.id.show_image;
    public static final int show_image_container = R.id.show_image_container;
    public static final int show_label = R.id.show_label;
    public static final int show_secondary_barrier = R.id.show_secondary_barrier;
    public static final int show_secondary_label = R.id.show_secondary_label;
    public static final int show_subscription_message_graph = R.id.show_subscription_message_graph;
    public static final int signInButton = R.id.sign_in_button;
    public static final int signUpTitle = R.id.sign_up_title;
    public static final int singleText = R.id.single_text;
    public static final int single_button_image = R.id.single_button_image;
    public static final int single_button_text = R.id.single_button_text;
    public static final int social_ott_graph = R.id.social_ott_graph;
    public static final int spinnerBarrier = R.id.spinner_barrier;
    public static final int startGuideline = R.id.start_guideline;
    public static final int start_barrier = R.id.start_barrier;
    public static final int status = R.id.status;
    public static final int statusBarrier = R.id.status_barrier;
    public static final int subTitle = R.id.sub_title;
    public static final int subscriptionContent = R.id.subscription_content;
    public static final int subscription_complete_account_fragment = R.id.subscription_complete_account_fragment;
    public static final int subscription_connected_account_fragment = R.id.subscription_connected_account_fragment;
    public static final int subscriptionDetailText = R.id.subscription_detail_text;
    public static final int subscriptionDetailsText = R.id.subscription_details_text;
    public static final int subscriptionDivider = R.id.subscription_divider;
    public static final int subscriptionFirstLabel = R.id.subscription_first_label;
    public static final int subscriptionGuideline = R.id.subscription_guideline;
    public static final int subscriptionHeaderText = R.id.subscription_header_text;
    public static final int subscriptionInfoText = R.id.subscription_info_text;
    public static final int subscriptionNoteText = R.id.subscription_note_text;
    public static final int subscriptionSecondLabel = R.id.subscription_second_label;
    public static final int subscriptionTitleText = R.id.subscription_title_text;
    public static final int subtitle = R.id.subtitle;
    /**
     * subtitleText and subtitle_text, on the next line, both hold R.id.subtitle_text. The plain
     * subtitle field reads R.id.subtitle, a separate id.
     */
    public static final int subtitleText = R.id.subtitle_text;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int successSubtitleText = R.id.success_subtitle_text;
    public static final int successTitleText = R.id.success_title_text;
    public static final int swipeView = R.id.swipe_view;
    public static final int tabView = R.id.tab_view;
    public static final int textBarrier = R.id.text_barrier;
    public static final int textPlaceholder1 = R.id.text_placeholder1;
    public static final int textPlaceholder2 = R.id.text_placeholder2;
    public static final int textPlaceholder3 = R.id.text_placeholder3;
    public static final int textView = R.id.text_view;
    public static final int textView2 = R.id.text_view2;
    public static final int text_margin_guide_line = R.id.text_margin_guide_line;
    public static final int text_overlay = R.id.text_overlay;
    public static final int thirdBarrier = R.id.third_barrier;
    public static final int thirdImage = R.id.third_image;
    public static final int thirdSeparator = R.id.third_separator;
    public static final int title = R.id.title;
    public static final int titleText1 = R.id.title_text1;
    public static final int titleView = R.id.title_view;
    public static final int title_text = R.id.title_text;
    public static final int title_text_view = R.id.title_text_view;
    public static final int toggleImage = R.id.toggle_image;
    public static final int toolbar = R.id.toolbar;
    public static final int topGuideline = R.id.top_guideline;
    public static final int top_bar_title_clip_boundry = R.id.top_bar_title_clip_boundry;
    public static final int tryPremiumSubtitleText = R.id.try_premium_subtitle_text;
    public static final int tryPremiumTitleText = R.id.try_premium_title_text;
    public static final int tvBody = R.id.tv_body;
    public static final int tvFooter = R.id.tv_footer;
    public static final int tvSubtitle = R.id.tv_subtitle;
    /**
     * The last field between the begin and end markers. Only three R.id fields lie outside the
     * markers: the two hub fields above the begin marker and contentLayout below the end marker.
     * Keep new entries inside the markers unless they belong with those.
     */
    public static final int viewGridAnchor = R.id.view_grid_anchor;
    // rvalues:end
    // View ids the binding Impls find by id (sViewsWithIds).
    public static final int contentLayout = R.id.content_layout;
}
