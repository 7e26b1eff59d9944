/*
 * Implements the diagnostic part of the SSP build through the IBuildInterface phases.
 * buildRuntimeModel first reports diagnostics that are in error, then generates diagnostic code so
 * that instances get message SSP ids. It then creates the DRT system entity for each device, plus
 * a diagnostic server entity where the device is a server location or runs the tool, and collects
 * server names to report. phaseTwoXmlModelCreation builds the DRT documents for each device and,
 * for server devices, the diagnostic server documents. phaseThreeXmlModelCreation re-adds decider
 * configs that have message ids through transactional commands, and postBuild releases the
 * instance build cache read during phase two.
 */
package com.dravera.pas.diag.runtime.builder;

import com.dravera.pas.diag.codegeneration.DiagCodeGetter;
import com.dravera.pas.diag.did.DIDModelUtils;
import com.dravera.pas.diag.internal.resources.Messages;
import com.dravera.pas.diag.runtime.builder.runtimemodel.DiagServerRuntimeModelPopulator;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.hal.builder.runtimemodel.logic.IDiagCodeGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.network.logic.diagnostic.services.DSVLocationService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.resources.BuildPerformanceMonitor;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.osgi.util.NLS;

/**
 * The implementation of the building interface.
 * 
 * 
 */
public class DiagBuild implements IBuildInterface{
	

	/**
	 * Used by reportDiagnosticError to log each diagnostic in error.
	 */
	private static final Logger LOGGER = PlatformCorePlugin.getLogger(DiagBuild.class);
		
	/**
	 * Device names of diagnostic servers, added by createSystemEntities and turned into info
	 * markers by reportServersInUse; nothing here removes entries.
	 */
	private List<String> serversInUse = new ArrayList<String>();
	
	/* (non-Javadoc)
	 * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#preBuild()
	 */
	public void preBuild(final BuildContext context, final NetworkRuntime runtime,
			final IBuildSystemCallback callback) {
		// do nothing
	}
		
	@Override
	public boolean buildRuntimeModel(final BuildContext context,
			final NetworkRuntime runtime, final IBuildSystemCallback callback) {
		// Starts a timed task that logEndOfCurrentTask closes at the end of this method.
		BuildPerformanceMonitor.getInstance().logNewTaskStartingMessage("Diag: buildRuntimeModel()"); //$NON-NLS-1$
		// Errors are reported before any code or entities are generated; each report also marks
		// the build as failed.
		reportFailedDiagnostics(context.getProject().getModel());
		// Code generation assigns the message SSP ids that DRTBuildUtils and the diagnostic server
		// documents read in phase two, so it runs in this earlier phase.
		generateDiagnosticCode(context, runtime);
		Iterator<PilzDevice> it = runtime.getDevices().iterator();
		while (it.hasNext()) {
			PilzDevice dev = it.next();

			// now call the build progress callback...
			final String msg = NLS.bind(Messages.BuildRuntimeMessage, dev.getDeviceName());
			// The callback is optional; entities are still created when it is null.
			if (callback != null) {
				callback.setCurrentBuildTaskName(msg);
			}
			
			createSystemEntities(dev,context.getProject());
		}
		reportServersInUse();
		BuildPerformanceMonitor.getInstance().logEndOfCurrentTask();
		return false;
	}
	
	/**
	 * Generates the diagnostic code of the controllers' resources, which gives each deployed
	 * diagnostic instance its message SSP id (read by the DRT and diagnostic server documents).
	 */
	private void generateDiagnosticCode(final BuildContext context, final NetworkRuntime runtime) {
		// With no devices there is nothing to generate, and the code getter is never initialised
		// or cleaned.
		if (runtime.getDevices().isEmpty()) {
			return;
		}
		GeneratedPOUProvider generatedPOUs = context.getProject().getMappedObject(GeneratedPOUProvider.class);
		IDiagCodeGetter codeGetter = new DiagCodeGetter();
		// Uses the project's mapped generated POU provider when there is one, otherwise a new
		// provider.
		codeGetter.init(runtime.getDevices(), generatedPOUs != null ? generatedPOUs : new GeneratedPOUProvider(), context);
		for (PilzDevice device : runtime.getDevices()) {
			// Every PLC resource deployed to each device gets its diagnostic code generated, so
			// the getter must be initialised first and cleaned only after the loops.
			for (PLCResource resource : DeploymentUtilities.getResources(context.getProject(), device.getDeviceName())) {
				codeGetter.getDiagnosticCode(resource);
			}
		}
		codeGetter.clean();
	}

	private void reportServersInUse() {
		for (final String serverName: serversInUse) {
			// Each list entry produces one info marker, so a name added twice gives two markers.
			String message = NLS.bind(AspectMessages.getString(
					"Diagnostic_SERVER_USED"),  //$NON-NLS-1$
					new String[] { serverName });
			PlatformMarkerUtil.createBuildResultsMarker(
					IMarker.SEVERITY_INFO, message, -1,
					BuildManager.isBuildRunning());
		}
	}

