/*
 * Reads and changes the application parameter model of one project. getAPRootContainer lazily
 * finds or creates the model file and caches its root, and every query filters either the root's
 * groups or its full parameter list with a predicate. Changes go through operation objects run by
 * APModelUtil.executeOperation on the project's transactional editing domain. Before that,
 * addGroup and addApplicationParameters check limits and duplicates and report each outcome as an
 * APControlResult. addApplicationParameters, deleteGroups and save use the cached root field
 * directly, so a getter or addGroup must have loaded it first.
 */
package com.dravera.pas.iec1131.aparameters.control;

import com.dravera.pas.iec1131.aparameters.control.error.APControlResult;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorDetail;
import com.dravera.pas.iec1131.aparameters.control.filter.LinkPredicate;
import com.dravera.pas.iec1131.aparameters.control.filter.TypePredicate;
import com.dravera.pas.iec1131.aparameters.control.filter.TypelessLinkPredicate;
import com.dravera.pas.iec1131.aparameters.control.operation.AddGroupOperation;
import com.dravera.pas.iec1131.aparameters.control.operation.AddParametersOperation;
import com.dravera.pas.iec1131.aparameters.control.operation.DeleteGroupsOperation;
import com.dravera.pas.iec1131.aparameters.control.operation.DeleteParametersOperation;
import com.dravera.pas.iec1131.aparameters.control.operation.SetParametersFieldsOperation;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelFactory;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class AParamDAO {
	/**
	 * Cached root; null until the first getter call and again after dispose.
	 */
	private APRootContainer rootContainer = null;
	private IPasProject pasProject;

	public AParamDAO(IPasProject project) {
		this.pasProject = project;
	}
	
	APRootContainer loadAPModel(IPasProject project) {
		// The model file sits in the APPLICATION_PARAMETERS_CONTAINER_FOLDER folder below the
		// project's src folder.
		IFolder folder = project.getFolder("src").getFolder(APConstants.APPLICATION_PARAMETERS_CONTAINER_FOLDER); //$NON-NLS-1$
		APRootContainer container = null;
		
		TransactionalEditingDomain domain = project.getTransactionalEditingDomain();
		final ResourceSet resourceSet = domain.getResourceSet();
		URI apResourceURI = project.getURIFromFolder(APConstants.APP_PARAMS_RESOURCE_FILE, folder);
		// a project opened again (after a restart) reads its file rather than making a new root
		Resource apResource = resourceSet.getResource(apResourceURI,
				folder.getFile(APConstants.APP_PARAMS_RESOURCE_FILE).exists());
		// getResource is told to load only when the file exists, so a model file that was never
		// written and is not yet in the resource set gives null and leads to the creation branch.
		if ( apResource != null) {
			Optional<APRootContainer> rcOptional = 
					apResource.getContents()
					.stream()
					.filter(e -> e instanceof APRootContainer)
					.findFirst()
					.map(e -> (APRootContainer)e);
			// A resource without an APRootContainer yields null rather than a new root, so the
			// getters then return null too.
			container = rcOptional.isPresent() ? rcOptional.get() : null;
		} else {
			// New resource and a root named APP_PARAMS_ROOT_NAME, put into the resource through
			// ModelUtil with the editing domain.
			apResource = domain.getResourceSet().createResource(apResourceURI);
			container = APModelFactory.eINSTANCE.createAPRootContainer();
			container.setName(APConstants.APP_PARAMS_ROOT_NAME);
			ModelUtil.addEObjectToResourceContents(container, apResource, domain);
			// Only when the project model is loaded is the new root linked under it and both the
			// project and the root's resource saved; otherwise nothing is saved here.
			if ( project.isModelLoaded() ) {
				ModelUtil.addToParent(project.getModel(), container, domain);
				project.save(null);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(container);
			}
		}
		return container ;
	}
	
	public void save() {
		// Saving needs the cached root, so a getter or addGroup must have run since construction
		// or dispose.
		if ( rootContainer == null ) {
			throw new IllegalStateException("The Application Parameter root container has not been initialised! "
					+ "Please ensure that the model has been loaded before saving.");
		}
		PlatformLogicPlugin.getProjectManager().saveResourceOf(rootContainer);
	}
	
	public APRootContainer getAPRootContainer() {
		if ( rootContainer == null ) {
			// A null result from loadAPModel is not cached, so the next call tries to load again.
			rootContainer = loadAPModel(pasProject);
		}
		return rootContainer;
	}

	/**
	 * After this, any call that reaches the project, including a reload by a getter, has no
	 * project to work on.
	 */
	public void dispose() {
		rootContainer = null;
		pasProject = null;
	}

	public Collection<ApplicationParameter> getAllApplicationParameters() {
		return getApplicationParameters(p -> true);
	}
	
	public Collection<ApplicationParameter> getApplicationParametersByLink(Link link) {
		return getApplicationParameters(new LinkPredicate(link));
	}

	public Collection<ApplicationParameter> getApplicationParametersByType(String type) {
		return getApplicationParameters(new TypePredicate(type));
	}
	
	/**
	 * Collects the matches into a separate list rather than returning the model's own EList.
	 */
	public Collection<ApplicationParameter> getApplicationParameters(Predicate<ApplicationParameter> predicate) {
		EList<ApplicationParameter> allParameters = getAPRootContainer().getAllParameters();
		return allParameters
				.stream()
				.filter(predicate)
				.collect(Collectors.toList());
	}

	/**
	 * Returns the first match in the order of getAllParameters, or empty when none matches.
	 */
	public Optional<ApplicationParameter> getApplicationParameterByPredicate(Predicate<ApplicationParameter> predicate) {
		Optional<ApplicationParameter> optionalParameter = getAPRootContainer().getAllParameters()
				.stream()
				.filter(predicate)
				.findFirst();

		return optionalParameter;
	}
	
	public Optional<APGroup> getAPGroupByPredicate(Predicate<APGroup> predicate) {
		Optional<APGroup> optionalGroup = getAPRootContainer().getGroups()
				.stream()
				.filter(predicate)
				.findFirst();

		return optionalGroup;
	}

	public Collection<APGroup> getAllGroups() {
		return getGroups(g -> true);
	}
	
	public Collection<APGroup> getGroupsByName(String name) {
		// Exact, case-sensitive match, unlike the case-insensitive duplicate check in addGroup.
		return getGroups(g -> g.getName().equals(name));
	}
	
	public Collection<APGroup> getGroups(Predicate<APGroup> predicate) {
		EList<APGroup> allGroups = getAPRootContainer().getGroups();
		return allGroups
				.stream()
				.filter(predicate)
				.collect(Collectors.toList());
	}
	
	public APControlResult addGroup(APGroup group) {
		APErrorDetail errorDetail = null;
		// This loads rootContainer on first use, the same as the getters.
		Collection<APGroup> groups = getAPRootContainer().getGroups();
				
		// The limit is checked before the name, so with 50 groups present even a duplicate name
		// reports the limit error.
		if (groups.size() >= APConstants.MAX_APPLICATION_PARAMETER_GROUPS) {
			errorDetail = APErrorDetail.of(APErrorCode.ERROR_MAX_APPLICATION_PARAMETER_GROUPS_EXCEEDED);
			errorDetail.populateDefaultErrorMessage();
		} else if (groups.stream().anyMatch(g -> g.getName().equalsIgnoreCase(group.getName()))) {
			errorDetail = APErrorDetail.of(APErrorCode.ERROR_GROUP_ALREADY_EXISTS);
			errorDetail.populateDefaultErrorMessage();
		} else {
			APModelUtil.executeOperation(new AddGroupOperation(pasProject.getTransactionalEditingDomain(), rootContainer, group));
		}
		// The result always carries the group; a null error detail means the add operation was
		// run.
		return new APControlResult(errorDetail, group);
	}
	
	protected APControlResult addApplicationParameter(ApplicationParameter parameter) {
		Collection<APControlResult> results = addApplicationParameters(Collections.singletonList(parameter));
		// Any result count other than one is turned into an undefined-error result.
		return results.size() == 1 ? results.iterator().next() : new APControlResult(APErrorDetail.of(APErrorCode.ERROR_UNDEFINED));
	}
	
	protected Collection<APControlResult> addApplicationParameters(Collection<ApplicationParameter> parameters) {
		// Uses the cached root directly, so getAPRootContainer must already have loaded it.
		EList<ApplicationParameter> allParameters = rootContainer.getAllParameters();
		Collection<APControlResult> results = new ArrayList<>();
		
		// Ensure we can add this many parameters without exceeding the maximum count by FIRST checking
		// each and then only processing those that pass.
		int numAdditionsAllowed = parameters.size();
		int maxApplicationParameters = APModelUtil.getMaximumNumberParameters(pasProject);
		// Example with a maximum of 500: 498 existing plus 5 new gives 503, so only 2 may be
		// added. With 500 existing the allowance is 0, and every parameter gets the limit error at
		// once. A sum exactly equal to the maximum leaves the allowance at the batch size.
		if ( (allParameters.size() + parameters.size()) >= maxApplicationParameters ) {
			numAdditionsAllowed = maxApplicationParameters - allParameters.size();
			if ( numAdditionsAllowed <=  0) {
				parameters.forEach(p -> {
					APErrorDetail errorDetail = APErrorDetail.of(APErrorCode.ERROR_MAX_APPLICATION_PARAMETERS_EXCEEDED);
					errorDetail.populateDefaultErrorMessage();
					results.add(new APControlResult(p.getInstanceLink(), errorDetail, p));
				});
				return results;
			}
		}
		
		for(ApplicationParameter parameter : parameters) {
			// A parameter whose instance link matches an existing model parameter, ignoring the
			// type, counts as a duplicate.
			TypelessLinkPredicate typelessLinkPredicate = new TypelessLinkPredicate(parameter.getInstanceLink());
			Optional<ApplicationParameter> duplicateOptional = allParameters.stream()
					.filter(typelessLinkPredicate)
					.findFirst();
			APErrorDetail errorDetail = duplicateOptional.isPresent() ? APErrorDetail.of(APErrorCode.ERROR_INSTANCE_ALREADY_EXISTS): null;

			if ( errorDetail != null) {
				String instancePath = LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, parameter.getInstanceLink());
				errorDetail.populateDefaultErrorMessage(new String[] { instancePath });
				// The result then refers to the existing model parameter instead of the rejected
				// new one, and the error text names the instance path.
				parameter = duplicateOptional.get();
			}

			results.add(new APControlResult(parameter.getInstanceLink(), errorDetail, parameter));
		}
		
		int addToModelCount = 0;
		// Passing parameters are admitted in input order up to the allowance, and the rest get the
		// limit error, so earlier entries win.
		for (APControlResult result: APControlResult.getResultsNotInError(results) ) {
			if ( addToModelCount < numAdditionsAllowed ) {
				addToModelCount++;
			} else {
				APErrorDetail errorDetail = APErrorDetail.of(APErrorCode.ERROR_MAX_APPLICATION_PARAMETERS_EXCEEDED);
				errorDetail.populateDefaultErrorMessage();
				result.setErrorDetail(errorDetail);
			}
		}
		
		List<ApplicationParameter> validatedParameters = APControlResult.extractParametersNotInError(results);
		
		// Only parameters still free of errors are added, in one operation, while the returned
		// results cover every input in input order.
		APModelUtil.executeOperation(new AddParametersOperation(pasProject.getTransactionalEditingDomain(), rootContainer, validatedParameters));
		return results;
	}
	
	public void setApplicationParameterFields(ApplicationParameter parameter, String value, String comment) {
		// Sets value and comment only; the link and format arguments are passed as null.
		APModelUtil.executeOperation(new SetParametersFieldsOperation(pasProject.getTransactionalEditingDomain(), parameter, null, value, comment, null));
	}
	
	public void setApplicationParameterValue(ApplicationParameter parameter, String value) {
		APModelUtil.executeOperation(new SetParametersFieldsOperation(pasProject.getTransactionalEditingDomain(), parameter, null, value, null, null));
	}
	
	public void setApplicationParameterComment(ApplicationParameter parameter, String comment) {
		APModelUtil.executeOperation(new SetParametersFieldsOperation(pasProject.getTransactionalEditingDomain(), parameter, null, null, comment, null));
	}
	
	
	
	public void setApplicationParameterInstanceLink(ApplicationParameter parameter, Link instanceLink, boolean updateFormat) {
		// With updateFormat the format is recomputed as the new link's default; otherwise null is
		// passed for the format.
		FormatTypes format = updateFormat ? APModelUtil.getDefaultDisplayFormat(instanceLink) : null;
	
		APModelUtil.executeOperation(new SetParametersFieldsOperation(pasProject.getTransactionalEditingDomain(), parameter, instanceLink, null, null, format));
	}
	
	public boolean deleteGroups(Collection<APGroup> groups) {
		DeleteGroupsOperation deleteOperation = new DeleteGroupsOperation(pasProject.getTransactionalEditingDomain(), rootContainer, groups);
		// Returns only whether the operation status is OK; the status details are not passed on.
		return APModelUtil.executeOperation(deleteOperation).isOK();
	}
	
	public boolean deleteApplicationParameters(Map<IParameterContainer, Collection<ApplicationParameter>> containerParametersMap) {
		DeleteParametersOperation deleteOperation = new DeleteParametersOperation(pasProject.getTransactionalEditingDomain(), containerParametersMap);
		IStatus operationStatus = APModelUtil.executeOperation(deleteOperation);
		return operationStatus.isOK();
	}
	
	public void setApplicationParameterFormat(ApplicationParameter applicationParameter, FormatTypes format) {
		SetParametersFieldsOperation updateDisplayFormatOperation = new SetParametersFieldsOperation(
				pasProject.getTransactionalEditingDomain(),
				applicationParameter,
				null,
				null,
				null,
				format);
		APModelUtil.executeOperation(updateDisplayFormatOperation);
	}
}
