package com.dravera.pas.iec1131.aparameters.control;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.iec1131.aparameters.control.error.APControlResult;
import com.dravera.pas.iec1131.aparameters.control.error.APError;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APErrorDetail;
import com.dravera.pas.iec1131.aparameters.control.error.APException;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.control.event.APEvent;
import com.dravera.pas.iec1131.aparameters.control.filter.IsContainedPredicate;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.control.filter.LinkContainsPredicate;
import com.dravera.pas.iec1131.aparameters.control.filter.LinkPredicate;
import com.dravera.pas.iec1131.aparameters.control.filter.TypelessLinkPredicate;
import com.dravera.pas.iec1131.aparameters.control.operation.AddParametersOperation;
import com.dravera.pas.iec1131.aparameters.control.type.APFormattedValueGetter;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

/**
 * Performs the create, update and remove actions on the application parameters model and fires
 * the corresponding events for application parameter objects.<br>
 * <br>
 * The application parameters model is an instance based model and deals only with elementary types.
 * <br>
 * Each instance of a controller manages a single project's application parameters model.
 */
@SuppressWarnings("restriction")
public class APController implements IPasEventListener {

	private static Logger logger = null;

	private AParamDAO dao;
	private AParamFactory paramFactory;
	private IPasProject pasProject;
	private Optional<Properties> _apConfigProperties;

