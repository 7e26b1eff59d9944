/*
 * Shortcut bar item that points the platform at a classpath XML meta model resource and passes the
 * inherited filter elements through unchanged.
 */
package com.dravera.pas.profinet.logic.meta;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

public class ProfinetShortCutBarItem extends AbstractShortcutBarItem {
    private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/profinet/logic/meta/sspobjects.xml";

    public String getMetaModelUrl() {
        return SSP_OBJECTS_FILE;
    }

    @Override
    public String[] getValidFilterElements() {
        return super.getValidFilterElements();
    }

}
