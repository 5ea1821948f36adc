package com.ralvadex.taoche;
import android.support.annotation.DimenRes;

/**
 * Every field below is a static final int set from a literal, so each is a compile-time constant.
 * It can be used as an annotation argument or a switch case label, and javac copies the number
 * into each caller. If a value here changes, every class that reads it must be recompiled, or it
 * keeps the old number.
 */
public final class R2 {

  /**
   * This block holds 373 dimension resource ids, from y278 = 0x7f0805fe through y612 = 0x7f080772.
   * The span is 0x772 - 0x5fe = 0x174 = 372, plus one. Each id is one more than the one before it,
   * so no two names share a value. Adding, removing or renaming an entry shifts the value of every
   * later entry.
   */
  public static final class dimen {
    @DimenRes
    public static final int y278 = 0x7f0805fe;
    @DimenRes
    public static final int y279 = 0x7f0805ff;
    /**
     * Names are ordered as strings, not as numbers. "y28" sorts after "y279", so y28 takes the
     * next id: 0x7f0805ff + 1 = 0x7f080600. The suffix is not a position in this list, and y28 is
     * not next to y27 or y29 in value.
     */
    @DimenRes
    public static final int y28 = 0x7f080600;
    @DimenRes
    public static final int y280 = 0x7f080601;
    @DimenRes
    public static final int y281 = 0x7f080602;
    @DimenRes
    public static final int y282 = 0x7f080603;
    @DimenRes
    public static final int y283 = 0x7f080604;
    @DimenRes
    public static final int y284 = 0x7f080605;
    @DimenRes
    public static final int y285 = 0x7f080606;
    @DimenRes
    public static final int y286 = 0x7f080607;
    @DimenRes
    public static final int y287 = 0x7f080608;
    @DimenRes
    public static final int y288 = 0x7f080609;
    @DimenRes
    public static final int y289 = 0x7f08060a;
    /**
     * Same string ordering: y29 = 0x7f08060b comes right after y289 = 0x7f08060a. It sits eleven
     * ids past y28, because y280 to y289 come between them.
     */
    @DimenRes
    public static final int y29 = 0x7f08060b;
    @DimenRes
    public static final int y290 = 0x7f08060c;
    @DimenRes
    public static final int y291 = 0x7f08060d;
    @DimenRes
    public static final int y292 = 0x7f08060e;
    @DimenRes
    public static final int y293 = 0x7f08060f;
    @DimenRes
    public static final int y294 = 0x7f080610;
    @DimenRes
    public static final int y295 = 0x7f080611;
    @DimenRes
    public static final int y296 = 0x7f080612;
    @DimenRes
    public static final int y297 = 0x7f080613;
    @DimenRes
    public static final int y298 = 0x7f080614;
    @DimenRes
    public static final int y299 = 0x7f080615;
    /**
     * The one-digit name y3 follows y299 (0x7f080615 + 1 = 0x7f080616) and comes before y30. The
     * same thing happens below at y4, y5 and y6, each right after y399, y499 and y599.
     */
    @DimenRes
    public static final int y3 = 0x7f080616;
    @DimenRes
    public static final int y30 = 0x7f080617;
    @DimenRes
    public static final int y300 = 0x7f080618;
    @DimenRes
    public static final int y301 = 0x7f080619;
    @DimenRes
    public static final int y302 = 0x7f08061a;
    @DimenRes
    public static final int y303 = 0x7f08061b;
    @DimenRes
    public static final int y304 = 0x7f08061c;
    @DimenRes
    public static final int y305 = 0x7f08061d;
    @DimenRes
    public static final int y306 = 0x7f08061e;
    @DimenRes
    public static final int y307 = 0x7f08061f;
    @DimenRes
    public static final int y308 = 0x7f080620;
    @DimenRes
    public static final int y309 = 0x7f080621;
    @DimenRes
    public static final int y31 = 0x7f080622;
    @DimenRes
    public static final int y310 = 0x7f080623;
    @DimenRes
    public static final int y311 = 0x7f080624;
    @DimenRes
    public static final int y312 = 0x7f080625;
    @DimenRes
    public static final int y313 = 0x7f080626;
    @DimenRes
    public static final int y314 = 0x7f080627;
    @DimenRes
    public static final int y315 = 0x7f080628;
    @DimenRes
    public static final int y316 = 0x7f080629;
    @DimenRes
    public static final int y317 = 0x7f08062a;
    @DimenRes
    public static final int y318 = 0x7f08062b;
    @DimenRes
    public static final int y319 = 0x7f08062c;
    @DimenRes
    public static final int y32 = 0x7f08062d;
    @DimenRes
    public static final int y320 = 0x7f08062e;
    @DimenRes
    public static final int y321 = 0x7f08062f;
    @DimenRes
    public static final int y322 = 0x7f080630;
    @DimenRes
    public static final int y323 = 0x7f080631;
    @DimenRes
    public static final int y324 = 0x7f080632;
    @DimenRes
    public static final int y325 = 0x7f080633;
    @DimenRes
    public static final int y326 = 0x7f080634;
    @DimenRes
    public static final int y327 = 0x7f080635;
    @DimenRes
    public static final int y328 = 0x7f080636;
    @DimenRes
    public static final int y329 = 0x7f080637;
    @DimenRes
    public static final int y33 = 0x7f080638;
    @DimenRes
    public static final int y330 = 0x7f080639;
    @DimenRes
    public static final int y331 = 0x7f08063a;
    @DimenRes
    public static final int y332 = 0x7f08063b;
    @DimenRes
    public static final int y333 = 0x7f08063c;
    @DimenRes
    public static final int y334 = 0x7f08063d;
    @DimenRes
    public static final int y335 = 0x7f08063e;
    @DimenRes
    public static final int y336 = 0x7f08063f;
    @DimenRes
    public static final int y337 = 0x7f080640;
    @DimenRes
    public static final int y338 = 0x7f080641;
    @DimenRes
    public static final int y339 = 0x7f080642;
    @DimenRes
    public static final int y34 = 0x7f080643;
    @DimenRes
    public static final int y340 = 0x7f080644;
    @DimenRes
    public static final int y341 = 0x7f080645;
    @DimenRes
    public static final int y342 = 0x7f080646;
    @DimenRes
    public static final int y343 = 0x7f080647;
    @DimenRes
    public static final int y344 = 0x7f080648;
    @DimenRes
    public static final int y345 = 0x7f080649;
    @DimenRes
    public static final int y346 = 0x7f08064a;
    @DimenRes
    public static final int y347 = 0x7f08064b;
    @DimenRes
    public static final int y348 = 0x7f08064c;
    @DimenRes
    public static final int y349 = 0x7f08064d;
    @DimenRes
    public static final int y35 = 0x7f08064e;
    @DimenRes
    public static final int y350 = 0x7f08064f;
    @DimenRes
    public static final int y351 = 0x7f080650;
    @DimenRes
    public static final int y352 = 0x7f080651;
    @DimenRes
    public static final int y353 = 0x7f080652;
    @DimenRes
    public static final int y354 = 0x7f080653;
    @DimenRes
    public static final int y355 = 0x7f080654;
    @DimenRes
    public static final int y356 = 0x7f080655;
    @DimenRes
    public static final int y357 = 0x7f080656;
    @DimenRes
    public static final int y358 = 0x7f080657;
    @DimenRes
    public static final int y359 = 0x7f080658;
    @DimenRes
    public static final int y36 = 0x7f080659;
    @DimenRes
    public static final int y360 = 0x7f08065a;
    @DimenRes
    public static final int y361 = 0x7f08065b;
    @DimenRes
    public static final int y362 = 0x7f08065c;
    @DimenRes
    public static final int y363 = 0x7f08065d;
    @DimenRes
    public static final int y364 = 0x7f08065e;
    @DimenRes
    public static final int y365 = 0x7f08065f;
    @DimenRes
    public static final int y366 = 0x7f080660;
    @DimenRes
    public static final int y367 = 0x7f080661;
    @DimenRes
    public static final int y368 = 0x7f080662;
    @DimenRes
    public static final int y369 = 0x7f080663;
    @DimenRes
    public static final int y37 = 0x7f080664;
    @DimenRes
    public static final int y370 = 0x7f080665;
    @DimenRes
    public static final int y371 = 0x7f080666;
    @DimenRes
    public static final int y372 = 0x7f080667;
    @DimenRes
    public static final int y373 = 0x7f080668;
    @DimenRes
    public static final int y374 = 0x7f080669;
    @DimenRes
    public static final int y375 = 0x7f08066a;
    @DimenRes
    public static final int y376 = 0x7f08066b;
    @DimenRes
    public static final int y377 = 0x7f08066c;
    @DimenRes
    public static final int y378 = 0x7f08066d;
    @DimenRes
    public static final int y379 = 0x7f08066e;
    @DimenRes
    public static final int y38 = 0x7f08066f;
    @DimenRes
    public static final int y380 = 0x7f080670;
    @DimenRes
    public static final int y381 = 0x7f080671;
    @DimenRes
    public static final int y382 = 0x7f080672;
    @DimenRes
    public static final int y383 = 0x7f080673;
    @DimenRes
    public static final int y384 = 0x7f080674;
    @DimenRes
    public static final int y385 = 0x7f080675;
    @DimenRes
    public static final int y386 = 0x7f080676;
    @DimenRes
    public static final int y387 = 0x7f080677;
    @DimenRes
    public static final int y388 = 0x7f080678;
    @DimenRes
    public static final int y389 = 0x7f080679;
    @DimenRes
    public static final int y39 = 0x7f08067a;
    @DimenRes
    public static final int y390 = 0x7f08067b;
    @DimenRes
    public static final int y391 = 0x7f08067c;
    @DimenRes
    public static final int y392 = 0x7f08067d;
    @DimenRes
    public static final int y393 = 0x7f08067e;
    @DimenRes
    public static final int y394 = 0x7f08067f;
    @DimenRes
    public static final int y395 = 0x7f080680;
    @DimenRes
    public static final int y396 = 0x7f080681;
    @DimenRes
    public static final int y397 = 0x7f080682;
    @DimenRes
    public static final int y398 = 0x7f080683;
    @DimenRes
    public static final int y399 = 0x7f080684;
    /**
     * y4 = 0x7f080685 is one more than y399 = 0x7f080684, and it comes before y40. Looking up a
     * name by its number would give the wrong id here.
     */
    @DimenRes
    public static final int y4 = 0x7f080685;
    @DimenRes
    public static final int y40 = 0x7f080686;
    @DimenRes
    public static final int y400 = 0x7f080687;
    @DimenRes
    public static final int y401 = 0x7f080688;
    @DimenRes
    public static final int y402 = 0x7f080689;
    @DimenRes
    public static final int y403 = 0x7f08068a;
    @DimenRes
    public static final int y404 = 0x7f08068b;
    @DimenRes
    public static final int y405 = 0x7f08068c;
    @DimenRes
    public static final int y406 = 0x7f08068d;
    @DimenRes
    public static final int y407 = 0x7f08068e;
    @DimenRes
    public static final int y408 = 0x7f08068f;
    @DimenRes
    public static final int y409 = 0x7f080690;
    @DimenRes
    public static final int y41 = 0x7f080691;
    @DimenRes
    public static final int y410 = 0x7f080692;
    @DimenRes
    public static final int y411 = 0x7f080693;
    @DimenRes
    public static final int y412 = 0x7f080694;
    @DimenRes
    public static final int y413 = 0x7f080695;
    @DimenRes
    public static final int y414 = 0x7f080696;
    @DimenRes
    public static final int y415 = 0x7f080697;
    @DimenRes
    public static final int y416 = 0x7f080698;
    @DimenRes
    public static final int y417 = 0x7f080699;
    @DimenRes
    public static final int y418 = 0x7f08069a;
    @DimenRes
    public static final int y419 = 0x7f08069b;
    @DimenRes
    public static final int y42 = 0x7f08069c;
    @DimenRes
    public static final int y420 = 0x7f08069d;
    @DimenRes
    public static final int y421 = 0x7f08069e;
    @DimenRes
    public static final int y422 = 0x7f08069f;
    @DimenRes
    public static final int y423 = 0x7f0806a0;
    @DimenRes
    public static final int y424 = 0x7f0806a1;
    @DimenRes
    public static final int y425 = 0x7f0806a2;
    @DimenRes
    public static final int y426 = 0x7f0806a3;
    @DimenRes
    public static final int y427 = 0x7f0806a4;
    @DimenRes
    public static final int y428 = 0x7f0806a5;
    @DimenRes
    public static final int y429 = 0x7f0806a6;
    @DimenRes
    public static final int y43 = 0x7f0806a7;
    @DimenRes
    public static final int y430 = 0x7f0806a8;
    @DimenRes
    public static final int y431 = 0x7f0806a9;
    @DimenRes
    public static final int y432 = 0x7f0806aa;
    @DimenRes
    public static final int y433 = 0x7f0806ab;
    @DimenRes
    public static final int y434 = 0x7f0806ac;
    @DimenRes
    public static final int y435 = 0x7f0806ad;
    @DimenRes
    public static final int y436 = 0x7f0806ae;
    @DimenRes
    public static final int y437 = 0x7f0806af;
    @DimenRes
    public static final int y438 = 0x7f0806b0;
    @DimenRes
    public static final int y439 = 0x7f0806b1;
    @DimenRes
    public static final int y44 = 0x7f0806b2;
    @DimenRes
    public static final int y440 = 0x7f0806b3;
    @DimenRes
    public static final int y441 = 0x7f0806b4;
    @DimenRes
    public static final int y442 = 0x7f0806b5;
    @DimenRes
    public static final int y443 = 0x7f0806b6;
    @DimenRes
    public static final int y444 = 0x7f0806b7;
    @DimenRes
    public static final int y445 = 0x7f0806b8;
    @DimenRes
    public static final int y446 = 0x7f0806b9;
    @DimenRes
    public static final int y447 = 0x7f0806ba;
    @DimenRes
    public static final int y448 = 0x7f0806bb;
    @DimenRes
    public static final int y449 = 0x7f0806bc;
    @DimenRes
    public static final int y45 = 0x7f0806bd;
    @DimenRes
    public static final int y450 = 0x7f0806be;
    @DimenRes
    public static final int y451 = 0x7f0806bf;
    @DimenRes
    public static final int y452 = 0x7f0806c0;
    @DimenRes
    public static final int y453 = 0x7f0806c1;
    @DimenRes
    public static final int y454 = 0x7f0806c2;
    @DimenRes
    public static final int y455 = 0x7f0806c3;
    @DimenRes
    public static final int y456 = 0x7f0806c4;
    @DimenRes
    public static final int y457 = 0x7f0806c5;
    @DimenRes
    public static final int y458 = 0x7f0806c6;
    @DimenRes
    public static final int y459 = 0x7f0806c7;
    @DimenRes
    public static final int y46 = 0x7f0806c8;
    @DimenRes
    public static final int y460 = 0x7f0806c9;
    @DimenRes
    public static final int y461 = 0x7f0806ca;
    @DimenRes
    public static final int y462 = 0x7f0806cb;
    @DimenRes
    public static final int y463 = 0x7f0806cc;
    @DimenRes
    public static final int y464 = 0x7f0806cd;
    @DimenRes
    public static final int y465 = 0x7f0806ce;
    @DimenRes
    public static final int y466 = 0x7f0806cf;
    @DimenRes
    public static final int y467 = 0x7f0806d0;
    @DimenRes
    public static final int y468 = 0x7f0806d1;
    @DimenRes
    public static final int y469 = 0x7f0806d2;
    @DimenRes
    public static final int y47 = 0x7f0806d3;
    @DimenRes
    public static final int y470 = 0x7f0806d4;
    @DimenRes
    public static final int y471 = 0x7f0806d5;
    @DimenRes
    public static final int y472 = 0x7f0806d6;
    @DimenRes
    public static final int y473 = 0x7f0806d7;
    @DimenRes
    public static final int y474 = 0x7f0806d8;
    @DimenRes
    public static final int y475 = 0x7f0806d9;
    @DimenRes
    public static final int y476 = 0x7f0806da;
    @DimenRes
    public static final int y477 = 0x7f0806db;
    @DimenRes
    public static final int y478 = 0x7f0806dc;
    @DimenRes
    public static final int y479 = 0x7f0806dd;
    @DimenRes
    public static final int y48 = 0x7f0806de;
    @DimenRes
    public static final int y480 = 0x7f0806df;
    @DimenRes
    public static final int y481 = 0x7f0806e0;
    @DimenRes
    public static final int y482 = 0x7f0806e1;
    @DimenRes
    public static final int y483 = 0x7f0806e2;
    @DimenRes
    public static final int y484 = 0x7f0806e3;
    @DimenRes
    public static final int y485 = 0x7f0806e4;
    @DimenRes
    public static final int y486 = 0x7f0806e5;
    @DimenRes
    public static final int y487 = 0x7f0806e6;
    @DimenRes
    public static final int y488 = 0x7f0806e7;
    @DimenRes
    public static final int y489 = 0x7f0806e8;
    @DimenRes
    public static final int y49 = 0x7f0806e9;
    @DimenRes
    public static final int y490 = 0x7f0806ea;
    @DimenRes
    public static final int y491 = 0x7f0806eb;
    @DimenRes
    public static final int y492 = 0x7f0806ec;
    @DimenRes
    public static final int y493 = 0x7f0806ed;
    @DimenRes
    public static final int y494 = 0x7f0806ee;
    @DimenRes
    public static final int y495 = 0x7f0806ef;
    @DimenRes
    public static final int y496 = 0x7f0806f0;
    @DimenRes
    public static final int y497 = 0x7f0806f1;
    @DimenRes
    public static final int y498 = 0x7f0806f2;
    @DimenRes
    public static final int y499 = 0x7f0806f3;
    /**
     * y5 = 0x7f0806f4 follows y499 = 0x7f0806f3, so the low byte carries normally: 0xf3 + 1 =
     * 0xf4.
     */
    @DimenRes
    public static final int y5 = 0x7f0806f4;
    @DimenRes
    public static final int y50 = 0x7f0806f5;
    @DimenRes
    public static final int y500 = 0x7f0806f6;
    @DimenRes
    public static final int y501 = 0x7f0806f7;
    @DimenRes
    public static final int y502 = 0x7f0806f8;
    @DimenRes
    public static final int y503 = 0x7f0806f9;
    @DimenRes
    public static final int y504 = 0x7f0806fa;
    @DimenRes
    public static final int y505 = 0x7f0806fb;
    @DimenRes
    public static final int y506 = 0x7f0806fc;
    @DimenRes
    public static final int y507 = 0x7f0806fd;
    @DimenRes
    public static final int y508 = 0x7f0806fe;
    @DimenRes
    public static final int y509 = 0x7f0806ff;
    /**
     * The low 16 bits roll over a byte here: y509 = 0x7f0806ff and y51 = 0x7f080700. It is a plain
     * +1, so code that compares or subtracts these ids still gets consecutive results across the
     * boundary.
     */
    @DimenRes
    public static final int y51 = 0x7f080700;
    @DimenRes
    public static final int y510 = 0x7f080701;
    @DimenRes
    public static final int y511 = 0x7f080702;
    @DimenRes
    public static final int y512 = 0x7f080703;
    @DimenRes
    public static final int y513 = 0x7f080704;
    @DimenRes
    public static final int y514 = 0x7f080705;
    @DimenRes
    public static final int y515 = 0x7f080706;
    @DimenRes
    public static final int y516 = 0x7f080707;
    @DimenRes
    public static final int y517 = 0x7f080708;
    @DimenRes
    public static final int y518 = 0x7f080709;
    @DimenRes
    public static final int y519 = 0x7f08070a;
    @DimenRes
    public static final int y52 = 0x7f08070b;
    @DimenRes
    public static final int y520 = 0x7f08070c;
    @DimenRes
    public static final int y521 = 0x7f08070d;
    @DimenRes
    public static final int y522 = 0x7f08070e;
    @DimenRes
    public static final int y523 = 0x7f08070f;
    @DimenRes
    public static final int y524 = 0x7f080710;
    @DimenRes
    public static final int y525 = 0x7f080711;
    @DimenRes
    public static final int y526 = 0x7f080712;
    @DimenRes
    public static final int y527 = 0x7f080713;
    @DimenRes
    public static final int y528 = 0x7f080714;
    @DimenRes
    public static final int y529 = 0x7f080715;
    @DimenRes
    public static final int y53 = 0x7f080716;
    @DimenRes
    public static final int y530 = 0x7f080717;
    @DimenRes
    public static final int y531 = 0x7f080718;
    @DimenRes
    public static final int y532 = 0x7f080719;
    @DimenRes
    public static final int y533 = 0x7f08071a;
    @DimenRes
    public static final int y534 = 0x7f08071b;
    @DimenRes
    public static final int y535 = 0x7f08071c;
    @DimenRes
    public static final int y536 = 0x7f08071d;
    @DimenRes
    public static final int y537 = 0x7f08071e;
    @DimenRes
    public static final int y538 = 0x7f08071f;
    @DimenRes
    public static final int y539 = 0x7f080720;
    @DimenRes
    public static final int y54 = 0x7f080721;
    @DimenRes
    public static final int y540 = 0x7f080722;
    @DimenRes
    public static final int y541 = 0x7f080723;
    @DimenRes
    public static final int y542 = 0x7f080724;
    @DimenRes
    public static final int y543 = 0x7f080725;
    @DimenRes
    public static final int y544 = 0x7f080726;
    @DimenRes
    public static final int y545 = 0x7f080727;
    @DimenRes
    public static final int y546 = 0x7f080728;
    @DimenRes
    public static final int y547 = 0x7f080729;
    @DimenRes
    public static final int y548 = 0x7f08072a;
    @DimenRes
    public static final int y549 = 0x7f08072b;
    @DimenRes
    public static final int y55 = 0x7f08072c;
    @DimenRes
    public static final int y550 = 0x7f08072d;
    @DimenRes
    public static final int y551 = 0x7f08072e;
    @DimenRes
    public static final int y552 = 0x7f08072f;
    @DimenRes
    public static final int y553 = 0x7f080730;
    @DimenRes
    public static final int y554 = 0x7f080731;
    @DimenRes
    public static final int y555 = 0x7f080732;
    @DimenRes
    public static final int y556 = 0x7f080733;
    @DimenRes
    public static final int y557 = 0x7f080734;
    @DimenRes
    public static final int y558 = 0x7f080735;
    @DimenRes
    public static final int y559 = 0x7f080736;
    @DimenRes
    public static final int y56 = 0x7f080737;
    @DimenRes
    public static final int y560 = 0x7f080738;
    @DimenRes
    public static final int y561 = 0x7f080739;
    @DimenRes
    public static final int y562 = 0x7f08073a;
    @DimenRes
    public static final int y563 = 0x7f08073b;
    @DimenRes
    public static final int y564 = 0x7f08073c;
    @DimenRes
    public static final int y565 = 0x7f08073d;
    @DimenRes
    public static final int y566 = 0x7f08073e;
    @DimenRes
    public static final int y567 = 0x7f08073f;
    @DimenRes
    public static final int y568 = 0x7f080740;
    @DimenRes
    public static final int y569 = 0x7f080741;
    @DimenRes
    public static final int y57 = 0x7f080742;
    @DimenRes
    public static final int y570 = 0x7f080743;
    @DimenRes
    public static final int y571 = 0x7f080744;
    @DimenRes
    public static final int y572 = 0x7f080745;
    @DimenRes
    public static final int y573 = 0x7f080746;
    @DimenRes
    public static final int y574 = 0x7f080747;
    @DimenRes
    public static final int y575 = 0x7f080748;
    @DimenRes
    public static final int y576 = 0x7f080749;
    @DimenRes
    public static final int y577 = 0x7f08074a;
    @DimenRes
    public static final int y578 = 0x7f08074b;
    @DimenRes
    public static final int y579 = 0x7f08074c;
    @DimenRes
    public static final int y58 = 0x7f08074d;
    @DimenRes
    public static final int y580 = 0x7f08074e;
    @DimenRes
    public static final int y581 = 0x7f08074f;
    @DimenRes
    public static final int y582 = 0x7f080750;
    @DimenRes
    public static final int y583 = 0x7f080751;
    @DimenRes
    public static final int y584 = 0x7f080752;
    @DimenRes
    public static final int y585 = 0x7f080753;
    @DimenRes
    public static final int y586 = 0x7f080754;
    @DimenRes
    public static final int y587 = 0x7f080755;
    @DimenRes
    public static final int y588 = 0x7f080756;
    @DimenRes
    public static final int y589 = 0x7f080757;
    @DimenRes
    public static final int y59 = 0x7f080758;
    @DimenRes
    public static final int y590 = 0x7f080759;
    @DimenRes
    public static final int y591 = 0x7f08075a;
    @DimenRes
    public static final int y592 = 0x7f08075b;
    @DimenRes
    public static final int y593 = 0x7f08075c;
    @DimenRes
    public static final int y594 = 0x7f08075d;
    @DimenRes
    public static final int y595 = 0x7f08075e;
    @DimenRes
    public static final int y596 = 0x7f08075f;
    @DimenRes
    public static final int y597 = 0x7f080760;
    @DimenRes
    public static final int y598 = 0x7f080761;
    @DimenRes
    public static final int y599 = 0x7f080762;
    /**
     * y6 = 0x7f080763 follows y599 = 0x7f080762, and y60 = 0x7f080764 follows it. Between y6 and
     * y61 (0x7f08076f) are y60 and y600 to y609.
     */
    @DimenRes
    public static final int y6 = 0x7f080763;
    @DimenRes
    public static final int y60 = 0x7f080764;
    @DimenRes
    public static final int y600 = 0x7f080765;
    @DimenRes
    public static final int y601 = 0x7f080766;
    @DimenRes
    public static final int y602 = 0x7f080767;
    @DimenRes
    public static final int y603 = 0x7f080768;
    @DimenRes
    public static final int y604 = 0x7f080769;
    @DimenRes
    public static final int y605 = 0x7f08076a;
    @DimenRes
    public static final int y606 = 0x7f08076b;
    @DimenRes
    public static final int y607 = 0x7f08076c;
    @DimenRes
    public static final int y608 = 0x7f08076d;
    @DimenRes
    public static final int y609 = 0x7f08076e;
    @DimenRes
    public static final int y61 = 0x7f08076f;
    @DimenRes
    public static final int y610 = 0x7f080770;
    @DimenRes
    public static final int y611 = 0x7f080771;
    /**
     * y612 = 0x7f080772 is the highest value in this block. Any name added after it in string
     * order would take 0x7f080773. A name that sorts earlier would push up the values of every
     * entry after it.
     */
    @DimenRes
    public static final int y612 = 0x7f080772;
  }
}
