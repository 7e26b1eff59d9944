/*
 * Groups a project's PASconnect resources under their model objects for display, and builds a
 * domain match for changed repository paths in the PASconnect folder. getDisplayableModelObject
 * filters resources by the folder pattern and derives each resource's model object from the xmi
 * files in its folder. getDisplayableModelObjectFromRepoPaths turns a matching path into a
 * regex-based domain object whose name and image come from the shared item provider. Only
 * PasconnectInterfaceContainer nodes count as lockable.
 */
package com.dravera.pas.network.gui.pasconnectinterface.resourcemapping;

import com.dravera.pas.network.pasconnectinterface.model.PasconnectInterfaceContainer;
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

public class PasconnectModelObjectProvider extends AModelObjectProvider {

	/**
	 * Group 1 captures everything before "/src/-PASCONNECT", which may end there or be followed by
	 * a file whose name ends in one of the listed suffixes; for "/Proj/src/-PASCONNECT/a.xmi" the
	 * group is "/Proj".
	 */
	private static final String PATTERN_PASCONNECT_CONTAINER_PATH = 
			  "(^.+)\\/src\\/-PASCONNECT(?:\\/(?:.+(?:xmi|pasconnectmapping.mapxmi|mapxmi|metadata)))?$"; //$NON-NLS-1$
	
	/**
	 * The PAS project is looked up by the Eclipse project's name; a closed project yields an empty
	 * map, and each matching non-null resource is passed to addToMap with its model object, which
	 * may be null.
	 */
	@Override
	public Map<Object, List<IResource>> getDisplayableModelObject(IProject project, Set<IResource> allResources) {
		Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
		if(!pasProject.isEclipseProjectOpen()) {
			return modelObjectToResources;
		}
		
		for (IResource resource : allResources) {
			if ((resource != null) && PasconnectFileUtils.isPasconnectModelObjectPath(resource.getFullPath().toString())) {
			
				
                // derive the relevant model object from the given resource
                EObject modelObject = getModelFromResource(resource, pasProject);
                 
                // now add it to the map
                addToMap(modelObjectToResources, resource, modelObject);
                
			} 
		}
		
		return modelObjectToResources;
	}
	
	/**
	 * Only an existing resource is examined; the xmi files in its folder are searched one level
	 * deep, and the object is returned only when exactly one element is found, so zero or several
	 * give null.
	 */
	private EObject getModelFromResource(IResource resource, IPasProject pasProject) {
		EObject modelObject = null;
		if (resource.exists()) { //existing file
            // derive the relevant model object(s) from the resource's folder
			Collection<String> extnsOfInterest = Arrays.asList(
            		new String[] { "xmi" }); //$NON-NLS-1$
			IPath parentPath = FileUtils.getFolderPath(resource);
	        Collection<EObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(
	        		Collections.singletonList(parentPath), extnsOfInterest, pasProject, Optional.of(1));
	        modelObject = modelObjects != null && modelObjects.size() == 1 ? modelObjects.iterator().next() : null;   
		}
		return modelObject;
	}
	
	/**
	 * Handles only PASconnect paths whose resource name contains "xmi", and returns null for
	 * everything else.
	 */
	@Override
	public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {
		boolean isPasconnectPath = PasconnectFileUtils.isPasconnectModelObjectPath(originalData.getFullResourcePath());
		
		if (isPasconnectPath && (originalData.resourceName.contains("mapxmi") //$NON-NLS-1$
				|| originalData.resourceName.contains("xmi"))) { //$NON-NLS-1$
			String displayName = ModelObjectItemProvider.getInstance().getNameFromResourcePath(originalData.getFullResourcePath());
			ImageDescriptor image = ModelObjectItemProvider.getInstance().getImageDescriptorFromResourcePath(originalData.getFullResourcePath());
			
			FilenameDiscernableDomainObject userFile = new FilenameDiscernableDomainObject(PATTERN_PASCONNECT_CONTAINER_PATH,
					 FilenameDiscernableDomainObject.CompareType.REGEX, displayName, FilenameDiscernableDomainObject.Depth.SRC, image);
			// The key supplier ignores its input and returns the display name, so every file
			// matched here gets the same unique key.
			userFile.setUniqueKeySupplier(cData->displayName);
			// The display path is taken from the same container regex, so it comes from the part
			// before "/src/-PASCONNECT".
			userFile.setDisplayPathSupplier(new ContainerPathSupplier(PATTERN_PASCONNECT_CONTAINER_PATH));
			// The match result carries an empty set as its second argument.
			return new DomainMatchResult(userFile.match(originalData), Collections.emptySet());
		}
		
		return null;
	}
	
	@Override
	public boolean isSupportedModelObjectResource(String resourcePath) {
		return PasconnectFileUtils.isPasconnectModelObjectPath(resourcePath);
	}
	
	/**
	 * Only the PASconnect container itself can be locked; any other node, including null, returns
	 * false.
	 */
	@Override
    public boolean isLockableNode(Object domainModelObject) {
		return domainModelObject instanceof PasconnectInterfaceContainer;
	}
}
