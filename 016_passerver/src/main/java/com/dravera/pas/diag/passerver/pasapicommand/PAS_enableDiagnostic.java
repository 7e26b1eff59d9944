/*
 * Handles a server API request that switches diagnostics of the active project on or off by name.
 * startCommand reads the DiagnosticName and Enabled parameters and walks every item returned by
 * getDiagnosticItems. For each item whose name matches, it calls enableDiagnostic, which wraps the
 * setEnabled call in an operation on the workspace editing domain. The reply map carries
 * MethodResult and MethodMessage. inspectCommand and stopCommand return null, so all of the work
 * happens in the start call.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class PAS_enableDiagnostic extends BasePASAPICommand {
	
	public static final String ENABLE_PARAM = "Enabled";
	public static final String DIAGNOSTIC_NAME_PARAM = "DiagnosticName";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.setDiagEnabledState";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> startResult) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_enableDiagnostic :: startCommand () method.");
		
		Map<String,Object> methodResult=new HashMap<String,Object>();
		
		String diagnosticName=(String)this.getParamData().get(DIAGNOSTIC_NAME_PARAM);
		// Enabled must be present as an Integer, or the unboxing throws; 0 means disable and any
		// other value, for example 1 or -1, means enable.
		int enabledState=((Integer)this.getParamData().get(ENABLE_PARAM)).intValue();

		List<DiagnosticItem> dis=getDiagnosticItems();
		Iterator iterator=dis.iterator();
		DiagnosticItem di;
		boolean found=false;
		// The loop does not stop at the first match, so every item sharing the requested name gets
		// the same enabled state.
		while(iterator.hasNext()){
			di=(DiagnosticItem)iterator.next();
			if(di.getName().contentEquals(diagnosticName)){
				enableDiagnostic(di, new Boolean(enabledState==0?false:true));
				found=true;
			}
		}
		
		// found records only that a name matched; an ExecutionException inside enableDiagnostic is
		// handled there and does not change this reply.
		if(found){
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "Set enabled state of diagnostic(s)");
		}else{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Could not find diagnostic");
		}

		Activator.getLogger().debug("End PAS_enableDiagnostic :: startCommand () method.");
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> startResult) {
		return null;
	}
	
	/**
	 * Get a list of all diagnostic items in the project
	 */
	protected List<DiagnosticItem> getDiagnosticItems(){
		// The items come from the diagnostics aspect of whichever project the project manager
		// reports as active.
		IProjectManager pManager= PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(project);
		return diagAspect.getDiagnosticItems();
	}
	
	/**
	 * Enable / disable a diagnostic item as an operation.
	 */
	protected void enableDiagnostic(final DiagnosticItem forEnable, final Boolean enabled){
		// The setEnabled call runs inside a PASAbstractEMFOperation bound to the workspace editing
		// domain, so the model change is made through that domain.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Set Diagnostic Enabled"){
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				forEnable.setEnabled(enabled);
				
				return Status.OK_STATUS;
			}
		};
		
		try {
			// The operation runs with no progress monitor and no adaptable info; an
			// ExecutionException is logged and printed, not rethrown.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}

}
