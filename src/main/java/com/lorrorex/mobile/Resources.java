/*
 * Holds int constants sorted into nested classes by kind: booleans, dimensions, drawables, ids,
 * layouts, strings, attributes, styles and styleable attribute groups. Most field names just spell
 * out their own hexadecimal value. Within each kind the second byte from the top is fixed: 0x05
 * for Bool, 0x04 for Dimen, 0x02 for Drawable2, 0x07 for Id, 0x03 for Layout, 0x06 for Str, 0x01
 * for AttrStyle and 0x08 for Style, while the low bits number the entries from zero. Styleable
 * ties AttrStyle values to array positions through its arrays and index constants. Nothing is
 * computed, no state changes after class initialization, and callers may read any field in any
 * order.
 */
package com.lorrorex.mobile;

/**
 * Every field below is a static final int set from a literal, so javac copies the value into each
 * class that reads it. A changed value reaches other classes only after they are recompiled as
 * well. The class shares its simple name with android.content.res.Resources. A file in this
 * package that imports the platform class by name sees the platform class, because a single-type
 * import shadows same-package types, and must then write com.lorrorex.mobile.Resources in full.
 */
public final class Resources {
    /**
     * Bool has exactly two fields, 0x7f050000 and 0x7f050001, one after the other. Because every
     * constant here is a plain int, the compiler will accept a Bool value wherever any other int
     * id is expected. Only the nested class name and the 0x05 byte show which kind a value belongs
     * to, so a constant passed to the wrong kind of lookup is not caught at compile time.
     */
    public static final class Bool {
        /**
         * Each field is a constant variable, so it can also serve as a switch case label. Putting
         * two fields with the same value in one switch would fail to compile as a duplicate label,
         * but declaring them here would not.
         */
        public static final int bool_7f050000 = 0x7f050000;

        public static final int bool_7f050001 = 0x7f050001;
    }
    /**
     * The 94 Dimen fields cover every value from 0x7f040000 to 0x7f04005d exactly once, but they
     * are declared in no numeric order. When adding one, choose a value outside that run. Java
     * does not reject two constants with equal values, so a repeated value compiles silently and
     * only shows up when two names resolve to the same thing.
     */
    public static final class Dimen {
        /**
         * Declaration order inside Dimen has no effect on any value. Each literal alone sets its
         * field, so the list can be reordered without changing what any name means.
         */
        public static final int dimen_7f040035 = 0x7f040035;

        public static final int dimen_7f040036 = 0x7f040036;

        public static final int dimen_7f040038 = 0x7f040038;

        public static final int dimen_7f04003a = 0x7f04003a;

        public static final int dimen_7f04002e = 0x7f04002e;

        public static final int dimen_7f040032 = 0x7f040032;

        public static final int dimen_7f04002f = 0x7f04002f;

        public static final int dimen_7f040031 = 0x7f040031;

        public static final int dimen_7f04002d = 0x7f04002d;

        public static final int dimen_7f040030 = 0x7f040030;

        public static final int dimen_7f040039 = 0x7f040039;

        public static final int dimen_7f040009 = 0x7f040009;

        public static final int dimen_7f04004c = 0x7f04004c;

        public static final int dimen_7f04004e = 0x7f04004e;

        public static final int dimen_7f040043 = 0x7f040043;

        public static final int dimen_7f040005 = 0x7f040005;

        public static final int dimen_7f040025 = 0x7f040025;

        public static final int dimen_7f040024 = 0x7f040024;

        public static final int dimen_7f040018 = 0x7f040018;

        public static final int dimen_7f040019 = 0x7f040019;

        public static final int dimen_7f04001a = 0x7f04001a;

        public static final int dimen_7f04001b = 0x7f04001b;

        public static final int dimen_7f04001c = 0x7f04001c;

        public static final int dimen_7f040023 = 0x7f040023;

        public static final int dimen_7f040022 = 0x7f040022;

        public static final int dimen_7f04001d = 0x7f04001d;

        public static final int dimen_7f040026 = 0x7f040026;

        public static final int dimen_7f040049 = 0x7f040049;

        public static final int dimen_7f04000d = 0x7f04000d;

        public static final int dimen_7f04005a = 0x7f04005a;

        public static final int dimen_7f040051 = 0x7f040051;

        public static final int dimen_7f04000c = 0x7f04000c;

        public static final int dimen_7f04000f = 0x7f04000f;

        public static final int dimen_7f040010 = 0x7f040010;

        public static final int dimen_7f040011 = 0x7f040011;

        public static final int dimen_7f040014 = 0x7f040014;

        public static final int dimen_7f040015 = 0x7f040015;

        public static final int dimen_7f040012 = 0x7f040012;

        public static final int dimen_7f040013 = 0x7f040013;

        public static final int dimen_7f040016 = 0x7f040016;

        public static final int dimen_7f040017 = 0x7f040017;

        public static final int dimen_7f040041 = 0x7f040041;

        public static final int dimen_7f040047 = 0x7f040047;

        public static final int dimen_7f04001e = 0x7f04001e;

        public static final int dimen_7f04001f = 0x7f04001f;

        public static final int dimen_7f040020 = 0x7f040020;

        public static final int dimen_7f040021 = 0x7f040021;

        public static final int dimen_7f04000b = 0x7f04000b;

        public static final int dimen_7f040052 = 0x7f040052;

        public static final int dimen_7f040002 = 0x7f040002;

        public static final int dimen_7f04004b = 0x7f04004b;

        public static final int dimen_7f040046 = 0x7f040046;

        public static final int dimen_7f04000e = 0x7f04000e;

        public static final int dimen_7f040004 = 0x7f040004;

        public static final int dimen_7f040003 = 0x7f040003;

        public static final int dimen_7f040048 = 0x7f040048;

        public static final int dimen_7f040007 = 0x7f040007;

        public static final int dimen_7f040006 = 0x7f040006;

        public static final int dimen_7f040045 = 0x7f040045;

        public static final int dimen_7f040058 = 0x7f040058;

        public static final int dimen_7f040057 = 0x7f040057;

        public static final int dimen_7f040056 = 0x7f040056;

        public static final int dimen_7f040001 = 0x7f040001;

        public static final int dimen_7f040044 = 0x7f040044;

        public static final int dimen_7f04004f = 0x7f04004f;

        public static final int dimen_7f04005d = 0x7f04005d;

        public static final int dimen_7f040008 = 0x7f040008;

        public static final int dimen_7f04005b = 0x7f04005b;

        public static final int dimen_7f04005c = 0x7f04005c;

        public static final int dimen_7f040027 = 0x7f040027;

        public static final int dimen_7f04002a = 0x7f04002a;

        public static final int dimen_7f04002b = 0x7f04002b;

        public static final int dimen_7f040028 = 0x7f040028;

        public static final int dimen_7f040029 = 0x7f040029;

        public static final int dimen_7f040042 = 0x7f040042;

        public static final int dimen_7f04000a = 0x7f04000a;

        public static final int dimen_7f04003c = 0x7f04003c;

        public static final int dimen_7f04004d = 0x7f04004d;

        public static final int dimen_7f040055 = 0x7f040055;

        public static final int dimen_7f040054 = 0x7f040054;

        /**
         * The lowest Dimen value, 0x7f040000, sits near the end of the list. Scanning the
         * declarations for the smallest or largest value therefore means reading all of them, not
         * just the first or last line.
         */
        public static final int dimen_7f040000 = 0x7f040000;

        public static final int dimen_7f04003d = 0x7f04003d;

        public static final int dimen_7f04003e = 0x7f04003e;

        public static final int dimen_7f04003f = 0x7f04003f;

        public static final int dimen_7f040040 = 0x7f040040;

        public static final int dimen_7f040050 = 0x7f040050;

        public static final int dimen_7f040053 = 0x7f040053;

        public static final int dimen_7f040059 = 0x7f040059;

        public static final int dimen_7f04004a = 0x7f04004a;

        public static final int dimen_7f04002c = 0x7f04002c;

        public static final int dimen_7f04003b = 0x7f04003b;

        public static final int dimen_7f040034 = 0x7f040034;

        public static final int dimen_7f040033 = 0x7f040033;

        /**
         * The last declared Dimen value, 0x7f040037, is neither the largest nor the smallest; the
         * run ends at 0x7f04005d, declared further up.
         */
        public static final int dimen_7f040037 = 0x7f040037;
    }

    /**
     * Drawable2 has 285 fields covering every value from 0x7f020000 to 0x7f02011c exactly once,
     * declared in blocks that are not in numeric order. The first block runs 0x7f02001a to
     * 0x7f020033. Every name except doItem repeats its literal, so drawable_7f02004d holds
     * 0x7f02004d, and a misspelled digit in a new name would silently disagree with its value.
     */
    public static final class Drawable2 {
        public static final int drawable_7f02001a = 0x7f02001a;

        public static final int drawable_7f02001b = 0x7f02001b;

        public static final int drawable_7f02001c = 0x7f02001c;

        public static final int drawable_7f02001d = 0x7f02001d;

        public static final int drawable_7f02001e = 0x7f02001e;

        public static final int drawable_7f02001f = 0x7f02001f;

        public static final int drawable_7f020020 = 0x7f020020;

        public static final int drawable_7f020021 = 0x7f020021;

