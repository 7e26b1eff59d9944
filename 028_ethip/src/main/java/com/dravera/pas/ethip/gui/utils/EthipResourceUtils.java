/*
 * Manages the ".ethip" file that holds the semantic model of an EtherNet/IP configuration. Its
 * location is a platform resource URI built from the folder of the configuration's parent link.
 * Creating, looking up and deleting the file all resolve that URI and work through the resource
 * set of the project's transactional editing domain, so the workspace file and the loaded EMF
 * resource are handled together. Creating fills a new resource by running a
 * semantic-initialisation command. Deleting removes the file, unloads the resource, drops it from
 * the set and refreshes the folder.
 */
package com.dravera.pas.ethip.gui.utils;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Utility for handling resources.
 * 
 */
public class EthipResourceUtils {

  /**
   * Only static helpers are offered, so no instance is ever made.
   */
  private EthipResourceUtils() {

  }

  /**
   * @return Logger.
   */
  public static Logger getLogger() {
    return PlatformCorePlugin.getLogger(EthipResourceUtils.class);
  }

  /**
   * Deletes resources for Ethip configurations.
   * 
   * @param pasProject
   *          PAS project
   * @param ethipConfig
   *          EthipConfig
   */
  public static void deleteEthipConfigResources(IPasProject pasProject, EthipConfiguration ethipConfig) {
    // The workspace check comes first, so nothing happens when the file is absent; the loading
    // lookup below is reached only for a file that exists.
    URI semanticResourceURI = getResourceUri(ethipConfig);
    boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot()
        .exists(new Path(semanticResourceURI.toPlatformString(true)));
    if (semanticExists) {
      Resource semanticResource = getSemanticResource(pasProject, ethipConfig);
      Assert.isNotNull(semanticResource);
      IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);
      try {
        // The parent is taken before the delete because the refresh and history clearing below
        // still need it once the file is gone.
        IContainer parentFolder = semanticResourceFile.getParent();
        semanticResourceFile.delete(true, null);
        // remove the deleted resource from the editing domain
        TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
        ResourceSet resourceSet = domain.getResourceSet();
        // Unloading before removing from the set keeps the model objects from staying loaded after
        // their file has been deleted.
        semanticResource.unload();
        resourceSet.getResources().remove(semanticResource);
        // refresh the parent folder and clear its local history
        parentFolder.refreshLocal(IResource.DEPTH_INFINITE, null);
        // This drops the local history kept for resources in the folder, so the deleted file
        // cannot be restored from there.
        parentFolder.clearHistory(null);
      } catch (CoreException e) {
        // A failure in any step is logged and not rethrown, and the steps after it are skipped.
        ExceptionLogger.logException(e);
      }
    }
  }

  /**
   * Gets semantic resouces.
   * 
   * @param pasProject
   *          pasProject
   * @param ethipConfig
   *          ethipConfig
   * @return semantic resources.
   */
  public static Resource getSemanticResource(IPasProject pasProject, EthipConfiguration ethipConfig) {
    TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
    ResourceSet resourceSet = domain.getResourceSet();
    URI semanticResourceURI = getResourceUri(ethipConfig);
    // Loading on demand reads the file into the set when it is not loaded yet.
    return resourceSet.getResource(semanticResourceURI, true);
  }

  /**
   * Creates a resource of .ethip.
   * 
   * @param pasProject
   *          pasProject
   * @param ethipConfig
   *          ethipConfig
   * @return the resource.
   */
  public static Resource createAndSerialiseSemanticResource(IPasProject pasProject, EthipConfiguration ethipConfig) {
    TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
    ResourceSet resourceSet = domain.getResourceSet();
    URI semanticResourceURI = getResourceUri(ethipConfig);
    // For an existing file the set is asked without loading, so this returns null if the resource
    // was never loaded into this set.
    if (ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)))) {
      getLogger().info("------------------------------------------");
      getLogger().info("These resources exist already... ");
      getLogger().info(semanticResourceURI.toString());
      getLogger().info("------------------------------------------");
      return resourceSet.getResource(semanticResourceURI, false);
    }

    // The new resource is only registered in the set here; it is fetched back by the same URI so
    // it can be initialised.
    resourceSet.createResource(semanticResourceURI);
    Resource semanticResource = resourceSet.getResource(semanticResourceURI, false);
    initializeSemantic(semanticResource, domain, ethipConfig);
    return semanticResource;
  }

  /**
   * Gets resources of Uri of .ethip.
   * 
   * @param ethipConfig
   *          ethipConfig
   * @return Uri of .ethip.
   */
  public static URI getResourceUri(EthipConfiguration ethipConfig) {
    // The file always sits directly in the parent link's folder, so configurations sharing that
    // folder map to the same URI.
    IFolder folder = ethipConfig.getParentLink().getFolder();
    IFile file = folder.getFile(".ethip");
    return URI.createPlatformResourceURI(file.getFullPath().toOSString(), false);
  }

  private static void initializeSemantic(Resource semanticResource, TransactionalEditingDomain domain,
      PBaseObject target) {
    try {
      InitializeSemanticCommand command = new InitializeSemanticCommand(semanticResource, domain, target);
      // An ExecutionException is logged and the caller still gets the resource back.
      command.execute(new NullProgressMonitor(), null);
    } catch (ExecutionException myExecutionException) {
      ExceptionLogger.logException(myExecutionException);
    }
  }

}
