/*
 * Maps each sauce type to a 24-bit RGB colour with no alpha byte; SauceItemColorsMixin adds the
 * alpha before using it as a tint.
 */
package rensano.kaleidoscope_sauce.util;

import rensano.kaleidoscope_sauce.block.SauceType;

public class SauceColor {
    public static int getColorByType(SauceType type) {
        return switch (type) {
            case TOMATO -> 0xB72621;
            case PEANUT -> 0xA35D2A;
            case SESAME -> 0xA87A4B;
            case YOLK -> 0xEED79D;
            case SWEET_AND_SOUR -> 0xC8380B;
            case SOYBEAN -> 0x794825;
            case SWEET_BEAN -> 0x5F1901;
            case CHILI -> 0xB10805;
        };
    }
}
