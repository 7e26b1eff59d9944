/*
 * Plugs application-parameter comparison into the project-level compare action. It names
 * ApplicationParametersNode as the node class, supplies the label format and the plugin image, and
 * for a chosen pair of projects builds an ApplicationParametersCompareInput, which does the actual
 * comparison of the two projects' parameters.
 */
package com.dravera.pas.iec1131.aparameters.compare;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.iec1131.aparameters.ui.projecttree.ApplicationParametersNode;
import com.dravera.pas.platform.gui.compare.actions.ProjectLevelCompareAction;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.swt.graphics.Image;

public class ApplicationParametersCompareAction
	extends ProjectLevelCompareAction<ApplicationParametersNode> {

    @Override
    protected Class<ApplicationParametersNode> getTemplateClass() {
	return ApplicationParametersNode.class;
    }

    @Override
    protected CompareEditorInput createInput(CompareConfiguration config, //
	    IPasProject left, IPasProject right) {
	return new ApplicationParametersCompareInput(config, left, right);
    }

    @Override
    protected String getLabelFormat() {
	return Messages.ApplicationParametersCompareAction_Label;
    }

    @Override
    protected Image getImage() {
	return AParametersPlugin.getApplicationParametersImage();
    }

}
