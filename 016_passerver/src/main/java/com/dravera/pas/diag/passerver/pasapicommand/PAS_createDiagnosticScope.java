/*
 * Renames one entry of the current project's scope list through the API. startCommand reads a
 * position from the parameter map and rejects values outside 1 to 30. Only when the position is
 * valid does it read the new name and fetch the matching list item from the project model. It then
 * runs the rename inside an undoable operation on the workspace editing domain. The operation's OK
 * or ERROR status becomes the MethodResult and MethodMessage entries. inspectCommand and
 * stopCommand return null.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRModelObjectRetriever;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRNameChanger;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A command to run the Diagnostic Priorities Scopes and Responsibilities utils
 * for Scopes custom list. Only include a label if it's less than the boundary
 * value. Check the validity of the label against general label rules too.
 */
public class PAS_createDiagnosticScope extends BasePASAPICommand {

	/**
	 * Parameter map key for the new scope name, which is read only after the position passes the
	 * range check.
	 */
	private final static String RESPONSE_SCOPE_TEXT_PARAM = "ScopeText"; //$NON-NLS-1$
	/**
	 * Parameter map key for the list position, which is checked against 1 to 30 below.
	 */
	private final static String RESPONSE_SCOPE_INDEX_PARAM = "ScopeIndex"; //$NON-NLS-1$
	/**
	 * Used both as the operation's error status text and as the failure message sent back to the
	 * caller.
	 */
	private final static String SCOPE_NAMING_FAILED_MESSAGE = "Scope name failed. Name may be blank or a duplicate";

	public PAS_createDiagnosticScope() {
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.addDiagnosticScope"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_createDiagnosticScope :: startCommand () method."); //$NON-NLS-1$
		IStatus status;
		Map<String, Object> methodResult = new HashMap<>();

		// The unboxing cast throws if the key is absent or its value is not an Integer.
		int scopeIndex = (int) getParamData().get(RESPONSE_SCOPE_INDEX_PARAM);

		// Valid positions are 1 through 30. For example, 0 produces a failure reply and the model
		// is not read.
		if ((scopeIndex < 1) || (scopeIndex > 30)) {
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Scope index is out of range"); //$NON-NLS-1$  //$NON-NLS-2$
		} else {

			String scopeText = (String) getParamData().get(RESPONSE_SCOPE_TEXT_PARAM);
			PSRListItem scope = PSRModelObjectRetriever.getInstance().getPSRObject(PSRTableContentProvider.PSRType.SCOPE,
					scopeIndex,
					PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());

			// The rename goes through an operation on the workspace editing domain, so modifyName
			// runs only inside doExecute, when the operation is executed.
			IUndoableOperation setScopeNameOperation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set Scope Name") { //$NON-NLS-1$
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
								throws ExecutionException {
							boolean nameSuccessfullyModified = PSRNameChanger.getInstance().modifyName(scopeText,
									scope,
									true, PSRTableContentProvider.PSRType.SCOPE);
							if (nameSuccessfullyModified) {
								return Status.OK_STATUS;
							}
							return new Status(IStatus.ERROR, "com.dravera.pas.diag.ui.aspect", //$NON-NLS-1$
									SCOPE_NAMING_FAILED_MESSAGE);
						}

					};

			try {
				// A null monitor and null info are passed. A false result from modifyName arrives
				// here as ERROR severity and ends the command with a failure reply.
				status = setScopeNameOperation.execute(null, null);
				if (status.getSeverity() == IStatus.ERROR) {
					methodResult.put("MethodResult", false); //$NON-NLS-1$
					methodResult.put("MethodMessage", SCOPE_NAMING_FAILED_MESSAGE); //$NON-NLS-1$
					return methodResult;
				}
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}

			methodResult.put("MethodResult", true); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Set diagnostic scope"); //$NON-NLS-1$ //$NON-NLS-2$
			Activator.getLogger().debug("End PAS_createDiagnosticScope :: startCommand () method."); //$NON-NLS-1$
			return methodResult;
		}
		// This line is reached only from the out-of-range branch, because the other branch always
		// returns earlier.
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
