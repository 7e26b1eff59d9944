/*
 * Shortcut bar item whose meta-model is the sspobjects.xml classpath resource in this package,
 * returned as a constant path.
 */
package com.dravera.pas.network.gui.pasconnectinterface.projecttree;

import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;

public class PasconnectInterfaceNodeShortcutBarItem extends AbstractShortcutBarItem
{

	private static final String SSP_OBJECTS_FILE = "/com/dravera/pas/network/gui/pasconnectinterface/projecttree/sspobjects.xml"; //$NON-NLS-1$

	@Override
	public String getMetaModelUrl()
	{
		return SSP_OBJECTS_FILE;
	}
}