        public static final int drawable_7f020022 = 0x7f020022;

        public static final int drawable_7f020023 = 0x7f020023;

        public static final int drawable_7f020024 = 0x7f020024;

        public static final int drawable_7f020025 = 0x7f020025;

        public static final int drawable_7f020026 = 0x7f020026;

        public static final int drawable_7f020027 = 0x7f020027;

        public static final int drawable_7f020028 = 0x7f020028;

        public static final int drawable_7f020029 = 0x7f020029;

        public static final int drawable_7f02002a = 0x7f02002a;

        public static final int drawable_7f02002b = 0x7f02002b;

        public static final int drawable_7f02002c = 0x7f02002c;

        public static final int drawable_7f02002d = 0x7f02002d;

        public static final int drawable_7f02002e = 0x7f02002e;

        public static final int drawable_7f02002f = 0x7f02002f;

        public static final int drawable_7f020030 = 0x7f020030;

        public static final int drawable_7f020031 = 0x7f020031;

        public static final int drawable_7f020032 = 0x7f020032;

        public static final int drawable_7f020033 = 0x7f020033;

        /**
         * 0x7f020000 comes after the 0x7f02001a–0x7f020033 block and ahead of the 0x7f02004d
         * block. The values 0x7f020001 through 0x7f020004 are likewise placed between later
         * blocks, and 0x7f020005 through 0x7f020019 close the class.
         */
        public static final int drawable_7f020000 = 0x7f020000;

        public static final int drawable_7f02004d = 0x7f02004d;

        public static final int drawable_7f02004e = 0x7f02004e;

        public static final int drawable_7f02004f = 0x7f02004f;

        public static final int drawable_7f020050 = 0x7f020050;

        public static final int drawable_7f020051 = 0x7f020051;

        public static final int drawable_7f020052 = 0x7f020052;

        public static final int drawable_7f020053 = 0x7f020053;

        public static final int drawable_7f020054 = 0x7f020054;

        public static final int drawable_7f020055 = 0x7f020055;

        public static final int drawable_7f020056 = 0x7f020056;

        public static final int drawable_7f020057 = 0x7f020057;

        public static final int drawable_7f020058 = 0x7f020058;

        public static final int drawable_7f020059 = 0x7f020059;

        public static final int drawable_7f02005a = 0x7f02005a;

        public static final int drawable_7f02005b = 0x7f02005b;

        public static final int drawable_7f02005c = 0x7f02005c;

        public static final int drawable_7f02005d = 0x7f02005d;

        public static final int drawable_7f02005e = 0x7f02005e;

        public static final int drawable_7f02005f = 0x7f02005f;

        public static final int drawable_7f020060 = 0x7f020060;

        public static final int drawable_7f020061 = 0x7f020061;

        public static final int drawable_7f020062 = 0x7f020062;

        public static final int drawable_7f020063 = 0x7f020063;

        public static final int drawable_7f020064 = 0x7f020064;

        public static final int drawable_7f020065 = 0x7f020065;

        public static final int drawable_7f020066 = 0x7f020066;

        /**
         * The block from here runs 0x7f020034 to 0x7f02004c and is broken by one out-of-range
         * entry, 0x7f020118, two declarations below.
         */
        public static final int drawable_7f020034 = 0x7f020034;

        public static final int drawable_7f020035 = 0x7f020035;

        public static final int drawable_7f020036 = 0x7f020036;

        public static final int drawable_7f020037 = 0x7f020037;

        public static final int drawable_7f020038 = 0x7f020038;

        public static final int drawable_7f020039 = 0x7f020039;

        public static final int drawable_7f02003a = 0x7f02003a;

        public static final int drawable_7f02003b = 0x7f02003b;

        public static final int drawable_7f02003c = 0x7f02003c;

        public static final int drawable_7f02003d = 0x7f02003d;

        public static final int drawable_7f02003e = 0x7f02003e;

        public static final int drawable_7f02003f = 0x7f02003f;

        public static final int drawable_7f020040 = 0x7f020040;

        /**
         * 0x7f020118 sits between 0x7f020040 and 0x7f020041 in source order. The four top values
         * 0x7f020118, 0x7f020119, 0x7f02011a and 0x7f02011b–0x7f02011c are scattered through the
         * class rather than grouped at the end. Their placement changes nothing; only the literal
         * sets each value.
         */
        public static final int drawable_7f020118 = 0x7f020118;

        public static final int drawable_7f020041 = 0x7f020041;

        public static final int drawable_7f020042 = 0x7f020042;

        public static final int drawable_7f020043 = 0x7f020043;

        public static final int drawable_7f020044 = 0x7f020044;

        public static final int drawable_7f020045 = 0x7f020045;

        public static final int drawable_7f020046 = 0x7f020046;

        public static final int drawable_7f020047 = 0x7f020047;

        public static final int drawable_7f020048 = 0x7f020048;

        public static final int drawable_7f020049 = 0x7f020049;

        public static final int drawable_7f02004a = 0x7f02004a;

        public static final int drawable_7f02004b = 0x7f02004b;

        public static final int drawable_7f02004c = 0x7f02004c;

        /**
         * 0x7f020001 separates the 0x7f020034–0x7f02004c block from the 0x7f020081–0x7f020099
         * block that follows. That second block is itself interrupted by 0x7f020119.
         */
        public static final int drawable_7f020001 = 0x7f020001;

        public static final int drawable_7f020081 = 0x7f020081;

        public static final int drawable_7f020082 = 0x7f020082;

        public static final int drawable_7f020083 = 0x7f020083;

        public static final int drawable_7f020084 = 0x7f020084;

        public static final int drawable_7f020085 = 0x7f020085;

        public static final int drawable_7f020086 = 0x7f020086;

        public static final int drawable_7f020087 = 0x7f020087;

        public static final int drawable_7f020088 = 0x7f020088;

        public static final int drawable_7f020089 = 0x7f020089;

        public static final int drawable_7f02008a = 0x7f02008a;

        public static final int drawable_7f02008b = 0x7f02008b;

        public static final int drawable_7f02008c = 0x7f02008c;

        public static final int drawable_7f02008d = 0x7f02008d;

        public static final int drawable_7f02008e = 0x7f02008e;

        public static final int drawable_7f02008f = 0x7f02008f;

        public static final int drawable_7f020090 = 0x7f020090;

        public static final int drawable_7f020091 = 0x7f020091;

        public static final int drawable_7f020092 = 0x7f020092;

        public static final int drawable_7f020093 = 0x7f020093;

        public static final int drawable_7f020094 = 0x7f020094;

        public static final int drawable_7f020095 = 0x7f020095;

        /**
         * 0x7f020119 is placed between 0x7f020095 and 0x7f020096. It is the second of the
         * scattered top-of-range values.
         */
        public static final int drawable_7f020119 = 0x7f020119;

        public static final int drawable_7f020096 = 0x7f020096;

        public static final int drawable_7f020097 = 0x7f020097;

        public static final int drawable_7f020098 = 0x7f020098;

        public static final int drawable_7f020099 = 0x7f020099;

        /**
         * This block runs 0x7f020067 to 0x7f020080, filling the gap between the
         * 0x7f02004d–0x7f020066 and 0x7f020081 blocks declared earlier.
         */
        public static final int drawable_7f020067 = 0x7f020067;

        public static final int drawable_7f020068 = 0x7f020068;

        public static final int drawable_7f020069 = 0x7f020069;

        public static final int drawable_7f02006a = 0x7f02006a;

        public static final int drawable_7f02006b = 0x7f02006b;

        public static final int drawable_7f02006c = 0x7f02006c;

        public static final int drawable_7f02006d = 0x7f02006d;

        public static final int drawable_7f02006e = 0x7f02006e;

        public static final int drawable_7f02006f = 0x7f02006f;

        public static final int drawable_7f020070 = 0x7f020070;

        public static final int drawable_7f020071 = 0x7f020071;

        public static final int drawable_7f020072 = 0x7f020072;

        public static final int drawable_7f020073 = 0x7f020073;

        public static final int drawable_7f020074 = 0x7f020074;

        public static final int drawable_7f020075 = 0x7f020075;

        public static final int drawable_7f020076 = 0x7f020076;

        public static final int drawable_7f020077 = 0x7f020077;

        public static final int drawable_7f020078 = 0x7f020078;

        public static final int drawable_7f020079 = 0x7f020079;

        public static final int drawable_7f02007a = 0x7f02007a;

        public static final int drawable_7f02007b = 0x7f02007b;

        public static final int drawable_7f02007c = 0x7f02007c;

        public static final int drawable_7f02007d = 0x7f02007d;

        public static final int drawable_7f02007e = 0x7f02007e;

        public static final int drawable_7f02007f = 0x7f02007f;

        public static final int drawable_7f020080 = 0x7f020080;

        /**
         * 0x7f020002 opens a pair of blocks, 0x7f0200b4–0x7f0200cd and then 0x7f02009a–0x7f0200b3,
         * which are listed with the higher block first.
         */
        public static final int drawable_7f020002 = 0x7f020002;

        public static final int drawable_7f0200b4 = 0x7f0200b4;

        public static final int drawable_7f0200b5 = 0x7f0200b5;

