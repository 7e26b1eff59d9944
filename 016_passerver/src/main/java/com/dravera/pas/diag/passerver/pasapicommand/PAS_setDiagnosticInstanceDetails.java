package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.editors.instances.CreateDiagnosticConfiguration;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.location.DiagnosticLocationInformationUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.ModelUtil;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.MappingUtils;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * PAS_setDiagnosticInstanceDetails
 * <p>
 * The following parameters are available:
 * <ul>
 * <li> •VarDiagName: A string containing the diagnostic name to set an individual variable setting for
 * <li> •VarDiagInstanceDetailType: A string containing the details type to set on the diagnostic
 * <li> •VarInstancePath: A string containing the variable path to write the diagnostic information for
 * <li> •DiagInstanceDetail: A string containing the details to add on to the diagnostic instance.
 * 		When specifying a PSR list item it is required to use the number for the item and not the actual name. 
 * 		When specifying priority the number is required. For LocationSecondaryVariable the DiagInstanceDetail is the link of the secondary variable. 
 * </ul>
 * </p>
 * <p>
 * VarDiagInstanceDetailType can be any of the following:
 * <ul>
 * <li> Text
 * <li> Scope
 * <li> Priority
 * <li> LocationType
 * <li> LocationEquipmentID
 * <li> LocationDeviceName
 * <li> LocationLocationDescription
 * <li> LocationPhysicalAddress
 * <li> LocationSecondaryVariable
 * </ul>
 * </p>
 * <p>
 * The method will check for an instance of the required
 *  diagnostic with the required address and then write the details on the diagnostic item. Once the data is 
 *  configured, the project will be saved on the client side.
 * <p>
 * On failure the method returns a Map containing MethodResult with Boolean false and MethodMessage with a string describing 
 *  the error from this list:
 * <ul>
 * <li> “Failed to find diagnostic”
 * <li> “Failed to find variable”
 * <li> “Failed to save after setting diagnostic instance details”
 * </ul>
 * </p>
 * <p>
 * inspectCommand and stopCommand are not implemented and return null.
 *
 */
