/*
 * Handles project open and activate events, outside shadow mode and only for projects shown in the
 * GUI. It refreshes the SVN state of the project, then asks the registered domain-object resolver
 * to fix duplicate IDs among locally added or tree-conflicting resources. When any IDs were
 * changed, the resolver's post-resolve step runs with the old-ID map. The resource set is built
 * lazily, only when the resolver calls get on the supplier.
 */
package com.dravera.pas.vcs.services;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.team.svn.core.IStateFilter;
import org.eclipse.team.svn.core.extension.CoreExtensionsManager;
import org.eclipse.team.svn.core.pilz.resolver.IDomainObjectServiceProvider;
import org.eclipse.team.svn.core.svnstorage.SVNRemoteStorage;
import org.eclipse.team.svn.core.utility.FileUtility;

public class VCSDuplicateIDResolvingListener implements IPasEventListener
{

  /**
   * Collects resources for the ID check: all SVN-added resources, plus tree-conflicting ones that
   * still exist, minus locally ignored ones; e.g. an added file that is also ignored is left out.
   */
  private class ResourceForIDChecksSupplier implements Supplier<Set<IResource>>
  {
    private IProject _project;

    public ResourceForIDChecksSupplier(IProject project)
    {
      _project = project;
    }

    @Override
    public Set<IResource> get()
    {
      Set<IResource> resourcesForIDChecking = toSet(FileUtility.getResourcesRecursive(new IResource[] { _project },
          IStateFilter.SF_ADDED, IResource.DEPTH_INFINITE));

      Collection<IResource> locallyIgnoredResources = toSet(FileUtility.getResourcesRecursive(
          new IResource[] { _project }, IStateFilter.SF_IGNORED, IResource.DEPTH_INFINITE));

      Collection<IResource> locallyInTreeConflict = toSet(FileUtility.getResourcesRecursive(
          new IResource[] { _project }, IStateFilter.SF_TREE_CONFLICTING, IResource.DEPTH_INFINITE)).stream()
          .filter(r -> r.exists()).collect(Collectors.toList());

      resourcesForIDChecking.addAll(locallyInTreeConflict);
      // Removing ignored resources last also drops tree-conflicting resources that are ignored.
      resourcesForIDChecking.removeAll(locallyIgnoredResources);
      
      return resourcesForIDChecking;
    }

  }

  public void handleEvent(IPasEvent event)
  {
    IPasProject project = event.getProject();

    if (!PlatformLogicPlugin.getProjectManager().isShadowMode() && !project.isHiddenInGui())
    {
      switch (event.getType())
      {
      case "com.dravera.pas.platform.logic.project.open":
      case "com.dravera.pas.platform.logic.project.activate":

        // Refreshes the SVN state before the supplier runs, so the state filters in get see the
        // project's current local status.
        SVNRemoteStorage.instance()
            .refreshLocalResources(new IResource[] { event.getProject().getEclipseProject() }, IResource.DEPTH_INFINITE);

        IDomainObjectServiceProvider resolver = CoreExtensionsManager.instance().getDomainObjectResolver();
        Supplier<Set<IResource>> resourceForIDChecksSupplier = new ResourceForIDChecksSupplier(
            event.getProject().getEclipseProject());

        Map<String, Set<PBaseObject>> oldIDToObjectsWithNewIDsMap = resolver.resolveIDCollisions(
            event.getProject(), resourceForIDChecksSupplier);
        if (!oldIDToObjectsWithNewIDsMap.isEmpty())
        {
          resolver.postIDCollisionResolve(event.getProject(), oldIDToObjectsWithNewIDsMap);
        }

      default:
        break;
      }
    }
  }

  /**
   * Keeps array order and drops duplicates.
   */
  private Set<IResource> toSet(IResource[] resources)
  {
    Set<IResource> resourcesCollection = new LinkedHashSet<IResource>();
    for (IResource resource : resources)
    {
      resourcesCollection.add(resource);
    }
    return resourcesCollection;

  }

}