        public static final int drawable_7f0200b6 = 0x7f0200b6;

        public static final int drawable_7f0200b7 = 0x7f0200b7;

        public static final int drawable_7f0200b8 = 0x7f0200b8;

        public static final int drawable_7f0200b9 = 0x7f0200b9;

        public static final int drawable_7f0200ba = 0x7f0200ba;

        public static final int drawable_7f0200bb = 0x7f0200bb;

        public static final int drawable_7f0200bc = 0x7f0200bc;

        public static final int drawable_7f0200bd = 0x7f0200bd;

        public static final int drawable_7f0200be = 0x7f0200be;

        public static final int drawable_7f0200bf = 0x7f0200bf;

        public static final int drawable_7f0200c0 = 0x7f0200c0;

        public static final int drawable_7f0200c1 = 0x7f0200c1;

        public static final int drawable_7f0200c2 = 0x7f0200c2;

        public static final int drawable_7f0200c3 = 0x7f0200c3;

        public static final int drawable_7f0200c4 = 0x7f0200c4;

        public static final int drawable_7f0200c5 = 0x7f0200c5;

        public static final int drawable_7f0200c6 = 0x7f0200c6;

        public static final int drawable_7f0200c7 = 0x7f0200c7;

        public static final int drawable_7f0200c8 = 0x7f0200c8;

        public static final int drawable_7f0200c9 = 0x7f0200c9;

        public static final int drawable_7f0200ca = 0x7f0200ca;

        public static final int drawable_7f0200cb = 0x7f0200cb;

        public static final int drawable_7f0200cc = 0x7f0200cc;

        public static final int drawable_7f0200cd = 0x7f0200cd;

        public static final int drawable_7f02009a = 0x7f02009a;

        public static final int drawable_7f02009b = 0x7f02009b;

        public static final int drawable_7f02009c = 0x7f02009c;

        public static final int drawable_7f02009d = 0x7f02009d;

        public static final int drawable_7f02009e = 0x7f02009e;

        public static final int drawable_7f02009f = 0x7f02009f;

        public static final int drawable_7f0200a0 = 0x7f0200a0;

        public static final int drawable_7f0200a1 = 0x7f0200a1;

        public static final int drawable_7f0200a2 = 0x7f0200a2;

        public static final int drawable_7f0200a3 = 0x7f0200a3;

        public static final int drawable_7f0200a4 = 0x7f0200a4;

        public static final int drawable_7f0200a5 = 0x7f0200a5;

        public static final int drawable_7f0200a6 = 0x7f0200a6;

        public static final int drawable_7f0200a7 = 0x7f0200a7;

        public static final int drawable_7f0200a8 = 0x7f0200a8;

        public static final int drawable_7f0200a9 = 0x7f0200a9;

        public static final int drawable_7f0200aa = 0x7f0200aa;

        public static final int drawable_7f0200ab = 0x7f0200ab;

        public static final int drawable_7f0200ac = 0x7f0200ac;

        public static final int drawable_7f0200ad = 0x7f0200ad;

        public static final int drawable_7f0200ae = 0x7f0200ae;

        public static final int drawable_7f0200af = 0x7f0200af;

        public static final int drawable_7f0200b0 = 0x7f0200b0;

        public static final int drawable_7f0200b1 = 0x7f0200b1;

        public static final int drawable_7f0200b2 = 0x7f0200b2;

        public static final int drawable_7f0200b3 = 0x7f0200b3;

        /**
         * 0x7f020003 precedes the 0x7f0200e8–0x7f0200ff block. The values 0x7f02011b and
         * 0x7f02011c are slotted into that block just after 0x7f0200e8.
         */
        public static final int drawable_7f020003 = 0x7f020003;

        public static final int drawable_7f0200e8 = 0x7f0200e8;

        public static final int drawable_7f02011b = 0x7f02011b;

        public static final int drawable_7f02011c = 0x7f02011c;

        public static final int drawable_7f0200e9 = 0x7f0200e9;

        public static final int drawable_7f0200ea = 0x7f0200ea;

        public static final int drawable_7f0200eb = 0x7f0200eb;

        public static final int drawable_7f0200ec = 0x7f0200ec;

        public static final int drawable_7f0200ed = 0x7f0200ed;

        public static final int drawable_7f0200ee = 0x7f0200ee;

        public static final int drawable_7f0200ef = 0x7f0200ef;

        public static final int drawable_7f0200f0 = 0x7f0200f0;

        public static final int drawable_7f0200f1 = 0x7f0200f1;

        public static final int drawable_7f0200f2 = 0x7f0200f2;

        public static final int drawable_7f0200f3 = 0x7f0200f3;

        public static final int drawable_7f0200f4 = 0x7f0200f4;

        public static final int drawable_7f0200f5 = 0x7f0200f5;

        public static final int drawable_7f0200f6 = 0x7f0200f6;

        public static final int drawable_7f0200f7 = 0x7f0200f7;

        public static final int drawable_7f0200f8 = 0x7f0200f8;

        public static final int drawable_7f0200f9 = 0x7f0200f9;

        public static final int drawable_7f0200fa = 0x7f0200fa;

        public static final int drawable_7f0200fb = 0x7f0200fb;

        public static final int drawable_7f0200fc = 0x7f0200fc;

        public static final int drawable_7f0200fd = 0x7f0200fd;

        public static final int drawable_7f0200fe = 0x7f0200fe;

        public static final int drawable_7f0200ff = 0x7f0200ff;

        /**
         * The 0x7f0200ce–0x7f0200e7 block here completes the range below 0x7f0200e8. Its one
         * irregular name is doItem at 0x7f0200dc.
         */
        public static final int drawable_7f0200ce = 0x7f0200ce;

        public static final int drawable_7f0200cf = 0x7f0200cf;

        public static final int drawable_7f0200d0 = 0x7f0200d0;

        public static final int drawable_7f0200d1 = 0x7f0200d1;

        public static final int drawable_7f0200d2 = 0x7f0200d2;

        public static final int drawable_7f0200d3 = 0x7f0200d3;

        public static final int drawable_7f0200d4 = 0x7f0200d4;

        public static final int drawable_7f0200d5 = 0x7f0200d5;

        public static final int drawable_7f0200d6 = 0x7f0200d6;

        public static final int drawable_7f0200d7 = 0x7f0200d7;

        public static final int drawable_7f0200d8 = 0x7f0200d8;

        public static final int drawable_7f0200d9 = 0x7f0200d9;

        public static final int drawable_7f0200da = 0x7f0200da;

        public static final int drawable_7f0200db = 0x7f0200db;

        /**
         * doItem is the only Drawable2 field whose name does not repeat its value. It holds
         * 0x7f0200dc, the slot between drawable_7f0200db and drawable_7f0200dd. Id declares its
         * own doItem with a different value, 0x7f07010e. Outside these nested classes each must be
         * written as Drawable2.doItem or Id.doItem. A file that static-imports both cannot use the
         * bare name. Swapping one for the other compiles but looks up a different kind of
         * resource.
         */
        public static final int doItem = 0x7f0200dc;

        public static final int drawable_7f0200dd = 0x7f0200dd;

        public static final int drawable_7f0200de = 0x7f0200de;

        public static final int drawable_7f0200df = 0x7f0200df;

        public static final int drawable_7f0200e0 = 0x7f0200e0;

        public static final int drawable_7f0200e1 = 0x7f0200e1;

        public static final int drawable_7f0200e2 = 0x7f0200e2;

        public static final int drawable_7f0200e3 = 0x7f0200e3;

        public static final int drawable_7f0200e4 = 0x7f0200e4;

        public static final int drawable_7f0200e5 = 0x7f0200e5;

        public static final int drawable_7f0200e6 = 0x7f0200e6;

        public static final int drawable_7f0200e7 = 0x7f0200e7;

        /**
         * 0x7f020004 precedes the 0x7f020100–0x7f020117 block, into which 0x7f02011a is placed
         * after 0x7f02010e.
         */
        public static final int drawable_7f020004 = 0x7f020004;

        public static final int drawable_7f020100 = 0x7f020100;

        public static final int drawable_7f020101 = 0x7f020101;

        public static final int drawable_7f020102 = 0x7f020102;

        public static final int drawable_7f020103 = 0x7f020103;

        public static final int drawable_7f020104 = 0x7f020104;

        public static final int drawable_7f020105 = 0x7f020105;

        public static final int drawable_7f020106 = 0x7f020106;

        public static final int drawable_7f020107 = 0x7f020107;

        public static final int drawable_7f020108 = 0x7f020108;

        public static final int drawable_7f020109 = 0x7f020109;

        public static final int drawable_7f02010a = 0x7f02010a;

        public static final int drawable_7f02010b = 0x7f02010b;

        public static final int drawable_7f02010c = 0x7f02010c;

        public static final int drawable_7f02010d = 0x7f02010d;

        public static final int drawable_7f02010e = 0x7f02010e;

        /**
         * 0x7f02011a sits between 0x7f02010e and 0x7f02010f. With 0x7f020118, 0x7f020119,
         * 0x7f02011b and 0x7f02011c, it makes up the five values above 0x7f020117.
         */
        public static final int drawable_7f02011a = 0x7f02011a;

        public static final int drawable_7f02010f = 0x7f02010f;

