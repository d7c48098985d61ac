/*
 * Defines the fan tiers and, for each one, the values different parts of the app read. These are a
 * protocol value, a separate code for the ESP8266 board, an auto flag, a cooling noise level in
 * dB, a relative airflow factor and a bar count for the UI.
 */
package com.lorrinia.mszap25vg.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Fan tiers — SILENT is the 19 dB whisper mode.
 */
public enum FanSpeed {
    AUTO("Otomatik", "Oto", 0, 0, true, 24, 0.55f, 0),
    SILENT("Sessiz", "19 dB", 5, 6, false, 19, 0.25f, 1),
    LOW("Düşük", "1", 1, 1, false, 24, 0.42f, 2),
    MEDIUM("Orta", "2", 2, 2, false, 30, 0.62f, 3),
    HIGH("Yüksek", "3", 3, 3, false, 36, 0.82f, 4),
    SUPER_HIGH("Güçlü", "4", 4, 4, false, 42, 1.0f, 5);

    private static final EnumEntries<FanSpeed> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String displayName;

    private final String shortLabel;
    /**
     * Bits sent in the protocol; SILENT uses 5 here but 6 as its ESP code.
     */
    private final int protocolBits;
    /**
     * Fan code for the ESP8266 path; it matches protocolBits for every tier except SILENT.
     */
    private final int espFanCode;
    /**
     * True only for AUTO.
     */
    private final boolean isAutoFlag;
    private final int noiseDbCool;
    /**
     * Relative airflow, from 0.25 for SILENT up to 1.0 for SUPER_HIGH; AUTO sits at 0.55.
     */
    private final float airflowFactor;
    /**
     * Number of bars to draw, rising 0 to 5 in declaration order, so SILENT shows one bar below
     * LOW.
     */
    private final int barLevel;

    public final int getNoiseDbCool() {
        return noiseDbCool;
    }

    public final float getAirflowFactor() {
        return airflowFactor;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final int getProtocolBits() {
        return protocolBits;
    }

    public final boolean isAutoFlag() {
        return isAutoFlag;
    }

    public final String getShortLabel() {
        return shortLabel;
    }

    public final int getBarLevel() {
        return barLevel;
    }

    public final int getEspFanCode() {
        return espFanCode;
    }

    FanSpeed(final String displayName, final String shortLabel, final int protocolBits, final int espFanCode, final boolean isAutoFlag, final int noiseDbCool, final float airflowFactor, final int barLevel) {
        this.displayName = displayName;
        this.shortLabel = shortLabel;
        this.protocolBits = protocolBits;
        this.espFanCode = espFanCode;
        this.isAutoFlag = isAutoFlag;
        this.noiseDbCool = noiseDbCool;
        this.airflowFactor = airflowFactor;
        this.barLevel = barLevel;
    }

    public static EnumEntries<FanSpeed> getEntries() {
        return ENTRIES;
    }
}
