/*
 * Holds the fixed set of comfort scenes shipped with the app as a single shared list. Each scene
 * bundles a mode, a setpoint, a fan speed and both vane positions under an id and a Turkish label.
 */
package com.lorrinia.mszap25vg.model;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Built-in comfort scenes.
 */
public final class DefaultScenes {
    public static final DefaultScenes INSTANCE;

    private static final List<ComfortScene> builtIn;
    public static final int $stable;

    private DefaultScenes() {
    }

    static {
        INSTANCE = new DefaultScenes();
        // The description strings repeat the values passed after them, so a change to a scene's
        // temperature, fan or vane also needs its description text updated. Only econo_day passes
        // true for the final boolean, to match its Econo Cool text.
        builtIn = CollectionsKt.listOf(new ComfortScene[]{new ComfortScene("quiet_sleep", "Sessiz Uyku", "25°C · 19 dB Sessiz · Tavan Akışı (Rüzgarsız)", AcMode.COOL, 25, FanSpeed.SILENT, VerticalVane.POS_1, WideVane.AUTO, false), new ComfortScene("cool_comfort", "Serin Konfor", "22°C · Dengeli Güçlü Akış · Yatay Salınım", AcMode.COOL, 22, FanSpeed.HIGH, VerticalVane.POS_1, WideVane.AUTO, false), new ComfortScene("econo_day", "Ekonomik Gün", "26°C · Econo Cool %20 Tasarruf · Oto Fan", AcMode.COOL, 26, FanSpeed.AUTO, VerticalVane.AUTO, WideVane.AUTO, true), new ComfortScene("winter_hearth", "Kış Konforu", "24°C · Isıtma · Zemin Akışı (5) · Çift Yön", AcMode.HEAT, 24, FanSpeed.AUTO, VerticalVane.POS_5, WideVane.WIDE, false), new ComfortScene("fresh_dry", "Nem Dengeleme", "24°C · Nem Alma · Yumuşak Sirkülasyon", AcMode.DRY, 24, FanSpeed.AUTO, VerticalVane.POS_2, WideVane.AUTO, false)});
        $stable = 8;
    }

    public final List<ComfortScene> getBuiltIn() {
        return builtIn;
    }
}
