/*
 * Shortcut bar item for mapping nodes whose only behaviour is to supply the absolute classpath
 * resource path of its metamodel description.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

/**
 * Shortcut bar item for {@link MappingNode}
 */
public class MappingNodeShortcutBarItem extends AbstractShortcutBarItem {

    private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/platform/interaspect/mapping/gui/sspobjects.xml";

    /**
     * {@inheritDoc }
     */
    @Override
    public String getMetaModelUrl() {
        return SSP_OBJECTS_FILE;
    }

}
