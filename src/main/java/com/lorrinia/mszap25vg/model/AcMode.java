/*
 * Enumerates the operating modes the app offers and carries, for each one, the values the rest of
 * the app reads from it: Turkish labels for the screen, a protocol mode code, a sub-mode value, a
 * starting temperature and a short description. isHeatingCycle and isCoolingCycle group the modes
 * for callers that only need the direction of heat transfer.
 */
package com.lorrinia.mszap25vg.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Real-world HVAC operating modes mapped to MS-ZAP25VG byte model.
 */
public enum AcMode {
    AUTO("Otomatik", "Oto", 4, 0, 24, "Oda sıcaklığına göre otomatik geçiş"),
    COOL("Soğutma", "Soğut", 3, 6, 23, "Hassas inverter soğutma"),
    HEAT("Isıtma", "Isıt", 1, 0, 25, "Yüksek verimli ısı pompası"),
    DRY("Nem Alma", "Nem", 2, 2, 24, "Konforlu nem dengeleme"),
    FAN("Fan", "Fan", 7, 7, 24, "Yalnızca hava sirkülasyonu");

    private static final EnumEntries<AcMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String displayName;

    private final String shortName;
    /**
     * Mode code as sent in the protocol, for example 3 for COOL and 1 for HEAT.
     */
    private final int protocolCode;
    /**
     * Low part of byte 8 for this mode; AUTO and HEAT share 0 and COOL uses 6.
     */
    private final int subModeByte8Low;
    /**
     * Starting setpoint in °C, from 23 for COOL up to 25 for HEAT.
     */
    private final int defaultTemp;

    private final String description;

    public final int getProtocolCode() {
        return protocolCode;
    }

    public final String getDescription() {
        return description;
    }

    public final int getDefaultTemp() {
        return defaultTemp;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getShortName() {
        return shortName;
    }

    public final int getSubModeByte8Low() {
        return subModeByte8Low;
    }

    AcMode(final String displayName, final String shortName, final int protocolCode, final int subModeByte8Low, final int defaultTemp, final String description) {
        this.displayName = displayName;
        this.shortName = shortName;
        this.protocolCode = protocolCode;
        this.subModeByte8Low = subModeByte8Low;
        this.defaultTemp = defaultTemp;
        this.description = description;
    }

    public static EnumEntries<AcMode> getEntries() {
        return ENTRIES;
    }

    public final boolean isHeatingCycle() {
        return this == HEAT;
    }

    /**
     * DRY counts as cooling along with COOL, while AUTO and FAN return false here and from
     * isHeatingCycle.
     */
    public final boolean isCoolingCycle() {
        return this == COOL || this == DRY;
    }
}
