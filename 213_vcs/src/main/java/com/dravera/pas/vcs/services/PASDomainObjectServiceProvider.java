/*
 * Connects the SVN team layer to the PAS model. It maps workspace resources or repository change
 * entries to displayable domain objects through ModelObjectProvider, recomputes CRCs for those
 * objects, and after an SVN update either closes and reopens the project or reparses only the
 * touched POUs and refreshes problem markers. The IPasProject is always taken from a single
 * resource's Eclipse project name, so resources passed together are treated as one project. ID
 * collisions are fixed with a UniqueIDTransformer, and a map from old IDs to the changed objects
 * is returned for a follow-up call.
 */
package com.dravera.pas.vcs.services;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;
import com.dravera.pas.platform.interaspect.interfaceModel.ChangedPathData;
import com.dravera.pas.platform.interaspect.interfaceModel.DomainMatchResult;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.logic.util.UniqueIDTransformer;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.vcs.crc.ApplicationParametersCRCUpdater;
import com.dravera.pas.vcs.crc.DeploymentCRCUpdater;
import com.dravera.pas.vcs.crc.DeviceCRCUpdater;
import com.dravera.pas.vcs.crc.DeviceContainerCRCUpdater;
import com.dravera.pas.vcs.crc.DiagnosticsCRCUpdater;
import com.dravera.pas.vcs.crc.ICRCUpdater;
import com.dravera.pas.vcs.crc.IEC1131CRCUpdater;
import com.dravera.pas.vcs.crc.MappingCRCUpdater;
import com.dravera.pas.vcs.crc.PasconnectCRCUpdater;
import com.dravera.pas.vcs.crc.ProjectCRCUpdater;
import com.dravera.pas.vcs.crc.TraceRuleCRCUpdater;
import com.dravera.pas.vcs.crc.VariableWatchCRCUpdater;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.eclipse.core.internal.resources.Project;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.team.svn.core.connector.SVNNotification;
import org.eclipse.team.svn.core.pilz.resolver.IDomainObjectServiceProvider;

/**
 * Provides services of PAS for domain objects
 */
public class PASDomainObjectServiceProvider implements IDomainObjectServiceProvider
{
  /**
   * Name suffixes tested with endsWith in canIgnore; a history entry whose resource name ends with
   * any of them is left out, e.g. "Device/UsedDID.diag".
   */
  private static final String[] filesToIgnoreForHistory = new String[] {
      ".metadata", "UsedDID.diag",
      "ProjectLibrary", "src" };

  /**
   * Duplicate resources collapse in the set before mapping; an empty array, or a null mapping when
   * no PAS project is found, yields an empty array rather than null.
   */
  public Object[] getModelObjects(IResource res[])
  {
    if (res.length > 0)
    {
      Set<IResource> resSet = new HashSet<IResource>(res.length);
      Arrays.stream(res).forEach(resource -> resSet.add(resource));
      Map<Object, List<IResource>> result = getMappedModelObjects(resSet);
      if (result != null)
      {
        return result.keySet().toArray(new Object[result.size()]);
      }
    }
    return new Object[0];
  }

  /**
   * Callers in this class treat a null result as meaning the resource belongs to no PAS project.
   */
  public IPasProject getProjectFromResource(IResource resource)
  {
    String prjName = resource.getProject().getName();
    return PlatformLogicPlugin.getProjectManager().getProjectByName(prjName);
  }

  /**
   * Only the first resource the set's iterator yields picks the project; an empty set or an
   * unknown project gives null, not an empty map.
   */
  public Map<Object, List<IResource>> getMappedModelObjects(Set<IResource> resources)
  {
    if (!resources.isEmpty())
    {
      IPasProject project = getProjectFromResource(resources.iterator().next());
      if (project != null)
      {
        return ModelObjectProvider.getInstance().getDisplayableModelObject(project.getEclipseProject(), resources);
      }
    }
    return null;
  }

  /**
   * Keeps first-seen order through the LinkedHashSet. After an entry matches, all file names
   * associated with that object go into matchedFiles, so a later entry whose full path is one of
   * them is not looked up again; e.g. if a POU owns files A and B and A matches first, B is
   * skipped.
   */
  public Set<ChangedPathData> getModelObjects(List<ChangedPathData> changedData)
  {
    Set<ChangedPathData> objectsToShow = new LinkedHashSet<ChangedPathData>();
    Set<String> matchedFiles = new HashSet<String>();
    for (ChangedPathData cData : changedData)
    {
      if (!matchedFiles.contains(cData.getFullResourcePath()) && !canIgnore(cData.resourceName))
      {
        DomainMatchResult result = ModelObjectProvider.getInstance().getDisplayableModelObjectFromRepoPaths(cData);
        if (result != null)
        {
          objectsToShow.add(result.getData());
          matchedFiles.addAll(result.getAssociatedFileNames());
        }
      }
    }
    return objectsToShow;
  }

