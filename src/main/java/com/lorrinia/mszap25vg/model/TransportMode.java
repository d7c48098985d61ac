/*
 * Names the three ways commands can reach the air conditioner: simulation, an ESP8266 relaying
 * infrared over local Wi-Fi, or the phone's built-in emitter. Each entry carries a title, a
 * subtitle and short badge text for the selection screen. A ClimateTransport reports which of
 * these it is through getMode.
 */
package com.lorrinia.mszap25vg.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransportMode {
    SIMULATION("Simülasyon Motoru", "Donanım olmadan gerçekçi oda ve klima testi", "Simülasyon"),
    ESP8266_WIFI_IR("ESP8266 NodeMCU + KY-005", "Yerel Wi-Fi üzerinden gerçek 38 kHz Mitsubishi IR kontrol", "ESP8266 Wi-Fi"),
    ANDROID_IR_BLASTER("Dahili Kızılötesi (IR)", "Telefonun dahili IR vericisi ile doğrudan kontrol", "Dahili IR");

    private static final EnumEntries<TransportMode> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String title;

    private final String subtitle;

    private final String badgeText;

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getBadgeText() {
        return badgeText;
    }

    TransportMode(final String title, final String subtitle, final String badgeText) {
        this.title = title;
        this.subtitle = subtitle;
        this.badgeText = badgeText;
    }

    public static EnumEntries<TransportMode> getEntries() {
        return ENTRIES;
    }
}
