/*
 * Lists the colour palettes the user can pick for the app, each with a Turkish display name and a
 * subtitle describing its materials and colours.
 */
package com.lorrinia.mszap25vg.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Selectable colour palettes for the app theme.
 */
public enum AppThemeStyle {
    ESPRESSO("Sıcak Espresso", "Füme ceviz & şampanya altını"),
    OBSIDIAN("Mat Obsidian", "Titanyum grafit & saten platin"),
    NORDIC("Kuzey Arduvaz", "Buzul mavisi & mimari taş"),
    FOREST("Zümrüt Adaçayı", "Botanik kömür & mineral yeşil");

    /**
     * Cached entry list, built once from values() so getEntries returns the same list on every
     * call, for example to fill a theme picker.
     */
    private static final EnumEntries<AppThemeStyle> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String displayName;

    private final String subtitle;

    public final String getDisplayName() {
        return displayName;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    AppThemeStyle(final String displayName, final String subtitle) {
        this.displayName = displayName;
        this.subtitle = subtitle;
    }

    public static EnumEntries<AppThemeStyle> getEntries() {
        return ENTRIES;
    }
}