        public static final int drawable_7f020110 = 0x7f020110;

        public static final int drawable_7f020111 = 0x7f020111;

        public static final int drawable_7f020112 = 0x7f020112;

        public static final int drawable_7f020113 = 0x7f020113;

        public static final int drawable_7f020114 = 0x7f020114;

        public static final int drawable_7f020115 = 0x7f020115;

        public static final int drawable_7f020116 = 0x7f020116;

        public static final int drawable_7f020117 = 0x7f020117;

        /**
         * The class ends with the unbroken run 0x7f020005 to 0x7f020019. Together with the first
         * block, which starts at 0x7f02001a, it joins the low end of the range.
         */
        public static final int drawable_7f020005 = 0x7f020005;

        public static final int drawable_7f020006 = 0x7f020006;

        public static final int drawable_7f020007 = 0x7f020007;

        public static final int drawable_7f020008 = 0x7f020008;

        public static final int drawable_7f020009 = 0x7f020009;

        public static final int drawable_7f02000a = 0x7f02000a;

        public static final int drawable_7f02000b = 0x7f02000b;

        public static final int drawable_7f02000c = 0x7f02000c;

        public static final int drawable_7f02000d = 0x7f02000d;

        public static final int drawable_7f02000e = 0x7f02000e;

        public static final int drawable_7f02000f = 0x7f02000f;

        public static final int drawable_7f020010 = 0x7f020010;

        public static final int drawable_7f020011 = 0x7f020011;

        public static final int drawable_7f020012 = 0x7f020012;

        public static final int drawable_7f020013 = 0x7f020013;

        public static final int drawable_7f020014 = 0x7f020014;

        public static final int drawable_7f020015 = 0x7f020015;

        public static final int drawable_7f020016 = 0x7f020016;

        public static final int drawable_7f020017 = 0x7f020017;

        public static final int drawable_7f020018 = 0x7f020018;

        public static final int drawable_7f020019 = 0x7f020019;
    }

    /**
     * Id declares 421 fields, in no numeric order, and its lowest value, 0x7f070000, appears far
     * down the list. One field, doItem, breaks the pattern of names that repeat their values. To
     * check whether a value is already taken, search the whole class rather than the neighbouring
     * lines.
     */
    public static final class Id {
        /**
         * As in the other groups, the name and literal of each id field must agree digit for
         * digit. Code that refers to id_7f0700b7 relies on the literal, not the name, to reach the
         * intended item.
         */
        public static final int id_7f0700b7 = 0x7f0700b7;

        public static final int id_7f070134 = 0x7f070134;

        public static final int id_7f070192 = 0x7f070192;

        public static final int id_7f0700e9 = 0x7f0700e9;

        public static final int id_7f0700ea = 0x7f0700ea;

        public static final int id_7f070021 = 0x7f070021;

        public static final int id_7f07003b = 0x7f07003b;

        public static final int id_7f07003c = 0x7f07003c;

        public static final int id_7f07003a = 0x7f07003a;

        public static final int id_7f070035 = 0x7f070035;

        public static final int id_7f07001c = 0x7f07001c;

        public static final int id_7f0700e8 = 0x7f0700e8;

        public static final int id_7f0700da = 0x7f0700da;

        public static final int id_7f0700d9 = 0x7f0700d9;

        public static final int id_7f0700db = 0x7f0700db;

        public static final int id_7f0700dc = 0x7f0700dc;

        public static final int id_7f0701a0 = 0x7f0701a0;

        public static final int id_7f07015b = 0x7f07015b;

        public static final int id_7f070101 = 0x7f070101;

        public static final int id_7f070159 = 0x7f070159;

        public static final int id_7f070171 = 0x7f070171;

        public static final int id_7f070156 = 0x7f070156;

        public static final int id_7f070034 = 0x7f070034;

        public static final int id_7f070187 = 0x7f070187;

        public static final int id_7f070188 = 0x7f070188;

        public static final int id_7f0700f5 = 0x7f0700f5;

        public static final int id_7f070120 = 0x7f070120;

        public static final int id_7f070062 = 0x7f070062;

        public static final int id_7f0700b8 = 0x7f0700b8;

        public static final int id_7f07006a = 0x7f07006a;

        public static final int id_7f070149 = 0x7f070149;

        public static final int id_7f07001b = 0x7f07001b;

        public static final int id_7f0700be = 0x7f0700be;

        public static final int id_7f070124 = 0x7f070124;

        public static final int id_7f070010 = 0x7f070010;

        public static final int id_7f070186 = 0x7f070186;

        public static final int id_7f070153 = 0x7f070153;

        public static final int id_7f07002f = 0x7f07002f;

        public static final int id_7f0700a8 = 0x7f0700a8;

        public static final int id_7f0700a9 = 0x7f0700a9;

        public static final int id_7f0700aa = 0x7f0700aa;

        public static final int id_7f0700a6 = 0x7f0700a6;

        public static final int id_7f0700a3 = 0x7f0700a3;

        public static final int id_7f0700a7 = 0x7f0700a7;

        public static final int id_7f0700a5 = 0x7f0700a5;

        public static final int id_7f0700a0 = 0x7f0700a0;

        public static final int id_7f0700a2 = 0x7f0700a2;

        public static final int id_7f0700a1 = 0x7f0700a1;

        public static final int id_7f0700a4 = 0x7f0700a4;

        public static final int id_7f0700c1 = 0x7f0700c1;

        public static final int id_7f0700d6 = 0x7f0700d6;

        public static final int id_7f0700d7 = 0x7f0700d7;

        public static final int id_7f0700d8 = 0x7f0700d8;

        public static final int id_7f070041 = 0x7f070041;

        public static final int id_7f070033 = 0x7f070033;

        public static final int id_7f07011d = 0x7f07011d;

        public static final int id_7f0700ce = 0x7f0700ce;

        public static final int id_7f07004c = 0x7f07004c;

        public static final int id_7f070145 = 0x7f070145;

        public static final int id_7f070146 = 0x7f070146;

        public static final int id_7f070001 = 0x7f070001;

        public static final int id_7f070176 = 0x7f070176;

        public static final int id_7f0700d2 = 0x7f0700d2;

        public static final int id_7f07006c = 0x7f07006c;

        public static final int id_7f070080 = 0x7f070080;

        public static final int id_7f07007e = 0x7f07007e;

        public static final int id_7f070081 = 0x7f070081;

        public static final int id_7f07018b = 0x7f07018b;

        public static final int id_7f0700ee = 0x7f0700ee;

        public static final int id_7f070032 = 0x7f070032;

        public static final int id_7f070089 = 0x7f070089;

        public static final int id_7f070098 = 0x7f070098;

        public static final int id_7f07009b = 0x7f07009b;

        public static final int id_7f07009a = 0x7f07009a;

        public static final int id_7f070099 = 0x7f070099;

        public static final int id_7f070088 = 0x7f070088;

        public static final int id_7f070199 = 0x7f070199;

        public static final int id_7f07019a = 0x7f07019a;

        public static final int id_7f0700c8 = 0x7f0700c8;

        public static final int id_7f070029 = 0x7f070029;

        public static final int id_7f07000b = 0x7f07000b;

        public static final int id_7f070091 = 0x7f070091;

        public static final int id_7f070093 = 0x7f070093;

        public static final int id_7f070015 = 0x7f070015;

        public static final int id_7f070008 = 0x7f070008;

        public static final int id_7f070105 = 0x7f070105;

        public static final int id_7f0700fd = 0x7f0700fd;

        public static final int id_7f0700fc = 0x7f0700fc;

        public static final int id_7f070085 = 0x7f070085;

        public static final int id_7f0700f0 = 0x7f0700f0;

        public static final int id_7f070147 = 0x7f070147;

        public static final int id_7f070152 = 0x7f070152;

        public static final int id_7f070118 = 0x7f070118;

        public static final int id_7f070112 = 0x7f070112;

        public static final int id_7f070116 = 0x7f070116;

        public static final int id_7f07011b = 0x7f07011b;

        public static final int id_7f07004e = 0x7f07004e;

        public static final int id_7f0700ca = 0x7f0700ca;

        public static final int id_7f070051 = 0x7f070051;

        public static final int id_7f070053 = 0x7f070053;

        public static final int id_7f070055 = 0x7f070055;

        public static final int id_7f070057 = 0x7f070057;

        public static final int id_7f070059 = 0x7f070059;

        public static final int id_7f07005e = 0x7f07005e;

        public static final int id_7f070181 = 0x7f070181;

        public static final int id_7f07017c = 0x7f07017c;

        public static final int id_7f0700c2 = 0x7f0700c2;

        public static final int id_7f07007d = 0x7f07007d;

        public static final int id_7f070070 = 0x7f070070;

        public static final int id_7f07003e = 0x7f07003e;

        public static final int id_7f07003f = 0x7f07003f;

        public static final int id_7f07003d = 0x7f07003d;

        public static final int id_7f07007f = 0x7f07007f;

        public static final int id_7f07002c = 0x7f07002c;

        public static final int id_7f07002d = 0x7f07002d;

        public static final int id_7f070157 = 0x7f070157;

        public static final int id_7f0700ff = 0x7f0700ff;

        public static final int id_7f070100 = 0x7f070100;

