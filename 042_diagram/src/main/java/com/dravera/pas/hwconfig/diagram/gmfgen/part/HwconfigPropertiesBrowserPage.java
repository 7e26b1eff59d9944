package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The tabbed property sheet page of the hardware configuration diagram editor; its tabs and
 * sections are those contributed for the editor's contributor id.
 * 
 * @generated
 */
public class HwconfigPropertiesBrowserPage extends TabbedPropertySheetPage {

	/**
	 * @generated
	 */
	public HwconfigPropertiesBrowserPage(ITabbedPropertySheetPageContributor contributor) {
		super(contributor);
	}
}
