/*
 * Publishes a single boolean source variable telling whether the active project's deployment is in
 * error. handleEvent remembers the project from each qualifying project activation event, and
 * resourceChanged, once that project's model is loaded, watches for changes to its deployment
 * model file. When such a change is recorded in the matching metadata file, the state becomes
 * whether the project's most significant marker severity is an error, and listeners are notified
 * with the new state.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.sourceproviders.EditorInErrorSourceProvider;
import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.platform.model.util.PasMetadata;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.ui.ISources;

/**
 * The Class DeploymentErrorSourceProvider.
 * 
 * This class is used to signal valid changes of the deployment
 */
public class DeploymentErrorSourceProvider extends EditorInErrorSourceProvider{

  /** The Constant DEPLOYMENT_ERROR. */
  public final static String DEPLOYMENT_ERROR = "com.dravera.pas.platform.deployment2.ui.DeploymentError"; //$NON-NLS-1$
  /**
   * Null until the first qualifying resource change, so getCurrentState maps DEPLOYMENT_ERROR to
   * null before then.
   */
  private Boolean _currentStateFromEvent;
  /**
   * Project from the last accepted activation; resource changes are ignored while it is null.
   */
  private IPasProject _pasProject;
  /**
   * This array must contains all the old and new source names handled by the providers, independant of which are currently enabled.
   */
  private static final String[] PROVIDER_SOURCE_NAMES = {
      DeploymentErrorSourceProvider.DEPLOYMENT_ERROR};
  /* (non-Javadoc)
   * @see org.eclipse.ui.ISourceProvider#getCurrentState()
   */
  @Override
  public Map getCurrentState() {
    Map<String,Boolean> currentState = new HashMap<String,Boolean>();
    currentState.put(DEPLOYMENT_ERROR,_currentStateFromEvent);
    return currentState;
  }

  public String[] getProvidedSourceNames() {
    return PROVIDER_SOURCE_NAMES;
  }

  @Override
  public void dispose() {
    super.dispose();
  }

  @Override
  public void handleEvent( IPasEvent event ) {
    switch (event.getType()) {
    
    case "com.dravera.pas.platform.logic.project.activate": //$NON-NLS-1$
      IPasProject project = event.getProject();
      // Projects that are null, have no model, are hidden in the GUI, or arrive while the project
      // manager is in shadow mode leave the remembered project unchanged.
      if(project == null || !project.hasModel() || PlatformLogicPlugin.getProjectManager().isShadowMode() || project.isHiddenInGui()){
        return;
      }
      _pasProject = project;
    }
  }

  @Override
  public void resourceChanged( IResourceChangeEvent event ) {
    if(_pasProject != null && _pasProject.isModelLoaded()){
      IResourceDelta delta = event.getDelta(); 
      if (delta != null) {
        String fileName =  "deployment.depxmi"; //$NON-NLS-1$
        // The deployment file is looked up at src/-DEPLOYMENT/deployment.depxmi under the project,
        // and only its delta is considered.
        IFolder solderFolder = _pasProject.getFolder("src").getFolder("-DEPLOYMENT"); //$NON-NLS-1$ //$NON-NLS-2$
        IPath deploymentFilePath = solderFolder.getFile(fileName).getFullPath();
        IResourceDelta deploymentDelta = delta.findMember(deploymentFilePath);
        if(deploymentDelta != null){
          IPath modelFilePath = deploymentDelta.getFullPath();
          URI sourceFileURI = URI.createPlatformResourceURI(modelFilePath.toOSString(),false);
          // The metadata file is found from the model file's platform URI; the state is updated
          // only if it exists and holds a property keyed by the model file's name,
          // deployment.depxmi.
          IFile metaFile = Utils.getDataFileAssociatedWith(sourceFileURI, ".metadata"); //$NON-NLS-1$
          if(metaFile.exists()){
            PasMetadata metadata = new PasMetadata(metaFile,false);
            if(metadata.getProperties().getProperty(sourceFileURI.lastSegment()) != null){
              _currentStateFromEvent = MarkerHandler.getMostSignificantSeverity(_pasProject) == IMarker.SEVERITY_ERROR;
              fireSourceChanged(ISources.WORKBENCH,getCurrentState());
            }
          }
        }
       
      }
    }
    
  }

}
