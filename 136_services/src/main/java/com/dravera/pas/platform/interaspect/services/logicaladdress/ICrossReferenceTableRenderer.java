/*
 * Table form of the cross-reference renderer: it fills a JFace TableViewer, adds entries to a
 * menu, and decides whether an element passes the current filter text.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.TableViewer;

public interface ICrossReferenceTableRenderer extends ICrossReferenceUIRenderer {

	void createContents(TableViewer viewer);

	void updateMenu(MenuManager manager);

	boolean matchFilterText(String filterText, Object element);

}
