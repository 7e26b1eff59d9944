/*
 * Running the action logs the user action, points the page edit part at the chosen link, and then
 * refreshes the blocks, the editor's type-instance layer and its title image, in that order.
 */
package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.AbstractPmultiDiagramEditor;

import org.apache.log4j.Level;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * An entry of the navigation bar's list of a component block type's instances (or the type itself):
 * shows the page of the editor as that instance or type.
 */
public class TypeInstDropDownAction extends Action {

	private final Link link;

	private final AbstractPmultiDiagramEditor editor;

	/**
	 * @param link the instance or type to show
	 * @param text the text of the entry (the instance's path)
	 * @param editor the editor of the page (the edit or the power flow editor)
	 */
	public TypeInstDropDownAction(Link link, String text, AbstractPmultiDiagramEditor editor) {
		// The check-box style lets the list mark which entry is the current one.
		super(text, IAction.AS_CHECK_BOX);
		this.link = link;
		this.editor = editor;
	}

	@Override
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Showing page as " + link); //$NON-NLS-1$ //$NON-NLS-2$
		// An editor whose diagram edit part is not a page gets only the log entry.
		if (!(editor.getDiagramEditPart() instanceof PageEditPart)) {
			return;
		}
		PageEditPart pageEditPart = (PageEditPart) editor.getDiagramEditPart();
		pageEditPart.setTypeOrInstanceReferred(link);
		// The link is set before the refreshes, because they draw the page in its new role.
		pageEditPart.refreshBlocks();
		editor.refreshTypeInstanceLayer();
		editor.refreshTitleImage();
	}
}