	/** Events this controller listens to. */
	private static final String[] PAS_EVENTS = {
			"com.dravera.pas.platform.logic.project.close",
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent",
			"com.dravera.pas.platform.logic.cleanupitemswitherrors",
	};

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(APRootContainer.class);
		}
		return logger;
	}

	/**
	 * Creates a controller for the given project and registers it as event listener.
	 *
	 * @param project the project whose model is managed using this class
	 */
	public APController(IPasProject project) {
		pasProject = project;
		paramFactory = null;
		PasNotifier.getInstance().addListener(this, PAS_EVENTS);
	}

	/**
	 * Use for initial creation of the DAO and should not be used directly.
	 *
	 * @return Instance of the application parameters DAO
	 */
	private AParamDAO getDAO() {
		if (dao == null) {
			dao = new AParamDAO(pasProject);
		}
		return dao;
	}

	/**
	 * Saves the changes in the Application Parameters DAO.
	 */
	public void save() {
		getDAO().save();
	}

	/**
	 * Retrieves the {@link APRootContainer} of this controller's project model and initialises the
	 * parameter factory once the model is loaded.
	 *
	 * @return the root container for the {@linkplain APGroup}s and {@linkplain ApplicationParameter}s contained in the model
	 */
	public APRootContainer getModelRootContainer() {
		APRootContainer rootContainer = getDAO().getAPRootContainer();
		if (pasProject.isModelLoaded() && paramFactory == null) {
			paramFactory = new AParamFactory();
		}
		return rootContainer;
	}

	/**
	 * Creates a new empty {@linkplain APGroup} with the specified name and adds it to the model.
	 * Fires an event to inform listeners about the group creation.
	 *
	 * @param name the group's name
	 * @return the result of the creation operation
	 */
	public APControlResult createGroup(String name) {
		return createGroup(name, true);
	}

	/**
	 * Creates a new empty {@linkplain APGroup} with the specified name and adds it to the model.
	 *
	 * @param name         the groups name
	 * @param saveAndNotify flag used to indicate whether the created group should be saved and the corresponding event fired
	 * @return the result of the creation operation
	 */
	public APControlResult createGroup(String name, boolean saveAndNotify) {
		APGroup group = paramFactory.createGroup(name);
		APControlResult result = dao.addGroup(group);
		if (!result.hasError() && saveAndNotify) {
			save();
			fireAPObjectAddedEvent(Collections.singleton(group));
		}
		return result;
	}

	/**
	 *
	 * Creates a collection of application parameters for the given collection of instance paths.
	 *
	 * @param instancePaths a collection of instance paths for controlled inputs and outputs found in the IEC1131 model
	 * @return a collection containing the results obtained from trying to create the application parameters
	 */
	public Collection<APControlResult> createApplicationParameters(
			Collection<Link> instancePaths) {
		return createApplicationParameters(instancePaths, null);
	}

	/**
	 * Creates a collection of application parameters for the given collection of instance paths.
	 * Also moves the created parameters to a group with the specified name if one does not exist then it will be created.
	 *
	 * @param instancePaths a collection of instance paths for controlled inputs and outputs found in the IEC1131 model
	 * @param groupName     optional name of the {@linkplain APGroup} the parameters are moved to, created if it does not exist
	 * @return a collection containing the results obtained from trying to create the application parameters
	 */
	public Collection<APControlResult> createApplicationParameters(
			Collection<Link> instancePaths, String groupName) {
		// paramFactory is only set by getModelRootContainer once the project model is loaded, so
		// creation fails until then.
		if (paramFactory == null) {
			throw new IllegalStateException(
					"The Application Parameter root container has not been initialised! Please ensure that the model has been loaded before creating application parameters.");
		}
		List<APControlResult> returnResults = new ArrayList<>();
		IParameterContainer paramContainer = getModelRootContainer();

		// Check if specified group exists if not then create it.
		APControlResult groupCreationResult = null;
		if (groupName != null) {
			APGroup apGroup = getAPGroupByName(groupName).orElse(null);
			// A name match ignores case, so "Motor" reuses an existing group named "motor" rather
			// than creating a second one.
			if (apGroup == null) {
				// The group is neither saved nor announced here. Announcing it is left to the end
				// of this method, so one event covers all the changes.
				groupCreationResult = createGroup(groupName, false);
				if (groupCreationResult.hasError()) {
					APErrorDetail apErrorDetail = APErrorDetail.of(groupCreationResult.getErrorCode());
					// If the group cannot be created, every requested path gets that group's error
					// code and nothing is created. The result list has one entry per input path.
					instancePaths.forEach(instancePath -> returnResults
							.add(new APControlResult(instancePath, apErrorDetail, null)));

					return returnResults;
				}
				apGroup = groupCreationResult.getGroup();
			}
			paramContainer = apGroup;
		}

		Collection<Link> parameterPaths = new ArrayList<>(instancePaths);

		// Currently we make the assumption that removing the type from a link will give an exact match.
		Collection<Link> uniqueLinks = null;
		// Links that differ only in their tail types count as one; the first of each group is kept
		// and every later one is reported as ERROR_DUPLICATE_CREATION_INSTANCE. parameterPaths is
		// a copy, so removing from it leaves the caller's collection intact.
		uniqueLinks = processDuplicates(parameterPaths, returnResults);

		// Check for remaining non-elementary instances
		processNonElementaryInstances(uniqueLinks, returnResults);

		Collection<APControlResult> results = paramFactory
				.createApplicationParameters(uniqueLinks, pasProject, true);

		if (!results.isEmpty()) {
			List<ApplicationParameter> parametersCreated = APControlResult
					.extractParametersNotInError(results);
			// Only parameters the factory built without error go to the DAO. Its results replace
			// the factory's, so factory errors are not passed on to returnResults.
			results = dao.addApplicationParameters(parametersCreated);
			returnResults.addAll(results);

			// Parameters whose instance already exists are still moved into the target container,
			// so a repeated create with a group name regroups them.
			List<ApplicationParameter> appParamsWhichNowExist = results.stream()
					.filter(r -> !r.hasError() || r.getErrorCode().equals(APErrorCode.ERROR_INSTANCE_ALREADY_EXISTS))
					.map(r -> r.getParameter()).collect(Collectors.toList());
			Collection<APGroup> affectedGroups = moveApplicationParameters(
					appParamsWhichNowExist, paramContainer, false);

			// Recomputed from the DAO results, so only newly added parameters are announced, not
			// ones that already existed.
			parametersCreated = APControlResult.extractParametersNotInError(results);
			if (!parametersCreated.isEmpty() || !affectedGroups.isEmpty()) {
				save();

				// A group created above is included through affectedGroups when parameters were
				// moved into it, so it is not added separately here.
				Collection<APObject> affectedAPObjects = new ArrayList<>();
				affectedAPObjects.addAll(affectedGroups);
				affectedAPObjects.addAll(parametersCreated);

				fireAPObjectAddedEvent(affectedAPObjects);
			}
		} else {
			// Here we add the group result because this result will be available in any case.
			// This will only add the group if it was created in the previous steps.
			if (groupCreationResult != null && !groupCreationResult.hasError()) {
				returnResults.add(groupCreationResult);
				save();
				fireAPObjectAddedEvent(Collections.singletonList(groupCreationResult.getGroup()));
			}
		}

		return returnResults;
	}

	/**
	 * Removes, in place, every link with no elementary type and records ERROR_UNSUPPORTED_TYPE for
	 * it. The collection must support Iterator.remove.
	 */
	private void processNonElementaryInstances(Collection<Link> instancePaths, List<APControlResult> returnResults) {
		Iterator<Link> linksIter = instancePaths.iterator();
		while (linksIter.hasNext()) {
			Link l = linksIter.next();
			IType elementaryType = APModelUtil.getElementaryTypeFromLink(l);
			if (elementaryType == null) {
				returnResults.add(new APControlResult(l, APErrorDetail.of(APErrorCode.ERROR_UNSUPPORTED_TYPE)));
				linksIter.remove();
			}
		}
	}

	private Collection<Link> processDuplicates(Collection<Link> parameterPaths, List<APControlResult> returnResults) {
		Collection<Link> uniqueLinks;
		if (parameterPaths.size() > 1) {
			uniqueLinks = getUniqueLinks(parameterPaths);
			if (uniqueLinks.size() < parameterPaths.size()) {
				// After removeAll, parameterPaths holds only the dropped duplicates. removeAll
				// goes by Link equality, so if a dropped link equals a kept one in full it is
				// removed as well and gets no result.
				parameterPaths.removeAll(uniqueLinks);
				parameterPaths.forEach(l -> returnResults.add(new APControlResult(l
						, APErrorDetail.of(APErrorCode.ERROR_DUPLICATE_CREATION_INSTANCE)))
				);
			}
		} else {
			// Zero or one path cannot contain duplicates, so the copy is used as is and the later
			// pruning of non-elementary links edits it directly.
			uniqueLinks = parameterPaths;
		}
		return uniqueLinks;
	}

	/**
	 * Creates an APplication Parameter for the supplied instance path.
	 * The instance path may represent an elementary input or output in the IEC1131 model.
	 *
	 * @param instancePath the instance path for the controlled input or output in the IEC1131 Model
	 * @return the result of the creation operation
	 */
	public APControlResult createApplicationParameter(Link instancePath) {
		// Assumes at least one result. Every single path yields one, either as an error or as a
		// created parameter.
		Collection<APControlResult> results = createApplicationParameters(Collections.singletonList(instancePath));
		return results.iterator().next();
	}

	/**
	 * Creates application parameters using the supplied namespace creators.
	 * <p>
	 * @param apCreators        a collection of {@linkplain APNamespaceInfo} specifying the application parameters to be created
	 * @param idMapperOptional  {@link IdentifierMapper} interface specifying the implementation for retrieving a unique identifying
	 *                          string for an {@linkplain APNamespaceInfo}.
	 * @param allowOverwrite    flag to indicate whether an existing application parameter can be overwritten during import
	 * @return the results of the import operation
	 */
	public Collection<APControlResult> importApplicationParameters(Collection<APNamespaceInfo> apCreators,
			Optional<IdentifierMapper<APNamespaceInfo>> idMapperOptional,
			boolean allowOverwrite) {
		Collection<APControlResult> results = new ArrayList<>();
		Collection<APGroup> affectedGroups = new HashSet<>();
		for (APNamespaceInfo apCreator : apCreators) {
			// The identifier is attached to every result for this creator, so callers can match
			// results to their inputs.
			Optional<String> nsIdentifier = (idMapperOptional.isPresent() ? idMapperOptional.get().apply(apCreator) : Optional.empty());
			Link resolvedLink = LinkResolverService.getInstance().getLinkFromDisplayableFormat(pasProject, apCreator.getFormat(), apCreator.getNamespacePath());
			if (resolvedLink == null) {
				APErrorDetail errorDetail = APErrorDetail.of(APErrorCode.ERROR_CANNOT_RESOLVE_LINK_WITH_TYPES);
				errorDetail.populateDefaultErrorMessage(new String[]{apCreator.getNamespacePath()});
				results.add(new APControlResult(errorDetail, nsIdentifier));
				continue;
			}

			// Create/retrieve group if one is specified.
			IParameterContainer targetContainer = populateTargetContainer(apCreator.getGroupName(), results, nsIdentifier);
			if (targetContainer == null) {
				continue;
			}

			// The lookup ignores types, so an import with a different type suffix still finds the
			// existing parameter.
			Optional<ApplicationParameter> optionalParameter = getApplicationParameterByLink(resolvedLink, false);
			if (optionalParameter.isPresent()) {
				if (allowOverwrite) {
					// This option indicates that an existing AP should be overridden.
					// Update the value and comment of the existing parameter.
					ApplicationParameter p = optionalParameter.get();
					// On overwrite, the value and comment are replaced as given, without the
					// validation used by setApplicationParameterValue.
					getDAO().setApplicationParameterFields(p, apCreator.getValue(), apCreator.getComment());

					affectedGroups.addAll(moveApplicationParameters(Collections.singletonList(p), targetContainer, false));
					results.add(new APControlResult(p.getInstanceLink(), null, p, nsIdentifier));
				} else {
					results.add(new APControlResult(APErrorDetail.of(APErrorCode.ERROR_INSTANCE_ALREADY_EXISTS), nsIdentifier));
				}
				continue;
			}

			// The last argument is false here, while the batch path passes true.
			APControlResult creationResult = paramFactory.createApplicationParameter(resolvedLink, pasProject, false);
			if (creationResult.hasError()) {
				creationResult.setIdOptional(nsIdentifier);
				results.add(creationResult);
				continue;
			}

			ApplicationParameter parameter = creationResult.getParameter();

			// Here we check whether a value is specified for the parameter.
			if (apCreator.getValue() != null) {
				parameter.setValue(apCreator.getValue());
			}

			// Here we check whether a comment is specified for the parameter.
			if (apCreator.getComment() != null) {
				parameter.setComment(apCreator.getComment());
			}

			// The factory result is not added. Only the DAO add result is recorded, carrying the
			// creator's identifier.
			APControlResult addResult = getDAO().addApplicationParameter(parameter);
			addResult.setIdOptional(nsIdentifier);
			if (!addResult.hasError()) {
				// Add the created parameter to the group.
				affectedGroups.addAll(moveApplicationParameters(Collections.singletonList(parameter), targetContainer, false));
			}
			results.add(addResult);
		}

		// This is a set, so a group affected by several creators is announced once. Newly created
		// parameters are reported as modified, not added.
		Collection<APObject> affectedAPObjects = new HashSet<>();
		affectedAPObjects.addAll(APControlResult.extractParametersNotInError(results));
		affectedAPObjects.addAll(affectedGroups);

		if (!affectedAPObjects.isEmpty()) {
			save();
			fireAPObjectModifiedEvent(affectedAPObjects);
		}

		return results;
	}

	/**
	 * Returns null when the group name is invalid or the group cannot be created. In that case an
	 * error result has already been appended, and the caller skips the creator.
	 */
	private IParameterContainer populateTargetContainer(String groupName, Collection<APControlResult> results, Optional<String> nsIdentifier) {
		IParameterContainer targetContainer = null;
		if (groupName == null) {
			targetContainer = getModelRootContainer();
		} else {
			// Need to ensure that group name is valid.
			if (!APModelUtil.isValidGroupName(groupName)) {
				APErrorDetail errorDetail = APErrorDetail.of(APErrorCode.ERROR_INVALID_GROUP_NAME);
				errorDetail.populateDefaultErrorMessage(new String[]{groupName});
				results.add(new APControlResult(errorDetail, nsIdentifier));
			} else {
				Optional<APGroup> g = getAPGroupByName(groupName);
				if (!g.isPresent()) {
					// Created without saving or notifying. The import saves once at the end.
					APControlResult result = createGroup(groupName, false);
					if (result.hasError()) {
						result.setIdOptional(nsIdentifier);
						results.add(result);
					} else {

						targetContainer = result.getGroup();
					}
				} else {
					targetContainer = g.get();
				}
			}
		}
		return targetContainer;
	}

	/**
	 * Sets the value of the supplied application parameter.
	 * The value should match the parameters type.<br>
	 * By default the group value will not be updated if it is an {@linkplain APGroup} and has multiple children.
	 *
	 * @param parameter the application parameter whose value should be set
	 * @param value     the new value for the application parameter
	 * @throws APException if the specified value is invalid for the parameter's type
	 * @see #setApplicationParameterValue(ApplicationParameter, String, boolean)
	 */
	public void setApplicationParameterValue(ApplicationParameter parameter, String value) throws APException {
		setApplicationParameterValues(Collections.singletonMap(parameter,value), false);
	}

	/**
	 * Sets the value of the supplied application parameter.
	 * The value should match the parameters type.
	 * If it is an {@linkplain ApplicationParameter} in the specified {@linkplain APGroup} and {@code updateGroupValue} is true then
	 * it will update the rest of the application parameters in the group using the same value.
	 *
	 * @param parameter        the application parameter whose value should be set
	 * @param value            the new value for the application parameter
	 * @param updateGroupValue used to indicate whether the rest of the application parameters in the same {@linkplain APGroup}
	 *                         should be updated with the same value.
	 * @throws APException if the specified value is invalid for the parameter's type
	 * @see #setApplicationParameterValue(ApplicationParameter, String)
	 */
	public void setApplicationParameterValue(ApplicationParameter parameter, String value
			, final boolean updateGroupValue) throws APException {
		setApplicationParameterValues(Collections.singletonMap(parameter,value), updateGroupValue);
	}

	/**
	 * Sets the application parameter values using the supplied data map.
	 *
	 * @param parametersValuesMap map of application parameters and the corresponding new values
	 * @throws APException if a specified value is invalid for the parameter's type
	 * @see #setApplicationParameterValues(Map, boolean)
	 */
	public void setApplicationParameterValues(
			Map<ApplicationParameter, String> parametersValuesMap) throws APException {
		setApplicationParameterValueAndFormat(parametersValuesMap, null, false);
	}

	/**
	 * Sets the application parameter values using the supplied data map.
	 * If the {@linkplain ApplicationParameter} is in an {@linkplain APGroup} and {@code updateGroupValue} is true then
	 * it will update the rest of the application parameters in the group using the same value.<br>
	 *
	 * @param parametersValuesMap map of application parameters and the corresponding new values
	 * @param updateGroupValue    used to indicate whether the rest of the application parameters in the same {@linkplain APGroup}
	 *                            should be updated with the same value.
	 * @throws APException if a specified value is invalid for the parameter's type
	 * @see #setApplicationParameterValues(Map)
	 */
	public void setApplicationParameterValues(
			Map<ApplicationParameter, String> parametersValuesMap,
			final boolean updateGroupValue) throws APException {
		setApplicationParameterValueAndFormat(parametersValuesMap, null, updateGroupValue);
	}

	/**
	 * Updates an application parameter's comment and saves the change to the DAO.
	 * The comment value is truncated to 500 characters if it is too long.
	 * Null comment values are ignored and the comment will not be updated.
	 * @param parameter the application parameter whose comment is to be set
	 * @param comment   the new comment value
	 */
	public void setApplicationParameterComment(ApplicationParameter parameter, String comment) {
		// A null comment is ignored, but an empty string clears the comment.
		if (comment == null) {
			return;
		}
		// Comments longer than 500 characters are cut to the first 500.
		if (comment.length() > 500) {
			comment = comment.substring(0, 500);
		}
		// Uses the dao field directly, so getModelRootContainer or another getDAO call must have
		// run first.
		dao.setApplicationParameterComment(parameter, comment);
		save();
		fireAPObjectModifiedEvent(Collections.singleton(parameter));
	}

	/**
	 * Updates an application parameter's {@linkplain Link}, the parameter's {@code FormatType} is also updated to a default
	 * type if {@code updateFormat} is true.
	 *
	 * @param parameter    the application parameter whose instance link is to be updated
	 * @param instanceLink the {@linkplain Link} of the corresponding input or output object in the IEC1131 model
	 * @param updateFormat a flag used to indicate whether the parameter's format type should be updated with a default type based on the {@code instanceTypePath}
	 */
	public void setApplicationParameterInstanceLink(ApplicationParameter parameter
			, Link instanceLink, boolean updateFormat) {
		setApplicationParameterInstanceLinks(Collections.singletonMap(parameter, instanceLink), updateFormat);
	}

	/**
	 * Sets the {@linkplain Link}s for the application parameters.
	 * @param parametersPathsMap map containing the application parameters and their corresponding
	 *                           {@linkplain Link}s
	 * @param updateFormat       a flag used to indicate whether the parameter's format type should be updated
	 *                           with a default type based on the{@code instanceTypePath}
	 */
	public void setApplicationParameterInstanceLinks(
			Map<ApplicationParameter, Link> parametersPathsMap, boolean updateFormat) {
		if (!parametersPathsMap.isEmpty()) {
			for (Map.Entry<ApplicationParameter, Link> entry : parametersPathsMap.entrySet()) {
				ApplicationParameter parameter = entry.getKey();
				Link instancePathLink = entry.getValue();
				dao.setApplicationParameterInstanceLink(parameter, instancePathLink, updateFormat);
			}
			save();
			fireAPObjectModifiedEvent(parametersPathsMap.keySet());
		}
	}

	/**
	 * Sets the format type for the supplied application parameters.
	 * @param parameterFormatMap map containing the application parameters and the corresponding
	 *                           new format type
	 */
	public void setApplicationParameterFormat(Map<ApplicationParameter, FormatTypes> parameterFormatMap) {
		setApplicationParameterValueAndFormat(null, parameterFormatMap, false);
	}

	/**
	 * Sets the format type for the supplied application parameter.
	 * @param applicationParameter the application parameter whose format type should be modified
	 * @param format               the new format type
	 */
	public void setApplicationParameterFormat(ApplicationParameter applicationParameter, FormatTypes format) {
		setApplicationParameterFormat(Collections.singletonMap(applicationParameter, format));
	}



	/**
	 * Sets the application value and format using the supplied maps of parameters, values and formats.
	 *
	 * @param parameterValueMap  map containing application parameters and the corresponding new values
	 * @param parameterFormatMap map containing the application parameters and the corresponding
	 *                           new format type
	 * @see #setApplicationParameterValueAndFormat(Map, Map, boolean)
	 */
	public void setApplicationParameterValueAndFormat(Map<ApplicationParameter, String> parameterValueMap
			, Map<ApplicationParameter, FormatTypes> parameterFormatMap) {
		setApplicationParameterValueAndFormat(parameterValueMap, parameterFormatMap, false);
	}

	/**
	 * Sets the application value and format using the supplied maps of parameters, values and formats.
	 * Each entry in the supplied {@code parameterValueMap} is validated, and if any is invalid,
	 * then all the previous entries might remain modified.
	 * @param parameterValueMap  map containing application parameters and the corresponding new values
	 * @param parameterFormatMap map containing the application parameters and the corresponding
	 *                           new format type
	 * @param updateGroupValue   used to indicate whether the rest of the application parameters in the same {@linkplain APGroup}
	 *                           should be updated with the same value.
	 */
	public void setApplicationParameterValueAndFormat(Map<ApplicationParameter, String> parameterValueMap
			, Map<ApplicationParameter, FormatTypes> parameterFormatMap, final boolean updateGroupValue) {
		// Maps each parent container to the parameters changed in it, in change order. The last
		// entry in each deque is the value source for group propagation.
		Map<IParameterContainer, Deque<ApplicationParameter>> groupAppParamChangedMap = new HashMap<>();
		if (parameterValueMap != null && !parameterValueMap.isEmpty()) {
			for (Map.Entry<ApplicationParameter, String> entry : parameterValueMap.entrySet()) {
				ApplicationParameter parameter = entry.getKey();
				String value = entry.getValue();
				// Parameters without an instance link are silently skipped.
				if (parameter.getInstanceLink() != null) {
					Optional<APError> errorOptional = validateValue(parameter, value, true);
					if (errorOptional.isPresent()) {
						APError apError = errorOptional.get();
						// The first invalid value aborts the loop. Values already written stay in
						// the DAO, but they are neither saved nor announced.
						throw new APException(apError.getErrorMessage(), apError.getErrorCode());
					}
					IType type = APModelUtil.getElementaryTypeFromLink(parameter.getInstanceLink());
					// The value is stored in normalised form, with a type qualifier prefix and a
					// fractional part added where the type needs them.
					value = APModelUtil.suffixFractionalPartIfNecessary(type,value);
					value = APModelUtil.prefixTheQualifierIfNecessary(type,value);
					dao.setApplicationParameterValue(parameter, value);

					Deque<ApplicationParameter> paramChangedSet = groupAppParamChangedMap
							.get(parameter.eContainer());
					if (paramChangedSet == null) {
						paramChangedSet = new ArrayDeque<>();
						groupAppParamChangedMap.put((IParameterContainer) parameter.eContainer(), paramChangedSet);
					}
					paramChangedSet.add(parameter);
				}
			}
		}

		// Update the other parameters group with the last changed parameters value.
		if (updateGroupValue && !groupAppParamChangedMap.isEmpty()) {
			groupAppParamChangedMap.keySet().forEach(paramContainer -> {
				if (paramContainer instanceof APGroup) {
					APGroup apGroup = (APGroup) paramContainer;
					Collection<ApplicationParameter> parameters = apGroup.getParameters();
					// A group with one member has nothing to propagate.
					if (parameters.size() > 1) {
						Deque<ApplicationParameter> appParamsInGroup = groupAppParamChangedMap.get(paramContainer);
						ApplicationParameter lastAppParam = appParamsInGroup.getLast();
						String modifiedAPValue = lastAppParam.getValue();

						parameters.forEach(param -> {
							if (!lastAppParam.equals(param) && !modifiedAPValue.equals(param.getValue())) {
								dao.setApplicationParameterValue(param, modifiedAPValue);
								// Propagated members are added to their group's deque, so they are
								// announced too. The deque exists because this group is a key of
								// the map.
								Collection<ApplicationParameter> paramChangedSet = groupAppParamChangedMap.get(param.eContainer());
								paramChangedSet.add(param);
							}
						});
					}
				}
			});
		}

		if (parameterFormatMap != null && !parameterFormatMap.isEmpty()) {
			parameterFormatMap.forEach((applicationParameter, format) -> {
				// The comparison is by identity. An unchanged format produces no write and no
				// event.
				if (format != applicationParameter.getFormatType()) {
					dao.setApplicationParameterFormat(applicationParameter, format);

					Deque<ApplicationParameter> paramChangedSet = groupAppParamChangedMap
							.get(applicationParameter.eContainer());
					if (paramChangedSet == null) {
						paramChangedSet = new ArrayDeque<>();
						groupAppParamChangedMap.put((IParameterContainer) applicationParameter.eContainer()
								, paramChangedSet);
					}
					paramChangedSet.add(applicationParameter);
				}
			});
		}
		Collection<APObject> apObjectsChangedSet = new HashSet<>();
		groupAppParamChangedMap.entrySet().forEach(grpAppParamSetEntry -> {
			IParameterContainer group = grpAppParamSetEntry.getKey();
			// The root container is not an APObject, so only groups are announced alongside their
			// changed parameters.
			if (group instanceof APGroup) {
				apObjectsChangedSet.add((APGroup) group);
			}
			apObjectsChangedSet.addAll(grpAppParamSetEntry.getValue());
		});
		if (!apObjectsChangedSet.isEmpty()) {
			save();
			fireAPObjectModifiedEvent(apObjectsChangedSet);
		}
	}

	/**
	 * Moves the application parameters to the specified container.
	 *
	 * @return a collection of the {@linkplain APGroup}s whose contents were changed by the move operation,
	 * this includes the target {@linkplain APGroup} and the initial parent {@linkplain APGroup}
	 */
	public Collection<APGroup> moveApplicationParameters(Collection<ApplicationParameter> parameters,
			IParameterContainer targetContainer) {
		return moveApplicationParameters(parameters, targetContainer, true);
	}

	/**
	 * Moves application parameters to a new target container and gives the option to save and fire an event about the change.
	 *
	 * @param parameters    the collection of application parameters to be moved
	 * @param targetContainer the parent container to which the parameters should be moved
	 * @param saveAndNotify flag for indicating whether the change should be saved and the corresponding event fired.
	 * @return a collection of the {@linkplain APGroup}s whose contents were changed by the move operation,
	 * this includes the target {@linkplain APGroup} and the initial parent {@linkplain APGroup}
	 */
	public Collection<APGroup> moveApplicationParameters(Collection<ApplicationParameter> parameters,
			IParameterContainer targetContainer, boolean saveAndNotify) {
		// Must make sure we filter out parameters which are already in the target container.
		Predicate<ApplicationParameter> matchingContainerPredicate = new IsContainedPredicate(targetContainer);
		Collection<ApplicationParameter> parametersToMove = parameters.stream()
				.filter(matchingContainerPredicate.negate()).collect(Collectors.toList());

		if (parametersToMove.isEmpty()) {
			return Collections.emptyList();
		}

		// Create collection with all APGroups where the initial and target containers are APGroups.
		Collection<APGroup> affectedGroups = parametersToMove.stream()
				.filter(p -> p.eContainer() instanceof APGroup).map(p -> (APGroup) p.eContainer())
				.collect(Collectors.toSet());
		if (targetContainer instanceof APGroup) {
			affectedGroups.add((APGroup) targetContainer);
		}

		// Runs as an operation on the project's transactional editing domain.
		APModelUtil.executeOperation(
				new AddParametersOperation(pasProject.getTransactionalEditingDomain(), targetContainer, parametersToMove));

		if (!affectedGroups.isEmpty() && saveAndNotify) {
			save();
			fireAPObjectModifiedEvent(affectedGroups);
		}
		return affectedGroups;
	}

	/**
	 * Fires an event about the added {@linkplain APObject}s.
	 * @param apObjects collection of added {@linkplain APObject}s.
	 */
	private void fireAPObjectAddedEvent(Collection<? extends APObject> apObjects) {
		APEvent event = new APEvent(apObjects, "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added", pasProject);
		PasNotifier.getInstance().sendEvent(event);
	}

	/**
	 * Fires an event about the removed {@linkplain APObject}s.
	 * @param apObjects collection of removed {@linkplain APObject}s.
	 */
	private void fireAPObjectRemovedEvent(Collection<? extends APObject> apObjects) {
		APEvent event = new APEvent(apObjects, "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed", pasProject);
		PasNotifier.getInstance().sendEvent(event);
	}

	/**
	 * Fires an event about the modified {@linkplain APObject}s.
	 * @param apObjects collection of modified {@linkplain APObject}s.
	 */
	private void fireAPObjectModifiedEvent(Collection<? extends APObject> apObjects) {
		APEvent event = new APEvent(apObjects, "com.dravera.pas.iec1131.aparameters.control.event.ap.object.changed", pasProject);
		PasNotifier.getInstance().sendEvent(event);
	}


	/**
	 * Keeps the first link for each typeless form, in input order. For example, links A:INT,
	 * B:BOOL and A:DINT give [A:INT, B:BOOL], because both A links reduce to the same typeless
	 * link.
	 */
	private Collection<Link> getUniqueLinks(Collection<Link> links) {
		Collection<Link> uniqueLinks = new ArrayList<>();
		Set<Link> uniqueTypelessLinks = new LinkedHashSet<>();
		for (Link t : links) {
			if (uniqueTypelessLinks.add(t.removeTailTypes())) {
				uniqueLinks.add(t);
			}
		}
		return uniqueLinks;
	}

	/**
	 * Deletes the supplied application parameter.
	 * @param applicationParameter the application parameter to be deleted
	 * @return flag indicating if the parameter was removed
	 */
	public boolean deleteApplicationParameter(ApplicationParameter applicationParameter) {
		return deleteApplicationParameters(Collections.singletonList(applicationParameter));
	}

	/**
	 * Deletes the all supplied application parameters.
	 * @param applicationParameters collection of application parameter to be deleted
	 * @return flag indicating if any parameters were removed
	 */
	public boolean deleteApplicationParameters(Collection<ApplicationParameter> applicationParameters) {
		return deleteAPObjects(applicationParameters);
	}

	/**
	 * Deletes the specified {@linkplain APObject}s from there containers.
	 * @param apObjects a list of {@linkplain APObject}s to be deleted
	 * @return boolean flag indicating if any {@linkplain APObject}s were removed
	 */
	public boolean deleteAPObjects(Collection<? extends APObject> apObjects) {
		// A parameter whose parent group is also being deleted is not deleted on its own, because
		// the group deletion covers it.
		Collection<APGroup> groups = apObjects.stream().filter(o -> o instanceof APGroup)
				.map(o -> (APGroup) o).collect(Collectors.toList());

		Map<IParameterContainer, Collection<ApplicationParameter>> containerParametersMap = new HashMap<>();
		for (APObject apObject : apObjects) {
			if (apObject instanceof ApplicationParameter) {
				ApplicationParameter parameter = (ApplicationParameter) apObject;
				if (parameter.eContainer() instanceof IParameterContainer &&
						!groups.contains(parameter.eContainer())) {
					IParameterContainer container = (IParameterContainer) parameter.eContainer();
					Collection<ApplicationParameter> parameters = containerParametersMap.get(container);
					if (parameters == null) {
						parameters = new HashSet<>();
						containerParametersMap.put(container, parameters);
					}
					parameters.add(parameter);
				}
			}
		}
		// The group deletion runs first. The |= still runs the parameter deletion, and the result
		// is true if either step removed something.
		boolean result = !groups.isEmpty() && getDAO().deleteGroups(groups);
		result |= !containerParametersMap.isEmpty() && getDAO().deleteApplicationParameters(containerParametersMap);

		// Save the changes and notify the listeners about the removed objects.
		if (result) {
			save();
			Collection<APObject> removedAPObjects = new ArrayList<>(groups);
			for (Collection<ApplicationParameter> parameters : containerParametersMap.values()) {
				removedAPObjects.addAll(parameters);
			}
			fireAPObjectRemovedEvent(removedAPObjects);
			// Parent groups that lost parameters are announced as modified, in addition to the
			// removal event.
			Set<APGroup> parentGroupsAffected = containerParametersMap.keySet().stream()
					.filter(c -> c instanceof APGroup)
					.map(c -> (APGroup) c)
					.collect(Collectors.toSet());
			if (!parentGroupsAffected.isEmpty()) {
				fireAPObjectModifiedEvent(parentGroupsAffected);
			}
		}
		return result;
	}


	/**
	 * Retrieves a displayable value for the path which avoid showing types.
	 *
	 * @param parameter the application parameter whose formatted path value is to be retrieved
	 * @return the parameters formatted path
	 */
	public String getFormattedInstancePath(ApplicationParameter parameter) {
		return LinkResolverService.getInstance().getDisplayableFormat(pasProject, ILinkResolver.DisplayFormat.INSTANCE_PATH, parameter.getInstanceLink());
	}

	/**
	 * Retrieves the formatted value for the application parameter.
	 *
	 * @param parameter the application parameter whose formatted value should be retrieved
	 * @return the formatted value for the parameter, null if the parameter has no instance link
	 */
	public String getDisplayableValue(ApplicationParameter parameter) {
		String displayValue = null;
		if (parameter.getInstanceLink() != null) {
			IType type = APModelUtil.getElementaryTypeFromLink(parameter.getInstanceLink());

			// Elementary type exists and format type is not undetermined.
			if (type != null && parameter.getFormatType() != FormatTypes.INDETERMINATE) {
				String value = parameter.getValue();
				// A value that is not valid for its type is returned raw instead of being
				// formatted.
				if (!Utilities.isValidElementaryValueInitialisation(type.getTypeName(), value)) {
					return value;
				}
				APFormattedValueGetter fvg = new APFormattedValueGetter(value);
				fvg.setFormat(parameter.getFormatType());
				type.recogniseType(fvg);
				return fvg.getFormattedValue();
			} else {
				return parameter.getValue();
			}
		}
		return displayValue;
	}

	/**
	 * Returns the non qualifier value for the applciation parameter.
	 *
	 * @param parameter the application parameter whose non qualified value should be retrieved
	 * @return the value of the parameter with qualifiers removed, null if the parameter has no instance link
	 * or no elementary type
	 */
	public String getNonQualifierValue(ApplicationParameter parameter) {
		String nonQualifierValue = null;
		if (parameter.getInstanceLink() != null) {
			IType type = APModelUtil.getElementaryTypeFromLink(parameter.getInstanceLink());
			if (type != null) {
				APFormattedValueGetter fvg = new APFormattedValueGetter(parameter.getValue());
				fvg.setFormat(parameter.getFormatType());
				type.recogniseType(fvg);
				return fvg.getUnformattedValueNoQualifier();
			}
		}
		return nonQualifierValue;
	}


	/**
	 * Checks if the value is valid for the specified parameters type.
	 * @param parameter  the application parameter whose type is to be checked
	 * @param value      the value to be validated
	 * @param preProcess flag to indicate whether the value should be pre-processed before validation
	 * @return an optional APError containing information regarding the validation result
	 */
	public static Optional<APError> validateValue(ApplicationParameter parameter, String value, boolean preProcess) {
		Optional<APError> apErrorOptional = Optional.empty();
		IType type = APModelUtil.getElementaryTypeFromLink(parameter.getInstanceLink());
		// Validation cannot proceed without an elementary type, so this case is reported as
		// unsupported before any check of the value.
		if (type == null) {
			APError apError = new APError(parameter.getId(), parameter.getInstanceLink(), APErrorDetail.of(APErrorCode.ERROR_UNSUPPORTED_TYPE));
			apError.setErrorMessage("The specified application parameter has an unsupported non-elementary type.");
			return Optional.of(apError);
		}

		try {
			APModelUtil.validateValue(type, value, preProcess);
		} catch (APException e) {
			APError apError = new APError(parameter.getId(), parameter.getInstanceLink(), APErrorDetail.of(e.getErrorCode()));
			apError.setErrorMessage(e.getMessage());
			apErrorOptional = Optional.of(apError);
		}
		return apErrorOptional;
	}


	@Override
	public void handleEvent(IPasEvent event) {
		// After dispose, pasProject is null, so events arriving late are ignored.
		if (pasProject == null || !pasProject.hasModel())
			return;

		IPasProject project = event.getProject();

		if (PlatformLogicPlugin.getProjectManager().isShadowMode() || project.isHiddenInGui()) {
			// Do not react in shadow mode or for hidden projects
			return;
		}
		if (project.equals(pasProject)) {
			switch (event.getType()) {
				case "com.dravera.pas.platform.logic.project.close":

					// Removes the listener and the cached controller before dispose, so no event
					// or lookup can reach a disposed controller.
					PasNotifier.getInstance().removeListener(this, PAS_EVENTS);

					// Remove controller from the controller cache
					APModelPlugin.getDefault().removeAPController(pasProject);

					// dispose data access object
					dispose();
					break;
				case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent":
					if (event instanceof ObjectsRefactoredEvent) {
						handleRefactorEvent((ObjectsRefactoredEvent) event);
					}
					break;
				case "com.dravera.pas.platform.logic.cleanupitemswitherrors":
					performCleanup();
					break;
			}
		}
	}

	/**
	 * Checks the AP model's {@linkplain APObject}s for errors and deletes them.
	 * @return flag to indicate whether any {@linkplain APObject}s were deleted
	 */
	public boolean performCleanup() {
		Collection<? extends APObject> allAPObjects = APModelUtil.getGroupsAndParameters(getModelRootContainer());
		Collection<APObject> apObjectsTobeDeleted = allAPObjects.stream()
				.filter(p -> APMarkerUtil.containsError(pasProject, p))
				.collect(Collectors.toSet());
		return deleteAPObjects(apObjectsTobeDeleted);
	}

	private void handleRefactorEvent(ObjectsRefactoredEvent event) {
		// Only IEC1131 refactorings affect parameter links.
		if (event.getDomain() == Link.Domain.IEC1131) {
			Map<ApplicationParameter, Link> parametersAndPathsMap = new HashMap<>();
			List<OldNewPair> refactorPairs = event.getOldNewPairs();
			for (OldNewPair rp : refactorPairs) {
				Link oldLink = rp.getOldLink();
				Link newLink = rp.getNewLink();
				Predicate<ApplicationParameter> containsPredicate = new LinkContainsPredicate(oldLink);
				Collection<ApplicationParameter> parametersForRefactor = getApplicationParameters(containsPredicate);
				for (ApplicationParameter parameter : parametersForRefactor) {
					// Replaces the old link part inside each parameter's instance link. If several
					// pairs match the same parameter, the last pair's result wins, since each
					// result is computed from the unchanged link.
					Link refactoredLink = parameter.getInstanceLink().replace(oldLink, newLink);
					parametersAndPathsMap.put(parameter, refactoredLink);
				}
			}
			// The existing format types are kept. An empty map leads to no save and no event.
			setApplicationParameterInstanceLinks(parametersAndPathsMap, false);
		}
	}

	/**
	 * Disposes the DAO of the controller. It cannot be used afterwards.
	 */
	public void dispose() {
		// getDAO would create a fresh DAO if none existed yet, only to dispose it.
		getDAO().dispose();
		// Nullify the dao so that it is not reused
		dao = null;
		paramFactory = null;
		pasProject = null;
		// Reset to null, not Optional.empty(), so the properties would be read again on the next
		// call.
		_apConfigProperties = null;
	}

	/**
	 * Returns a collection of {@linkplain ApplicationParameter}s which have the specified type.
	 *
	 * @param type the parameter type
	 * @return the application parameters for the specific type
	 */
	public Collection<ApplicationParameter> getApplicationParametersByType(String type) {
		return getDAO().getApplicationParametersByType(type);
	}

	/**
	 * Retrieves all application parameters which comply with the supplied predicate.
	 *
	 * @param predicate predicate to be tested against each application parameter in the model
	 * @return collection of all application parameters which pass the predicate test
	 */
	public Collection<ApplicationParameter> getApplicationParameters(
			Predicate<ApplicationParameter> predicate) {
		return getDAO().getApplicationParameters(predicate);
	}

	/**
	 * Retrieves the {@linkplain APGroup} with the specified name from the DAO, ignoring case.
	 *
	 * @param groupName the name of the group
	 * @return an optional {@linkplain APGroup}
	 */
	public Optional<APGroup> getAPGroupByName(String groupName) {
		if (groupName == null) {
			return Optional.empty();
		}
		return getAPGroupByPredicate(g -> groupName.equalsIgnoreCase(g.getName()));
	}

	/**
	 * Retrieves the {@linkplain APGroup} which passes the predicate test.
	 * @param predicate {@linkplain APGroup} predicate to be tested
	 * @return an optional {@linkplain APGroup}
	 */
	public Optional<APGroup> getAPGroupByPredicate(Predicate<APGroup> predicate) {
		return getDAO().getAPGroupByPredicate(predicate);
	}

	/**
	 * Retrieves the application parameter with the specified link.
	 * @param link the instance link to be compared against
	 * @return optional {@linkplain ApplicationParameter}
	 */
	public Optional<ApplicationParameter> getApplicationParameterByLink(Link link) {
		return getApplicationParameterByLink(link, true);
	}

	/**
	 * Retrieves the application parameter with the specified link.
	 * if {@code includeType} is set to false then the type's are ignored when performing the comparison.
	 * @param link the instance link to be compared against
	 * @param includeTypes flag to indicate whether types should be included in predicate test
	 * @return optional {@linkplain ApplicationParameter}
	 */
	public Optional<ApplicationParameter> getApplicationParameterByLink(Link link, boolean includeTypes) {
		return getDAO().getApplicationParameterByPredicate(includeTypes ? new LinkPredicate(link) : new TypelessLinkPredicate(link));
	}

	/**
	 * Retrieves the application parameter with the specified id.
	 * @param id the parameters id
	 * @return an optional {@linkplain ApplicationParameter}
	 */
	public Optional<ApplicationParameter> getApplicationParameterById(String id) {
		return getDAO().getApplicationParameterByPredicate(ap -> ap.getId().equals(id));
	}

	/**
	 * Retrieves the {@linkplain APObject} with the specified id.
	 * @param id id of the object to be retrieved
	 * @return optional {@linkplain APObject}
	 */
	public Optional<APObject> getAPObjectById(String id) {
		Collection<? extends APObject> allAPObjects = APModelUtil.getGroupsAndParameters(getModelRootContainer());
		return allAPObjects.stream()
				.filter(ap -> ap.getId().equals(id))
				.map(p -> (APObject) p)
				.findFirst();
	}

	/**
	 * Checks if the {@linkplain ApplicationParameter} is a global app param.
	 * @param parameter application parameter to be checked
	 * @return true if the application parameter is global
	 */
	public static boolean isGlobalParameter(ApplicationParameter parameter) {
		return new IsGlobalPredicate().test(parameter);
	}

	/**
	 * Returns the maximum number of {@linkplain ApplicationParameter}s based on the parameter config properties.
	 * @see #getAppParamsConfigProperties()
	 * @return maximum number of application parameters
	 */
	public int getMaximumNumberParameters() {
		// The default limit is 500 parameters. It is lifted only when the config file sets
		// unlimitedParameterInstances to true.
		int maxParameterInstances = 500;

		Optional<Properties> configProperties = getAppParamsConfigProperties();
		if (configProperties.isPresent()) {
			String unlimitedParameterInstances = configProperties.get().getProperty("unlimitedParameterInstances", Boolean.FALSE.toString());
			if (Boolean.parseBoolean(unlimitedParameterInstances)) {
				maxParameterInstances = Integer.MAX_VALUE;
			}
		}

		return maxParameterInstances;
	}

	/**
	 * Retrieve the application parameter configuration file if it exists.
	 * @return app params config properties
	 */
	private Optional<Properties> getAppParamsConfigProperties() {
		// null means the file has not been read yet. An empty Optional means it was read and no
		// file exists, so the file is read at most once.
		if (_apConfigProperties == null) {
			_apConfigProperties = Optional.empty();
			try {
				File file = getAppParamsConfigPropertiesFile(pasProject);
				if (file.exists()) {
					Properties properties = new Properties();
					try (InputStream in = new FileInputStream(file)) {
						properties.load(in);
					}
					_apConfigProperties = Optional.of(properties);
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				// Read failures are logged and then rethrown unchecked to the caller.
				throw new RuntimeException(e);
			}
		}
		return _apConfigProperties;
	}

	private File getAppParamsConfigPropertiesFile(IPasProject pasProject) throws Exception {
		return pasProject.getNonCRCFolder().getFile("parameters_config.properties").getLocation().toFile();
	}
}
