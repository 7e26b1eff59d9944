/*
 * Prompting delete action for the diagram's selection. It collects the semantic elements of the
 * selected module edit parts, skipping head modules and parts without a semantic element. The
 * action is enabled only when that list is not empty. Running it builds the list again, asks for
 * confirmation, and deletes each module through HwconfigGMFEditorUtils.deleteObject, logging every
 * deletion to the user actions logger first.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HeadModuleEditPart;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.ui.actions.SelectionAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Deletes the selected modules of the diagram from the hardware configuration, after asking. The
 * head module cannot be deleted.
 */
public class HwconfigPromptingDeleteAction extends SelectionAction {

	public HwconfigPromptingDeleteAction(IWorkbenchPart part) {
		super(part);
		// Takes the workbench delete action's id and command id, so it can stand in for the
		// standard delete action.
		setId(ActionFactory.DELETE.getId());
		setActionDefinitionId("org.eclipse.ui.edit.delete"); //$NON-NLS-1$
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
	}

	private List<EObject> getModulesToDelete() {
		List<EObject> modules = new ArrayList<EObject>();
		for (Object selected : getSelectedObjects()) {
			if (selected instanceof AbstractModuleEditPart && !(selected instanceof HeadModuleEditPart)) {
				EObject module = ((AbstractModuleEditPart) selected).resolveSemanticElement();
				if (module != null) {
					modules.add(module);
				}
			}
		}
		return modules;
	}

	@Override
	protected boolean calculateEnabled() {
		return !getModulesToDelete().isEmpty();
	}

	@Override
	public void run() {
		// The list is built again here rather than cached, because the selection may have changed
		// since enablement was last calculated.
		List<EObject> modules = getModulesToDelete();
		if (modules.isEmpty()) {
			return;
		}
		// If the user declines the question, nothing is deleted.
		if (!MessageDialog.openQuestion(getWorkbenchPart().getSite().getShell(), getText(),
				"Delete the selected modules from the hardware configuration?")) { //$NON-NLS-1$
			return;
		}
		// Modules are logged and deleted in selection order.
		for (EObject module : modules) {
			PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting " + module); //$NON-NLS-1$ //$NON-NLS-2$
			HwconfigGMFEditorUtils.deleteObject(module);
		}
	}
}
