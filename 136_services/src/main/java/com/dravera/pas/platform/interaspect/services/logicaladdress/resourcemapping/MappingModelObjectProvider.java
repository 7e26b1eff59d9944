/*
 * Supplies the mapping domain's model objects to the generic provider framework, using the
 * "/src/-MAPPING" path test from MappingFileUtils as the gate for every entry point. For workspace
 * resources it loads the single mapxmi model object found in each resource's folder and groups
 * resources by that object. For changed repository paths it builds a regex-based domain object and
 * returns its match result. For conflicted files it loads the local, remote and base versions into
 * separate resource sets, runs a three-way comparison and hands the result to the inherited merge.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.resourcemapping;

import com.dravera.pas.platform.interaspect.interfaceModel.AModelObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.CompareObjects;
import com.dravera.pas.platform.interaspect.interfaceModel.ContainerPathSupplier;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.FilenameDiscernableDomainObject;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectItemProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.EMFCompare.MappingsCompareController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.ModelResourceUtil;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingsContainer;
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
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Default implementation of the <i>ModelObjectProvider</i> so that it conforms to the
 * specifications of the logicaladdress domain.
 * 
 * This makes it possible to request and store lock objects for the given domain.
 *
 */
public class MappingModelObjectProvider extends AModelObjectProvider {


  /** Pattern to verify if a folder path is a mappings container. e.g. ...src/-MAPPING */
  private static final String PATTERN_MAPPING_CONTAINER_PATH =
      "(^.+)/src/-MAPPING(?:/(?:.+(?:mapxmi|metadata)))?$";


  /**
   * {@inheritDoc}
   */
  @Override
  public Map<Object, List<IResource>> getDisplayableModelObject(IProject project,
      Set<IResource> allResources) {

    // Filled through the inherited addToMap; returned empty when the project is closed or no
    // resource passes the path test.
    Map<Object, List<IResource>> modelObjectToResources = new HashMap<>();

    // The project is looked up by the Eclipse project's name through the platform project manager.
    IPasProject pasProject =
        PlatformLogicPlugin.getProjectManager().getProjectByName(project.getName());
    // A closed project yields an empty map without any resource being examined.
    if (!pasProject.isEclipseProjectOpen()) {
      return modelObjectToResources;
    }

    for (IResource resource : allResources) {
      // Null entries and non-mapping paths are skipped; "/P/src/-MAPPING/a.mapxmi" passes the
      // pattern, while "/P/src/other/a.mapxmi" does not.
      if (resource == null
          || !MappingFileUtils.isMappingModelObjectPath(resource.getFullPath().toString())) {
        continue;
      }

      // The model object can be null here when the resource no longer exists or its folder does
      // not yield exactly one element.
      EObject modelObject = getModelFromResource(resource, pasProject);
      addToMap(modelObjectToResources, resource, modelObject);
    }

    return modelObjectToResources;
  }

