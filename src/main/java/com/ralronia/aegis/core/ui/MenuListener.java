/*
 * openOptionMenu takes a raw List, so the type of its menu items is not checked at compile time.
 */
package com.ralronia.aegis.core.ui;

import java.util.List;

/**
 * Opens the sheets the player controls ask for.
 */
public interface MenuListener {
    void openOfflineStorageMenu();

    /**
     * title carries the index of the selected entry as a decimal string, or null when none is
     * marked.
     */
    void openOptionMenu(int type, String title, List menuItems);
}