  /**
   * Returns true on the first suffix match; e.g. "lib/ProjectLibrary" matches "ProjectLibrary".
   */
  private boolean canIgnore(String filename)
  {
    for (int i = 0; i < filesToIgnoreForHistory.length; i++)
    {
      if (filename.endsWith(filesToIgnoreForHistory[i]))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * resources[0] is read directly, so the array needs at least one resource; every resource is
   * expected to be in the same project.
   */
  public void crcUpdate(IResource[] resources)
  {
    Set<IResource> resSet = new HashSet<IResource>(resources.length);
    Arrays.stream(resources).forEach(resource -> resSet.add(resource));
    Map<Object, List<IResource>> domainObjects = getMappedModelObjects(resSet);

    IPasProject project = getProjectFromResource(resources[0]);

    List<ICRCUpdater> crcUpdaterList = getCRCUpdater(project);
    project.clearInternalProperties();

    for (Object mapObj : domainObjects.keySet())
    {
      if (mapObj instanceof EObject)
      {
        EObject eObject = (EObject) mapObj;
        // Only the first updater that accepts the object runs, because of the break, so the order
        // in getCRCUpdater decides which one wins when two accept the same type.
        for (ICRCUpdater iCrcUpdater : crcUpdaterList)
        {
          if (iCrcUpdater.canUpdateCRC(eObject))
          {
            iCrcUpdater.updateCRC(eObject);
            break;
          }
        }
      }
      else if (mapObj instanceof Project)
      {
        List<IResource> listOfResources = domainObjects.get(mapObj);
        for (IResource res : listOfResources)
        {
          new ProjectCRCUpdater(project).updateCRC(res);
        }
      }
    }

  }

  /**
   * Builds a new list of updaters bound to this project on each call; the order matters because
   * crcUpdate stops at the first updater that accepts an object.
   */
  private List<ICRCUpdater> getCRCUpdater(IPasProject pasProject)
  {
    return Arrays.asList(new IEC1131CRCUpdater(pasProject), new DeviceContainerCRCUpdater(pasProject),
        new DeviceCRCUpdater(pasProject), new ApplicationParametersCRCUpdater(pasProject),
        new DiagnosticsCRCUpdater(pasProject), new DeploymentCRCUpdater(pasProject),
        new VariableWatchCRCUpdater(pasProject), new MappingCRCUpdater(pasProject),
        new PasconnectCRCUpdater(pasProject), new TraceRuleCRCUpdater(pasProject));
  }

  /**
   * Runs after an SVN write. The project comes from any one affected resource, since the set has
   * no order, and is flagged so errors are recalculated. Only resources reported as UPDATE_UPDATE
   * or UPDATE_ADD count as updated; either key may be missing from the map.
   */
  public void postSVNWrite(Map<SVNNotification.PerformedAction, Set<IResource>> resourceAffectedByActionMap,
      boolean reloadModels)
  {
    Set<IResource> allAffectedResources = new HashSet<IResource>();
    resourceAffectedByActionMap.values().forEach(affected -> allAffectedResources.addAll(affected));

    IPasProject pasProject = getProjectFromResource(allAffectedResources.iterator().next());
    if (pasProject != null)
    {
      // set property, so the errors are recalculated
      pasProject.setProperty(IPasProject.Prop.ERROR_RECALCULATION_NEEDED, "Y");

      Set<IResource> updatedResources = new HashSet<IResource>();
      Set<IResource> updateUpdateSet = resourceAffectedByActionMap.get(SVNNotification.PerformedAction.UPDATE_UPDATE);
      if (updateUpdateSet != null)
      {
        updatedResources.addAll(updateUpdateSet);
      }
      Set<IResource> updateAddSet = resourceAffectedByActionMap.get(SVNNotification.PerformedAction.UPDATE_ADD);
      if (updateAddSet != null)
      {
        updatedResources.addAll(updateAddSet);
      }

      // With a reload the project is always closed, and it is reopened only when the
      // user-management model file is not among the updated resources; e.g. if an update brought a
      // new "usermanagement.platformxmi", the project stays closed.
      if (reloadModels)
      {
        IFolder folder = pasProject.getFolder("src").getFolder("-USERMANAGEMENT");
        handleModelReload(pasProject,
            !updatedResources.contains(pasProject.getFileFromFolder("usermanagement.platformxmi", folder)));
        // Global variable lists are filtered out, and each remaining updated POU gets a library
        // notification, a safety-type update and a save notification.
        Optional<Predicate<POU>> nonGlobalsFilter = Optional.of(p -> !(p instanceof GlobalVariables));
        Collection<POU> pous = collectPOUs(updatedResources, pasProject, nonGlobalsFilter);
        if (!pous.isEmpty())
        {
          LogicUtils.notifyLibraryOfUsedElements(pous.toArray(new POU[pous.size()]));
          for (POU pou : pous)
          {
            LogicUtils.updateSafetyTypeForPOU(pou);
            LogicUtils.notifyOfSave(pasProject, pou.getName(), pou.getName(), pou.getName());
          }
        }
      }
      else
      {
        // Without a reload, the touched POUs are reparsed in place instead of closing the project.
        handleNonModelContentChange(updatedResources, pasProject);
      }
    }
  }

  /**
   * Closing always happens. When reopening, the project is activated, the viewer selection is
   * cleared and then set to the project, and the tree gets focus.
   */
  private void handleModelReload(IPasProject pasProject, boolean openAfterwards)
  {
    closeProject(pasProject);

    if (openAfterwards)
    {
      try
      {
        PlatformLogicPlugin.getProjectManager().activateProject(pasProject);

        StructuredSelection nullSelection = new StructuredSelection();
        ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);

        StructuredSelection activeProjectSelection = new StructuredSelection(pasProject);
        ProjectViewManager.getCommonViewer().setSelection(activeProjectSelection, true);

        ProjectViewManager.getCommonViewer().getTree().setFocus();
      }
      catch (PASException | RuntimeException e)
      {
        ExceptionLogger.logException(e);

        //TODO do we need this exception for forward flow to log the problem message to user?
        throw new RuntimeException(e);
      }
    }
  }

  /**
   * An empty resource set returns at once; the result is a set, so a POU backed by several files
   * appears once, and an absent filter accepts every POU.
   */
  private Collection<POU> collectPOUs(Set<IResource> resources, IPasProject pasProject, Optional<Predicate<POU>> pouFilter)
  {
    if (resources.isEmpty())
    {
      return Collections.emptySet();
    }

    /*
     * Collect only existing resources. for deleted mappings & 
     * pous from repo, this method should not mark them as updated
     */
    Collection<IResource> wsResources = resources.stream().filter(r -> r.getRawLocation().toFile().exists()).collect(Collectors.toList());
    
    // Goes through getModelObjects(IResource[]), so the same project lookup and mapping apply, and
    // an empty filtered list yields no objects.
    Object[] domainObjects = getModelObjects(wsResources.toArray(new IResource[wsResources.size()]));
    return Arrays.asList(domainObjects).stream().filter(e -> e instanceof POU).map(e -> (POU) e).filter(pouFilter.orElse(p -> true)).collect(Collectors.toSet());
  }

  /**
   * Reparses each changed POU with the project's AST controller and sends save notifications.
   * After each parse it adds the POUs named in the controller's affected-error map, and at the end
   * it notifies the library once and refreshes problem markers once for the combined set.
   */
  private void handleNonModelContentChange(Set<IResource> resourcesNeedProcessing, IPasProject pasProject)
  {
    Set<POU> updatedPOUSet = new HashSet<POU>();
    Set<POU> pouErrorSet = new HashSet<POU>();
    AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());

    Collection<POU> pous = collectPOUs(resourcesNeedProcessing, pasProject, Optional.empty());
    for (POU pou : pous)
    {
      // Global variable lists are announced under their link type, not their name, and are neither
      // saved nor given a safety-type update, unlike the other POUs below.
      if (pou instanceof GlobalVariables)
      {
        GlobalVariables globals = (GlobalVariables) pou;
        updatedPOUSet.add(globals);
        AccessHalUtility.parseSinglePOU(globals, astController);
        String globalsLinkType = globals.getLink().getType();
        LogicUtils.notifyOfSave(pasProject, globalsLinkType, globalsLinkType, globalsLinkType);
        updatePOUErrorSet(pouErrorSet, astController, pasProject);
      }
      else if (pou instanceof POU)
      {
        updatedPOUSet.add(pou);
        AccessHalUtility.parseSinglePOU(pou, astController);
        LogicUtils.updateSafetyTypeForPOU(pou);
        PlatformLogicPlugin.getProjectManager().saveResourceOf(pou);
        LogicUtils.notifyOfSave(pasProject, pou.getName(), pou.getName(), pou.getName());
        updatePOUErrorSet(pouErrorSet, astController, pasProject);
      }
    }

    // Merges the updated POUs into the error set, so markers are refreshed for every updated POU
    // as well as for each POU with affected errors.
    pouErrorSet.addAll(updatedPOUSet);
    LogicUtils.notifyLibraryOfUsedElements(updatedPOUSet.toArray(new POU[updatedPOUSet.size()]));
    new ProblemMarkerUtils().updateProblemMarkers(pouErrorSet);
  }

