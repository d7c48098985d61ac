/*
 * Lists the vertical vane positions, from ceiling (1) to floor (5), plus AUTO and SWING. For each
 * one it pairs the Turkish labels with the bits sent in the protocol and an angle used for drawing
 * the vane.
 */
package com.lorrinia.mszap25vg.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerticalVane {
    AUTO("Otomatik", "Oto", 0, 34.0f),
    POS_1("Tavan (1)", "1", 1, 10.0f),
    POS_2("Üst (2)", "2", 2, 26.0f),
    POS_3("Orta (3)", "3", 3, 44.0f),
    POS_4("Alt (4)", "4", 4, 62.0f),
    POS_5("Zemin (5)", "5", 5, 78.0f),
    /**
     * SWING uses protocol value 7, while the fixed positions use 1 to 5 and AUTO uses 0.
     */
    SWING("Salınım", "Salınım", 7, 45.0f);

    private static final EnumEntries<VerticalVane> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String displayName;

    private final String shortLabel;
    private final int protocolBits;
    /**
     * Angle in degrees for drawing the vane, rising from 10 for the ceiling to 78 for the floor.
     * AUTO is drawn at 34 and SWING at 45.
     */
    private final float visualAngleDeg;

    public final float getVisualAngleDeg() {
        return visualAngleDeg;
    }

    public final int getProtocolBits() {
        return protocolBits;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getShortLabel() {
        return shortLabel;
    }

    VerticalVane(final String displayName, final String shortLabel, final int protocolBits, final float visualAngleDeg) {
        this.displayName = displayName;
        this.shortLabel = shortLabel;
        this.protocolBits = protocolBits;
        this.visualAngleDeg = visualAngleDeg;
    }

    public static EnumEntries<VerticalVane> getEntries() {
        return ENTRIES;
    }
}
