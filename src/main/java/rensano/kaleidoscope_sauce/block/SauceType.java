/*
 * Eight sauce kinds, each carrying the lowercase name that m_7912_ returns. SauceBowlBlock writes
 * this name into food's "Sauces" list and maps each constant to its sauce item.
 */
package rensano.kaleidoscope_sauce.block;

import net.minecraft.util.StringRepresentable;

public enum SauceType implements StringRepresentable {
    CHILI("chili"),
    PEANUT("peanut"),
    SESAME("sesame"),
    SOYBEAN("soybean"),
    SWEET_AND_SOUR("sweet_and_sour"),
    SWEET_BEAN("sweet_bean"),
    TOMATO("tomato"),
    YOLK("yolk");

    private final String name;

    SauceType(String name) {
        this.name = name;
    }

    @Override
    public String m_7912_() {
        return name;
    }
}
