/*
 * Gives the project tree's application parameters node its text and icon. For an active project,
 * the icon is overlaid with the severity that APMarkerUtil reports for that project's markers. Any
 * element that is not such a node is passed on to LabelProvider.
 */
package com.dravera.pas.iec1131.aparameters.ui.projecttree;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Label of the application parameters node of the project tree: the node text, and the
 * application parameters image with the severity of the project's application parameter markers
 * while the project is active.
 */
public class ApplicationParametersNodeLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof ApplicationParametersNode) {
			return Messages.ApplicationParametersNode_Text;
		}
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof ApplicationParametersNode) {
			ApplicationParametersNode node = (ApplicationParametersNode) element;
			Image image = AParametersPlugin.getApplicationParametersImage();
			// A node without a project, or of an inactive project, gets the plain image. The null
			// check comes first, so isActive is never called on null.
			if (node.getPasProject() != null && node.getPasProject().isActive()) {
				image = AParametersPlugin.getOverlayedImage(image, APMarkerUtil.getSeverity(node.getPasProject()));
			}
			return image;
		}
		return super.getImage(element);
	}
}