        public static final int id_7f070158 = 0x7f070158;

        public static final int id_7f070094 = 0x7f070094;

        public static final int id_7f070160 = 0x7f070160;

        public static final int id_7f070161 = 0x7f070161;

        public static final int id_7f070163 = 0x7f070163;

        public static final int id_7f070165 = 0x7f070165;

        public static final int id_7f070102 = 0x7f070102;

        public static final int id_7f070151 = 0x7f070151;

        public static final int id_7f070183 = 0x7f070183;

        public static final int id_7f070196 = 0x7f070196;

        public static final int id_7f070061 = 0x7f070061;

        public static final int id_7f070092 = 0x7f070092;

        public static final int id_7f070063 = 0x7f070063;

        public static final int id_7f07008e = 0x7f07008e;

        public static final int id_7f07002a = 0x7f07002a;

        public static final int id_7f070195 = 0x7f070195;

        public static final int id_7f070194 = 0x7f070194;

        public static final int id_7f0700e5 = 0x7f0700e5;

        public static final int id_7f0700e7 = 0x7f0700e7;

        public static final int id_7f07009d = 0x7f07009d;

        public static final int id_7f070167 = 0x7f070167;

        public static final int id_7f070154 = 0x7f070154;

        public static final int id_7f07015f = 0x7f07015f;

        public static final int id_7f070087 = 0x7f070087;

        public static final int id_7f07008a = 0x7f07008a;

        public static final int id_7f0700e0 = 0x7f0700e0;

        public static final int id_7f0700fb = 0x7f0700fb;

        public static final int id_7f07016f = 0x7f07016f;

        public static final int id_7f07016d = 0x7f07016d;

        public static final int id_7f0701a4 = 0x7f0701a4;

        public static final int id_7f0700e4 = 0x7f0700e4;

        public static final int id_7f07016a = 0x7f07016a;

        public static final int id_7f0700de = 0x7f0700de;

        public static final int id_7f0700bf = 0x7f0700bf;

        public static final int id_7f070119 = 0x7f070119;

        public static final int id_7f07010f = 0x7f07010f;

        public static final int id_7f070178 = 0x7f070178;

        public static final int id_7f070007 = 0x7f070007;

        public static final int id_7f07005d = 0x7f07005d;

        public static final int id_7f070180 = 0x7f070180;

        public static final int id_7f07004d = 0x7f07004d;

        public static final int id_7f07005b = 0x7f07005b;

        public static final int id_7f0700e6 = 0x7f0700e6;

        public static final int id_7f0700ed = 0x7f0700ed;

        public static final int id_7f070097 = 0x7f070097;

        public static final int id_7f070038 = 0x7f070038;

        public static final int id_7f07014e = 0x7f07014e;

        public static final int id_7f07014c = 0x7f07014c;

        public static final int id_7f0700af = 0x7f0700af;

        public static final int id_7f0700b0 = 0x7f0700b0;

        public static final int id_7f0700b1 = 0x7f0700b1;

        public static final int id_7f0700b2 = 0x7f0700b2;

        public static final int id_7f0700b3 = 0x7f0700b3;

        public static final int id_7f0700b4 = 0x7f0700b4;

        public static final int id_7f0700b5 = 0x7f0700b5;

        public static final int id_7f0700b6 = 0x7f0700b6;

        public static final int id_7f07014a = 0x7f07014a;

        public static final int id_7f070024 = 0x7f070024;

        public static final int id_7f07014b = 0x7f07014b;

        public static final int id_7f070150 = 0x7f070150;

        public static final int id_7f070013 = 0x7f070013;

        public static final int id_7f0700ec = 0x7f0700ec;

        public static final int id_7f0700ae = 0x7f0700ae;

        public static final int id_7f07019d = 0x7f07019d;

        public static final int id_7f07000a = 0x7f07000a;

        public static final int id_7f0700c0 = 0x7f0700c0;

        public static final int id_7f070108 = 0x7f070108;

        public static final int id_7f07018e = 0x7f07018e;

        public static final int id_7f070193 = 0x7f070193;

        public static final int id_7f070103 = 0x7f070103;

        public static final int id_7f070106 = 0x7f070106;

        public static final int id_7f07010a = 0x7f07010a;

        public static final int id_7f070109 = 0x7f070109;

        public static final int id_7f070143 = 0x7f070143;

        public static final int id_7f0700ef = 0x7f0700ef;

        public static final int id_7f0700d4 = 0x7f0700d4;

        public static final int id_7f070002 = 0x7f070002;

        public static final int id_7f0700f8 = 0x7f0700f8;

        public static final int id_7f070121 = 0x7f070121;

        public static final int id_7f070122 = 0x7f070122;

        public static final int id_7f0700f2 = 0x7f0700f2;

        public static final int id_7f0700f4 = 0x7f0700f4;

        public static final int id_7f070155 = 0x7f070155;

        public static final int id_7f070174 = 0x7f070174;

        public static final int id_7f070047 = 0x7f070047;

        public static final int id_7f070169 = 0x7f070169;

        public static final int id_7f070017 = 0x7f070017;

        public static final int id_7f07008c = 0x7f07008c;

        public static final int id_7f07016b = 0x7f07016b;

        public static final int id_7f070078 = 0x7f070078;

        public static final int id_7f07006f = 0x7f07006f;

        public static final int id_7f070185 = 0x7f070185;

        public static final int id_7f07012a = 0x7f07012a;

        public static final int id_7f07012d = 0x7f07012d;

        public static final int id_7f070113 = 0x7f070113;

        public static final int id_7f070111 = 0x7f070111;

        public static final int id_7f070054 = 0x7f070054;

        public static final int id_7f070083 = 0x7f070083;

        public static final int id_7f070056 = 0x7f070056;

        public static final int id_7f070172 = 0x7f070172;

        public static final int id_7f07011a = 0x7f07011a;

        public static final int id_7f070009 = 0x7f070009;

        public static final int id_7f07010c = 0x7f07010c;

        public static final int id_7f07010b = 0x7f07010b;

        public static final int id_7f070077 = 0x7f070077;

        public static final int id_7f07017b = 0x7f07017b;

        public static final int id_7f070050 = 0x7f070050;

        public static final int id_7f070082 = 0x7f070082;

        /**
         * Id.doItem holds 0x7f07010e, the value between id_7f07010d and id_7f07010f, both declared
         * elsewhere in this class. It shares its simple name with Drawable2.doItem but not its
         * value. Each must be qualified by its nested class wherever both could be meant.
         */
        public static final int doItem = 0x7f07010e;

        public static final int id_7f070110 = 0x7f070110;

        public static final int id_7f070058 = 0x7f070058;

        public static final int id_7f070052 = 0x7f070052;

        public static final int id_7f0700c9 = 0x7f0700c9;

        public static final int id_7f0700e1 = 0x7f0700e1;

        public static final int id_7f070084 = 0x7f070084;

        public static final int id_7f070117 = 0x7f070117;

        public static final int id_7f07005a = 0x7f07005a;

        public static final int id_7f070115 = 0x7f070115;

        public static final int id_7f0700ab = 0x7f0700ab;

        public static final int id_7f0700ac = 0x7f0700ac;

        public static final int id_7f070030 = 0x7f070030;

        public static final int id_7f0700f6 = 0x7f0700f6;

        public static final int id_7f070168 = 0x7f070168;

        public static final int id_7f070023 = 0x7f070023;

        public static final int id_7f070016 = 0x7f070016;

        public static final int id_7f070173 = 0x7f070173;

        public static final int id_7f07008b = 0x7f07008b;

        public static final int id_7f070175 = 0x7f070175;

        public static final int id_7f0700c4 = 0x7f0700c4;

        public static final int id_7f0700fe = 0x7f0700fe;

        public static final int id_7f070072 = 0x7f070072;

        public static final int id_7f070074 = 0x7f070074;

        public static final int id_7f070076 = 0x7f070076;

        public static final int id_7f070019 = 0x7f070019;

        public static final int id_7f0700df = 0x7f0700df;

        public static final int id_7f0700dd = 0x7f0700dd;

        public static final int id_7f07009c = 0x7f07009c;

        public static final int id_7f07012b = 0x7f07012b;

        public static final int id_7f070177 = 0x7f070177;

        public static final int id_7f0700f1 = 0x7f0700f1;

        public static final int id_7f07016e = 0x7f07016e;

        public static final int id_7f070131 = 0x7f070131;

        public static final int id_7f07001d = 0x7f07001d;

        public static final int id_7f070018 = 0x7f070018;

        public static final int id_7f07008d = 0x7f07008d;

        public static final int id_7f0700e3 = 0x7f0700e3;

        public static final int id_7f070003 = 0x7f070003;

        public static final int id_7f070139 = 0x7f070139;

        public static final int id_7f07013c = 0x7f07013c;

        public static final int id_7f070136 = 0x7f070136;

        public static final int id_7f070137 = 0x7f070137;

        public static final int id_7f07013b = 0x7f07013b;

        public static final int id_7f070031 = 0x7f070031;

        public static final int id_7f070138 = 0x7f070138;

        public static final int id_7f07014d = 0x7f07014d;

        public static final int id_7f070133 = 0x7f070133;

        public static final int id_7f070135 = 0x7f070135;

