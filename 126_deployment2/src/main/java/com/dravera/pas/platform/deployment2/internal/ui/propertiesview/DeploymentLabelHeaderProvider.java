/*
 * Supplies the image and title for the properties view header from the first element of a
 * structured selection. getImage and getText both resolve that element through getEditorSelection.
 * When the element cannot be resolved, getImage returns null and getText returns an empty string.
 */
package com.dravera.pas.platform.deployment2.internal.ui.propertiesview;

import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.ui.ImageUtils;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

public class DeploymentLabelHeaderProvider extends LabelProvider {

  @Override
  public Image getImage(Object element) {
    Image image = null;
    IDeploymentEditorSelection deploymentNode = getEditorSelection(element);
    if (deploymentNode != null) {
      image = deploymentNode.getImage();
      IPasProject pasProject = deploymentNode.getPasProject();
      // Decoration is applied only when both the project and the base image exist; otherwise the
      // undecorated image, or null, is returned.
      if (pasProject != null && image != null) {
        //Add decoration to the image, but without the flags 0x40 and 0x80.
        int decorationFlag = ImageUtils.getDecorationFlag(pasProject, deploymentNode);
        // These two bits are cleared from the flag computed by ImageUtils before marking. For
        // example, a flag of 0xC1 becomes 0x01, and a flag of 0x41 also becomes 0x01.
        decorationFlag &= ~0x40;
        decorationFlag &= ~0x80;
        image = ImageUtils.markImage(image, decorationFlag);
      }
    }
    return image;
  }

  @Override
  public String getText(Object element) {
    // Stays empty when the element is not an editor selection.
    String headerText = ""; //$NON-NLS-1$
    IDeploymentEditorSelection deploymentNode = getEditorSelection(element);
    if (deploymentNode != null) {
      headerText = deploymentNode.getEditorDisplayName();

      // An IDeployment2 always gets the details label. An IDeploymentNode gets it only when it is
      // deployable and not a DeployedNode. Every other selection shows the plain display name set
      // above.
      if (deploymentNode instanceof IDeployment2) {
        headerText =
            NLS.bind(Messages.DeploymentProperties_DEPLOYMENT_DETAILS_FOR_LABEL, new String[] {
              deploymentNode.getEditorDisplayName() });
      } else if (deploymentNode instanceof IDeploymentNode) {
        IDeploymentNode deploymentModelNode = (IDeploymentNode)deploymentNode;
        if(!(deploymentModelNode instanceof DeployedNode) && deploymentModelNode.isDeployable()) {
          headerText =
              NLS.bind(Messages.DeploymentProperties_DEPLOYMENT_DETAILS_FOR_LABEL, new String[] {
                deploymentNode.getEditorDisplayName() });
        }
      }
    }
    return headerText;
  }

  /**
   * Returns the first element of a structured selection if it is an editor selection.
   *
   * @param element
   * @return the editor selection or null
   */
  public static IDeploymentEditorSelection getEditorSelection(Object element) {
    IDeploymentEditorSelection editorSelection = null;
    // An object that is not wrapped in a structured selection yields null, and so does an empty
    // selection, whose first element is null.
    if (element instanceof IStructuredSelection) {
      Object selectedObject = ((IStructuredSelection) element).getFirstElement();
      if (selectedObject instanceof IDeploymentEditorSelection) {
        editorSelection = (IDeploymentEditorSelection) selectedObject;
      }
    }
    return editorSelection;
  }

}
