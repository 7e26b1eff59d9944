/*
 * Maps Application Parameters resources of a project to their model object and describes matching
 * repository paths for the platform. getDisplayableModelObject filters workspace resources through
 * ApplicationParametersFileUtils and pairs each one with the single root object derived from the
 * config file in its folder. getDisplayableModelObjectFromRepoPaths handles repository change data
 * by matching a path regex. The remaining overrides answer questions about path support and
 * locking.
 */
package com.dravera.pas.iec1131.aparameters.resourcemapping;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.model.APRootContainer;
import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.ContainerPathSupplier;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.util.FileUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;

public class ApplicationParametersModelObjectProvider extends AModelObjectProvider {

	/**
	 * Group 1 captures everything before /src, and the path may end at the -APARAMETERS folder
	 * itself or at app_parameters.config or .metadata inside it; for example
	 * a/b/src/-APARAMETERS/app_parameters.config matches, with group 1 being a/b.
	 */
	protected static final String PATTERN_APPLICATION_PARAMETERS_CONTAINER_PATH = "(^.+)\\/src\\/-APARAMETERS(?:\\/(?:app_parameters.config|.metadata))?$"; //$NON-NLS-1$

	@Override
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources) {
		Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
		// A closed Eclipse project yields an empty map without looking at any resource.
		if (!pasProject.isEclipseProjectOpen()) {
			return modelObjectToResources;
		}
		for (IResource resource: allResources) {
			if (resource == null) {
				continue;
			}
			// Only resources whose full workspace path lies under a src/-APARAMETERS folder are
			// mapped; all others are skipped.
			if (ApplicationParametersFileUtils.isApplicationParametersModelObjectPath(resource.getFullPath().toString())) {
				PBaseObject modelObject = getModelFromResource(resource, pasProject);
				addToMap(modelObjectToResources, resource, modelObject);
			}
		}
		return modelObjectToResources;
	}

	private PBaseObject getModelFromResource(IResource resource, IPasProject pasProject) {
		PBaseObject modelObject = null;
		// A resource that no longer exists maps to a null model object.
		if (resource.exists()) {
			Collection<String> extnsOfInterest = Arrays.asList("config");
			IPath parentPath = FileUtils.getFolderPath(resource);
			// Searches only .config files below the resource's folder, passing Optional.of(1) as
			// the last argument; the result is used only when exactly one object comes back, so
			// zero, two or more objects give null.
			Collection<PBaseObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(Collections.singletonList(parentPath),
					extnsOfInterest, pasProject, Optional.of(1));
			//Contract: correspond to single APRootContainer object(app_parameters.config)
			modelObject = (modelObjects != null && modelObjects.size() == 1 ? modelObjects.iterator().next() : null);
		}

		return modelObject;
	}

	/**
	 * Returns null for every resource name other than app_parameters.config.
	 */
	@Override
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {
		//Check for single resource "app_parameters.config"
		if ("app_parameters.config".equals(originalData.resourceName)) {
			// The same container regex decides the match and, through ContainerPathSupplier, the
			// displayed path, so changing it affects both.
			FilenameDiscernableDomainObject userFile = new FilenameDiscernableDomainObject(
					PATTERN_APPLICATION_PARAMETERS_CONTAINER_PATH,
					FilenameDiscernableDomainObject.CompareType.REGEX, //we match against complete regex path
					Messages.ApplicationParametersNode_Text, FilenameDiscernableDomainObject.Depth.SRC,
					AParametersPlugin.getImageDescriptor());
			userFile.setDisplayPathSupplier(new ContainerPathSupplier(PATTERN_APPLICATION_PARAMETERS_CONTAINER_PATH));
			// The second argument is always an empty set for this provider.
			return new DomainMatchResult(userFile.match(originalData), Collections.emptySet());
		}
		return null;
	}

	@Override
	public boolean isSupportedModelObjectResource(String resourcePath) {
		return ApplicationParametersFileUtils.isApplicationParametersModelObjectPath(resourcePath);
	}

	@Override
	public boolean isLockableNode(Object domainModelObject) {
		// Only an APRootContainer can be locked; any other object returns false.
		return domainModelObject instanceof APRootContainer;
	}
}
