/*
 * Sets the reconnect wait time stored in the network container of the active project. The waitTime
 * parameter is validated first. The project must then report compatibility version 2. Only after
 * both checks is the value written, inside an undoable operation on the project's transactional
 * editing domain. Each failure returns MethodResult false with a message.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.integration.Activator;
import com.dravera.pas.network.integration.internal.resources.Messages;
import com.dravera.pas.network.logic.utils.NetworkGroupUtils;
import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

public class PAS_setConfigureReconnectWaitTime extends BasePASAPICommand {
	    	    
    @Override
    public Map<String, Object> startCommand() {
    	Activator.getLogger().debug("Start PAS_setConfigureReconnectWaitTime :: startCommand () method."); 
        Map<String, Object> methodResult = new HashMap<String, Object>();
        final String waitTime = (String) getParamData().get("waitTime");
        
        // Validation runs before the active project is looked up, so an invalid value is rejected
        // before any project check.
        if (!isFSSNpConfigureReconnectWaitTimeValid(waitTime)) {
			Activator.getLogger().error(Messages.PASAPI_FSSNpConfigureReconnectWaitTimeInvalid);
			methodResult.put("MethodResult", Boolean.FALSE);
	        methodResult.put("MethodMessage",
	        		Messages.PASAPI_FSSNpConfigureReconnectWaitTimeInvalid);
	         return methodResult;
		}
            	
        final IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        
        if (!isCompatibilityVersionVersion2(ProjectCompatibilityManager.getCurrentVersion(project))) {
			Activator.getLogger().error(Messages.PASAPI_InvalidCompatibilityVersion);
			methodResult.put("MethodResult", Boolean.FALSE);
	        methodResult.put("MethodMessage", Messages.PASAPI_InvalidCompatibilityVersion);
	         return methodResult;
		}
        IUndoableOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "") {
			// The write happens in doExecute so that it runs as a transaction of the project's
			// editing domain. The string is stored as given, so 'AUTO' stays upper case.
			protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable infoAdaptable)throws ExecutionException {
			NetworkContainer container = NetworkGroupUtils.getNetworkContainer(project);
			container.setFsSafetyNetpWaitTime(waitTime);
			return Status.OK_STATUS;
		}};
		try {
			operation.execute(new NullProgressMonitor(), null);
		} catch (final ExecutionException e) {
			Activator.getLogger().error(e.getMessage(), e);
			methodResult.put("MethodResult", Boolean.FALSE);
	        // Here MethodMessage holds the exception object itself, not its message text.
	        methodResult.put("MethodMessage", e);
	         return methodResult;
		}
        methodResult.put("MethodResult", Boolean.TRUE);
        methodResult.put("MethodMessage", "");

        return methodResult;
    }

	/**
	 * Only exactly version 2 passes; both 1 and 3 are rejected.
	 */
	private boolean isCompatibilityVersionVersion2(Integer currentVersion) {
		Integer versionToBeMatched = new Integer(2);
		return currentVersion.equals(versionToBeMatched);
	}
	
	/**
	 * Accepts 'auto' in any letter case, or a whole number from 14 to 60000 inclusive. '14' and
	 * '60000' pass. '13', '60001' and '1.5' fail, the last because parsing throws.
	 */
	private boolean isFSSNpConfigureReconnectWaitTimeValid(final String waitTime) {
		if (waitTime.equalsIgnoreCase("auto")) {
			return true;
		}
		int value = -1;
		try {
			value = Integer.parseInt(waitTime);
			if (value < 14 || value > 60000) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

    @Override
    public String getCommandNamespace() {
        return "pas.server.api.offline.setConfigureReconnectWaitTime";
    }
   
}