	/**
	 * Reports an error for each diagnostic with a problem marker that has a deployed instance.
	 * 
	 * @param model
	 */
	private void reportFailedDiagnostics(Project model) {
		// The returned DID info is not used here.
		DIDModelUtils.getDiagocticIDInfo(model);
		// Items already reported are recorded here so that an item appearing more than once in the
		// list is reported only once.
		Set<DiagnosticItem> analyzedItems = new HashSet<DiagnosticItem>();
		DiagnosticAspect diagnosticsAspect = DiagPersistenceUtils.getDiagnosticsAspect(model);
		if (diagnosticsAspect != null) {
			
			EList<DiagnosticItem> diagnosticItems = diagnosticsAspect.getDiagnosticItems();
			for (Iterator iterator = diagnosticItems.iterator(); iterator
					.hasNext();) {
				DiagnosticItem diagnosticItem = (DiagnosticItem) iterator.next();
				// report error message for diagnostics with problem markers
				if(!analyzedItems.contains(diagnosticItem)){
					// check if a DID is error
					if (DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(diagnosticItem).isProblemMarker()) {
						Collection<DiagnosticTreeInstanceWrapper> allDiagnosticInstances = DiagnosticTreeInstanceUtils
								.getInstance().getAllDiagnosticInstancesForDiagnostic(diagnosticItem, false);
						// report error only for diagnostic instances that are deployed
						if((diagnosticItem.getPouLogicalAddress() != null) &&
								(!DiagProblemMarkerUtils.checkForProblemMarker(diagnosticItem))){
							for (DiagnosticTreeInstanceWrapper instance : allDiagnosticInstances) {			
								// One deployed instance is enough: the item is reported once and
								// the loop stops at the first deployed instance.
								if (DeploymentUtilities.isDeployed(PlatformLogicPlugin.getProjectManager().getPasProject(diagnosticItem), instance.getLogicalAddress())) {
									reportDiagnosticError(diagnosticItem);
									analyzedItems.add(diagnosticItem);
									break;
								}
							}
						}
					}
				}
			}				
		}			
	}

	/**
	 * Report a single error about the given diagnostic item
	 * @param diagnosticItem
	 */
	protected void reportDiagnosticError(final DiagnosticItem diagnosticItem) {
		// Each report does three things: it logs the error, adds an error build marker and marks
		// the whole build as failed.
		String[] args = { diagnosticItem.getName() };
		String message = NLS.bind(AspectMessages.
				getString("DiagnosticInError_DIALOG_MESSAGE"), args);
		LOGGER.error(message);
		PlatformMarkerUtil.createBuildResultsMarker(
				IMarker.SEVERITY_ERROR, message, -1,
				BuildManager.isBuildRunning());
		BuildManager.setHasBuildFailed();
	}
	
	
	/**
	 * Phase one is not used; it always returns null, with no document list.
	 */
	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(final BuildContext context, final PilzDevice dev,
			final IBuildSystemCallback callback) {
		// phase 1 is not used by this build interface implementation
		return null;
	}


	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(final BuildContext<?> context,
			final PilzDevice dev) {
		
		// skip devices that should not be reconfigured
		if (BuildManager.shouldNotReconfigure(dev)) {
			// Devices that must not be reconfigured get null instead of an empty list.
			return null;
		}
		
		ArrayList<SSPDocumentType> ret = new ArrayList<SSPDocumentType>();
		IPasProject project = context.getProject();

		// DRT documents are built for every reconfigured device and rely on the DRT entity created
		// during buildRuntimeModel.
		DRTBuildUtils.getInstance().buildDRT(project, dev, ret,DiagnosticBuildCommon.getDatabaseController());
		
		// Devices without a diagnostic server entity contribute only their DRT documents.
		DiagnosticServerEntity dsvEntity = (DiagnosticServerEntity) dev.getEntity(DiagnosticServerEntity.class);
		if (dsvEntity == null){
			return ret;
		}

		
		// Collects the DRT ids of the network's devices into the server entity before any server
		// documents are built.
		populateDeviceDRTIds(dsvEntity,dev);
		
		Collection<String> locations = DSVLocationService.findDSVLocationNames(project);
		// A server location that does not run the tool is populated and built here; a tool-running
		// device is handled by the next branch instead, so server documents are built at most once
		// per device.
		if (locations.contains(dev.getDeviceName()) && !dev.isToolRunning()) {
			
			DiagServerRuntimeModelPopulator.getInstance().populateRuntimeModelwithLocationInformation(project,dev,dsvEntity);
			
			DiagnosticServerBuildUtils.getInstance().buildDS(project, dev, ret, context);			
		}
		
		if (dev.isToolRunning()) {
			DiagServerRuntimeModelPopulator.getInstance().populateRuntimeModelwithLocationInformation(project,dev,dsvEntity);
			
			DiagnosticServerBuildUtils.getInstance().buildDS(project, dev, ret, context);
		}
		return ret;

	}
	
	
	


