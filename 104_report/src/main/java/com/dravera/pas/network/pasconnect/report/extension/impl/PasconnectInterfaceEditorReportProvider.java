/*
 * Offers the PASconnect variables report design for printing an editor. isSupported accepts an
 * editor only when its input is a PASconnect interface editor input whose project is the very
 * instance the project manager reports as active. The design file is looked up beside this class,
 * and no dynamic page property is given.
 */
package com.dravera.pas.network.pasconnect.report.extension.impl;

import com.dravera.pas.network.gui.pasconnectinterface.editor.PasconnectInterfaceEditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

/**
* Editor report provider of the PAS PASconnect variables report.
*/
public class PasconnectInterfaceEditorReportProvider implements IEditorReportProvider {

	private static final String PROJECT_REPORT_FILE = "pasconnectvars.rptdesign"; //$NON-NLS-1$

	@Override
	public URL getDesignFileURL() {
		// Resolved relative to this class's package; null if the file is not found.
		return getClass().getResource(PROJECT_REPORT_FILE);
	}

	@Override
	public boolean isSupported(IEditorPart editor) {
		IEditorInput editorInput = editor.getEditorInput();
		if (editorInput instanceof PasconnectInterfaceEditorInput) {
			PasconnectInterfaceEditorInput pasconnectEditorInput = (PasconnectInterfaceEditorInput)editorInput;
			IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			if (pasconnectEditorInput.getPasProject() == activeProject)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	@Override
	public PrintConstants.PageProperty getDynamicPageProperty(IEditorPart editor) {
		return null;
	}
}
