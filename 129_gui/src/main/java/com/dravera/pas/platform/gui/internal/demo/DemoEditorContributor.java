/*
 * Action bar contributor for a multi-page editor that contributes nothing, since both the menu
 * hook and the page-switch callback are empty.
 */
package com.dravera.pas.platform.gui.internal.demo;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.part.MultiPageEditorActionBarContributor;

public class DemoEditorContributor extends MultiPageEditorActionBarContributor {

	@Override
	public void contributeToMenu(IMenuManager mm) {

	}

	public void setActivePage(IEditorPart activeEditor) {

	}
}