	@Override
	public void phaseThreeXmlModelCreation(final BuildContext<?> context, final NetworkRuntime networkRuntime) {
		// Phase three is used only to re-add decider configs that have a message SSP id.
		addAllDeciderOperations(context.getProject());
	}
	

	@Override
	public void postBuild(final NetworkRuntime runtimemodel) {		
		// Releases the instance build cache that DRTBuildUtils reads while creating the data
		// document.
		DiagnosticTreeInstanceUtils.getInstance().releaseBuildCache();
	}
	
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> context, PilzDevice dev) {
		return null;
	}

	
	/**
	 * Creates the DRT system entity and, where needed, the diagnostic server system entity.
	 * 
	 * @param device
	 * @param project
	 */
	private void createSystemEntities(PilzDevice device, IPasProject project) {
		
		// create the DRT system entity
		device.getSystemEntities().add(DRTBuildUtils.getInstance().
				createAndPopulateDRTEntity(project,device));
		
		// Server locations are looked up again for each device.
		Collection<String> locations = DSVLocationService.findDSVLocationNames(project);
		// create the DS system entity
		if (locations.contains(device.getDeviceName())) {

			// A device named as a server location always gets a diagnostic server entity and is
			// reported as a server in use.
			DiagnosticServerEntity dsEntity = DiagnosticServerBuildUtils.getInstance().
					createAndPopulateDSVEntity(device,project);
			device.getSystemEntities().add(dsEntity);
			serversInUse.add(dsEntity.getParentDevice().getDeviceName());
		} else if (device.isToolRunning()){
			DiagnosticServerEntity dsEntity = DiagnosticServerBuildUtils.getInstance().
					createAndPopulateDSVEntity(device,project);
			device.getSystemEntities().add(dsEntity);
			// In this branch the device is not a location, so the condition holds only when the
			// project has no locations at all; only then is the tool-running device reported as a
			// server.
			if (locations.isEmpty() || locations.contains(device.getDeviceName())) {
				serversInUse.add(dsEntity.getParentDevice().getDeviceName());
			}
		}		
	}
	
	/**
	 * add a diagnostic info
	 *
	 */
	private void executeAddDiagnosticOperation(
			IPasProject project,
			DiagnosticInfoDeciderConfig info,
			String catergoryId) {
		
		// Runs inside the project's transactional editing domain; the decider config's container
		// must be a DiagnosticItem, or the cast below fails.
		IUndoableOperation operation = new AbstractTransactionalCommand(project.getTransactionalEditingDomain(), 
				"Add Diagnostic", Collections.EMPTY_LIST) {  //$NON-NLS-1$

					@Override
				protected CommandResult doExecuteWithResult(
						IProgressMonitor monitor, IAdaptable info2)
						throws ExecutionException {
							// add Deciderconfig to model
							((DiagnosticItem) info.eContainer()).getDiagnosticInfoDeciderConfigs().add(info);
					
							return CommandResult.newOKCommandResult();
					}
		};

		try {			
			// Executed directly with no monitor or info; an ExecutionException is logged and the
			// remaining configs are still processed.
			operation.execute(null, null);
		} catch (ExecutionException e1) {
			ExceptionLogger.logException(e1);
		}
		
	}



	
	private void addAllDeciderOperations(IPasProject project) {
		// Goes through every decider config of every diagnostic item in the project's aspect.
		DiagnosticAspect diagnosticsAspect = DiagPersistenceUtils.getDiagnosticsAspect(project.getModel());
		DiagnosticItem diagnosticItem;
		// iterate all diagnostic items from the tree
		for (Iterator iterator = diagnosticsAspect.getDiagnosticItems().iterator(); iterator
				.hasNext();) {
			diagnosticItem = (DiagnosticItem) iterator.next();
			// iterate all DeciderConfigs form this diagnostic item
			for (Iterator iterator2 = diagnosticItem.getDiagnosticInfoDeciderConfigs().iterator(); iterator2
					.hasNext();) {
				DiagnosticInfoDeciderConfig info = (DiagnosticInfoDeciderConfig) iterator2
						.next();
				final String messageSSPID = info.getDiagnosticInformation().getMessageSSPID();
				// Only configs with a non-empty message SSP id are re-added; others are left as
				// they are.
				if (messageSSPID != null && !messageSSPID.isEmpty()) {
					// add info to model
					executeAddDiagnosticOperation(project, info, ""); //$NON-NLS-1$
				}
			}
			
		}
		
	}

	private void populateDeviceDRTIds(DiagnosticServerEntity dsvEntity,PilzDevice device){
		// add drtIds even if the running tool isn't equal to any diag server
		
		for(PilzDevice entry : device.getParentNetworkRuntime().getDevices()){
			// A device's DRT id is added when that device has an engineering definition; if the
			// server device runs the tool, every device in the network contributes its id.
			if(entry.isEngineeringDefinitionExists() || device.isToolRunning()){
				dsvEntity.getDeviceDRTid().add(entry.getDiagnosticRtId());
			}
		}
	}
}
