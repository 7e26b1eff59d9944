/*
 * Checks a new name, writes it in one workspace operation and then calls the aspect's modify
 * operation for the item's list so the diagnostics referring to it are updated. Each refusal or
 * failure returns false before the later steps run, so a rejected name never reaches the
 * diagnostics. Messages go through inform, which shows a dialog only on the UI thread and when not
 * silent.
 */
package com.dravera.pas.diag.ui.aspect.util.priorscoperesp;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Renames a priority, scope or responsibility and hands the new name on to every diagnostic using
 * its number. A blank name or one another entry of the same list already has is refused.
 */
public class PSRNameChanger {

	private static final PSRNameChanger INSTANCE = new PSRNameChanger();

	public static PSRNameChanger getInstance() {
		return INSTANCE;
	}

	private PSRNameChanger() {
	}

	/**
	 * @param silent true where no dialog may be shown (API commands)
	 * @return true if the name was changed
	 */
	public boolean modifyName(final String newName, final PSRListItem item, boolean silent, PSRType type) {
		// A null name is treated as blank, and surrounding spaces are trimmed before both the
		// checks and the write, so " Machine " is stored as "Machine".
		String name = newName == null ? "" : newName.trim(); //$NON-NLS-1$
		if (name.isEmpty()) {
			inform(silent, AspectMessages.getString("PSR_Name_Blank_ERROR_MESSAGE")); //$NON-NLS-1$
			return false;
		}
		// Uniqueness is checked only within the list the type selects, so a system scope type
		// compares against system scopes only; the comparison is exact and case sensitive, and the
		// item itself is skipped by identity.
		for (PSRListItem other : PSRModelObjectRetriever.getInstance().getPSRList(type, item.getProject())) {
			if (other != item && name.equals(DiagUtils.getInstance().getName(other, type))) {
				inform(silent, AspectMessages.getString("PSR_Name_NotUnique_ERROR_MESSAGE")); //$NON-NLS-1$
				return false;
			}
		}

		final String finalName = name;
		try {
			new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Rename PSR item") { //$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					item.setName(finalName);
					return Status.OK_STATUS;
				}
			}.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			return false;
		}

		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(item.getProject());
		switch (type) {
		case PRIORITY:
			// The rename is already done when this runs, so the item passed twice carries the new
			// name.
			aspect.priorityModifyOperation(item, item);
			break;
		case SCOPE:
		case SCOPE_SYSTEM:
		case SCOPE_USER:
			aspect.scopeModifyOperation(item, item);
			break;
		default:
			aspect.responsibilityModifyOperation(item, item);
			break;
		}
		return true;
	}

	private static void inform(boolean silent, String message) {
		if (!silent && Display.getCurrent() != null) {
			MessageDialog.openError(Display.getCurrent().getActiveShell(),
					AspectMessages.getString("Dialog_Title"), message); //$NON-NLS-1$
		}
	}
}
