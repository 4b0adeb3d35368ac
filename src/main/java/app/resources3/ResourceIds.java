package app.resources3;

/**
 * Resource identifiers.
 */

public final class ResourceIds {
	/**
	 * Each field is a compile-time constant, so javac copies its value into every class that reads
	 * it. Changing a value here does nothing for already compiled callers until they are
	 * recompiled too. Being constant expressions, these fields can also serve as switch case
	 * labels.
	 */
	public static final int resId2131427520 = 2131427520;

	public static final int resId2131427771 = 2131427771;

	public static final int resId2131428193 = 2131428193;

	public static final int resId2131428470 = 2131428470;

	public static final int resId2131428915 = 2131428915;

	public static final int resId2131429128 = 2131429128;

	public static final int resId2131429264 = 2131429264;

	public static final int resId2131427521 = 2131427521;

	public static final int resId2131427775 = 2131427775;

	public static final int resId2131428202 = 2131428202;

	public static final int resId2131428473 = 2131428473;

	public static final int resId2131428918 = 2131428918;

	public static final int resId2131429131 = 2131429131;

	public static final int resId2131429265 = 2131429265;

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

	public static final int resId2131427647 = 2131427647;

	public static final int resId2131428046 = 2131428046;

	public static final int resId2131428297 = 2131428297;

	public static final int resId2131428738 = 2131428738;

	public static final int resId2131429016 = 2131429016;

	public static final int resId2131429194 = 2131429194;

	public static final int resId2131429385 = 2131429385;

	/**
	 * Declaration order does not follow numeric order. This field, 2131427357, is smaller than the
	 * first one declared, 2131427520. Code that needs sorted ids or a min/max range has to sort
	 * the values itself rather than rely on their order here.
	 */
	public static final int resId2131427357 = 2131427357;

	public static final int resId2131427654 = 2131427654;

	public static final int resId2131428047 = 2131428047;

	public static final int resId2131428307 = 2131428307;

	public static final int resId2131428749 = 2131428749;

	public static final int resId2131429018 = 2131429018;

	public static final int resId2131429195 = 2131429195;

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

	public static final int resId2131429559 = 2131429559;

	public static final int resId2131427510 = 2131427510;

	public static final int resId2131427767 = 2131427767;

	public static final int resId2131428189 = 2131428189;

	public static final int resId2131428456 = 2131428456;

	/**
	 * From here to the end, each group holds seven fields instead of eight. Nothing in the class
	 * depends on group size, since every field stands on its own.
	 */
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

	public static final int resId2131429261 = 2131429261;


	/**
	 * The class has no instance fields, so an instance carries no state, and every constant is
	 * reached through the class name.
	 */
	public ResourceIds() {}

}
