/*
 * Runs deployment error cleanup for a project from two entry points: the editor command path
 * (isEnabled(IEditorPart), then cleanUpErrors) and the project tree action path (selectionChanged,
 * then run). Both paths end in DeploymentController.cleanUpDeploymentErrors for the project
 * involved. The tree path depends on call order: selectionChanged stores the selection in
 * _selection and sets the action's enabled state, and run later reads that stored selection. Both
 * enablement checks go through isEnabled(IPasProject).
 */
package com.dravera.pas.platform.deployment2.internal.ui.handlers;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.ui.projecttree.DeploymentNode;
import com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * Cleans up the deployment errors of a project, either from the deployment
 * editor or from a deployment node in the project tree.
 */
public class DeploymentCleanupHandler implements ICleanupErrorsInEditorHandler, IEditorActionDelegate {

  /*
    * (non-Javadoc)
    * 
    * @see com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler
    * #cleanUpErrors(org.eclipse.ui.IEditorPart)
    */
  @Override
  public void cleanUpErrors(IEditorPart editorpart) {
    // Editor parts that are not a DeploymentEditor are ignored; the controller is looked up per
    // project, so only that editor's project is cleaned.
    if (editorpart instanceof DeploymentEditor) {
      DeploymentEditor node = (DeploymentEditor) editorpart;
      DeploymentController.getInstance(node.getPasProject()).cleanUpDeploymentErrors();
    }
  }

  /*
    * (non-Javadoc)
    * 
    * @see com.dravera.pas.platform.gui.commands.ICleanupErrorsInEditorHandler
    * #isEnabled(org.eclipse.ui.IEditorPart)
    */
  public boolean isEnabled(IEditorPart editorPart) {
    if (editorPart instanceof DeploymentEditor) {
      DeploymentEditor node = (DeploymentEditor) editorPart;
      IPasProject project = node.getPasProject();
      // The editor path adds no checks of its own and reuses the project rule, so command
      // enablement and the tree action agree for the same project.
      return isEnabled(project);
    }
    return false;
  }

  /**
   * Cleanup is possible if the user may edit the project and the project
   * has deployment errors.
   *
   * @param pasProject
   * @return
   */
  public boolean isEnabled(IPasProject pasProject) {
    // The authentication service is fetched from the plugin registry on each call rather than
    // cached.
    IAuthenticationService authenticationService =
        (IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
    // Both conditions must hold. The feature expression must be true for this project, and the
    // project's most significant marker severity must be IMarker.SEVERITY_ERROR, so warnings or
    // info markers alone keep cleanup disabled.
    if (authenticationService.evaluateFeatureExpression(pasProject,
        "EDIT_FS_ST_PROJECT", false)) {
      if (MarkerHandler.getMostSignificantSeverity(pasProject) == IMarker.SEVERITY_ERROR) {
        return true;
      }
    }
    return false;
  }

  /**
   * Holds the last structured selection passed to selectionChanged and is read by run. It stays
   * null until the first structured selection arrives, in which case run does nothing.
   */
  private IStructuredSelection _selection = null;

  /*
    * (non-Javadoc)
    * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
    */
  @Override
  public void run(IAction action) {
    // Only the first selected element counts. With several deployment nodes selected, only the
    // first node's project is cleaned.
    if (_selection != null && _selection.getFirstElement() instanceof DeploymentNode) {
      DeploymentNode deploymentNode = (DeploymentNode) _selection.getFirstElement();
      DeploymentController.getInstance(deploymentNode.getProject()).cleanUpDeploymentErrors();
    }
  }

  /*
    * (non-Javadoc)
    * @see org.eclipse.ui.IEditorActionDelegate#setActiveEditor(org.eclipse.jface.action.IAction,
    * org.eclipse.ui.IEditorPart)
    */
  @Override
  public void setActiveEditor(IAction action, IEditorPart targetEditor) {
  }

  /*
    * (non-Javadoc)
    * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
    * org.eclipse.jface.viewers.ISelection)
    */
  @Override
  public void selectionChanged(IAction action, ISelection selection) {
    // A selection that is not structured leaves the previously stored _selection in place.
    if (selection != null && selection instanceof IStructuredSelection) {
      _selection = (IStructuredSelection) selection;
      // The empty selection is still stored, so a later run finds no DeploymentNode and does
      // nothing.
      if (_selection.isEmpty()) {
        action.setEnabled(false);
        return;
      }
      if (_selection.getFirstElement() instanceof DeploymentNode) {
        DeploymentNode deploymentNode = (DeploymentNode) _selection.getFirstElement();
        // The tree action additionally requires an active project. If the first element is not a
        // DeploymentNode, the action's enabled state is left as it was.
        IPasProject pasProject = deploymentNode.getProject();
        //Enabled only for active projects.
        action.setEnabled(pasProject.isActive() && isEnabled(pasProject));
      }
    }
  }
}
