/*
 * Builds a force monitoring configuration from the interface model's IO structure variables and
 * answers the createWiringTestConfiguration namespace. startCommand first sets MethodResult to
 * true. It refuses when there are no IO variables, when the programs container already has page
 * definitions, or when the component block types container holds a ComponentBlockType. Each
 * refusal sets MethodResult false with its own message and then throws to reach the shared catch.
 * Otherwise the create command is executed directly, and a cancel status whose return value is a
 * List is reported under ValidationResults.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IOPointProviderBean;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateForceMonitoringConfigurationCommand;
import com.dravera.pas.pmulti.integration.internal.i18n.Messages;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.logic.interfacemodel.PmultiInterfaceModelController;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class PAS_forceMonitor extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.createWiringTestConfiguration";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_createWiringTestConfiguration :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		try {
			// These defaults come first so the catch block can tell a refusal already described
			// here from an unexpected exception.
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "");
			
			Map<String, Set<IOPointProviderBean>> ioDevicesDataStructure = PmultiInterfaceModelController.getInstance().getIOStructVariables();
			PasMultiProgram multiProgram = ProjectUtils.getMultiProgram();
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			
			if(ioDevicesDataStructure.isEmpty()){
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", Messages.PAS_forceMonitor_No_Configuration);
				// The throw only routes control to the catch block, which logs it and keeps the
				// message set just above.
				throw new Exception(Messages.PAS_forceMonitor_No_Configuration);
			}else if(!multiProgram.getProgramsContainer().getPageDefinitions().isEmpty()){
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", Messages.PAS_forceMonitor_containsPrograms);
				throw new Exception(Messages.PAS_forceMonitor_containsPrograms);
			}else if(projectContainsCBTypes(multiProgram)){
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", Messages.PAS_forceMonitor_containsCBs);
				throw new Exception(Messages.PAS_forceMonitor_containsCBs);
			}else{
				CreateForceMonitoringConfigurationCommand forceMonitorCommand = new CreateForceMonitoringConfigurationCommand(pasProject, ioDevicesDataStructure);
				forceMonitorCommand.execute(new NullProgressMonitor(), null);
				
				CommandResult result = forceMonitorCommand.getCommandResult();
				// Comparing with == matches only the shared Status.CANCEL_STATUS instance, not
				// some other status object that carries CANCEL severity.
				if (result.getStatus() == Status.CANCEL_STATUS) {
					Object object = result.getReturnValue();
					// A cancel whose return value is not a List leaves MethodResult true with an
					// empty message.
					if (object instanceof List<?>) {
						List<?> returnValue = (List<?>) object;
						// The list is stored as an array; because the flag is still TRUE when the
						// throw follows, the catch sets MethodResult false with the internal error
						// message.
						methodResult.put("ValidationResults", returnValue.toArray());
						throw new Exception(returnValue.toString());
					}
				}
			}
			

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// Reference comparison with Boolean.TRUE holds here because this method only ever
			// stores Boolean.TRUE or Boolean.FALSE under MethodResult.
			if (methodResult.get("MethodResult") == null || methodResult.get("MethodResult") == Boolean.TRUE) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", Messages.PAS_forceMonitor_internalError);
			}
		}

		return methodResult;
	}
	
	
	
	/**
	 * Checks if there are any cb types in the project
	 * @return boolean
	 */
	private boolean projectContainsCBTypes(PasMultiProgram multiProgram) {
		// Any ComponentBlockType child answers true; a child that is not a PBaseObject makes the
		// cast throw ClassCastException, which the caller's catch reports as the internal error.
		for(Object child : multiProgram.getComponentBlockTypesContainer().getChildren()) {
			PBaseObject pbo = (PBaseObject) child;
			if(pbo instanceof ComponentBlockType) {
				return true;
			}
		}
		return false;
	}
}