public class PAS_setDiagnosticInstanceDetails extends BasePASAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.setDiagInstanceDetails";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_setDiagnosticInstanceDetails :: startCommand () method.");
		boolean varFound = false;
		boolean diagFound = false;
		IMAbstractVariable foundVar = null;
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String diagnosticName = (String)getParamData().get("VarDiagName");
		String diagnosticInstanceDetailsType = (String)getParamData().get("VarDiagInstanceDetailType");
		String instancePath = (String)getParamData().get("VarInstancePath");
		String diagnosticInstanceDetail = (String)getParamData().get("DiagInstanceDetail");
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(project);		
		EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();
		LinkResolverService linkResolverService = LinkResolverService.getInstance();
		IPasProject currentPasProject = PlatformUIPlugin.getProjectManager().getCurrentPasProject();
		for(final DiagnosticItem di : dis) {
		    // Exact, case-sensitive name match; a null VarDiagName throws here.
		    if (di.getName().contentEquals(diagnosticName)) {
		    	diagFound = true;
		    	Collection<DiagnosticTreeInstanceWrapper> instances = DiagnosticTreeInstanceUtils.getInstance().getAllDiagnosticInstancesForDiagnostic(di, true);
		    	for (final DiagnosticTreeInstanceWrapper instance : instances) {
		    		// Instance path of this instance, compared against the requested path below.
		    		String path  = linkResolverService.getDisplayableFormat(currentPasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, instance.getLogicalAddress());
		    		// Paths starting with "prj::" are resolved to an interface variable and
		    		// compared by interface name; other paths are compared to the instance path
		    		// directly.
		    		if (instancePath.startsWith("prj::")) {
			    		// Resolved again for each instance although the input is the same; a null
			    		// result simply counts as no match.
			    		foundVar = MappingUtils.getImVarFromNamespace(instancePath);
			    		if (foundVar != null && foundVar.getInterfaceName().contentEquals(path)){
			    			writeInfo(diagAspect, instance, di, diagnosticInstanceDetailsType, diagnosticInstanceDetail);
			    			varFound = true;
			    		}
		    		}
		    		else if (instancePath.contentEquals(path)){
		    			writeInfo(diagAspect, instance, di, diagnosticInstanceDetailsType, diagnosticInstanceDetail);
		    			varFound = true;
		    		}
		    	}
		    }
		}
		// "Failed to find diagnostic" takes precedence over "Failed to find variable".
		if (!diagFound) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Failed to find diagnostic");
		}
		else if (!varFound) {
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Failed to find variable");
		}
		else {
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "");
			try {
				PlatformLogicPlugin.getProjectManager().getActivePasProject().saveAllResources();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", "Failed to save after setting diagnostic instance details");
			}
		}
		Activator.getLogger().debug("End PAS_setDiagnosticInstanceDetails :: startCommand () method.");
		return methodResult;
	}

	private void writeInfo(DiagnosticAspect diagAspect, final DiagnosticTreeInstanceWrapper instance, final DiagnosticItem di, final String diagnosticInstanceDetailsType, final String diagnosticInstanceDetail) {
		// Only a persisted, non-default instance is edited in place; a default or non-persisted
		// instance first gets its own configuration created for this address.
		if (instance.getDiagnosticInstanceType() == DiagnosticTreeInstanceWrapper.DiagInstanceType.PERSISTED && !instance.isDefaultInstance()) {
			writeDiagnosticInformation(diagAspect, instance.getDiagInstanceModelObject(), di, diagnosticInstanceDetailsType, diagnosticInstanceDetail);
		}
		else {
			writeDiagnosticInformation(diagAspect, createInstance(di, instance.getLogicalAddress().toString()), di, diagnosticInstanceDetailsType, diagnosticInstanceDetail);
		}
	}
	
	/**
	 * Returns null when creation fails; writeDiagnosticInformation then throws on first use of
	 * didc.
	 */
	private DiagnosticInfoDeciderConfig createInstance(final DiagnosticItem di, String path) {
		CreateDiagnosticConfiguration operation = new CreateDiagnosticConfiguration(di.getDiagnosticInformationForType(), di, path, di.getDiagnosticInformationForType().getLocationInformation());
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			return null;
		}
		// Saves the aspect so the new instance is stored before its details are changed.
		DiagPersistenceUtils.saveDiagnosticsAspect(di);		
		return operation.getNewlyCreatedInstance();
	}
	
	/**
	 * Runs as an EMF operation on the workspace editing domain so the model change happens within
	 * a transaction. An unknown detail type changes nothing but still saves.
	 */
	private void writeDiagnosticInformation(final DiagnosticAspect diagAspect, 
			final DiagnosticInfoDeciderConfig didc, 
			final DiagnosticItem item,
			final String diagnosticInstanceDetailsType, 
			final String diagnosticInstanceDetail) {
		final IUndoableOperation operation = new  PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "save Diagnostic Information") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {

				// Type names are compared ignoring case, e.g. "priority" matches Priority.
				if(diagnosticInstanceDetailsType.equalsIgnoreCase("Text")) {
						//The short text for the instance
						didc.getDiagnosticInformation().setShortText(diagnosticInstanceDetail);
				}
				else if(diagnosticInstanceDetailsType.equalsIgnoreCase("Scope")) {
					EList<PSRListItem> scopes = diagAspect.getScopes();
					for(PSRListItem scope : scopes) {
						// A non-numeric detail throws NumberFormatException; with no matching
						// number the scope is left unchanged.
						if(scope.getNumber() == Integer.parseInt(diagnosticInstanceDetail)) {
							// A childless copy is set so the instance does not take the list item
							// itself out of the aspect's scope list.
							PSRListItem copyWithoutChildren = (PSRListItem) ModelUtil.copyWithoutChildren(scope);
							didc.getDiagnosticInformation().setScope(copyWithoutChildren);
						}
					}					
				}
				else if(diagnosticInstanceDetailsType.equalsIgnoreCase("Priority")) {
					EList<PSRListItem> priorities = diagAspect.getPriorities();
					for(PSRListItem priority : priorities) {
						if(priority.getNumber() == Integer.parseInt(diagnosticInstanceDetail)) {
							// A new item holding the name and number is set, so the aspect's
							// priority list is not changed; the first match wins.
							PSRListItem newPrio = DiagnosticFactory.eINSTANCE.createPSRListItem();
							newPrio.setName(priority.getName());
							newPrio.setNumber(priority.getNumber());
							didc.getDiagnosticInformation().setPriority(newPrio);
							break;
						}
					}					
				}
				else if(diagnosticInstanceDetailsType.equalsIgnoreCase("LocationType")){
					// The number is stored as given without checking it against known location
					// types.
					didc.getDiagnosticInformation().getLocationInformation().setLocationInformationType(Integer.parseInt(diagnosticInstanceDetail));
				}
				else if(diagnosticInstanceDetailsType.equalsIgnoreCase("LocationEquipmentID")){
					didc.getDiagnosticInformation().getLocationInformation().setEquipmentID(diagnosticInstanceDetail);
				}
				else if(diagnosticInstanceDetailsType.equalsIgnoreCase("LocationDeviceName")){
					didc.getDiagnosticInformation().getLocationInformation().setDevice(diagnosticInstanceDetail);
				}
				else if(diagnosticInstanceDetailsType.equalsIgnoreCase("LocationLocationDescription")){
					didc.getDiagnosticInformation().getLocationInformation().setLocationDescription(diagnosticInstanceDetail);
				}
				else if(diagnosticInstanceDetailsType.equalsIgnoreCase("LocationPhysicalAddress")){
					didc.getDiagnosticInformation().getLocationInformation().setPhysicalLocation(diagnosticInstanceDetail);
				}
				else if(diagnosticInstanceDetailsType.equalsIgnoreCase("LocationSecondaryVariable")){
					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(diagAspect);
					final Link varLink = new Link(diagnosticInstanceDetail);
					// Resolution must succeed with a non-null interface, otherwise no secondary
					// variable is set.
					final IMInterface secondaryVar = LinkResolverService.getInstance().resolve(pasProject, varLink).getInterface();						
					if(secondaryVar != null) {
						didc.getDiagnosticInformation().getLocationInformation().setSecondaryVar(varLink);
						final Map<String, Link> mappings = DiagnosticLocationInformationUtils.getMappingsForVariable(
								PlatformLogicPlugin.getProjectManager().getPasProject(didc), varLink);
						// When the variable has mappings, the physical location is taken from the
						// first key; with several mappings which key comes first depends on the
						// map.
						if(!mappings.isEmpty()) {
							didc.getDiagnosticInformation().getLocationInformation().setPhysicalLocation(mappings.keySet().iterator().next());
						}
					}					
				}												
				// Saved within the operation after every detail type, including unrecognised ones.
				DiagPersistenceUtils.saveDiagnosticsAspect(item);				
				return Status.OK_STATUS;
			}
		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			// Failures are only logged; startCommand still reports success for this instance.
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		//Place Holder
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Place Holder
		return null;
	}
}
