/*
 * Decides whether model instances can be watched or opened online, and keeps the open power flow
 * editors in a singleton created on first use. Editors register through pfEditorOpened and
 * pfEditorClosed, and isPepOpen reads that list under the same lock, so every open call needs a
 * matching close or the editor's page stays reported as open. Watching and opening both need an
 * active project. Where deployment is checked, the instance or one of its parents must be
 * deployed. Watched variables come from VariableWatchLogicControl.
 */
package com.dravera.pas.pmulti.diagram.custom.variablewatch.logic;

import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * The variable watch of the multi programs: which instances can be watched online (those of a
 * deployed program of an active project), the power flow (online) editors open, and the watched
 * variables of instance tree links.
 */
public class PmultiVwController {

	/**
	 * Set by the first getInstance call and never replaced afterwards.
	 */
	private static PmultiVwController instance;

	/**
	 * Registered editors, each held once; only the synchronized methods read or change the list.
	 */
	private final List<PmultiPfDiagramEditor> pfEditors = new ArrayList<PmultiPfDiagramEditor>();

	private PmultiVwController() {
	}

	/**
	 * Synchronized so two threads asking for the first time cannot each create an instance.
	 */
	public static synchronized PmultiVwController getInstance() {
		if (instance == null) {
			instance = new PmultiVwController();
		}
		return instance;
	}

	/**
	 * Notes a power flow editor that was opened.
	 */
	public synchronized void pfEditorOpened(PmultiPfDiagramEditor editor) {
		// The contains check keeps each editor in the list once, so the single remove in
		// pfEditorClosed forgets it completely.
		if (!pfEditors.contains(editor)) {
			pfEditors.add(editor);
		}
	}

	/**
	 * Forgets a power flow editor that was closed.
	 */
	public synchronized void pfEditorClosed(PmultiPfDiagramEditor editor) {
		pfEditors.remove(editor);
	}

	/**
	 * @return whether the page of the edit part is shown in a power flow editor (its page cannot be
	 *         changed then)
	 */
	public synchronized boolean isPepOpen(PageEditPart pageEditPart) {
		if (pageEditPart == null || pageEditPart.getPage() == null) {
			return false;
		}
		for (PmultiPfDiagramEditor editor : pfEditors) {
			// Identity match on either the same edit part or the same page object, so a different
			// edit part showing an open page still counts as open.
			if (editor.getPep() == pageEditPart || editor.getPage() == pageEditPart.getPage()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether the interface of the instance can be watched: it is an instance of a variable
	 *         of a deployed program of an active project
	 */
	public boolean isInterfaceWatchable(TInterfaceInstance interfaceInstance, boolean checkDeployment) {
		// A missing domain object or an inactive project gives false whatever checkDeployment is.
		if (interfaceInstance == null || interfaceInstance.getDomainObject() == null || interfaceInstance.getProject() == null
				|| !interfaceInstance.getProject().isActive()) {
			return false;
		}
		// With checkDeployment false the checks above decide alone. Otherwise the interface needs
		// a block that isDeployed accepts, for example a block whose parent is deployed.
		return !checkDeployment || (interfaceInstance.getBlock() != null && isDeployed(interfaceInstance.getBlock()));
	}

	/**
	 * @return whether an interface of the block instance can be watched
	 */
	public boolean isBlockWatchable(TBlockInstance blockInstance) {
		if (blockInstance == null) {
			return false;
		}
		// Stops at the first watchable interface, and an empty list gives false.
		for (Object interfaceInstance : blockInstance.getInterfaceInstances()) {
			if (isInterfaceWatchable((TInterfaceInstance) interfaceInstance, true)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return whether the object can be shown in a power flow editor: an instance or a program page
	 */
	public boolean canOpenObjectForPowerflow(Object object) {
		// Checks the type only; project and deployment are checked by
		// validateCanBeOpenForPowerflow.
		return object instanceof TBlockInstance || object instanceof PageDefinition;
	}

	/**
	 * @return whether the instance can be shown online: its project is active and it (or the program
	 *         it is in) is deployed; otherwise tells the user why if asked to
	 */
	public boolean validateCanBeOpenForPowerflow(TBlockInstance blockInstance, boolean showMessages) {
		String problem = null;
		// A null instance, a missing project and an inactive project all give the same message,
		// and deployment is then not checked.
		if (blockInstance == null || blockInstance.getProject() == null || !blockInstance.getProject().isActive()) {
			problem = PASmultiMessages.ErrorPageCannotBePowerflowed;
		} else if (!isDeployed(blockInstance)) {
			problem = PASmultiMessages.ParentMustBeDeployed;
		}
		// Display.getCurrent is null off the UI thread, so there no dialog is shown and only false
		// is returned.
		if (problem != null && showMessages && Display.getCurrent() != null) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(), PASmultiMessages.PowerflowDialog_ERROR, problem);
		}
		return problem == null;
	}

	private static boolean isDeployed(TBlockInstance blockInstance) {
		// Walks up through getParent until null, and the first deployed instance ends the walk.
		// Example: G under C under R, where only R is deployed: G and C fail, R succeeds, so the
		// result is true.
		for (TBlockInstance current = blockInstance; current != null; current = current.getParent()) {
			if (DeploymentUtils.isDeployed(current)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the watched variables of the link (of an interface or block instance), shown in
	 *         their default format
	 */
	public List<PBaseObject> createWatchedVariable(Link link) {
		// The result is a new ArrayList, so the caller can change it without touching the returned
		// collection. INDETERMINATE is the format passed for every variable.
		return new ArrayList<PBaseObject>(VariableWatchLogicControl.getInstance().createWatchedVariable(link, FormatTypes.INDETERMINATE));
	}
}
