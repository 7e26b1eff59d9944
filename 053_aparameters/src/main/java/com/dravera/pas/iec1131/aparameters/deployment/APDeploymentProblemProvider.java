package com.dravera.pas.iec1131.aparameters.deployment;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.ProgramsForExternalVarGetter;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.control.AParamDAO;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.control.internal.resources.Messages;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.logic.validation.IDeploymentProblemProvider;
import com.dravera.pas.platform.deployment2.logic.validation.IMarkerProviderContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Raises a deployment problem on each program deployment node whose resource belongs to a device
 * that cannot take application parameters, but only when such parameters exist and reach that
 * program.
 */
public class APDeploymentProblemProvider implements IDeploymentProblemProvider {

	@Override
	public void calculateProblemMarkers(IMarkerProviderContext markerUtils) {
		
		IPasProject project = markerUtils.getPasProject();
		APController apController =  APModelPlugin.getDefault().getAPController(project);
		EList<ApplicationParameter> parameters = apController.getModelRootContainer().getAllParameters();

		// With no parameters in the project there is nothing that could need the feature, so no
		// device lookup or AST scan is done.
		if (!parameters.isEmpty()) {
		
			AParamDAO dao = new AParamDAO(project);
			
			/*
			 * First find out all devices associated with "old" release cycle numbers.
			 * The "marking" of the appropriate deployment nodes will start from there.
			 * If there are no devices with old release cycle no, then we are done here
			 */
			List<AbstractDeploymentTarget> devicesNotSupportingAppParams = DeploymentUtilities.getAllDeploymentTargets(markerUtils.getPasProject()).stream().filter(t -> !deviceSupportsApplicationParameters(t.getOrderNumber(), t.getReleaseCycleNumber())).collect(Collectors.toList());
			// Global parameters of all resources are collected once here and reused for every
			// resource below, rather than rebuilt per resource.
			if (!devicesNotSupportingAppParams.isEmpty()) {
				
				/* We have to consider global application parameters on all resources (could be a
				 * nightmare if there was a naming conflict of a global var with old program
				 * name on a different resource... this would be bad...) */
				
				/* First get a map of deployed global parameters of all resources */
				Map<PLCResource, Collection<ApplicationParameter>> globalParametersAllResources = APDeploymentUtil.collectAllDeployedGlobalParameters(dao, project);

				for (AbstractDeploymentTarget t : devicesNotSupportingAppParams) {
					for (PLCResource res : t.getResources()) {
						
						/*
						 * In order to find out which deployment nodes for the current plcResource the App Param Error has to be
						 * raised on, we have to first check if there are parameters for program instances or global variables
						 * deployed on that resource.
						 * Here we are not interested in the values or something like that, if they are correctly addressed
						 * we already have checked via the deployment validators that linked parameters are deployed appropriately
						 */
						Collection<IDeploymentNode> programsToRaiseDeploymentErrorOn = getProgramsWithAPDeploymentError(project, res, dao, globalParametersAllResources);
						// Each affected program gets one marker; the returned nodes are distinct
						// because they are map values keyed by lowercase program name.
						programsToRaiseDeploymentErrorOn.forEach(dn -> {
							String error = NLS.bind(Messages.DEPLOYMENT_VALIDATION_FL805_NOT_SUPPORTED, new String [] {dn.getDeployment().getEditorDisplayName()});
							markerUtils.createProblemMarker(dn.getDeployment(), error, true, false);
						});

					}
				}
			}
		}
	}

	@Override
	public void calculateBuildMarkers(IMarkerProviderContext markerUtils) {
		// nothing do to
	}
	
	
	