        public static final int id_7f07013a = 0x7f07013a;

        public static final int id_7f07002e = 0x7f07002e;

        public static final int id_7f070130 = 0x7f070130;

        public static final int id_7f0700e2 = 0x7f0700e2;

        public static final int id_7f070198 = 0x7f070198;

        public static final int id_7f070141 = 0x7f070141;

        public static final int id_7f07013d = 0x7f07013d;

        public static final int id_7f070142 = 0x7f070142;

        public static final int id_7f070140 = 0x7f070140;

        public static final int id_7f07013f = 0x7f07013f;

        public static final int id_7f07013e = 0x7f07013e;

        public static final int id_7f070126 = 0x7f070126;

        public static final int id_7f070127 = 0x7f070127;

        public static final int id_7f070128 = 0x7f070128;

        public static final int id_7f070129 = 0x7f070129;

        public static final int id_7f07018d = 0x7f07018d;

        public static final int id_7f070037 = 0x7f070037;

        public static final int id_7f070071 = 0x7f070071;

        public static final int id_7f070073 = 0x7f070073;

        public static final int id_7f070075 = 0x7f070075;

        public static final int id_7f07007a = 0x7f07007a;

        public static final int id_7f07007c = 0x7f07007c;

        public static final int id_7f07007b = 0x7f07007b;

        public static final int id_7f0700b9 = 0x7f0700b9;

        public static final int id_7f07012c = 0x7f07012c;

        public static final int id_7f07012e = 0x7f07012e;

        public static final int id_7f070132 = 0x7f070132;

        public static final int id_7f07012f = 0x7f07012f;

        public static final int id_7f070125 = 0x7f070125;

        public static final int id_7f070079 = 0x7f070079;

        public static final int id_7f07000c = 0x7f07000c;

        public static final int id_7f070179 = 0x7f070179;

        public static final int id_7f07017e = 0x7f07017e;

        public static final int id_7f07009e = 0x7f07009e;

        public static final int id_7f07009f = 0x7f07009f;

        public static final int id_7f070189 = 0x7f070189;

        public static final int id_7f07018a = 0x7f07018a;

        public static final int id_7f07006e = 0x7f07006e;

        public static final int id_7f07014f = 0x7f07014f;

        public static final int id_7f070191 = 0x7f070191;

        public static final int id_7f070197 = 0x7f070197;

        public static final int id_7f070036 = 0x7f070036;

        public static final int id_7f070162 = 0x7f070162;

        public static final int id_7f070006 = 0x7f070006;

        public static final int id_7f070144 = 0x7f070144;

        public static final int id_7f070069 = 0x7f070069;

        public static final int id_7f07006b = 0x7f07006b;

        public static final int id_7f070022 = 0x7f070022;

        public static final int id_7f070025 = 0x7f070025;

        public static final int id_7f07006d = 0x7f07006d;

        public static final int id_7f070028 = 0x7f070028;

        public static final int id_7f07002b = 0x7f07002b;

        public static final int id_7f0700ad = 0x7f0700ad;

        public static final int id_7f0700bb = 0x7f0700bb;

        public static final int id_7f0700eb = 0x7f0700eb;

        public static final int id_7f070068 = 0x7f070068;

        public static final int id_7f070020 = 0x7f070020;

        public static final int id_7f0700d3 = 0x7f0700d3;

        public static final int id_7f07015d = 0x7f07015d;

        public static final int id_7f07019c = 0x7f07019c;

        public static final int id_7f07019b = 0x7f07019b;

        public static final int id_7f0700f9 = 0x7f0700f9;

        public static final int id_7f070067 = 0x7f070067;

        public static final int id_7f07019f = 0x7f07019f;

        public static final int id_7f07019e = 0x7f07019e;

        public static final int id_7f07004a = 0x7f07004a;

        public static final int id_7f0700bd = 0x7f0700bd;

        public static final int id_7f0700bc = 0x7f0700bc;

        public static final int id_7f070004 = 0x7f070004;

        public static final int id_7f0700d5 = 0x7f0700d5;

        public static final int id_7f07004f = 0x7f07004f;

        public static final int id_7f0700cc = 0x7f0700cc;

        public static final int id_7f0700cb = 0x7f0700cb;

        public static final int id_7f07017a = 0x7f07017a;

        public static final int id_7f07005f = 0x7f07005f;

        public static final int id_7f070182 = 0x7f070182;

        public static final int id_7f07017d = 0x7f07017d;

        public static final int id_7f07017f = 0x7f07017f;

        public static final int id_7f0700cd = 0x7f0700cd;

        public static final int id_7f07005c = 0x7f07005c;

        public static final int id_7f070086 = 0x7f070086;

        public static final int id_7f0701a2 = 0x7f0701a2;

        public static final int id_7f0701a3 = 0x7f0701a3;

        public static final int id_7f07016c = 0x7f07016c;

        public static final int id_7f070104 = 0x7f070104;

        public static final int id_7f07011f = 0x7f07011f;

        public static final int id_7f070184 = 0x7f070184;

        public static final int id_7f070123 = 0x7f070123;

        public static final int id_7f07018c = 0x7f07018c;

        public static final int id_7f070049 = 0x7f070049;

        public static final int id_7f07004b = 0x7f07004b;

        public static final int id_7f07000d = 0x7f07000d;

        public static final int id_7f070040 = 0x7f070040;

        public static final int id_7f07000e = 0x7f07000e;

        public static final int id_7f07015e = 0x7f07015e;

        public static final int id_7f070044 = 0x7f070044;

        public static final int id_7f070164 = 0x7f070164;

        public static final int id_7f070166 = 0x7f070166;

        public static final int id_7f07000f = 0x7f07000f;

        public static final int id_7f070060 = 0x7f070060;

        public static final int id_7f070039 = 0x7f070039;

        public static final int id_7f070011 = 0x7f070011;

        public static final int id_7f07001f = 0x7f07001f;

        public static final int id_7f07015c = 0x7f07015c;

        public static final int id_7f070042 = 0x7f070042;

        public static final int id_7f0700c7 = 0x7f0700c7;

        public static final int id_7f07008f = 0x7f07008f;

        public static final int id_7f0700fa = 0x7f0700fa;

        public static final int id_7f070090 = 0x7f070090;

        public static final int id_7f070012 = 0x7f070012;

        public static final int id_7f070014 = 0x7f070014;

        public static final int id_7f070190 = 0x7f070190;

        public static final int id_7f07011c = 0x7f07011c;

        public static final int id_7f07018f = 0x7f07018f;

        public static final int id_7f070045 = 0x7f070045;

        public static final int id_7f070065 = 0x7f070065;

        public static final int id_7f070064 = 0x7f070064;

        public static final int id_7f070148 = 0x7f070148;

        public static final int id_7f0701a1 = 0x7f0701a1;

        public static final int id_7f07010d = 0x7f07010d;

        public static final int id_7f070114 = 0x7f070114;

        public static final int id_7f0700c3 = 0x7f0700c3;

        public static final int id_7f070026 = 0x7f070026;

        public static final int id_7f070170 = 0x7f070170;

        public static final int id_7f070005 = 0x7f070005;

        public static final int id_7f0700ba = 0x7f0700ba;

        public static final int id_7f070043 = 0x7f070043;

        public static final int id_7f0700f3 = 0x7f0700f3;

        public static final int id_7f0700f7 = 0x7f0700f7;

        public static final int id_7f070027 = 0x7f070027;

        public static final int id_7f0700c5 = 0x7f0700c5;

        public static final int id_7f070048 = 0x7f070048;

        public static final int id_7f0700c6 = 0x7f0700c6;

        /**
         * 0x7f070000, the lowest Id value, is declared this late in the class. Position in the
         * list says nothing about a field's value.
         */
        public static final int id_7f070000 = 0x7f070000;

        public static final int id_7f070046 = 0x7f070046;

        public static final int id_7f0700d1 = 0x7f0700d1;

        public static final int id_7f0700d0 = 0x7f0700d0;

        public static final int id_7f0700cf = 0x7f0700cf;

        public static final int id_7f07011e = 0x7f07011e;

        public static final int id_7f070107 = 0x7f070107;

        public static final int id_7f070095 = 0x7f070095;

        public static final int id_7f070096 = 0x7f070096;

        public static final int id_7f07001a = 0x7f07001a;

        public static final int id_7f07015a = 0x7f07015a;

        public static final int id_7f070066 = 0x7f070066;

        public static final int id_7f07001e = 0x7f07001e;
    }

    /**
     * The 111 Layout fields cover every value from 0x7f030000 to 0x7f03006e exactly once. They are
     * declared in blocks: 0x7f03001a–0x7f030033, then 0x7f030000, 0x7f03004e–0x7f030067,
     * 0x7f030034–0x7f03004d, 0x7f030001, 0x7f030068–0x7f03006e, and finally 0x7f030002–0x7f030019.
     * The next free value above the run is 0x7f03006f.
     */
    public static final class Layout {
        public static final int layout_7f03001a = 0x7f03001a;

        public static final int layout_7f03001b = 0x7f03001b;

        public static final int layout_7f03001c = 0x7f03001c;

        public static final int layout_7f03001d = 0x7f03001d;

        public static final int layout_7f03001e = 0x7f03001e;