  /**
   * Returns the model object for a mapping resource
   */
  private EObject getModelFromResource(IResource resource, IPasProject pasProject) {
    // Stays null for resources that do not exist, so no model loading is attempted for them.
    EObject modelObject = null;
    if (resource.exists()) {
      Collection<String> extnsOfInterest = Arrays.asList("mapxmi");
      IPath parentPath = FileUtils.getFolderPath(resource);
      // Searches the resource's parent folder for mapxmi elements, passing a depth limit of 1 to
      // the search.
      Collection<EObject> modelObjects = ModelResourceUtil.deriveAllElementsBelow(
          Collections.singletonList(parentPath), extnsOfInterest, pasProject, Optional.of(1));

      // A result is kept only when exactly one element was found; zero, several or a null
      // collection all give null.
      modelObject = modelObjects != null && modelObjects.size() == 1 ? modelObjects.iterator().next()
          : null;
    }
    return modelObject;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public DomainMatchResult getDisplayableModelObjectFromRepoPaths(ChangedPathData originalData) {

    boolean isMappingPath =
        MappingFileUtils.isMappingModelObjectPath(originalData.getFullResourcePath());

    // The name test is a substring check, so any resource name containing "mapxmi" passes, not
    // only names ending in it.
    if (isMappingPath && originalData.resourceName.contains("mapxmi")) {

      String displayName =
          ModelObjectItemProvider.getInstance().getNameFromResourcePath(originalData.getFullResourcePath());

      ImageDescriptor image = ModelObjectItemProvider.getInstance()
          .getImageDescriptorFromResourcePath(originalData.getFullResourcePath());

      // The pattern accepts the container folder itself or a file below it ending in mapxmi or
      // metadata, and group 1 captures the part before "/src"; for "/P/src/-MAPPING/x.mapxmi" that
      // group is "/P".
      FilenameDiscernableDomainObject userFile =
          new FilenameDiscernableDomainObject(PATTERN_MAPPING_CONTAINER_PATH,
              FilenameDiscernableDomainObject.CompareType.REGEX, displayName,
              FilenameDiscernableDomainObject.Depth.SRC, image);
      // The display path is derived from the same container pattern used for matching.
      userFile.setDisplayPathSupplier(new ContainerPathSupplier(PATTERN_MAPPING_CONTAINER_PATH));


      return new DomainMatchResult((userFile.match(originalData)), Collections.emptySet());
    }
    // Paths outside the mapping domain, or without "mapxmi" in the name, get null rather than a
    // DomainMatchResult.
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isSupportedModelObjectResource(String resourcePath) {
    return MappingFileUtils.isMappingModelObjectPath(resourcePath);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isLockableNode(Object domainModelObject) {
    // Only MappingsContainer instances are lockable; any other object, including null, is not.
    return domainModelObject instanceof MappingsContainer;
  }

  @Override
  public boolean mergeConflicted(IResource local, IResource remote, IResource base) {
    // Only the local path is tested; the remote and base resources are assumed to describe the
    // same file.
    if (MappingFileUtils.isMappingModelObjectPath(local.getFullPath().toString())) {

      CompareObjects<MappingsContainer> compareObjects = getCompareObjects(local, remote, base);

      // Null means at least one of the three versions did not load as a MappingsContainer, and the
      // method then reports false.
      if (compareObjects != null) {
        MappingsCompareController compareController = MappingsCompareController.getInstance();
        // The three-way comparison is computed by the shared controller instance and then applied
        // by the inherited doMerge, whose outcome is returned.
        final Comparison comparison = compareController.doCompare(compareObjects.getLocal(),
            compareObjects.getRemote(), compareObjects.getBase());

        return doMerge(compareObjects, comparison);
      }
    }

    // False tells the caller that no programmatic merge took place here.
    return false;

  }

  /**
   * Provides a object that holds the local, remote and base model objects
   * 
   * @param localResource
   * @param remoteResource
   * @param baseResource
   * @return the object provided as container, or null if any of the models is no mappings container
   */
  private CompareObjects<MappingsContainer> getCompareObjects(IResource localResource,
      IResource remoteResource, IResource baseResource) {
    // Each version loads into its own ResourceSet, so the three models of the same file are not
    // held in one set.
    ResourceSet localResourceSet = new ResourceSetImpl();
    ResourceSet remoteResourceSet = new ResourceSetImpl();
    ResourceSet baseResourceSet = new ResourceSetImpl();

    EObject localModelFile = getModelFromFile(localResource, localResourceSet);
    EObject remoteModelFile = getModelFromFile(remoteResource, remoteResourceSet);
    EObject baseModelFile = getModelFromFile(baseResource, baseResourceSet);

    // instanceof is false for null, so a version that failed to load also leads to null.
    if (localModelFile instanceof MappingsContainer && remoteModelFile instanceof MappingsContainer
        && baseModelFile instanceof MappingsContainer) {
      return new CompareObjects<MappingsContainer>((MappingsContainer) localModelFile,
          (MappingsContainer) remoteModelFile, (MappingsContainer) baseModelFile);
    }

    return null;
  }

  @Override
  public boolean shouldMergeProgrammatically(IResource conflictedResource) {
    // Uses the same path test as mergeConflicted, so every resource routed here to merge
    // programmatically is one that mergeConflicted will try to merge.
    return MappingFileUtils.isMappingModelObjectPath(conflictedResource.getFullPath().toString());
  }
}
