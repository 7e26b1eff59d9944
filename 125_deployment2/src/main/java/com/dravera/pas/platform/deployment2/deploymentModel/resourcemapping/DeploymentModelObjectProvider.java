/*
 * Maps workspace resources and changed repository paths under a src/-DEPLOYMENT folder to
 * deployment model objects for display. When scanning resources, each path is checked with
 * DeploymentFileUtils. For a match, the code loads the single depxmi element found in the
 * resource's folder and records it with the resource through the inherited addToMap. A changed
 * repository path instead produces a regex-based domain object built from the container pattern,
 * which is then matched against the changed-path data.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.resourcemapping;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.ContainerPathSupplier;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.resource.ImageDescriptor;

public class DeploymentModelObjectProvider extends AModelObjectProvider
{
	/**
	 * Group 1 captures the part before /src/-DEPLOYMENT, and an optional tail must end in depxmi
	 * or metadata. For example, P/src/-DEPLOYMENT/a.depxmi and P/src/-DEPLOYMENT both match with
	 * group 1 P, while P/src/-DEPLOYMENT/a.txt does not.
	 */
	private static final String PATTERN_DEPLOYMENT_CONTAINER_PATH = "(^.+)\\/src\\/-DEPLOYMENT(?:\\/(?:.+(?:depxmi|metadata)))?$";

	@Override
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources)
	{
		Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
		if (!pasProject.isEclipseProjectOpen())
		{
			// If the project is closed, we cannot read information from the
			// metadata.
			return modelObjectToResources;
		}

		// Each resource is checked if it belongs to the deployment
		for (IResource resource : allResources)
		{
			// Null entries are skipped. The test uses the full workspace path, so the deployment
			// folder itself and any resource below it qualify.
			if (resource != null && DeploymentFileUtils.isDeploymentModelObjectPath(resource.getFullPath().toString()))
			{
				EObject modelObject = getModelFromResource(resource, pasProject);
				addToMap(modelObjectToResources, resource, modelObject);
			}
		}
		return modelObjectToResources;
	}

	/**
	 * Returns null for a resource that does not exist. It also returns null when the depxmi scan
	 * of the resource's folder path yields null or anything other than exactly one element, so a
	 * folder holding two depxmi objects gives no model.
	 */
	private EObject getModelFromResource(IResource resource, IPasProject pasProject)
	{
		EObject modelObject = null;
		if (resource.exists())
		{
			Collection<String> extnsOfInterest = Arrays.asList("depxmi");
			IPath parentPath = FileUtils.getFolderPath(resource);
			Collection<EObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(Collections.singletonList(parentPath), extnsOfInterest,
					pasProject, Optional.of(1));
			modelObject = (modelObjects != null && modelObjects.size() == 1) ? modelObjects.iterator().next() : null;
		}
		return modelObject;
	}

	@Override
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData)
	{
		boolean isDeploymentPath = DeploymentFileUtils.isDeploymentModelObjectPath(originalData.getFullResourcePath());
		// The name test is a substring check, so any resource name containing depxmi passes. Other
		// deployment files and all non-deployment paths yield null.
		if (isDeploymentPath && originalData.resourceName.contains("depxmi"))
		{
			String displayName = ModelObjectItemProvider.getInstance().getNameFromResourcePath(originalData.getFullResourcePath());
			ImageDescriptor image = ModelObjectItemProvider.getInstance().getImageDescriptorFromResourcePath(originalData.getFullResourcePath());
			FilenameDiscernableDomainObject userFile = new FilenameDiscernableDomainObject(PATTERN_DEPLOYMENT_CONTAINER_PATH,
					FilenameDiscernableDomainObject.CompareType.REGEX, displayName, FilenameDiscernableDomainObject.Depth.SRC, image);
			// The same container pattern supplies the display path, and the match result is
			// returned with an empty set as the second argument.
			userFile.setDisplayPathSupplier(new ContainerPathSupplier(PATTERN_DEPLOYMENT_CONTAINER_PATH));
			return new DomainMatchResult(userFile.match(originalData), Collections.emptySet());
		}
		return null;
	}

	@Override
	public boolean isSupportedModelObjectResource(String resourcePath)
	{
		return DeploymentFileUtils.isDeploymentModelObjectPath(resourcePath);

	}

	@Override
	public boolean isLockableNode(Object domainModelObject)
	{
		// Only deployment containers can be locked; instanceof makes null and every other object
		// false.
		return domainModelObject instanceof DeploymentContainer;
	}
}
