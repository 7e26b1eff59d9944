/*
 * Renames one entry of the current project's responsibility list through the API. startCommand
 * reads a name and a number from the parameter map, rejects numbers outside 1 to 30, and fetches
 * the matching list item from the project model. It then runs the rename inside an undoable
 * operation on the workspace editing domain. The operation turns PSRNameChanger's boolean into an
 * OK or ERROR status, and startCommand maps that status to the MethodResult and MethodMessage
 * entries. inspectCommand and stopCommand return null.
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
 * for Responsibilities custom list. Only include a label if it's less than the
 * boundary value. Check the validity of the label against general label rules
 * too.
 */
public class PAS_createDiagnosticResponsibility extends BasePASAPICommand {

	/**
	 * Parameter map key for the new responsibility name.
	 */
	private final static String RESPONSE_RESPONSIBILITY_TEXT_PARAM = "ResponsibilityText"; //$NON-NLS-1$
	/**
	 * Parameter map key for the list position, which is checked against 1 to 30 below.
	 */
	private final static String RESPONSE_RESPONSIBILITY_INDEX_PARAM = "ResponsibilityIndex"; //$NON-NLS-1$
	/**
	 * Used both as the operation's error status text and as the failure message sent back to the
	 * caller.
	 */
	private final static String RESPONSIBILIITY_NAMING_FAILED_MESSAGE = "Responsibility name failed. Name may be blank or a duplicate";

	public PAS_createDiagnosticResponsibility() {
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.addDiagnosticResponsibility"; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_createDiagnosticResponsibility :: startCommand () method."); //$NON-NLS-1$
		IStatus status;
		Map<String, Object> methodResult = new HashMap<>();

		// The name is read before the number is checked, so it is fetched even when the request is
		// later rejected as out of range.
		String responsibilityName = (String) getParamData().get(RESPONSE_RESPONSIBILITY_TEXT_PARAM);
		// The unboxing cast throws if the key is absent or its value is not an Integer.
		int responsibilityNumber = (int) getParamData().get(RESPONSE_RESPONSIBILITY_INDEX_PARAM);

		// Responsibilities allow positions 1 through 30, twice the priority limit. For example, 31
		// produces a failure reply and the model is left untouched.
		if ((responsibilityNumber < 1) || (responsibilityNumber > 30)) {
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Responsibility number is out of range"); //$NON-NLS-1$  //$NON-NLS-2$
		} else {
			PSRListItem responsibility = PSRModelObjectRetriever.getInstance().getPSRObject(
					PSRTableContentProvider.PSRType.RESPONSIBILITY,
					responsibilityNumber,
					PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel());

			// The rename goes through an operation on the workspace editing domain, so modifyName
			// runs only inside doExecute, when the operation is executed.
			IUndoableOperation setRespobsibilityNameOperation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),
					"Set Responsbility Name") { //$NON-NLS-1$
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
								throws ExecutionException {
							boolean nameSuccessfullyModified = PSRNameChanger.getInstance().modifyName(
									responsibilityName,
									responsibility,
									true, PSRTableContentProvider.PSRType.RESPONSIBILITY);
							if (nameSuccessfullyModified) {
								return Status.OK_STATUS;
							}
							return new Status(IStatus.ERROR, "com.dravera.pas.diag.ui.aspect", //$NON-NLS-1$
									RESPONSIBILIITY_NAMING_FAILED_MESSAGE);
						}

					};

			try {
				// A null monitor and null info are passed. ERROR severity, which comes from a
				// false result of modifyName, returns the failure reply at once.
				status = setRespobsibilityNameOperation.execute(null, null);
				if (status.getSeverity() == IStatus.ERROR) {
					methodResult.put("MethodResult", false); //$NON-NLS-1$
					methodResult.put("MethodMessage", RESPONSIBILIITY_NAMING_FAILED_MESSAGE); //$NON-NLS-1$
					return methodResult;
				}
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}

			methodResult.put("MethodResult", true); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Set diagnostic scope"); //$NON-NLS-1$ //$NON-NLS-2$
			Activator.getLogger().debug("End PAS_createDiagnosticResponsibility :: startCommand () method."); //$NON-NLS-1$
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