	/**
	 * Determines the deployment nodes of the programs on the given resource that are
	 * affected by deployed application parameters
	 */
	private Collection<IDeploymentNode> getProgramsWithAPDeploymentError(IPasProject project, PLCResource res, AParamDAO paramDAO, Map<PLCResource, Collection<ApplicationParameter>> globalParametersAllResources) {
		
		// Keys are lowercase block names, so every name compared against this map must be
		// lowercased first.
		Map<String, IDeploymentNode> programsOnResource = DeploymentUtilities.getDeployedLowercaseBlockNamesToNodeMap(res, Optional.of(Link.Domain.IEC1131));
		if (!programsOnResource.isEmpty()) {
			
			// Insertion order is kept, and a program found through both a local and a global
			// parameter is counted once.
			Set<String> programsToRaiseDeploymentErrorOn = new LinkedHashSet<>();
			/*
			 * Now get all deployed leaf links to check which application parameters are deployed on this resource
			 */

			Collection<ApplicationParameter> deployedParameters = APDeploymentUtil.getDeployedParameters(paramDAO, res, false);
			// Only local parameters are wanted here; globals come from the shared map so that a
			// global is tied to the resource of its task.
			if (!deployedParameters.isEmpty()) {
				
				/*
				 * For non-global parameters simply check the programs deployed on the resource and their names, if we have a match
				 * we will raise the error
				 */
				List<ApplicationParameter> nonGlobalParameters = deployedParameters.stream().filter(new IsGlobalPredicate().negate()).collect(Collectors.toList());
				
				/*
				 * Since we have to match the names of the programs with the data we read from the AST, first lowercase the program names
				 * in the parameters
				 */
				nonGlobalParameters.stream().map(p -> p.getInstanceLink().removeHead().getHead().getInstance().toLowerCase()).forEach(progName -> programsToRaiseDeploymentErrorOn.add(progName));
				
			}
			
			/*
			 * We have to consider global application parameters on all resources (could be a
			 * nightmare if there was a naming conflict of a global var with old program
			 * name on a different resource... this would be bad...). 
			 */
			Collection<ApplicationParameter> globalParameters = globalParametersAllResources.get(res);
			
			/* The resource may have no entry in the map */
			if (globalParameters != null && !globalParameters.isEmpty()) {
				
				/*
				 * Now we need the names of the global variables
				 * WE NEED TO CONSIDER CASE!!!!!!!!!!!!!!!
				 */
				Set<String> globalVarnames = globalParameters.stream().map(p -> p.getInstanceLink().removeHead().removeHead().getHead().getInstance()).collect(Collectors.toSet());
				
				
				
				/*
				 * Since we just can't assume that case is consistent between 
				 * - the AST model
				 * - the Linking Logic
				 * - Application Parameter names in the model
				 * we have to evaluate all global variables and the corresponding programs
				 */
				
				ProgramsForExternalVarGetter progsGetter = new ProgramsForExternalVarGetter();
				// The AST is scanned once per distinct global name, and the getter is reset before
				// each pass so programs found for one name do not carry into the next.
				AstController astController = AstControllerFactory.getInstance().getAstController(project.getModel());

				globalVarnames.forEach(g -> {
					progsGetter.reset(g);
					astController.apply(progsGetter);
					
					Collection<AProgramPou> programElems = progsGetter.getPrograms();
					programElems.forEach(pe -> {
						String progNameLowercase = pe.getName().getText().toLowerCase();
						// Programs that use the global but are not deployed on this resource are
						// skipped.
						if (programsOnResource.containsKey(progNameLowercase)) {
							programsToRaiseDeploymentErrorOn.add(progNameLowercase);
						}
					});
					
				});
				
			}
			
			if (!programsToRaiseDeploymentErrorOn.isEmpty()) {
				
				// This trims the map returned by the utility call to the matched programs, and the
				// values view returned reflects that trimmed map.
				programsOnResource.keySet().retainAll(programsToRaiseDeploymentErrorOn);
				return programsOnResource.values();
			}
		}
		
		// Also reached when the resource has no deployed programs or no parameter matched any of
		// them.
		return Collections.emptyList();
		
	}

	
	/**
	 * The service is looked up on every call, once for each deployment target.
	 */
	private boolean deviceSupportsApplicationParameters(final String orderNumber, final int releaseCycleNumber) {

		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		boolean isSupported = ddfService.isApplicationParametersSupported(orderNumber, releaseCycleNumber);
		return isSupported;
	}
	

}