  /**
   * Closes open editors for the project model, collapses its tree, closes transient views, then
   * closes the project. A runtime failure in the final close is only logged, so handleModelReload
   * still goes on to reopen the project.
   */
  private void closeProject(IPasProject pasProject)
  {
    List<PBaseObject> selectedProjects = new ArrayList<>();
    selectedProjects.add(pasProject.getModel());
    PlatformDeleteHandler.closeEditors(selectedProjects);

    ProjectViewManager.getCommonViewer().collapseToLevel(pasProject, TreeViewer.ALL_LEVELS);

    ComponentPerspective.closeTransientViews();

    IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
    try
    {
      projectManager.closeProject(pasProject);
    }
    catch (RuntimeException e)
    {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * This and the next two conflict methods pass straight through to ModelObjectProvider.
   */
  public boolean isDomainObjectResolvable(Object domainObject, List<IResource> conflictedResources)
  {
    return ModelObjectProvider.getInstance().isResolvable(domainObject, conflictedResources);
  }

  public boolean shouldMergeProgrammatically(IResource conflictedResource)
  {
    return ModelObjectProvider.getInstance().shouldMergeProgrammatically(conflictedResource);
  }

  public boolean mergeConflicted(IResource localFile, IResource remoteFile, IResource baseFile)
  {
    return ModelObjectProvider.getInstance().mergeConflicted(localFile, remoteFile, baseFile);
  }

  /**
   * Skips null ID keys; each other key is resolved to its POU in the project model.
   */
  private void updatePOUErrorSet(Set<POU> pouErrorSet, AstController astController, IPasProject project)
  {
    for (String pouId : astController.getEffectedErrors().keySet())
    {
      if (pouId != null)
      {
        pouErrorSet.add(ProjectNavigation.getPOUByID(project.getModel(), pouId));
      }
    }
  }

  /**
   * Calls the supplier once; when it returns no resources, an empty map comes back and no
   * duplicate search runs.
   */
  @Override
  public Map<String, Set<PBaseObject>> resolveIDCollisions(IPasProject pasProject, Supplier<Set<IResource>> resourceForIDChecksSupplier)
  {
    Collection<IResource> resourcesForIDChecking = resourceForIDChecksSupplier.get();
    if (resourcesForIDChecking.isEmpty())
    {
      return Collections.emptyMap();
    }

    IProject project = pasProject.getEclipseProject();
    Collection<PBaseObject> objectsWithIDCollisions = ModelObjectProvider.getInstance().
        deriveObjectsWithDuplicateID(project, resourcesForIDChecking);

    // Grouping happens before transformAttributes, so the keys keep the old IDs; e.g. objects a
    // and b that share ID "X" give the entry X -> {a, b}, and then the transformer runs on both.
    Map<String, Set<PBaseObject>> idToObjectWithIDCollisionMap = objectsWithIDCollisions.stream().collect(
        Collectors.groupingBy(PBaseObject::getId, Collectors.toSet()));

    if (!objectsWithIDCollisions.isEmpty())
    {
      PlatformModelLogicUtil.transformAttributes(objectsWithIDCollisions, Collections.singleton(new UniqueIDTransformer()), pasProject);
    }

    return idToObjectWithIDCollisionMap;
  }

  /**
   * Passes the old-ID map on to ModelObjectProvider for follow-up work within the Eclipse project.
   */
  @Override
  public void postIDCollisionResolve(IPasProject pasProject, Map<String, Set<PBaseObject>> oldIDToObjectsWithNewIDs)
  {
    ModelObjectProvider.getInstance().postIDCollisionResolve(pasProject.getEclipseProject(), oldIDToObjectsWithNewIDs);
  }
}
