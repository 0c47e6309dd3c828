/*
 * Declares every member as a blank static final and fills them all in the one static block below,
 * so the first read of any field runs that block exactly once and each field keeps its value from
 * then on. Each array name spells the array's first and last element, and a one-element array is
 * named by its only value. Each INDEX int is used as a subscript into the array whose name it
 * extends, and it is meaningless on any other array because a shared value sits at a different
 * position in each array. The abstract class declares no methods; everything is reached through
 * static field reads.
 */
package app.resources;

/**
 * Attribute id arrays and the positions of single attributes within them.
 * Each INDEX constant is a position in the array whose name it starts with.
 */
public abstract class ResourceIds {
	/**
	 * Because this field has no initializer in its declaration, it is not a compile-time constant:
	 * it cannot appear as a switch case label, and other classes read it at run time, which
	 * triggers this class's initialization rather than inlining the number. Example:
	 * ATTRS_16842804_2130969593 has 42 elements, and subscript 18 returns 2130968765.
	 */
	public static final int ATTRS_16842804_2130969593_INDEX_18;
	/**
	 * ATTRS_16842964_2130969498 has 21 elements, subscripts 0 to 20. Constants exist for 0 to 16
	 * and for 19 and 20. Positions 17 and 18 hold 2130969439 and 2130969442 and have no constant,
	 * so reading those two values needs literal subscripts or new constants.
	 */
	public static final int ATTRS_16842964_2130969498_INDEX_3;
	/**
	 * Applies only to ATTRS_2130968715_2130969672 and not to its COPY twin, which has its own pair
	 * of constants. Both arrays hold 2130969672 at subscript 1, so the two constants have equal
	 * values, but they index different array instances.
	 */
	public static final int ATTRS_2130968715_2130969672_INDEX_1;
	/**
	 * This is the highest constant for ATTRS_16842964_2130969442, a 23-element array. Subscript 20
	 * returns 2130969262, and subscripts 21 and 22 hold 2130969439 and 2130969442 with no constant
	 * of their own.
	 */
	public static final int ATTRS_16842964_2130969442_INDEX_20;
	/**
	 * ATTRS_2130969522_2130969548 has 26 elements, and constants cover every subscript from 0 to
	 * 25. Subscript 4 returns 2130969526. Past subscript 22 a position no longer equals the value
	 * minus the first value, because 2130969545 is not in the array.
	 */
	public static final int ATTRS_2130969522_2130969548_INDEX_4;
	/**
	 * ATTRS_16842766_2130969508 has 65 elements. Its constants cover subscripts 0 to 64 except 55
	 * and 56, which hold 2130969439 and 2130969442. Subscript 13 returns 2130968699.
	 */
	public static final int ATTRS_16842766_2130969508_INDEX_13;
	/**
	 * ATTRS_16842804_2130968953 has three elements. Subscript 1 returns 2130968952, the value just
	 * below the one in the array's name.
	 */
	public static final int ATTRS_16842804_2130968953_INDEX_1;
	public static final int ATTRS_16842804_2130969593_INDEX_19;
	/**
	 * Equal in value to ATTRS_2130968671_INDEX_0, and both arrays hold 2130968671 at subscript 0.
	 * The arrays still differ in length (two elements against one), so only this array's constants
	 * can reach subscript 1.
	 */
	public static final int ATTRS_2130968671_2130968672_INDEX_0;
	public static final int ATTRS_16842964_2130969498_INDEX_4;
	public static final int ATTRS_2130969522_2130969548_INDEX_5;
	public static final int ATTRS_16842766_2130969508_INDEX_14;
	public static final int ATTRS_16842804_2130968953_INDEX_2;
	public static final int ATTRS_16842804_2130969593_INDEX_20;
	public static final int ATTRS_2130968671_2130968672_INDEX_1;
	public static final int ATTRS_16842964_2130969498_INDEX_5;
	/**
	 * The COPY array has the same two values as ATTRS_2130968715_2130969672 but is a separate
	 * instance. Arrays.equals reports the two as equal, while == tells them apart, so code that
	 * compares by reference treats them as different keys.
	 */
	public static final int ATTRS_2130968715_2130969672_COPY_INDEX_0;
	public static final int ATTRS_2130969522_2130969548_INDEX_6;
	public static final int ATTRS_16842766_2130969508_INDEX_15;
	/**
	 * ATTRS_2130968654_2130969676 has seven elements, and constants 0 to 6 cover every position.
	 * This constant returns 2130968654, the value in the first half of the array's name.
	 */
	public static final int ATTRS_2130968654_2130969676_INDEX_0;
	public static final int ATTRS_16842804_2130969593_INDEX_21;
	public static final int ATTRS_16842964_2130969498_INDEX_6;
	public static final int ATTRS_2130968715_2130969672_COPY_INDEX_1;
	public static final int ATTRS_2130969522_2130969548_INDEX_7;
	public static final int ATTRS_16842766_2130969508_INDEX_16;
	public static final int ATTRS_2130968654_2130969676_INDEX_1;
	public static final int ATTRS_16842804_2130969593_INDEX_22;
	/**
	 * ATTRS_16842766_2130969671 has 17 elements. Its constants skip 13 and 14, which hold
	 * 2130969439 and 2130969442, and resume with 15 (2130969450) and 16 (2130969671).
	 */
	public static final int ATTRS_16842766_2130969671_INDEX_0;
	public static final int ATTRS_16842964_2130969498_INDEX_7;
	public static final int ATTRS_2130969522_2130969548_INDEX_8;
	public static final int ATTRS_16842766_2130969508_INDEX_17;
	public static final int ATTRS_2130968654_2130969676_INDEX_2;
	public static final int ATTRS_16842804_2130969593_INDEX_23;
	public static final int ATTRS_16842766_2130969671_INDEX_1;
	public static final int ATTRS_16842964_2130969498_INDEX_8;
	/**
	 * This two-element array holds the same two values that sit without constants near the end of
	 * several larger arrays. Those values are at 55 and 56 in ATTRS_16842766_2130969508 and at 17
	 * and 18 in ATTRS_16842964_2130969498. The constants declared here are 0 and 1 and fit only
	 * this small array.
	 */
	public static final int ATTRS_2130969439_2130969442_INDEX_0;
	public static final int ATTRS_2130969522_2130969548_INDEX_9;
	public static final int ATTRS_16842766_2130969508_INDEX_18;
	public static final int ATTRS_2130968654_2130969676_INDEX_3;
	public static final int ATTRS_16842804_2130969593_INDEX_24;
	public static final int ATTRS_16842766_2130969671_INDEX_2;
	public static final int ATTRS_16842964_2130969498_INDEX_9;
	public static final int ATTRS_2130969439_2130969442_INDEX_1;
	public static final int ATTRS_2130969522_2130969548_INDEX_10;
	public static final int ATTRS_16842766_2130969508_INDEX_19;
	public static final int ATTRS_2130968654_2130969676_INDEX_4;
	public static final int ATTRS_16842804_2130969593_INDEX_25;
	public static final int ATTRS_16842766_2130969671_INDEX_3;
	public static final int ATTRS_16842964_2130969498_INDEX_10;
	/**
	 * ATTRS_2130969247 has one element, so 0 is its only valid subscript. The same value is
	 * element 1 of ATTRS_2130968789_2130969437, where ATTRS_2130968789_2130969437_INDEX_1 is the
	 * subscript to use instead.
	 */
	public static final int ATTRS_2130969247_INDEX_0;
	public static final int ATTRS_2130969522_2130969548_INDEX_11;
	public static final int ATTRS_16842766_2130969508_INDEX_20;
	public static final int ATTRS_2130968654_2130969676_INDEX_5;
	public static final int ATTRS_16842804_2130969593_INDEX_26;
	public static final int ATTRS_16842766_2130969671_INDEX_4;
	public static final int ATTRS_16842964_2130969498_INDEX_11;
	/**
	 * ATTRS_16843958_2130969200 and ATTRS_16842804_2130969200 both have three elements and share
	 * subscripts 1 and 2 (16844159 and 2130969200). They differ only at subscript 0, so each array
	 * keeps its own three constants even though the numbers match.
	 */
	public static final int ATTRS_16843958_2130969200_INDEX_0;
	public static final int ATTRS_2130969522_2130969548_INDEX_12;
	public static final int ATTRS_16842766_2130969508_INDEX_21;
	public static final int ATTRS_2130968654_2130969676_INDEX_6;
	public static final int ATTRS_16842804_2130969593_INDEX_27;
	public static final int ATTRS_16842766_2130969671_INDEX_5;
	public static final int ATTRS_16842964_2130969498_INDEX_12;
	public static final int ATTRS_16843958_2130969200_INDEX_1;
	public static final int ATTRS_2130969522_2130969548_INDEX_13;
	public static final int ATTRS_16842766_2130969508_INDEX_22;
	public static final int ATTRS_16842804_2130969593_INDEX_28;
	public static final int ATTRS_16842766_2130969671_INDEX_6;
	public static final int ATTRS_16842964_2130969498_INDEX_13;
	public static final int ATTRS_16843958_2130969200_INDEX_2;
	public static final int ATTRS_2130969522_2130969548_INDEX_14;
	public static final int ATTRS_16842766_2130969508_INDEX_23;
	public static final int ATTRS_16842804_2130969593_INDEX_29;
	public static final int ATTRS_16842766_2130969671_INDEX_7;
	public static final int ATTRS_16842964_2130969498_INDEX_14;
	public static final int ATTRS_2130969522_2130969548_INDEX_15;
	public static final int ATTRS_16842766_2130969508_INDEX_24;
	public static final int ATTRS_16842804_2130969593_INDEX_30;
	public static final int ATTRS_16842766_2130969671_INDEX_8;
	public static final int ATTRS_16842964_2130969498_INDEX_15;
	/**
	 * Reads 16842804 from ATTRS_16842804_2130969200. The same value is also at subscript 0 of
	 * ATTRS_16842804_2130969593, ATTRS_16842804_2130968953 and the other arrays whose names begin
	 * with it.
	 */
	public static final int ATTRS_16842804_2130969200_INDEX_0;
	public static final int ATTRS_2130969083_INDEX_0;
	public static final int ATTRS_2130969522_2130969548_INDEX_16;
	public static final int ATTRS_16842766_2130969508_INDEX_25;
	public static final int ATTRS_16842804_2130969593_INDEX_31;
	public static final int ATTRS_16842766_2130969671_INDEX_9;
	public static final int ATTRS_16842964_2130969498_INDEX_16;
	public static final int ATTRS_16842804_2130969200_INDEX_1;
	public static final int ATTRS_2130969522_2130969548_INDEX_17;
	public static final int ATTRS_16842766_2130969508_INDEX_26;
	/**
	 * ATTRS_16843039_2130969442 has 18 elements, and constants run from 0 to 16. Subscript 16
	 * returns 2130969439, and the last element, 2130969442 at 17, has no constant.
	 */
	public static final int ATTRS_16843039_2130969442_INDEX_0;
	public static final int ATTRS_16842804_2130969593_INDEX_32;
	public static final int ATTRS_16842766_2130969671_INDEX_10;
	/**
	 * Constants for ATTRS_16842964_2130969498 jump from 16 to 19. Subscript 19 returns 2130969497
	 * and subscript 20 returns 2130969498, the same two values that ATTRS_16843237_2130969498
	 * holds at 10 and 11.
	 */
	public static final int ATTRS_16842964_2130969498_INDEX_19;
	public static final int ATTRS_16842804_2130969200_INDEX_2;
	public static final int ATTRS_2130968678_INDEX_0;
	public static final int ATTRS_2130969522_2130969548_INDEX_18;
	public static final int ATTRS_16842766_2130969508_INDEX_27;
	public static final int ATTRS_16843039_2130969442_INDEX_1;
	public static final int ATTRS_16842804_2130969593_INDEX_33;
	public static final int ATTRS_16842766_2130969671_INDEX_11;
	public static final int ATTRS_16842964_2130969498_INDEX_20;
	public static final int ATTRS_2130969522_2130969548_INDEX_19;
	public static final int ATTRS_16842766_2130969508_INDEX_28;
	public static final int ATTRS_16843039_2130969442_INDEX_2;
	public static final int ATTRS_16842804_2130969593_INDEX_34;
	public static final int ATTRS_16842766_2130969671_INDEX_12;
	public static final int ATTRS_2130969522_2130969548_INDEX_20;
	public static final int ATTRS_16842766_2130969508_INDEX_29;
	public static final int ATTRS_16843039_2130969442_INDEX_3;
	public static final int ATTRS_16842804_2130969593_INDEX_35;
	public static final int ATTRS_16842766_2130969671_INDEX_15;
	/**
	 * ATTRS_2130968748_2130969459 has three elements, and ATTRS_2130968749_2130969459 has seven.
	 * The names differ only in the first value, and both end with 2130969436 and 2130969459, at
	 * subscripts 1 and 2 here and at 5 and 6 there.
	 */
	public static final int ATTRS_2130968748_2130969459_INDEX_0;
	public static final int ATTRS_2130969311_2130969619_INDEX_0;
	/**
	 * ATTRS_2130968856_2130968866 has ten elements and skips the value 2130968861. Up to subscript
	 * 4 the position equals the value minus 2130968856; from subscript 5 on it is one less, so
	 * subscript 5 returns 2130968862.
	 */
	public static final int ATTRS_2130968856_2130968866_INDEX_0;
	public static final int ATTRS_2130969522_2130969548_INDEX_21;
	public static final int ATTRS_16842766_2130969508_INDEX_30;
	public static final int ATTRS_16843039_2130969442_INDEX_4;
	public static final int ATTRS_16842804_2130969593_INDEX_36;
	public static final int ATTRS_16842766_2130969671_INDEX_16;
	public static final int ATTRS_2130968748_2130969459_INDEX_1;
	public static final int ATTRS_2130969311_2130969619_INDEX_1;
	public static final int ATTRS_2130968856_2130968866_INDEX_1;
	public static final int ATTRS_2130969522_2130969548_INDEX_22;
	public static final int ATTRS_16842766_2130969508_INDEX_31;
	public static final int ATTRS_16843039_2130969442_INDEX_5;
	public static final int ATTRS_16842804_2130969593_INDEX_37;
	public static final int ATTRS_2130968748_2130969459_INDEX_2;
	public static final int ATTRS_2130969311_2130969619_INDEX_2;
	public static final int ATTRS_2130968856_2130968866_INDEX_2;
	public static final int ATTRS_2130969522_2130969548_INDEX_23;
	public static final int ATTRS_16842766_2130969508_INDEX_32;
	public static final int ATTRS_16843039_2130969442_INDEX_6;
	/**
	 * Constants for ATTRS_16842804_2130969593 go from 37 to 39. Subscript 38, which holds
	 * 2130969442, has no constant, and subscript 39 returns 2130969450.
	 */
	public static final int ATTRS_16842804_2130969593_INDEX_39;
	/**
	 * ATTRS_2130968671 has one element. Its only valid subscript is 0, which is also the first
	 * position of ATTRS_2130968671_2130968672.
	 */
	public static final int ATTRS_2130968671_INDEX_0;
	public static final int ATTRS_2130968856_2130968866_INDEX_3;
	public static final int ATTRS_2130969522_2130969548_INDEX_24;
	public static final int ATTRS_16842766_2130969508_INDEX_33;
	public static final int ATTRS_16843039_2130969442_INDEX_7;
	public static final int ATTRS_16842804_2130969593_INDEX_40;
	/**
	 * ATTRS_16843277_2130969704 has ten elements, and its constants start at 1. Subscript 0
	 * (16843277) and subscript 5 (2130969318) have none; subscript 6 returns 2130969399 and
	 * subscript 9 returns the last value.
	 */
	public static final int ATTRS_16843277_2130969704_INDEX_1;
	public static final int ATTRS_2130968856_2130968866_INDEX_4;
	public static final int ATTRS_2130969522_2130969548_INDEX_25;
	public static final int ATTRS_16842766_2130969508_INDEX_34;
	public static final int ATTRS_16843039_2130969442_INDEX_8;
	public static final int ATTRS_16842804_2130969593_INDEX_41;
	/**
	 * ATTRS_2130969104_2130969201 has two elements, so constants 0 and 1 are its whole range.
	 */
	public static final int ATTRS_2130969104_2130969201_INDEX_0;
	public static final int ATTRS_16843277_2130969704_INDEX_2;
	public static final int ATTRS_2130968856_2130968866_INDEX_5;
	public static final int ATTRS_16842766_2130969508_INDEX_35;
	public static final int ATTRS_16843039_2130969442_INDEX_9;
	public static final int ATTRS_2130969104_2130969201_INDEX_1;
	public static final int ATTRS_16843277_2130969704_INDEX_3;
	public static final int ATTRS_2130968856_2130968866_INDEX_6;
	/**
	 * ATTRS_16842901_2130969588 has 16 elements. Constants cover 0 to 10, then 12 and 14.
	 * Subscripts 11 (16844165), 13 (2130969024) and 15 (2130969588) have none.
	 */
	public static final int ATTRS_16842901_2130969588_INDEX_0;
	public static final int ATTRS_16842766_2130969508_INDEX_36;
	public static final int ATTRS_16843039_2130969442_INDEX_10;
	public static final int ATTRS_2130968749_2130969459_INDEX_0;
	public static final int ATTRS_16843277_2130969704_INDEX_4;
	public static final int ATTRS_2130968856_2130968866_INDEX_7;
	public static final int ATTRS_16842901_2130969588_INDEX_1;
	public static final int ATTRS_16842766_2130969508_INDEX_37;
	public static final int ATTRS_16843039_2130969442_INDEX_11;
	public static final int ATTRS_2130968749_2130969459_INDEX_1;
	public static final int ATTRS_16843277_2130969704_INDEX_6;
	public static final int ATTRS_2130968856_2130968866_INDEX_8;
	public static final int ATTRS_16842901_2130969588_INDEX_2;
	public static final int ATTRS_16842766_2130969508_INDEX_38;
	public static final int ATTRS_16843039_2130969442_INDEX_12;
	public static final int ATTRS_2130968749_2130969459_INDEX_2;
	public static final int ATTRS_16843277_2130969704_INDEX_7;
	public static final int ATTRS_2130968856_2130968866_INDEX_9;
	public static final int ATTRS_16842901_2130969588_INDEX_3;
	public static final int ATTRS_16842766_2130969508_INDEX_39;
	public static final int ATTRS_16843039_2130969442_INDEX_13;
	public static final int ATTRS_2130968749_2130969459_INDEX_3;
	/**
	 * ATTRS_16843017_2130969027 has three elements, 16843017, 16843264 and 2130969027, and
	 * constants 0 to 2 cover them all.
	 */
	public static final int ATTRS_16843017_2130969027_INDEX_0;
	public static final int ATTRS_16843277_2130969704_INDEX_8;
	public static final int ATTRS_16842901_2130969588_INDEX_4;
	public static final int ATTRS_16842766_2130969508_INDEX_40;
	public static final int ATTRS_16843039_2130969442_INDEX_14;
	public static final int ATTRS_2130968749_2130969459_INDEX_4;
	public static final int ATTRS_16843017_2130969027_INDEX_1;
	public static final int ATTRS_16843277_2130969704_INDEX_9;
	public static final int ATTRS_16842901_2130969588_INDEX_5;
	public static final int ATTRS_16842766_2130969508_INDEX_41;
	public static final int ATTRS_16843039_2130969442_INDEX_15;
	public static final int ATTRS_2130968749_2130969459_INDEX_5;
	public static final int ATTRS_16843017_2130969027_INDEX_2;
	public static final int ATTRS_16842901_2130969588_INDEX_6;
	public static final int ATTRS_16842766_2130969508_INDEX_42;
	public static final int ATTRS_16843039_2130969442_INDEX_16;
	public static final int ATTRS_2130968749_2130969459_INDEX_6;
	/**
	 * ATTRS_16843191_2130969110 has ten elements, all with constants. Its first four values,
	 * 16843191 to 16843194, also sit at subscripts 1 to 4 of ATTRS_16842964_2130969498, one place
	 * later than here.
	 */
	public static final int ATTRS_16843191_2130969110_INDEX_0;
	public static final int ATTRS_16842901_2130969588_INDEX_7;
	public static final int ATTRS_16842766_2130969508_INDEX_43;
	public static final int ATTRS_16843191_2130969110_INDEX_1;
	/**
	 * ATTRS_16843039_2130969253 has eight elements, and constants 0 to 7 cover every position.
	 * Subscript 7 returns 2130969253.
	 */
	public static final int ATTRS_16843039_2130969253_INDEX_0;
	public static final int ATTRS_16842901_2130969588_INDEX_8;
	public static final int ATTRS_16842766_2130969508_INDEX_44;
	public static final int ATTRS_16843191_2130969110_INDEX_2;
	/**
	 * ATTRS_16842964_2130969442 has 23 elements. This constant returns 16842964, which is also
	 * subscript 0 of ATTRS_16842964_2130969498, ATTRS_16842964_2130969495 and
	 * ATTRS_16842964_2130968663.
	 */
	public static final int ATTRS_16842964_2130969442_INDEX_0;
	public static final int ATTRS_16843039_2130969253_INDEX_1;
	public static final int ATTRS_16842901_2130969588_INDEX_9;
	public static final int ATTRS_16842766_2130969508_INDEX_45;
	/**
	 * This is the only constant declared for ATTRS_16843071_2130968851, a 13-element array.
	 * Subscript 3 returns 2130968725, and the array's other twelve positions have no constant.
	 */
	public static final int ATTRS_16843071_2130968851_INDEX_3;
	public static final int ATTRS_2130968788_2130968791_INDEX_0;
	public static final int ATTRS_16843191_2130969110_INDEX_3;
	public static final int ATTRS_16842964_2130969442_INDEX_1;
	public static final int ATTRS_16843039_2130969253_INDEX_2;
	public static final int ATTRS_16842901_2130969588_INDEX_10;
	public static final int ATTRS_16842766_2130969508_INDEX_46;
	public static final int ATTRS_2130968788_2130968791_INDEX_1;
	public static final int ATTRS_16843191_2130969110_INDEX_4;
	public static final int ATTRS_16842964_2130969442_INDEX_2;
	public static final int ATTRS_16843039_2130969253_INDEX_3;
	public static final int ATTRS_16842901_2130969588_INDEX_12;
	public static final int ATTRS_16842766_2130969508_INDEX_47;
	/**
	 * Subscript 0 of ATTRS_16842804_2130969593 returns 16842804. That array's constants skip 2,
	 * whose element is 16842904, and continue from 3.
	 */
	public static final int ATTRS_16842804_2130969593_INDEX_0;
	public static final int ATTRS_16843191_2130969110_INDEX_5;
	public static final int ATTRS_16842964_2130969442_INDEX_3;
	public static final int ATTRS_16843039_2130969253_INDEX_4;
	public static final int ATTRS_16842901_2130969588_INDEX_14;
	public static final int ATTRS_16842766_2130969508_INDEX_48;
	public static final int ATTRS_16842804_2130969593_INDEX_1;
	/**
	 * ATTRS_2130968789_2130969437 has three elements: 2130968789, 2130969247 and 2130969437, and
	 * constants 0 to 2 cover them.
	 */
	public static final int ATTRS_2130968789_2130969437_INDEX_0;
	public static final int ATTRS_16843191_2130969110_INDEX_6;
	public static final int ATTRS_16842964_2130969442_INDEX_4;
	public static final int ATTRS_16843039_2130969253_INDEX_5;
	public static final int ATTRS_16842766_2130969508_INDEX_49;
	/**
	 * ATTRS_16842964_2130969495 has eight elements, all covered by constants 0 to 7. Subscript 7
	 * returns 2130969495.
	 */
	public static final int ATTRS_16842964_2130969495_INDEX_0;
	public static final int ATTRS_16842804_2130969593_INDEX_3;
	public static final int ATTRS_2130968789_2130969437_INDEX_1;
	public static final int ATTRS_16843191_2130969110_INDEX_7;
	public static final int ATTRS_16842964_2130969442_INDEX_5;
	public static final int ATTRS_16843039_2130969253_INDEX_6;
	/**
	 * ATTRS_2130969586 has one element, so 0 is its only valid subscript.
	 */
	public static final int ATTRS_2130969586_INDEX_0;
	public static final int ATTRS_16842766_2130969508_INDEX_50;
	public static final int ATTRS_16842964_2130969495_INDEX_1;
	public static final int ATTRS_16842804_2130969593_INDEX_4;
	public static final int ATTRS_2130968789_2130969437_INDEX_2;
	public static final int ATTRS_16843191_2130969110_INDEX_8;
	public static final int ATTRS_16842964_2130969442_INDEX_6;
	public static final int ATTRS_16843039_2130969253_INDEX_7;
	public static final int ATTRS_16842766_2130969508_INDEX_51;
	public static final int ATTRS_16842964_2130969495_INDEX_2;
	public static final int ATTRS_16842804_2130969593_INDEX_5;
	public static final int ATTRS_16843191_2130969110_INDEX_9;
	public static final int ATTRS_16842964_2130969442_INDEX_7;
	/**
	 * Subscript 0 of the 65-element ATTRS_16842766_2130969508 returns 16842766. The same value is
	 * also subscript 0 of ATTRS_16842766_2130969671, ATTRS_16842766_16843232 and
	 * ATTRS_16842766_2130969646.
	 */
	public static final int ATTRS_16842766_2130969508_INDEX_0;
	public static final int ATTRS_16842766_2130969508_INDEX_52;
	public static final int ATTRS_16842964_2130969495_INDEX_3;
	public static final int ATTRS_16842804_2130969593_INDEX_6;
	public static final int ATTRS_16842964_2130969442_INDEX_8;
	public static final int ATTRS_16842766_2130969508_INDEX_1;
	public static final int ATTRS_16842766_2130969508_INDEX_53;
	public static final int ATTRS_16842964_2130969495_INDEX_4;
	public static final int ATTRS_16842804_2130969593_INDEX_7;
	/**
	 * ATTRS_16843237_2130969498 has 12 elements. Constants cover 0 to 6 and then 10 and 11.
	 * Subscripts 7, 8 and 9 hold 2130969439, 2130969442 and 2130969491 and have no constant.
	 */
	public static final int ATTRS_16843237_2130969498_INDEX_0;
	public static final int ATTRS_16842964_2130969442_INDEX_9;
	public static final int ATTRS_16842766_2130969508_INDEX_2;
	public static final int ATTRS_16842766_2130969508_INDEX_54;
	public static final int ATTRS_16842964_2130969495_INDEX_5;
	public static final int ATTRS_16842804_2130969593_INDEX_8;
	public static final int ATTRS_16843237_2130969498_INDEX_1;
	public static final int ATTRS_16842964_2130969442_INDEX_10;
	public static final int ATTRS_16842766_2130969508_INDEX_3;
	/**
	 * Constants for ATTRS_16842766_2130969508 go from 54 to 57. Subscript 57 returns 2130969483,
	 * and subscript 64 is the last element, 2130969508.
	 */
	public static final int ATTRS_16842766_2130969508_INDEX_57;
	public static final int ATTRS_16842964_2130969495_INDEX_6;
	public static final int ATTRS_16842804_2130969593_INDEX_9;
	public static final int ATTRS_16843237_2130969498_INDEX_2;
	public static final int ATTRS_16842964_2130969442_INDEX_11;
	public static final int ATTRS_16842766_2130969508_INDEX_4;
	public static final int ATTRS_16842766_2130969508_INDEX_58;
	public static final int ATTRS_16842964_2130969495_INDEX_7;
	public static final int ATTRS_16842804_2130969593_INDEX_10;
	public static final int ATTRS_16843237_2130969498_INDEX_3;
	public static final int ATTRS_16842964_2130969442_INDEX_12;
	public static final int ATTRS_16842766_2130969508_INDEX_5;
	public static final int ATTRS_16842766_2130969508_INDEX_59;
	public static final int ATTRS_16842804_2130969593_INDEX_11;
	public static final int ATTRS_16843237_2130969498_INDEX_4;
	public static final int ATTRS_16842964_2130969442_INDEX_13;
	public static final int ATTRS_16842766_2130969508_INDEX_6;
	public static final int ATTRS_16842766_2130969508_INDEX_60;
	public static final int ATTRS_16842804_2130969593_INDEX_12;
	public static final int ATTRS_16843237_2130969498_INDEX_5;
	public static final int ATTRS_16842964_2130969442_INDEX_14;
	public static final int ATTRS_16842766_2130969508_INDEX_7;
	public static final int ATTRS_16842766_2130969508_INDEX_61;
	/**
	 * ATTRS_2130969194_2130969195 has two elements, and constants 0 and 1 cover both.
	 */
	public static final int ATTRS_2130969194_2130969195_INDEX_0;
	public static final int ATTRS_16842804_2130969593_INDEX_13;
	/**
	 * ATTRS_16843296 has one element. The same value is subscript 2 of ATTRS_16842970_2130969683,
	 * which has no constants, so this constant does not reach that array's copy of the value.
	 */
	public static final int ATTRS_16843296_INDEX_0;
	public static final int ATTRS_16843237_2130969498_INDEX_6;
	public static final int ATTRS_16842964_2130969442_INDEX_15;
	public static final int ATTRS_16842766_2130969508_INDEX_8;
	public static final int ATTRS_16842766_2130969508_INDEX_62;
	public static final int ATTRS_2130969194_2130969195_INDEX_1;
	public static final int ATTRS_16842804_2130969593_INDEX_14;
	/**
	 * Constants for ATTRS_16843237_2130969498 jump from 6 to 10. Subscript 10 returns 2130969497.
	 */
	public static final int ATTRS_16843237_2130969498_INDEX_10;
	public static final int ATTRS_16842964_2130969442_INDEX_16;
	/**
	 * Subscript 0 of ATTRS_2130969522_2130969548 returns 2130969522. Every subscript up to 25 has
	 * a constant.
	 */
	public static final int ATTRS_2130969522_2130969548_INDEX_0;
	public static final int ATTRS_16842766_2130969508_INDEX_9;
	public static final int ATTRS_16842766_2130969508_INDEX_63;
	public static final int ATTRS_16842804_2130969593_INDEX_15;
	public static final int ATTRS_16842964_2130969498_INDEX_0;
	public static final int ATTRS_16843237_2130969498_INDEX_11;
	public static final int ATTRS_16842964_2130969442_INDEX_17;
	public static final int ATTRS_2130969522_2130969548_INDEX_1;
	public static final int ATTRS_16842766_2130969508_INDEX_10;
	public static final int ATTRS_16842766_2130969508_INDEX_64;
	public static final int ATTRS_16842804_2130969593_INDEX_16;
	public static final int ATTRS_16842964_2130969498_INDEX_1;
	public static final int ATTRS_16842964_2130969442_INDEX_18;
	public static final int ATTRS_2130969522_2130969548_INDEX_2;
	public static final int ATTRS_16842766_2130969508_INDEX_11;
	public static final int ATTRS_16842804_2130969593_INDEX_17;
	public static final int ATTRS_16842964_2130969498_INDEX_2;
	public static final int ATTRS_2130968715_2130969672_INDEX_0;
	public static final int ATTRS_16842964_2130969442_INDEX_19;
	public static final int ATTRS_2130969522_2130969548_INDEX_3;
	public static final int ATTRS_16842766_2130969508_INDEX_12;
	/**
	 * This is the last INDEX constant declared. ATTRS_16842804_2130968953 subscript 0 returns
	 * 16842804, and subscripts 1 and 2 return 2130968952 and 2130968953.
	 */
	public static final int ATTRS_16842804_2130968953_INDEX_0;
	/**
	 * The array references below are final, but their elements can still be written, and every
	 * reader shares the same instance. This one has 29 elements and no INDEX constants, so code
	 * reading it picks positions itself.
	 */
	public static final int[] ATTRS_2130968653_2130969630;
	public static final int[] ATTRS_16842931;
	public static final int[] ATTRS_16843071;
	/**
	 * Has length 0. Loops over it run zero times, and any subscript throws
	 * ArrayIndexOutOfBoundsException. It is a distinct instance, so == matches only this field and
	 * not other empty arrays.
	 */
	public static final int[] NO_ATTRS;
	/**
	 * Not a prefix or subset of ATTRS_2130968653_2130969630. It has six elements, and 2130968799,
	 * its third, does not appear in the longer array; the other five values do.
	 */
	public static final int[] ATTRS_2130968653_2130969630_SHORT;
	public static final int[] ATTRS_2130968966_2130969081;
	public static final int[] ATTRS_16842994_2130969456;
	/**
	 * ATTRS_16843036_16843533_COPY holds the same six values in the same order but is a separate
	 * array, so a change to one does not reach the other.
	 */
	public static final int[] ATTRS_16843036_16843533;
	public static final int[] ATTRS_16842960_16843161;
	public static final int[] ATTRS_16843161_16843851;
	public static final int[] ATTRS_16842964_2130969495;
	public static final int[] ATTRS_2130969489_2130969493;
	public static final int[] ATTRS_2130969194_2130969195;
	public static final int[] ATTRS_16843033_2130969617;
	public static final int[] ATTRS_16843074_2130969614;
	public static final int[] ATTRS_16842804_16843667;
	public static final int[] ATTRS_16842804_2130969588;
	public static final int[] ATTRS_16842839_2130969701;
	public static final int[] ATTRS_2130968654_2130969676;
	public static final int[] ATTRS_16843065_2130969647;
	public static final int[] ATTRS_2130968662_2130969337;
	public static final int[] ATTRS_2130969090;
	public static final int[] ATTRS_16843039_2130969442;
	public static final int[] ATTRS_2130968629;
	public static final int[] ATTRS_16843071_2130968851;
	/**
	 * Has 42 elements. Constants exist for every subscript from 0 to 41 except 2 and 38.
	 */
	public static final int[] ATTRS_16842804_2130969593;
	public static final int[] ATTRS_2130968749_2130969459;
	public static final int[] ATTRS_2130969077_2130969080;
	public static final int[] ATTRS_2130968788_2130968791;
	public static final int[] ATTRS_2130968789_2130969437;
	public static final int[] ATTRS_2130968803_2130969631;
	public static final int[] ATTRS_2130969132_2130969133;
	public static final int[] ATTRS_16843173_2130969115;
	public static final int[] ATTRS_16843015_2130968716;
	public static final int[] ATTRS_16842948_2130969682;
	public static final int[] ATTRS_16842948_2130969196;
	public static final int[] ATTRS_2130968837_2130969362;
	public static final int[] ATTRS_16842948_2130969654;
	public static final int[] ATTRS_2130969114_2130969494;
	public static final int[] ATTRS_16842931_2130969191;
	public static final int[] ATTRS_2130968644_2130969264;
	public static final int[] ATTRS_2130968642_2130969600;
	public static final int[] ATTRS_2130968802_2130969455;
	public static final int[] ATTRS_2130968671_2130968672;
	public static final int[] ATTRS_16842766_2130969671;
	public static final int[] ATTRS_2130968671;
	public static final int[] ATTRS_2130969104_2130969201;
	public static final int[] ATTRS_2130969016_2130969022;
	public static final int[] ATTRS_16844082_2130969659;
	public static final int[] ATTRS_16843017_2130969027;
	public static final int[] ATTRS_16843165_16844051;
	public static final int[] ATTRS_16843173_16844052;
	public static final int[] ATTRS_2130968632_2130969684;
	public static final int[] ATTRS_2130969334_2130969340;
	public static final int[] ATTRS_16843551_2130969654;
	public static final int[] ATTRS_16843551_2130969690;
	public static final int[] ATTRS_2130968875_2130969652;
	public static final int[] ATTRS_16843551_2130969689;
	public static final int[] ATTRS_2130969029_2130969681;
	public static final int[] ATTRS_16842948_2130969271;
	public static final int[] ATTRS_16842927_2130969449;
	public static final int[] ATTRS_16842931_16843137;
	public static final int[] ATTRS_2130969074_2130969078;
	public static final int[] ATTRS_16843436_16843437;
	public static final int[] ATTRS_2130968655_2130968658;
	public static final int[] ATTRS_2130969224_2130969228;
	public static final int[] ATTRS_16843296;
	public static final int[] ATTRS_16842964_2130969498;
	public static final int[] ATTRS_2130968748_2130969459;
	public static final int[] ATTRS_16843277_2130969704;
	public static final int[] ATTRS_16843191_2130969110;
	public static final int[] ATTRS_16843237_2130969498;
	/**
	 * ATTRS_2130968715_2130969672 and its COPY below hold equal contents in separate arrays, and
	 * each has its own pair of INDEX constants.
	 */
	public static final int[] ATTRS_2130968715_2130969672;
	/**
	 * Reads and writes through this array never affect ATTRS_2130968715_2130969672, although both
	 * start with the same two values.
	 */
	public static final int[] ATTRS_2130968715_2130969672_COPY;
	public static final int[] ATTRS_2130969439_2130969442;
	public static final int[] ATTRS_16843958_2130969200;
	public static final int[] ATTRS_16842804_2130969200;
	public static final int[] ATTRS_2130968790_2130969113;
	public static final int[] ATTRS_2130969311_2130969619;
	public static final int[] ATTRS_16842766_16843232;
	public static final int[] ATTRS_16842754_2130969637;
	public static final int[] ATTRS_16842926_2130969499;
	public static final int[] ATTRS_2130969272_2130969277;
	public static final int[] ATTRS_2130968635_2130969652;
	public static final int[] ATTRS_2130969323_2130969326;
	public static final int[] ATTRS_2130968639_2130969451;
	public static final int[] ATTRS_2130968892_2130969127;
	public static final int[] ATTRS_2130969551_2130969553;
	public static final int[] ATTRS_2130968662_2130969262;
	public static final int[] ATTRS_2130969037_2130969263;
	public static final int[] ATTRS_16842964_2130969442;
	public static final int[] ATTRS_2130968787_2130969549;
	public static final int[] ATTRS_2130968645_2130969640;
	public static final int[] ATTRS_16843126_2130969331;
	public static final int[] ATTRS_2130969488;
	public static final int[] ATTRS_16842972_2130969682;
	public static final int[] ATTRS_2130969247;
	public static final int[] ATTRS_2130969269_2130969675;
	public static final int[] ATTRS_2130969333_2130969339;
	public static final int[] ATTRS_16842948_2130969480;
	public static final int[] ATTRS_2130969083;
	public static final int[] ATTRS_2130968678;
	public static final int[] ATTRS_16842970_2130969683;
	public static final int[] ATTRS_2130968856_2130968866;
	public static final int[] ATTRS_2130968845_2130969498;
	public static final int[] ATTRS_16842766_2130969646;
	public static final int[] ATTRS_2130969462_2130969464;
	public static final int[] ATTRS_16843039_2130969253;
	public static final int[] ATTRS_16842930_2130969371;
	public static final int[] ATTRS_16842960_2130968836;
	public static final int[] ATTRS_16843036_16843533_COPY;
	public static final int[] ATTRS_16843161;
	public static final int[] ATTRS_2130968895;
	public static final int[] ATTRS_16843044_2130969649;
	public static final int[] ATTRS_2130969672;
	public static final int[] ATTRS_16842754_16843087;
	public static final int[] ATTRS_2130969522_2130969548;
	public static final int[] ATTRS_16842901_2130969588;
	public static final int[] ATTRS_2130969586;
	/**
	 * Has 65 elements, the largest range that any INDEX constant family here covers, with
	 * subscripts 0 to 64.
	 */
	public static final int[] ATTRS_16842766_2130969508;
	public static final int[] ATTRS_16842804_2130968953;
	public static final int[] ATTRS_16842927_2130969629;
	public static final int[] ATTRS_16842804_2130968662;
	public static final int[] ATTRS_16843552_2130969650;
	public static final int[] ATTRS_16842960_2130969653;
	public static final int[] ATTRS_2130968836_2130969411;
	public static final int[] ATTRS_16842752_2130969598;
	public static final int[] ATTRS_16842964_2130968663;
	/**
	 * Has one element, 16842948. The same value is subscript 0 of several larger arrays whose
	 * names begin with it and subscript 1 of ATTRS_16842927_2130969449.
	 */
	public static final int[] ATTRS_16842948;
	/**
	 * Has three elements. 16842994 is its middle value, the first value of
	 * ATTRS_16842994_2130969456, and the middle value of ATTRS_16842754_16843087.
	 */
	public static final int[] ATTRS_16842960_16842995;

