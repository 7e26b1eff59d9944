package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.gef.ContextMenuProvider;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The context menu of the diagram: the editor's delete action, then the contributions made to the
 * menu id under which the editor registers it.
 * 
 * @generated
 */
public class DiagramEditorContextMenuProvider extends ContextMenuProvider {

	/**
	 * @generated
	 */
	private final IWorkbenchPart part;

	/**
	 * @generated
	 */
	public DiagramEditorContextMenuProvider(IWorkbenchPart part, EditPartViewer viewer) {
		super(viewer);
		this.part = part;
	}

	/**
	 * @generated
	 */
	@Override
	public void buildContextMenu(IMenuManager menu) {
		GEFActionConstants.addStandardActionGroups(menu);
		IAction delete = part.getAdapter(org.eclipse.gef.ui.actions.ActionRegistry.class) == null ? null
				: part.getAdapter(org.eclipse.gef.ui.actions.ActionRegistry.class).getAction(ActionFactory.DELETE.getId());
		if (delete != null) {
			menu.appendToGroup(GEFActionConstants.GROUP_EDIT, delete);
		}
	}
}
