/*
 * Supplies the user-management report design for an open editor. It accepts the editor only when
 * its input is a user-management input tied to the project that is active right now.
 */
package com.dravera.pas.platform.usermanagement.report.extension.provider;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.extension.IEditorReportProvider;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.usermanagement.gui.usermanager.UserManagementEditorInput;

import java.net.URL;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

public class CDUEditorReportProvider implements IEditorReportProvider
{
	private static final String PROJECT_REPORT_FILE = "cduReport.rptdesign";

	/** {@inheritDoc}*/
	@Override
	public URL getDesignFileURL()
	{
		// The design file is resolved relative to this class's package, so it must be packaged
		// beside the class or the URL is null.
		return getClass().getResource(PROJECT_REPORT_FILE);
	}

	/** {@inheritDoc}*/
	@Override
	public boolean isSupported(IEditorPart editor)
	{
		IEditorInput input = editor.getEditorInput();

		if (input instanceof UserManagementEditorInput)
		{
			UserManagementEditorInput editorInput = (UserManagementEditorInput) input;
			IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// This is an identity check: the input must hold the very project instance the project
			// manager reports as active.
			if (editorInput.getPasProject() == activeProject)
			{
				return true;
			}
		}
		return false;
	}

	/** {@inheritDoc}*/
	@Override
	public PrintConstants.PageProperty getDynamicPageProperty(IEditorPart editor)
	{
		// No dynamic page property is given, so null is returned for every editor.
		return null;
	}
}