        public static final int layout_7f03001f = 0x7f03001f;

        public static final int layout_7f030020 = 0x7f030020;

        public static final int layout_7f030021 = 0x7f030021;

        public static final int layout_7f030022 = 0x7f030022;

        public static final int layout_7f030023 = 0x7f030023;

        public static final int layout_7f030024 = 0x7f030024;

        public static final int layout_7f030025 = 0x7f030025;

        public static final int layout_7f030026 = 0x7f030026;

        public static final int layout_7f030027 = 0x7f030027;

        public static final int layout_7f030028 = 0x7f030028;

        public static final int layout_7f030029 = 0x7f030029;

        public static final int layout_7f03002a = 0x7f03002a;

        public static final int layout_7f03002b = 0x7f03002b;

        public static final int layout_7f03002c = 0x7f03002c;

        public static final int layout_7f03002d = 0x7f03002d;

        public static final int layout_7f03002e = 0x7f03002e;

        public static final int layout_7f03002f = 0x7f03002f;

        public static final int layout_7f030030 = 0x7f030030;

        public static final int layout_7f030031 = 0x7f030031;

        public static final int layout_7f030032 = 0x7f030032;

        public static final int layout_7f030033 = 0x7f030033;

        /**
         * 0x7f030000 separates the first block, ending at 0x7f030033, from the 0x7f03004e block.
         * The two blocks that straddle it are not adjacent in value.
         */
        public static final int layout_7f030000 = 0x7f030000;

        public static final int layout_7f03004e = 0x7f03004e;

        public static final int layout_7f03004f = 0x7f03004f;

        public static final int layout_7f030050 = 0x7f030050;

        public static final int layout_7f030051 = 0x7f030051;

        public static final int layout_7f030052 = 0x7f030052;

        public static final int layout_7f030053 = 0x7f030053;

        public static final int layout_7f030054 = 0x7f030054;

        public static final int layout_7f030055 = 0x7f030055;

        public static final int layout_7f030056 = 0x7f030056;

        public static final int layout_7f030057 = 0x7f030057;

        public static final int layout_7f030058 = 0x7f030058;

        public static final int layout_7f030059 = 0x7f030059;

        public static final int layout_7f03005a = 0x7f03005a;

        public static final int layout_7f03005b = 0x7f03005b;

        public static final int layout_7f03005c = 0x7f03005c;

        public static final int layout_7f03005d = 0x7f03005d;

        public static final int layout_7f03005e = 0x7f03005e;

        public static final int layout_7f03005f = 0x7f03005f;

        public static final int layout_7f030060 = 0x7f030060;

        public static final int layout_7f030061 = 0x7f030061;

        public static final int layout_7f030062 = 0x7f030062;

        public static final int layout_7f030063 = 0x7f030063;

        public static final int layout_7f030064 = 0x7f030064;

        public static final int layout_7f030065 = 0x7f030065;

        public static final int layout_7f030066 = 0x7f030066;

        public static final int layout_7f030067 = 0x7f030067;

        /**
         * This block, 0x7f030034 to 0x7f03004d, fills the gap left between the first block and the
         * 0x7f03004e–0x7f030067 block declared above it.
         */
        public static final int layout_7f030034 = 0x7f030034;

        public static final int layout_7f030035 = 0x7f030035;

        public static final int layout_7f030036 = 0x7f030036;

        public static final int layout_7f030037 = 0x7f030037;

        public static final int layout_7f030038 = 0x7f030038;

        public static final int layout_7f030039 = 0x7f030039;

        public static final int layout_7f03003a = 0x7f03003a;

        public static final int layout_7f03003b = 0x7f03003b;

        public static final int layout_7f03003c = 0x7f03003c;

        public static final int layout_7f03003d = 0x7f03003d;

        public static final int layout_7f03003e = 0x7f03003e;

        public static final int layout_7f03003f = 0x7f03003f;

        public static final int layout_7f030040 = 0x7f030040;

        public static final int layout_7f030041 = 0x7f030041;

        public static final int layout_7f030042 = 0x7f030042;

        public static final int layout_7f030043 = 0x7f030043;

        public static final int layout_7f030044 = 0x7f030044;

        public static final int layout_7f030045 = 0x7f030045;

        public static final int layout_7f030046 = 0x7f030046;

        public static final int layout_7f030047 = 0x7f030047;

        public static final int layout_7f030048 = 0x7f030048;

        public static final int layout_7f030049 = 0x7f030049;

        public static final int layout_7f03004a = 0x7f03004a;

        public static final int layout_7f03004b = 0x7f03004b;

        public static final int layout_7f03004c = 0x7f03004c;

        public static final int layout_7f03004d = 0x7f03004d;

        /**
         * 0x7f030001 precedes the top block, 0x7f030068 to 0x7f03006e. 0x7f03006e is the largest
         * Layout value.
         */
        public static final int layout_7f030001 = 0x7f030001;

        public static final int layout_7f030068 = 0x7f030068;

        public static final int layout_7f030069 = 0x7f030069;

        public static final int layout_7f03006a = 0x7f03006a;

        public static final int layout_7f03006b = 0x7f03006b;

        public static final int layout_7f03006c = 0x7f03006c;

        public static final int layout_7f03006d = 0x7f03006d;

        public static final int layout_7f03006e = 0x7f03006e;

        /**
         * From 0x7f030002 to 0x7f030019 the values run in order with no gaps. They join 0x7f030001
         * below and the first block's 0x7f03001a above.
         */
        public static final int layout_7f030002 = 0x7f030002;

        public static final int layout_7f030003 = 0x7f030003;

        public static final int layout_7f030004 = 0x7f030004;

        public static final int layout_7f030005 = 0x7f030005;

        public static final int layout_7f030006 = 0x7f030006;

        public static final int layout_7f030007 = 0x7f030007;

        public static final int layout_7f030008 = 0x7f030008;

        public static final int layout_7f030009 = 0x7f030009;

        public static final int layout_7f03000a = 0x7f03000a;

        public static final int layout_7f03000b = 0x7f03000b;

        public static final int layout_7f03000c = 0x7f03000c;

        public static final int layout_7f03000d = 0x7f03000d;

        public static final int layout_7f03000e = 0x7f03000e;

        public static final int layout_7f03000f = 0x7f03000f;

        public static final int layout_7f030010 = 0x7f030010;

        public static final int layout_7f030011 = 0x7f030011;

        public static final int layout_7f030012 = 0x7f030012;

        public static final int layout_7f030013 = 0x7f030013;

        public static final int layout_7f030014 = 0x7f030014;

        public static final int layout_7f030015 = 0x7f030015;

        public static final int layout_7f030016 = 0x7f030016;

        public static final int layout_7f030017 = 0x7f030017;

        public static final int layout_7f030018 = 0x7f030018;

        public static final int layout_7f030019 = 0x7f030019;
    }

    /**
     * The 104 Str fields cover every value from 0x7f060000 to 0x7f060067 exactly once, in no
     * numeric order. Like the other groups, Str holds only int ids, and each name repeats its
     * literal.
     */
    public static final class Str {
        public static final int string_7f060049 = 0x7f060049;

        public static final int string_7f06001d = 0x7f06001d;

        public static final int string_7f060035 = 0x7f060035;

        public static final int string_7f060032 = 0x7f060032;

        public static final int string_7f060011 = 0x7f060011;

        public static final int string_7f060031 = 0x7f060031;

        public static final int string_7f060039 = 0x7f060039;

        public static final int string_7f060014 = 0x7f060014;

        public static final int string_7f060048 = 0x7f060048;

        /**
         * 0x7f060000, the lowest Str value, is the tenth declaration. The largest, 0x7f060067, is
         * declared near the middle of the class.
         */
        public static final int string_7f060000 = 0x7f060000;

        public static final int string_7f060043 = 0x7f060043;

        public static final int string_7f060044 = 0x7f060044;

        public static final int string_7f060046 = 0x7f060046;

        public static final int string_7f060047 = 0x7f060047;

        public static final int string_7f060045 = 0x7f060045;

        public static final int string_7f060027 = 0x7f060027;

        public static final int string_7f06003e = 0x7f06003e;

        public static final int string_7f060018 = 0x7f060018;

        public static final int string_7f06003d = 0x7f06003d;

        public static final int string_7f060017 = 0x7f060017;

        public static final int string_7f06004b = 0x7f06004b;

        public static final int string_7f06001b = 0x7f06001b;

        public static final int string_7f06004c = 0x7f06004c;

        public static final int string_7f06003f = 0x7f06003f;

        public static final int string_7f060016 = 0x7f060016;

        public static final int string_7f060030 = 0x7f060030;

        public static final int string_7f060056 = 0x7f060056;

        public static final int string_7f060053 = 0x7f060053;

        public static final int string_7f060029 = 0x7f060029;

        public static final int string_7f06001e = 0x7f06001e;

        public static final int string_7f06002a = 0x7f06002a;

        public static final int string_7f06002b = 0x7f06002b;

        public static final int string_7f06001f = 0x7f06001f;

        public static final int string_7f060036 = 0x7f060036;

        public static final int string_7f060025 = 0x7f060025;

        public static final int string_7f060054 = 0x7f060054;

        public static final int string_7f060038 = 0x7f060038;