	static {
		// The compiler requires each blank final above to be assigned exactly once here; a skipped
		// or repeated assignment fails the build. No statement reads another field, so the order
		// of statements does not change any result. After the block,
		// ATTRS_16842766_2130969508[ATTRS_16842766_2130969508_INDEX_64] is 2130969508.
		ATTRS_16842804_2130969593_INDEX_18 = 18;
		ATTRS_16842964_2130969498_INDEX_3 = 3;
		ATTRS_2130968715_2130969672_INDEX_1 = 1;
		ATTRS_16842964_2130969442_INDEX_20 = 20;
		ATTRS_2130969522_2130969548_INDEX_4 = 4;
		ATTRS_16842766_2130969508_INDEX_13 = 13;
		ATTRS_16842804_2130968953_INDEX_1 = 1;
		ATTRS_16842804_2130969593_INDEX_19 = 19;
		ATTRS_2130968671_2130968672_INDEX_0 = 0;
		ATTRS_16842964_2130969498_INDEX_4 = 4;
		ATTRS_2130969522_2130969548_INDEX_5 = 5;
		ATTRS_16842766_2130969508_INDEX_14 = 14;
		ATTRS_16842804_2130968953_INDEX_2 = 2;
		ATTRS_16842804_2130969593_INDEX_20 = 20;
		ATTRS_2130968671_2130968672_INDEX_1 = 1;
		ATTRS_16842964_2130969498_INDEX_5 = 5;
		ATTRS_2130968715_2130969672_COPY_INDEX_0 = 0;
		ATTRS_2130969522_2130969548_INDEX_6 = 6;
		ATTRS_16842766_2130969508_INDEX_15 = 15;
		ATTRS_2130968654_2130969676_INDEX_0 = 0;
		ATTRS_16842804_2130969593_INDEX_21 = 21;
		ATTRS_16842964_2130969498_INDEX_6 = 6;
		ATTRS_2130968715_2130969672_COPY_INDEX_1 = 1;
		ATTRS_2130969522_2130969548_INDEX_7 = 7;
		ATTRS_16842766_2130969508_INDEX_16 = 16;
		ATTRS_2130968654_2130969676_INDEX_1 = 1;
		ATTRS_16842804_2130969593_INDEX_22 = 22;
		ATTRS_16842766_2130969671_INDEX_0 = 0;
		ATTRS_16842964_2130969498_INDEX_7 = 7;
		ATTRS_2130969522_2130969548_INDEX_8 = 8;
		ATTRS_16842766_2130969508_INDEX_17 = 17;
		ATTRS_2130968654_2130969676_INDEX_2 = 2;
		ATTRS_16842804_2130969593_INDEX_23 = 23;
		ATTRS_16842766_2130969671_INDEX_1 = 1;
		ATTRS_16842964_2130969498_INDEX_8 = 8;
		ATTRS_2130969439_2130969442_INDEX_0 = 0;
		ATTRS_2130969522_2130969548_INDEX_9 = 9;
		ATTRS_16842766_2130969508_INDEX_18 = 18;
		ATTRS_2130968654_2130969676_INDEX_3 = 3;
		ATTRS_16842804_2130969593_INDEX_24 = 24;
		ATTRS_16842766_2130969671_INDEX_2 = 2;
		ATTRS_16842964_2130969498_INDEX_9 = 9;
		ATTRS_2130969439_2130969442_INDEX_1 = 1;
		ATTRS_2130969522_2130969548_INDEX_10 = 10;
		ATTRS_16842766_2130969508_INDEX_19 = 19;
		ATTRS_2130968654_2130969676_INDEX_4 = 4;
		ATTRS_16842804_2130969593_INDEX_25 = 25;
		ATTRS_16842766_2130969671_INDEX_3 = 3;
		ATTRS_16842964_2130969498_INDEX_10 = 10;
		ATTRS_2130969247_INDEX_0 = 0;
		ATTRS_2130969522_2130969548_INDEX_11 = 11;
		ATTRS_16842766_2130969508_INDEX_20 = 20;
		ATTRS_2130968654_2130969676_INDEX_5 = 5;
		ATTRS_16842804_2130969593_INDEX_26 = 26;
		ATTRS_16842766_2130969671_INDEX_4 = 4;
		ATTRS_16842964_2130969498_INDEX_11 = 11;
		ATTRS_16843958_2130969200_INDEX_0 = 0;
		ATTRS_2130969522_2130969548_INDEX_12 = 12;
		ATTRS_16842766_2130969508_INDEX_21 = 21;
		ATTRS_2130968654_2130969676_INDEX_6 = 6;
		ATTRS_16842804_2130969593_INDEX_27 = 27;
		ATTRS_16842766_2130969671_INDEX_5 = 5;
		ATTRS_16842964_2130969498_INDEX_12 = 12;
		ATTRS_16843958_2130969200_INDEX_1 = 1;
		ATTRS_2130969522_2130969548_INDEX_13 = 13;
		ATTRS_16842766_2130969508_INDEX_22 = 22;
		ATTRS_16842804_2130969593_INDEX_28 = 28;
		ATTRS_16842766_2130969671_INDEX_6 = 6;
		ATTRS_16842964_2130969498_INDEX_13 = 13;
		ATTRS_16843958_2130969200_INDEX_2 = 2;
		ATTRS_2130969522_2130969548_INDEX_14 = 14;
		ATTRS_16842766_2130969508_INDEX_23 = 23;
		ATTRS_16842804_2130969593_INDEX_29 = 29;
		ATTRS_16842766_2130969671_INDEX_7 = 7;
		ATTRS_16842964_2130969498_INDEX_14 = 14;
		ATTRS_2130969522_2130969548_INDEX_15 = 15;
		ATTRS_16842766_2130969508_INDEX_24 = 24;
		ATTRS_16842804_2130969593_INDEX_30 = 30;
		ATTRS_16842766_2130969671_INDEX_8 = 8;
		ATTRS_16842964_2130969498_INDEX_15 = 15;
		ATTRS_16842804_2130969200_INDEX_0 = 0;
		ATTRS_2130969083_INDEX_0 = 0;
		ATTRS_2130969522_2130969548_INDEX_16 = 16;
		ATTRS_16842766_2130969508_INDEX_25 = 25;
		ATTRS_16842804_2130969593_INDEX_31 = 31;
		ATTRS_16842766_2130969671_INDEX_9 = 9;
		ATTRS_16842964_2130969498_INDEX_16 = 16;
		ATTRS_16842804_2130969200_INDEX_1 = 1;
		ATTRS_2130969522_2130969548_INDEX_17 = 17;
		ATTRS_16842766_2130969508_INDEX_26 = 26;
		ATTRS_16843039_2130969442_INDEX_0 = 0;
		ATTRS_16842804_2130969593_INDEX_32 = 32;
		ATTRS_16842766_2130969671_INDEX_10 = 10;
		// Constants for ATTRS_16842964_2130969498 jump from 16 to 19 here. A new constant for
		// subscript 17 or 18 would need both a declaration above and an assignment in this block.
		ATTRS_16842964_2130969498_INDEX_19 = 19;
		ATTRS_16842804_2130969200_INDEX_2 = 2;
		ATTRS_2130968678_INDEX_0 = 0;
		ATTRS_2130969522_2130969548_INDEX_18 = 18;
		ATTRS_16842766_2130969508_INDEX_27 = 27;
		ATTRS_16843039_2130969442_INDEX_1 = 1;
		ATTRS_16842804_2130969593_INDEX_33 = 33;
		ATTRS_16842766_2130969671_INDEX_11 = 11;
		ATTRS_16842964_2130969498_INDEX_20 = 20;
		ATTRS_2130969522_2130969548_INDEX_19 = 19;
		ATTRS_16842766_2130969508_INDEX_28 = 28;
		ATTRS_16843039_2130969442_INDEX_2 = 2;
		ATTRS_16842804_2130969593_INDEX_34 = 34;
		ATTRS_16842766_2130969671_INDEX_12 = 12;
		ATTRS_2130969522_2130969548_INDEX_20 = 20;
		ATTRS_16842766_2130969508_INDEX_29 = 29;
		ATTRS_16843039_2130969442_INDEX_3 = 3;
		ATTRS_16842804_2130969593_INDEX_35 = 35;
		ATTRS_16842766_2130969671_INDEX_15 = 15;
		ATTRS_2130968748_2130969459_INDEX_0 = 0;
		ATTRS_2130969311_2130969619_INDEX_0 = 0;
		ATTRS_2130968856_2130968866_INDEX_0 = 0;
		ATTRS_2130969522_2130969548_INDEX_21 = 21;
		ATTRS_16842766_2130969508_INDEX_30 = 30;
		ATTRS_16843039_2130969442_INDEX_4 = 4;
		ATTRS_16842804_2130969593_INDEX_36 = 36;
		ATTRS_16842766_2130969671_INDEX_16 = 16;
		ATTRS_2130968748_2130969459_INDEX_1 = 1;
		ATTRS_2130969311_2130969619_INDEX_1 = 1;
		ATTRS_2130968856_2130968866_INDEX_1 = 1;
		ATTRS_2130969522_2130969548_INDEX_22 = 22;
		ATTRS_16842766_2130969508_INDEX_31 = 31;
		ATTRS_16843039_2130969442_INDEX_5 = 5;
		ATTRS_16842804_2130969593_INDEX_37 = 37;
		ATTRS_2130968748_2130969459_INDEX_2 = 2;
		ATTRS_2130969311_2130969619_INDEX_2 = 2;
		ATTRS_2130968856_2130968866_INDEX_2 = 2;
		ATTRS_2130969522_2130969548_INDEX_23 = 23;
		ATTRS_16842766_2130969508_INDEX_32 = 32;
		ATTRS_16843039_2130969442_INDEX_6 = 6;
		// Subscript 39 of the 42-element ATTRS_16842804_2130969593 returns 2130969450. No constant
		// is assigned for 38.
		ATTRS_16842804_2130969593_INDEX_39 = 39;
		ATTRS_2130968671_INDEX_0 = 0;
		ATTRS_2130968856_2130968866_INDEX_3 = 3;
		ATTRS_2130969522_2130969548_INDEX_24 = 24;
		ATTRS_16842766_2130969508_INDEX_33 = 33;
		ATTRS_16843039_2130969442_INDEX_7 = 7;
		ATTRS_16842804_2130969593_INDEX_40 = 40;
		ATTRS_16843277_2130969704_INDEX_1 = 1;
		ATTRS_2130968856_2130968866_INDEX_4 = 4;
		ATTRS_2130969522_2130969548_INDEX_25 = 25;
		ATTRS_16842766_2130969508_INDEX_34 = 34;
		ATTRS_16843039_2130969442_INDEX_8 = 8;
		ATTRS_16842804_2130969593_INDEX_41 = 41;
		ATTRS_2130969104_2130969201_INDEX_0 = 0;
		ATTRS_16843277_2130969704_INDEX_2 = 2;
		ATTRS_2130968856_2130968866_INDEX_5 = 5;
		ATTRS_16842766_2130969508_INDEX_35 = 35;
		ATTRS_16843039_2130969442_INDEX_9 = 9;
		ATTRS_2130969104_2130969201_INDEX_1 = 1;
		ATTRS_16843277_2130969704_INDEX_3 = 3;
		ATTRS_2130968856_2130968866_INDEX_6 = 6;
		ATTRS_16842901_2130969588_INDEX_0 = 0;
		ATTRS_16842766_2130969508_INDEX_36 = 36;
		ATTRS_16843039_2130969442_INDEX_10 = 10;
		ATTRS_2130968749_2130969459_INDEX_0 = 0;
		ATTRS_16843277_2130969704_INDEX_4 = 4;
		ATTRS_2130968856_2130968866_INDEX_7 = 7;
		ATTRS_16842901_2130969588_INDEX_1 = 1;
		ATTRS_16842766_2130969508_INDEX_37 = 37;
		ATTRS_16843039_2130969442_INDEX_11 = 11;
		ATTRS_2130968749_2130969459_INDEX_1 = 1;
		ATTRS_16843277_2130969704_INDEX_6 = 6;
		ATTRS_2130968856_2130968866_INDEX_8 = 8;
		ATTRS_16842901_2130969588_INDEX_2 = 2;
		ATTRS_16842766_2130969508_INDEX_38 = 38;
		ATTRS_16843039_2130969442_INDEX_12 = 12;
		ATTRS_2130968749_2130969459_INDEX_2 = 2;
		ATTRS_16843277_2130969704_INDEX_7 = 7;
		ATTRS_2130968856_2130968866_INDEX_9 = 9;
		ATTRS_16842901_2130969588_INDEX_3 = 3;
		ATTRS_16842766_2130969508_INDEX_39 = 39;
		ATTRS_16843039_2130969442_INDEX_13 = 13;
		ATTRS_2130968749_2130969459_INDEX_3 = 3;
		ATTRS_16843017_2130969027_INDEX_0 = 0;
		ATTRS_16843277_2130969704_INDEX_8 = 8;
		ATTRS_16842901_2130969588_INDEX_4 = 4;
		ATTRS_16842766_2130969508_INDEX_40 = 40;
		ATTRS_16843039_2130969442_INDEX_14 = 14;
		ATTRS_2130968749_2130969459_INDEX_4 = 4;
		ATTRS_16843017_2130969027_INDEX_1 = 1;
		ATTRS_16843277_2130969704_INDEX_9 = 9;
		ATTRS_16842901_2130969588_INDEX_5 = 5;
		ATTRS_16842766_2130969508_INDEX_41 = 41;
		ATTRS_16843039_2130969442_INDEX_15 = 15;
		ATTRS_2130968749_2130969459_INDEX_5 = 5;
		ATTRS_16843017_2130969027_INDEX_2 = 2;
		ATTRS_16842901_2130969588_INDEX_6 = 6;
		ATTRS_16842766_2130969508_INDEX_42 = 42;
		ATTRS_16843039_2130969442_INDEX_16 = 16;
		ATTRS_2130968749_2130969459_INDEX_6 = 6;
		ATTRS_16843191_2130969110_INDEX_0 = 0;
		ATTRS_16842901_2130969588_INDEX_7 = 7;
		ATTRS_16842766_2130969508_INDEX_43 = 43;
		ATTRS_16843191_2130969110_INDEX_1 = 1;
		ATTRS_16843039_2130969253_INDEX_0 = 0;
		ATTRS_16842901_2130969588_INDEX_8 = 8;
		ATTRS_16842766_2130969508_INDEX_44 = 44;
		ATTRS_16843191_2130969110_INDEX_2 = 2;
		ATTRS_16842964_2130969442_INDEX_0 = 0;
		ATTRS_16843039_2130969253_INDEX_1 = 1;
		ATTRS_16842901_2130969588_INDEX_9 = 9;
		ATTRS_16842766_2130969508_INDEX_45 = 45;
		// The lone constant for ATTRS_16843071_2130968851. If an element is inserted before
		// subscript 3 in that array, this number must rise with it.
		ATTRS_16843071_2130968851_INDEX_3 = 3;
		ATTRS_2130968788_2130968791_INDEX_0 = 0;
		ATTRS_16843191_2130969110_INDEX_3 = 3;
		ATTRS_16842964_2130969442_INDEX_1 = 1;
		ATTRS_16843039_2130969253_INDEX_2 = 2;
		ATTRS_16842901_2130969588_INDEX_10 = 10;
		ATTRS_16842766_2130969508_INDEX_46 = 46;
		ATTRS_2130968788_2130968791_INDEX_1 = 1;
		ATTRS_16843191_2130969110_INDEX_4 = 4;
		ATTRS_16842964_2130969442_INDEX_2 = 2;
		ATTRS_16843039_2130969253_INDEX_3 = 3;
		ATTRS_16842901_2130969588_INDEX_12 = 12;
		ATTRS_16842766_2130969508_INDEX_47 = 47;
		ATTRS_16842804_2130969593_INDEX_0 = 0;
		ATTRS_16843191_2130969110_INDEX_5 = 5;
		ATTRS_16842964_2130969442_INDEX_3 = 3;
		ATTRS_16843039_2130969253_INDEX_4 = 4;
		ATTRS_16842901_2130969588_INDEX_14 = 14;
		ATTRS_16842766_2130969508_INDEX_48 = 48;
		ATTRS_16842804_2130969593_INDEX_1 = 1;
		ATTRS_2130968789_2130969437_INDEX_0 = 0;
		ATTRS_16843191_2130969110_INDEX_6 = 6;
		ATTRS_16842964_2130969442_INDEX_4 = 4;
		ATTRS_16843039_2130969253_INDEX_5 = 5;
		ATTRS_16842766_2130969508_INDEX_49 = 49;
		ATTRS_16842964_2130969495_INDEX_0 = 0;
		ATTRS_16842804_2130969593_INDEX_3 = 3;
		ATTRS_2130968789_2130969437_INDEX_1 = 1;
		ATTRS_16843191_2130969110_INDEX_7 = 7;
		ATTRS_16842964_2130969442_INDEX_5 = 5;
		ATTRS_16843039_2130969253_INDEX_6 = 6;
		ATTRS_2130969586_INDEX_0 = 0;
		ATTRS_16842766_2130969508_INDEX_50 = 50;
		ATTRS_16842964_2130969495_INDEX_1 = 1;
		ATTRS_16842804_2130969593_INDEX_4 = 4;
		ATTRS_2130968789_2130969437_INDEX_2 = 2;
		ATTRS_16843191_2130969110_INDEX_8 = 8;
		ATTRS_16842964_2130969442_INDEX_6 = 6;
		ATTRS_16843039_2130969253_INDEX_7 = 7;
		ATTRS_16842766_2130969508_INDEX_51 = 51;
		ATTRS_16842964_2130969495_INDEX_2 = 2;
		ATTRS_16842804_2130969593_INDEX_5 = 5;
		ATTRS_16843191_2130969110_INDEX_9 = 9;
		ATTRS_16842964_2130969442_INDEX_7 = 7;
		// Inserting a value into ATTRS_16842766_2130969508 before any position shifts every later
		// element by one, so each of that array's constants from that point on must be raised by
		// one as well.
		ATTRS_16842766_2130969508_INDEX_0 = 0;
		ATTRS_16842766_2130969508_INDEX_52 = 52;
		ATTRS_16842964_2130969495_INDEX_3 = 3;
		ATTRS_16842804_2130969593_INDEX_6 = 6;
		ATTRS_16842964_2130969442_INDEX_8 = 8;
		ATTRS_16842766_2130969508_INDEX_1 = 1;
		ATTRS_16842766_2130969508_INDEX_53 = 53;
		ATTRS_16842964_2130969495_INDEX_4 = 4;
		ATTRS_16842804_2130969593_INDEX_7 = 7;
		ATTRS_16843237_2130969498_INDEX_0 = 0;
		ATTRS_16842964_2130969442_INDEX_9 = 9;
		ATTRS_16842766_2130969508_INDEX_2 = 2;
		ATTRS_16842766_2130969508_INDEX_54 = 54;
		ATTRS_16842964_2130969495_INDEX_5 = 5;
		ATTRS_16842804_2130969593_INDEX_8 = 8;
		ATTRS_16843237_2130969498_INDEX_1 = 1;
		ATTRS_16842964_2130969442_INDEX_10 = 10;
		ATTRS_16842766_2130969508_INDEX_3 = 3;
		// 55 and 56 are not assigned, so the series for ATTRS_16842766_2130969508 continues at 57,
		// which holds 2130969483.
		ATTRS_16842766_2130969508_INDEX_57 = 57;
		ATTRS_16842964_2130969495_INDEX_6 = 6;
		ATTRS_16842804_2130969593_INDEX_9 = 9;
		ATTRS_16843237_2130969498_INDEX_2 = 2;
		ATTRS_16842964_2130969442_INDEX_11 = 11;
		ATTRS_16842766_2130969508_INDEX_4 = 4;
		ATTRS_16842766_2130969508_INDEX_58 = 58;
		ATTRS_16842964_2130969495_INDEX_7 = 7;
		ATTRS_16842804_2130969593_INDEX_10 = 10;
		ATTRS_16843237_2130969498_INDEX_3 = 3;
		ATTRS_16842964_2130969442_INDEX_12 = 12;
		ATTRS_16842766_2130969508_INDEX_5 = 5;
		ATTRS_16842766_2130969508_INDEX_59 = 59;
		ATTRS_16842804_2130969593_INDEX_11 = 11;
		ATTRS_16843237_2130969498_INDEX_4 = 4;
		ATTRS_16842964_2130969442_INDEX_13 = 13;
		ATTRS_16842766_2130969508_INDEX_6 = 6;
		ATTRS_16842766_2130969508_INDEX_60 = 60;
		ATTRS_16842804_2130969593_INDEX_12 = 12;
		ATTRS_16843237_2130969498_INDEX_5 = 5;
		ATTRS_16842964_2130969442_INDEX_14 = 14;
		ATTRS_16842766_2130969508_INDEX_7 = 7;
		ATTRS_16842766_2130969508_INDEX_61 = 61;
		ATTRS_2130969194_2130969195_INDEX_0 = 0;
		ATTRS_16842804_2130969593_INDEX_13 = 13;
		ATTRS_16843296_INDEX_0 = 0;
		ATTRS_16843237_2130969498_INDEX_6 = 6;
		ATTRS_16842964_2130969442_INDEX_15 = 15;
		ATTRS_16842766_2130969508_INDEX_8 = 8;
		ATTRS_16842766_2130969508_INDEX_62 = 62;
		ATTRS_2130969194_2130969195_INDEX_1 = 1;
		ATTRS_16842804_2130969593_INDEX_14 = 14;
		// Subscript 10 of ATTRS_16843237_2130969498 returns 2130969497; the next constant, 11,
		// returns 2130969498, the array's last element.
		ATTRS_16843237_2130969498_INDEX_10 = 10;
		ATTRS_16842964_2130969442_INDEX_16 = 16;
		ATTRS_2130969522_2130969548_INDEX_0 = 0;
		ATTRS_16842766_2130969508_INDEX_9 = 9;
		ATTRS_16842766_2130969508_INDEX_63 = 63;
		ATTRS_16842804_2130969593_INDEX_15 = 15;
		ATTRS_16842964_2130969498_INDEX_0 = 0;
		ATTRS_16843237_2130969498_INDEX_11 = 11;
		ATTRS_16842964_2130969442_INDEX_17 = 17;
		ATTRS_2130969522_2130969548_INDEX_1 = 1;
		ATTRS_16842766_2130969508_INDEX_10 = 10;
		ATTRS_16842766_2130969508_INDEX_64 = 64;
		ATTRS_16842804_2130969593_INDEX_16 = 16;
		ATTRS_16842964_2130969498_INDEX_1 = 1;
		ATTRS_16842964_2130969442_INDEX_18 = 18;
		ATTRS_2130969522_2130969548_INDEX_2 = 2;
		ATTRS_16842766_2130969508_INDEX_11 = 11;
		ATTRS_16842804_2130969593_INDEX_17 = 17;
		ATTRS_16842964_2130969498_INDEX_2 = 2;
		ATTRS_2130968715_2130969672_INDEX_0 = 0;
		ATTRS_16842964_2130969442_INDEX_19 = 19;
		ATTRS_2130969522_2130969548_INDEX_3 = 3;
		ATTRS_16842766_2130969508_INDEX_12 = 12;
		// This is the last INDEX assignment. Every array assignment below creates a new array at
		// class initialization, so the arrays are built only once.
		ATTRS_16842804_2130968953_INDEX_0 = 0;
		// Its 29 values are in ascending order, 2130968653 first and 2130969630 last, and
		// subscript 28 returns the last value.
		ATTRS_2130968653_2130969630 = new int[]{2130968653, 2130968660, 2130968661, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843,
				2130968844, 2130968882, 2130968911, 2130968912, 2130968939, 2130969038, 2130969045, 2130969051,
				2130969052, 2130969055, 2130969075, 2130969095, 2130969219, 2130969312, 2130969371, 2130969390,
				2130969391, 2130969501, 2130969505, 2130969618, 2130969630};
		// This array and ATTRS_16843071 below each hold one value. 16843071 is also subscript 0 of
		// ATTRS_16843071_2130968851.
		ATTRS_16842931 = new int[]{16842931};
		ATTRS_16843071 = new int[]{16843071};
		// Creates a new empty array. An empty array literal in another field would be a separate
		// instance and not == to this one.
		NO_ATTRS = new int[0];
		// Its six values share 2130968653, 2130969038, 2130969505 and 2130969630 with the
		// 29-element array above, but position 2 holds 2130968799, which that array lacks.
		ATTRS_2130968653_2130969630_SHORT = new int[]{2130968653, 2130968660, 2130968799, 2130969038, 2130969505, 2130969630};
		ATTRS_2130968966_2130969081 = new int[]{2130968966, 2130969081};
		ATTRS_16842994_2130969456 = new int[]{16842994, 2130968710, 2130968711, 2130969207, 2130969208, 2130969307, 2130969454, 2130969456};
		// Identical contents to the assignment of ATTRS_16843036_16843533_COPY further down, but
		// each new int[] creates its own instance.
		ATTRS_16843036_16843533 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		ATTRS_16842960_16843161 = new int[]{16842960, 16843161};
		ATTRS_16843161_16843851 = new int[]{16843161, 16843849, 16843850, 16843851};
		// Eight values in ascending order. ATTRS_16842964_2130969495_INDEX_7 reads the last one,
		// 2130969495.
		ATTRS_16842964_2130969495 = new int[]{16842964, 16843919, 16844096, 2130968939, 2130968967, 2130969197, 2130969198, 2130969495};
		ATTRS_2130969489_2130969493 = new int[]{2130969489, 2130969490, 2130969492, 2130969493};
		ATTRS_2130969194_2130969195 = new int[]{2130969194, 2130969195};
		ATTRS_16843033_2130969617 = new int[]{16843033, 2130969479, 2130969616, 2130969617};
		ATTRS_16843074_2130969614 = new int[]{16843074, 2130969612, 2130969613, 2130969614};
		ATTRS_16842804_16843667 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		// Has 22 elements and no constants. 2130969200, the last value of
		// ATTRS_16842804_2130969200, sits at subscript 19 here.
		ATTRS_16842804_2130969588 = new int[]{16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968920, 2130968921,
				2130968922, 2130968923, 2130968925, 2130968926, 2130968927, 2130968928, 2130968942, 2130968993,
				2130969015, 2130969024, 2130969119, 2130969200, 2130969554, 2130969588};
		// Holds 127 values, subscripts 0 to 126, with no INDEX constants. Each row after the first
		// lists eight values except the last row, which lists seven.
		ATTRS_16842839_2130969701 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
				2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
				2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
				2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
				2130968610, 2130968611, 2130968616, 2130968622, 2130968623, 2130968624, 2130968625, 2130968646,
				2130968686, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968713, 2130968714,
				2130968747, 2130968756, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812,
				2130968813, 2130968820, 2130968821, 2130968828, 2130968854, 2130968902, 2130968907, 2130968908,
				2130968913, 2130968915, 2130968931, 2130968932, 2130968935, 2130968936, 2130968938, 2130969051,
				2130969069, 2130969203, 2130969204, 2130969205, 2130969206, 2130969209, 2130969210, 2130969211,
				2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969341, 2130969342,
				2130969343, 2130969370, 2130969372, 2130969398, 2130969400, 2130969401, 2130969402, 2130969427,
				2130969432, 2130969434, 2130969435, 2130969467, 2130969468, 2130969518, 2130969565, 2130969567,
				2130969568, 2130969569, 2130969571, 2130969572, 2130969573, 2130969574, 2130969582, 2130969583,
				2130969632, 2130969633, 2130969634, 2130969635, 2130969677, 2130969692, 2130969693, 2130969694,
				2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969701};
		ATTRS_2130968654_2130969676 = new int[]{2130968654, 2130968664, 2130968666, 2130969053, 2130969255, 2130969320, 2130969676};
		ATTRS_16843065_2130969647 = new int[]{16843065, 2130969043, 2130969076, 2130969268, 2130969446, 2130969448, 2130969642, 2130969645,
				2130969647};
		ATTRS_2130968662_2130969337 = new int[]{2130968662, 2130968939, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130969046,
				2130969334, 2130969336, 2130969337};
		ATTRS_2130969090 = new int[]{2130969090};
		// 18 ascending values. ATTRS_16843039_2130969442_INDEX_16 returns 2130969439, and
		// 2130969442 at subscript 17 has no constant.
		ATTRS_16843039_2130969442 = new int[]{16843039, 16843840, 2130968662, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677,
				2130968679, 2130968680, 2130968681, 2130969031, 2130969334, 2130969336, 2130969337, 2130969340,
				2130969439, 2130969442};
		ATTRS_2130968629 = new int[]{2130968629};
		ATTRS_16843071_2130968851 = new int[]{16843071, 16843072, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730,
				2130968845, 2130968846, 2130968848, 2130968849, 2130968851};
		// 42 ascending values. Subscript 37 is 2130969439, 38 is 2130969442 with no constant, 39
		// is 2130969450, 40 is 2130969584 and 41 is 2130969593.
		ATTRS_16842804_2130969593 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968750, 2130968751,
				2130968754, 2130968755, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763,
				2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776,
				2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968954,
				2130969044, 2130969056, 2130969061, 2130969414, 2130969439, 2130969442, 2130969450, 2130969584,
				2130969593};
		ATTRS_2130968749_2130969459 = new int[]{2130968749, 2130968768, 2130968769, 2130968770, 2130969436, 2130969457, 2130969459};
		ATTRS_2130969077_2130969080 = new int[]{2130969077, 2130969079, 2130969080};
		ATTRS_2130968788_2130968791 = new int[]{2130968788, 2130968791};
		ATTRS_2130968789_2130969437 = new int[]{2130968789, 2130969247, 2130969437};
		// Has 20 elements in three rows of eight, eight and four, and no INDEX constants.
		ATTRS_2130968803_2130969631 = new int[]{2130968803, 2130968804, 2130968852, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
				2130968974, 2130968975, 2130968978, 2130969026, 2130969258, 2130969422, 2130969424, 2130969496,
				2130969618, 2130969620, 2130969621, 2130969631};
		ATTRS_2130969132_2130969133 = new int[]{2130969132, 2130969133};
		ATTRS_16843173_2130969115 = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969115};
		ATTRS_16843015_2130968716 = new int[]{16843015, 2130968708, 2130968715, 2130968716};
		ATTRS_16842948_2130969682 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
				16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
				16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968636,
				2130968668, 2130968669, 2130968670, 2130968742, 2130968834, 2130968835, 2130968919, 2130968995,
				2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003,
				2130969004, 2130969005, 2130969006, 2130969007, 2130969009, 2130969010, 2130969011, 2130969012,
				2130969013, 2130969034, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
				2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
				2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
				2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
				2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
				2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
				2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
				2130969189, 2130969192, 2130969196, 2130969301, 2130969302, 2130969349, 2130969357, 2130969363,
				2130969392, 2130969393, 2130969394, 2130969650, 2130969652, 2130969654, 2130969682};
		ATTRS_16842948_2130969196 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
				16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
				16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968668, 2130968669, 2130968670,
				2130968742, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968831, 2130968834,
				2130968835, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
				2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969009, 2130969010,
				2130969011, 2130969012, 2130969013, 2130969034, 2130969126, 2130969134, 2130969135, 2130969136,
				2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
				2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
				2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
				2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
				2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
				2130969177, 2130969178, 2130969179, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185,
				2130969186, 2130969187, 2130969188, 2130969189, 2130969192, 2130969193, 2130969196};
		ATTRS_2130968837_2130969362 = new int[]{2130968837, 2130969362};
		ATTRS_16842948_2130969654 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
				16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
				16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
				2130968635, 2130968636, 2130968668, 2130968669, 2130968670, 2130968742, 2130968830, 2130968834,
				2130968835, 2130968900, 2130968919, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999,
				2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007,
				2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969034, 2130969134, 2130969135,
				2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
				2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
				2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160,
				2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
				2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969176, 2130969177,
				2130969178, 2130969179, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
				2130969187, 2130969188, 2130969189, 2130969192, 2130969196, 2130969301, 2130969302, 2130969349,
				2130969357, 2130969363, 2130969394, 2130969652, 2130969654};
		ATTRS_2130969114_2130969494 = new int[]{2130969114, 2130969494};
		ATTRS_16842931_2130969191 = new int[]{16842931, 2130969129, 2130969130, 2130969131, 2130969180, 2130969190, 2130969191};
		ATTRS_2130968644_2130969264 = new int[]{2130968644, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968883,
				2130968884, 2130968885, 2130969264};
		ATTRS_2130968642_2130969600 = new int[]{2130968642, 2130968643, 2130968667, 2130968806, 2130968924, 2130969030, 2130969466, 2130969600};
		ATTRS_2130968802_2130969455 = new int[]{2130968802, 2130968939, 2130968976, 2130969044, 2130969450, 2130969455};
		ATTRS_2130968671_2130968672 = new int[]{2130968671, 2130968672};
		// 17 ascending values. Subscripts 13 and 14 are 2130969439 and 2130969442; constant 15
		// returns 2130969450 and constant 16 returns 2130969671.
		ATTRS_16842766_2130969671 = new int[]{16842766, 2130968662, 2130968663, 2130968685, 2130968939, 2130968954, 2130968984, 2130968985,
				2130969044, 2130969054, 2130969257, 2130969388, 2130969414, 2130969439, 2130969442, 2130969450,
				2130969671};
		ATTRS_2130968671 = new int[]{2130968671};
		ATTRS_2130969104_2130969201 = new int[]{2130969104, 2130969201};
		ATTRS_2130969016_2130969022 = new int[]{2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022};
		ATTRS_16844082_2130969659 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969014, 2130969023, 2130969024, 2130969025,
				2130969659};
		ATTRS_16843017_2130969027 = new int[]{16843017, 16843264, 2130969027};
		ATTRS_16843165_16844051 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
				16844049, 16844050, 16844051};
		ATTRS_16843173_16844052 = new int[]{16843173, 16844052};
		ATTRS_2130968632_2130969684 = new int[]{2130968632, 2130968682, 2130968702, 2130968853, 2130968873, 2130969070, 2130969071, 2130969072,
				2130969073, 2130969332, 2130969416, 2130969417, 2130969419, 2130969684};
		ATTRS_2130969334_2130969340 = new int[]{2130969334, 2130969336, 2130969337, 2130969340};
		ATTRS_16843551_2130969654 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
				16843560, 16843770, 16843840, 2130968875, 2130969029, 2130969301, 2130969303, 2130969650, 2130969652,
				2130969654};
		// Has 21 elements. It matches ATTRS_16843551_2130969689 for the first 16 and then holds
		// 2130969686 to 2130969690, so 2130969686 is at subscript 16 here and at 17 in that array.
		ATTRS_16843551_2130969690 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
				16843840, 2130968875, 2130969029, 2130969301, 2130969303, 2130969652, 2130969654, 2130969686,
				2130969687, 2130969688, 2130969689, 2130969690};
		ATTRS_2130968875_2130969652 = new int[]{2130968875, 2130968919, 2130969029, 2130969112, 2130969303, 2130969349, 2130969351, 2130969352,
				2130969353, 2130969354, 2130969460, 2130969652};
		// Has 21 elements. Subscript 16 holds 2130969685, a value that ATTRS_16843551_2130969690
		// lacks, and everything after it sits one place later than in that array.
		ATTRS_16843551_2130969689 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
				16843840, 2130968875, 2130969029, 2130969301, 2130969303, 2130969652, 2130969654, 2130969685,
				2130969686, 2130969687, 2130969688, 2130969689};
		ATTRS_2130969029_2130969681 = new int[]{2130969029, 2130969303, 2130969304, 2130969305, 2130969322, 2130969324, 2130969325, 2130969656,
				2130969657, 2130969658, 2130969679, 2130969680, 2130969681};
		ATTRS_16842948_2130969271 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
				2130968668, 2130968669, 2130968670, 2130968742, 2130968834, 2130968835, 2130969034, 2130969134,
				2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142,
				2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
				2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158,
				2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
				2130969167, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
				2130969176, 2130969177, 2130969178, 2130969179, 2130969181, 2130969182, 2130969183, 2130969184,
				2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969192, 2130969196, 2130969256,
				2130969260, 2130969267, 2130969271};
		ATTRS_16842927_2130969449 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968912, 2130968914, 2130969261, 2130969449};
		ATTRS_16842931_16843137 = new int[]{16842931, 16842996, 16842997, 16843137};
		ATTRS_2130969074_2130969078 = new int[]{2130969074, 2130969078};
		ATTRS_16843436_16843437 = new int[]{16843436, 16843437};
		ATTRS_2130968655_2130968658 = new int[]{2130968655, 2130968656, 2130968657, 2130968658};
		ATTRS_2130969224_2130969228 = new int[]{2130969224, 2130969225, 2130969226, 2130969227, 2130969228};
		ATTRS_16843296 = new int[]{16843296};
		// Has 21 elements. Subscript 8 holds 2130968861, the value that
		// ATTRS_2130968856_2130968866 skips, and subscripts 19 and 20 hold 2130969497 and
		// 2130969498.
		ATTRS_16842964_2130969498 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968662, 2130968663, 2130968861,
				2130968939, 2130969055, 2130969057, 2130969058, 2130969059, 2130969062, 2130969063, 2130969414,
				2130969439, 2130969442, 2130969497, 2130969498};
		ATTRS_2130968748_2130969459 = new int[]{2130968748, 2130969436, 2130969459};
		ATTRS_16843277_2130969704 = new int[]{16843277, 2130968888, 2130968889, 2130968890, 2130968891, 2130969318, 2130969399, 2130969702,
				2130969703, 2130969704};
		// Has ten elements, and INDEX_9 returns 2130969110, the last one. Its first four values
		// match subscripts 1 to 4 of ATTRS_16842964_2130969498.
		ATTRS_16843191_2130969110 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969088, 2130969097, 2130969098, 2130969105,
				2130969106, 2130969110};
		// Has 12 elements. Subscripts 7, 8 and 9 hold 2130969439, 2130969442 and 2130969491 and
		// have no constants.
		ATTRS_16843237_2130969498 = new int[]{16843237, 2130968727, 2130968750, 2130968752, 2130968753, 2130968754, 2130969414, 2130969439,
				2130969442, 2130969491, 2130969497, 2130969498};
		ATTRS_2130968715_2130969672 = new int[]{2130968715, 2130969672};
		// Has the same values as the line above but creates a second array, so the COPY constants
		// and the plain constants index different objects.
		ATTRS_2130968715_2130969672_COPY = new int[]{2130968715, 2130969672};
		ATTRS_2130969439_2130969442 = new int[]{2130969439, 2130969442};
		ATTRS_16843958_2130969200 = new int[]{16843958, 16844159, 2130969200};
		// Differs from ATTRS_16843958_2130969200 only at subscript 0, which holds 16842804 here
		// and 16843958 there.
		ATTRS_16842804_2130969200 = new int[]{16842804, 16844159, 2130969200};
		ATTRS_2130968790_2130969113 = new int[]{2130968790, 2130969113};
		ATTRS_2130969311_2130969619 = new int[]{2130969311, 2130969502, 2130969619};
		ATTRS_16842766_16843232 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
		ATTRS_16842754_2130969637 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
				16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968838,
				2130969062, 2130969063, 2130969321, 2130969447, 2130969637};
		ATTRS_16842926_2130969499 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969387, 2130969499};
		ATTRS_2130969272_2130969277 = new int[]{2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277};
		ATTRS_2130968635_2130969652 = new int[]{2130968635, 2130968636, 2130968919, 2130969300, 2130969302, 2130969349, 2130969392, 2130969393,
				2130969394, 2130969652};
		ATTRS_2130969323_2130969326 = new int[]{2130969323, 2130969326};
		ATTRS_2130968639_2130969451 = new int[]{2130968639, 2130968874, 2130969126, 2130969278, 2130969301, 2130969451};
		ATTRS_2130968892_2130969127 = new int[]{2130968892, 2130969127};
		ATTRS_2130969551_2130969553 = new int[]{2130969551, 2130969552, 2130969553};
		ATTRS_2130968662_2130969262 = new int[]{2130968662, 2130968939, 2130969087, 2130969092, 2130969093, 2130969096, 2130969108, 2130969109,
				2130969110, 2130969118, 2130969262};
		ATTRS_2130969037_2130969263 = new int[]{2130969037, 2130969263};
		// Has 23 elements. INDEX_20 returns 2130969262, and subscripts 21 and 22 hold 2130969439
		// and 2130969442.
		ATTRS_16842964_2130969442 = new int[]{16842964, 16842973, 16843039, 2130968939, 2130969037, 2130969087, 2130969089, 2130969091,
				2130969092, 2130969093, 2130969094, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
				2130969102, 2130969103, 2130969107, 2130969110, 2130969262, 2130969439, 2130969442};
		ATTRS_2130968787_2130969549 = new int[]{2130968787, 2130969549};
		ATTRS_2130968645_2130969640 = new int[]{2130968645, 2130968916, 2130968917, 2130968918, 2130969199, 2130969252, 2130969259, 2130969306,
				2130969316, 2130969328, 2130969415, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
				2130969638, 2130969639, 2130969640};
		ATTRS_16843126_2130969331 = new int[]{16843126, 16843465, 2130969331};
		ATTRS_2130969488 = new int[]{2130969488};
		ATTRS_16842972_2130969682 = new int[]{16842972, 16843551, 2130969168, 2130969301, 2130969682};
		ATTRS_2130969247 = new int[]{2130969247};
		ATTRS_2130969269_2130969675 = new int[]{2130969269, 2130969675};
		ATTRS_2130969333_2130969339 = new int[]{2130969333, 2130969339};
		ATTRS_16842948_2130969480 = new int[]{16842948, 16842987, 16842993, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990,
				2130969128, 2130969413, 2130969465, 2130969480};
		ATTRS_2130969083 = new int[]{2130969083};
		ATTRS_2130968678 = new int[]{2130968678};
		ATTRS_16842970_2130969683 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968792, 2130968829, 2130968894, 2130969032,
				2130969064, 2130969125, 2130969395, 2130969396, 2130969425, 2130969426, 2130969500, 2130969509,
				2130969683};
		// Ten values, with 2130968861 absent, so subscript 5 returns 2130968862 and subscript 9
		// returns 2130968866.
		ATTRS_2130968856_2130968866 = new int[]{2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968862, 2130968863, 2130968864,
				2130968865, 2130968866};
		ATTRS_2130968845_2130969498 = new int[]{2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130969439,
				2130969442, 2130969497, 2130969498};
		ATTRS_16842766_2130969646 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969035, 2130969036, 2130969116, 2130969117,
				2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969609, 2130969610, 2130969611,
				2130969615, 2130969642, 2130969643, 2130969644, 2130969646};
		ATTRS_2130969462_2130969464 = new int[]{2130969462, 2130969463, 2130969464};
		ATTRS_16843039_2130969253 = new int[]{16843039, 2130968613, 2130968637, 2130968659, 2130968662, 2130968663, 2130968939, 2130969253};
		ATTRS_16842930_2130969371 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969371};
		ATTRS_16842960_2130968836 = new int[]{16842960, 2130968836};
		// Same six values as ATTRS_16843036_16843533, built as a separate array.
		ATTRS_16843036_16843533_COPY = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		ATTRS_16843161 = new int[]{16843161};
		ATTRS_2130968895 = new int[]{2130968895};
		ATTRS_16843044_2130969649 = new int[]{16843044, 16843045, 16843074, 2130969453, 2130969473, 2130969514, 2130969515, 2130969519,
				2130969606, 2130969607, 2130969608, 2130969641, 2130969648, 2130969649};
		ATTRS_2130969672 = new int[]{2130969672};
		ATTRS_16842754_16843087 = new int[]{16842754, 16842994, 16843087};
		// 26 values. 2130969545 is absent, so subscript 23 returns 2130969546 and INDEX_25 returns
		// 2130969548.
		ATTRS_2130969522_2130969548 = new int[]{2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
				2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537,
				2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969546,
				2130969547, 2130969548};
		// 16 values. INDEX_12 returns 2130969015, INDEX_14 returns 2130969554, and subscript 15,
		// which holds 2130969588, has no constant.
		ATTRS_16842901_2130969588 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
				16843108, 16843692, 16844165, 2130969015, 2130969024, 2130969554, 2130969588};
		ATTRS_2130969586 = new int[]{2130969586};
		// 65 ascending values. Subscripts 55 and 56 are 2130969439 and 2130969442, and INDEX_64
		// returns 2130969508.
		ATTRS_16842766_2130969508 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968691, 2130968692, 2130968693, 2130968694,
				2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968867,
				2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968946, 2130968947, 2130968948,
				2130968949, 2130968950, 2130968951, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962,
				2130968963, 2130968964, 2130968968, 2130969039, 2130969040, 2130969041, 2130969042, 2130969047,
				2130969048, 2130969049, 2130969050, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
				2130969359, 2130969360, 2130969361, 2130969384, 2130969385, 2130969386, 2130969439, 2130969442,
				2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969506, 2130969507, 2130969508};
		// Three values, and INDEX_0 to INDEX_2 cover all of them. Subscript 0 is 16842804.
		ATTRS_16842804_2130968953 = new int[]{16842804, 2130968952, 2130968953};
		ATTRS_16842927_2130969629 = new int[]{16842927, 16843072, 2130968709, 2130968800, 2130968801, 2130968839, 2130968840, 2130968841,
				2130968842, 2130968843, 2130968844, 2130969219, 2130969220, 2130969254, 2130969262, 2130969309,
				2130969310, 2130969371, 2130969501, 2130969503, 2130969504, 2130969618, 2130969622, 2130969623,
				2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629};
		ATTRS_16842804_2130968662 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968662};
		ATTRS_16843552_2130969650 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
				16843770, 16843840, 2130969650};
		ATTRS_16842960_2130969653 = new int[]{16842960, 2130968652, 2130968832, 2130968833, 2130968934, 2130969127, 2130969298, 2130969349,
				2130969481, 2130969651, 2130969653};
		ATTRS_2130968836_2130969411 = new int[]{2130968836, 2130969408, 2130969409, 2130969410, 2130969411};
		ATTRS_16842752_2130969598 = new int[]{16842752, 16842970, 2130969335, 2130969338, 2130969598};
		ATTRS_16842964_2130968663 = new int[]{16842964, 2130968662, 2130968663};
		ATTRS_16842948 = new int[]{16842948};
		// The last assignment. This three-element array has no INDEX constants, so its values are
		// reached only by literal subscripts or by search.
		ATTRS_16842960_16842995 = new int[]{16842960, 16842994, 16842995};
	}
}
