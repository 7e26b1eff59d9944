/*
 * Finds or creates the EMF resource that stores a watch-list root in the project's
 * src/NonCRC/-VWATCH folder, inside the workspace editing domain's resource set.
 * getVariableWatchResource builds the resource URI and reuses a resource the set already holds.
 * When the set holds none, it has createAndInitializeVariableWatch create one and add the root
 * within a non-undoable operation, then saves it. saveToProject first calls
 * getVariableWatchResource, loads the resource if it is not loaded, and then has the project
 * manager save the element's resource. IO and operation failures are logged and not rethrown.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class VariableWatchResourceFileUtils {
  
  private static final String UTF_8 = "UTF-8";
  /**
   * Created on first use by getLogger and then reused.
   */
  private static Logger _logger = null;
  
  public static final String VARIABLE_WATCH_FILE_NAME = "VariableWatch.config";
  public static final String VARIABLE_WATCH_FILE_EXT = "config";
  /**
   * Used as the last folder segment below src/NonCRC, not as a file suffix.
   */
  public static final String VARIABLE_WATCH_CONTAINER_FOLDER = "-VWATCH";
  
  public static Logger getLogger() {
    if(_logger == null) {
      _logger = PlatformCorePlugin.getLogger(VariableWatchResourceFileUtils.class);
    }
    return _logger;
  }

  /**
   * Builds a new map on every call; its only entry sets the "ENCODING" save option to UTF-8.
   */
  private static Map getSaveOptions(){
    Map saveOptions = new HashMap();
    saveOptions.put("ENCODING", UTF_8);
    return saveOptions;
  }
  
  /**
   * Returns the resource already in the workspace resource set if present; otherwise the root is
   * attached to a new resource, which is written out.
   */
  public static Resource getVariableWatchResource(WatchListRoot element){
  IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(element);
  
  // The file lives at src/NonCRC/-VWATCH/VariableWatch.config in the element's project.
  IFolder parentFolder = project.getFolder("src").getFolder("NonCRC").getFolder(VARIABLE_WATCH_CONTAINER_FOLDER);
  URI vWatchResourceURI = project.getURIFromFolder(VARIABLE_WATCH_FILE_NAME, parentFolder, true);
  
  TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
  ResourceSet resourceSet = domain.getResourceSet();
  // With loadOnDemand false this only returns a resource the set already holds and never reads the
  // file, so null here means the set has no resource for this URI yet.
  Resource vWatchResource = resourceSet.getResource(vWatchResourceURI, false);
  
  if(vWatchResource == null){
      createAndInitializeVariableWatch((WatchListRoot)element, vWatchResourceURI);
      
      // createResource has already added the new resource to this resource set, so this lookup by
      // URI returns that same resource.
      vWatchResource = resourceSet.getResource(vWatchResourceURI, true);

      // Saved with the UTF-8 encoding option; the caller's root stays the resource's content.
      try {
          // If saving fails, the error is only logged and the unsaved resource is still returned.
          vWatchResource.save(getSaveOptions());
      } catch (IOException ioe) {
        ExceptionLogger.logException(ioe);
        getLogger().error(ioe.getMessage(), ioe);
      }
  }

  return vWatchResource;
}
  
  
  /**
   * The editing domain is transactional, so the root is added to the resource contents inside an
   * operation executed through the workspace operation history instead of directly.
   */
  private static Resource createAndInitializeVariableWatch(final WatchListRoot vWatchContainer, final URI vWatchResourceURI) {
    
    TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
    
    final Resource vWatchResource = domain.getResourceSet().createResource(vWatchResourceURI);
    
    // A freshly created resource has no contents, and the root is only added when the contents are
    // empty.
    if (vWatchResource.getContents().size() == 0) {

      IUndoableOperation emfOperation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Create new variable Watch contents") {
        @Override
        protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
          // Adding the root to the contents makes this resource its container under EMF
          // containment rules.
          vWatchResource.getContents().add(vWatchContainer);
          return Status.OK_STATUS;
        }
      };

      try {
        // Runs with no progress monitor and no adaptable info; any failure is logged, and the
        // resource may then be returned without the root.
        PlatformTransactionUtils.getWorkspaceOperationHistory().execute(emfOperation, null, null); 
      }
      catch (Exception e) {
        ExceptionLogger.logException(e);
        getLogger().error(e.getMessage(), e);
      }
    }

    return vWatchResource;
  }
  
  /**
   * Ensures the watch resource exists and is loaded before delegating the save to the project
   * manager, which looks the resource up from the element.
   */
  public static void saveToProject(WatchListRoot element) {
    
    Resource vWatchResource = getVariableWatchResource(element);

    try {
      
      if(vWatchResource.isLoaded() == false) {
        // Loads with default options, since null is passed as the option map.
        vWatchResource.load(null);
      }
      
      PlatformLogicPlugin.getProjectManager().saveResourceOf(element);
    }

    catch (IOException ioe) {
      ExceptionLogger.logException(ioe);
      getLogger().error(ioe.getMessage(), ioe);
    }
  }
}