        public static final int string_7f06000e = 0x7f06000e;

        public static final int string_7f060021 = 0x7f060021;

        public static final int string_7f060010 = 0x7f060010;

        public static final int string_7f060023 = 0x7f060023;

        public static final int string_7f060022 = 0x7f060022;

        public static final int string_7f06000d = 0x7f06000d;

        public static final int string_7f06000f = 0x7f06000f;

        public static final int string_7f060041 = 0x7f060041;

        public static final int string_7f060019 = 0x7f060019;

        public static final int string_7f06003a = 0x7f06003a;

        public static final int string_7f060015 = 0x7f060015;

        public static final int string_7f06003b = 0x7f06003b;

        public static final int string_7f06002e = 0x7f06002e;

        public static final int string_7f060063 = 0x7f060063;

        public static final int string_7f06005e = 0x7f06005e;

        public static final int string_7f060060 = 0x7f060060;

        public static final int string_7f06003c = 0x7f06003c;

        public static final int string_7f060051 = 0x7f060051;

        public static final int string_7f06002c = 0x7f06002c;

        /**
         * The entries from here down to 0x7f060002 list the low values 0x7f060001–0x7f06000c in a
         * scrambled order. All of them are still present exactly once.
         */
        public static final int string_7f060006 = 0x7f060006;

        public static final int string_7f060008 = 0x7f060008;

        public static final int string_7f060009 = 0x7f060009;

        public static final int string_7f060007 = 0x7f060007;

        public static final int string_7f06000a = 0x7f06000a;

        public static final int string_7f06000c = 0x7f06000c;

        public static final int string_7f06000b = 0x7f06000b;

        public static final int string_7f060001 = 0x7f060001;

        public static final int string_7f060005 = 0x7f060005;

        public static final int string_7f060004 = 0x7f060004;

        public static final int string_7f060003 = 0x7f060003;

        public static final int string_7f060002 = 0x7f060002;

        public static final int string_7f060034 = 0x7f060034;

        public static final int string_7f060013 = 0x7f060013;

        public static final int string_7f060042 = 0x7f060042;

        public static final int string_7f060033 = 0x7f060033;

        public static final int string_7f060012 = 0x7f060012;

        public static final int string_7f060020 = 0x7f060020;

        public static final int string_7f060026 = 0x7f060026;

        public static final int string_7f06004e = 0x7f06004e;

        public static final int string_7f060052 = 0x7f060052;

        public static final int string_7f060050 = 0x7f060050;

        public static final int string_7f06004f = 0x7f06004f;

        public static final int string_7f060061 = 0x7f060061;

        public static final int string_7f060065 = 0x7f060065;

        public static final int string_7f060062 = 0x7f060062;

        public static final int string_7f060067 = 0x7f060067;

        public static final int string_7f060066 = 0x7f060066;

        public static final int string_7f060055 = 0x7f060055;

        public static final int string_7f06005f = 0x7f06005f;

        public static final int string_7f060064 = 0x7f060064;

        public static final int string_7f06005d = 0x7f06005d;

        public static final int string_7f060059 = 0x7f060059;

        public static final int string_7f06005b = 0x7f06005b;

        public static final int string_7f060057 = 0x7f060057;

        public static final int string_7f060058 = 0x7f060058;

        public static final int string_7f06005a = 0x7f06005a;

        public static final int string_7f06005c = 0x7f06005c;

        public static final int string_7f06004d = 0x7f06004d;

        public static final int string_7f06001c = 0x7f06001c;

        public static final int string_7f06004a = 0x7f06004a;

        public static final int string_7f06001a = 0x7f06001a;

        public static final int string_7f060040 = 0x7f060040;

        public static final int string_7f06002d = 0x7f06002d;

        public static final int string_7f060037 = 0x7f060037;

        public static final int string_7f060028 = 0x7f060028;

        public static final int string_7f06002f = 0x7f06002f;

        public static final int string_7f060024 = 0x7f060024;
    }

    /**
     * Styleable pairs each int[] group with index constants. Each index constant equals the
     * position of its named attribute in that group's array; for example,
     * fourAttrs[fourAttrs_attr_7f010002] is fourAttrs[2], which holds 0x7f010002. The index
     * constants are inlined into callers, but the arrays are read at run time. If an array is
     * reordered without recompiling its readers, old indices then pick a different attribute.
     * Array and index must therefore change together.
     */
    public static final class Styleable {
        /**
         * fourAttrs lists 0x7f010000 to 0x7f010003 in ascending order, so each index equals the
         * value minus 0x7f010000. For example, 0x7f010003 − 0x7f010000 = 3, matching
         * fourAttrs_attr_7f010003. Because these arrays are not constant variables, every read
         * goes through the field and reaches the one array created when Styleable is initialized.
         */
        public static final int[] fourAttrs = {0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003};

        /**
         * The fourAttrs index constants are declared out of order and mixed in among sixAttrs
         * fields. What ties an index to its array is only the name prefix and the value, never the
         * declaration order.
         */
        public static final int fourAttrs_attr_7f010001 = 1;

        public static final int fourAttrs_attr_7f010002 = 2;

        public static final int fourAttrs_attr_7f010000 = 0;

        /**
         * sixAttrs lists 0x7f010004 to 0x7f010009 in ascending order, so each index is the value
         * minus 0x7f010004. For example, 0x7f010009 − 0x7f010004 = 5, matching
         * sixAttrs_attr_7f010009. Valid indices are 0 to 5; 6 would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] sixAttrs = {0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009};

        /**
         * Declared after sixAttrs, this last fourAttrs index is still a compile-time constant. Its
         * place in the class therefore does not affect its value or when it becomes usable.
         */
        public static final int fourAttrs_attr_7f010003 = 3;

        /**
         * The sixAttrs indices 5, 3 and 4 come before 0, 1 and 2. Checking one is a subtraction:
         * 0x7f010007 − 0x7f010004 = 3, as declared.
         */
        public static final int sixAttrs_attr_7f010009 = 5;

        public static final int sixAttrs_attr_7f010007 = 3;

        public static final int sixAttrs_attr_7f010008 = 4;

        /**
         * threeAttrs lists 0x7f01000a to 0x7f01000c in ascending order. The three arrays together
         * hold 0x7f010000 to 0x7f01000c with no value in more than one array. For example,
         * 0x7f01000c − 0x7f01000a = 2, matching threeAttrs_attr_7f01000c.
         */
        public static final int[] threeAttrs = {0x7f01000a, 0x7f01000b, 0x7f01000c};

        public static final int sixAttrs_attr_7f010004 = 0;

        public static final int sixAttrs_attr_7f010005 = 1;

        public static final int sixAttrs_attr_7f010006 = 2;

        /**
         * The threeAttrs indices are declared from 2 down to 0. Each matches the array position of
         * the attribute named in its suffix.
         */
        public static final int threeAttrs_attr_7f01000c = 2;

        public static final int threeAttrs_attr_7f01000b = 1;

        public static final int threeAttrs_attr_7f01000a = 0;
    }

    /**
     * AttrStyle has 13 fields, one for each value from 0x7f010000 to 0x7f01000c. Each value
     * appears in exactly one Styleable array; for example, attr_7f010009 equals sixAttrs[5]. A
     * value added here belongs to no group until it is put into an array. Inserting it mid-array
     * would shift the index of every later entry, so every index constant after that point would
     * have to change too.
     */
    public static final class AttrStyle {
        public static final int attr_7f010009 = 0x7f010009;

        public static final int attr_7f010001 = 0x7f010001;

        public static final int attr_7f010002 = 0x7f010002;

        public static final int attr_7f010000 = 0x7f010000;

        public static final int attr_7f010003 = 0x7f010003;

        public static final int attr_7f010007 = 0x7f010007;

        public static final int attr_7f01000c = 0x7f01000c;

        public static final int attr_7f01000b = 0x7f01000b;

        public static final int attr_7f01000a = 0x7f01000a;

        public static final int attr_7f010008 = 0x7f010008;

        public static final int attr_7f010004 = 0x7f010004;

        public static final int attr_7f010005 = 0x7f010005;

        public static final int attr_7f010006 = 0x7f010006;
    }

    /**
     * The 15 Style fields cover every value from 0x7f080000 to 0x7f08000e exactly once, declared
     * in no numeric order. As with every group, a repeated value would compile without complaint,
     * so check the full list before adding one.
     */
    public static final class Style {
        public static final int style_7f08000a = 0x7f08000a;

        public static final int style_7f080005 = 0x7f080005;

        public static final int style_7f080004 = 0x7f080004;

        public static final int style_7f080001 = 0x7f080001;

        public static final int style_7f080002 = 0x7f080002;

        public static final int style_7f08000c = 0x7f08000c;

        public static final int style_7f08000e = 0x7f08000e;

        public static final int style_7f08000b = 0x7f08000b;

        public static final int style_7f08000d = 0x7f08000d;

        public static final int style_7f080003 = 0x7f080003;

        public static final int style_7f080006 = 0x7f080006;

        public static final int style_7f080000 = 0x7f080000;

        public static final int style_7f080008 = 0x7f080008;

        public static final int style_7f080007 = 0x7f080007;

        public static final int style_7f080009 = 0x7f080009;
    }

}
