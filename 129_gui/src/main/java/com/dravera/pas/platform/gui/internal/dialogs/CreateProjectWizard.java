/*
 * Builds the wizard that creates a project. When no existing project object is passed, the first
 * page collects project details and the password page follows it. When a project object is passed,
 * the password page is the only page. openCreateProjectWizard opens the wizard in a dialog of
 * fixed size, centred on the primary monitor. Finish stays disabled while the details page is
 * showing. Finishing first asks the password page to finish, and only if it succeeds does the
 * details page store its directory.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Monitor;
import org.eclipse.swt.widgets.Shell;

/**
 * Project will be created in a wizard style.
 * i.e. flip through next & previous buttons.
 * If no project is given, a project details page is shown first,
 * followed by the password page.
 */
public class CreateProjectWizard extends Wizard
{
	NewProjectDialog _projectDetailPage;
	ProjectPasswordWizard _passwordPage;
	IPasProject _pasproject;

	public CreateProjectWizard(Shell parent, IPasProject pasproject, String title)
	{
		super.setWindowTitle(title);
		_pasproject = pasproject;
		// Pages are shown in the order they are added, so the details page is added before the
		// password page.
		if (_pasproject == null)
		{
			_projectDetailPage = new NewProjectDialog(parent);
			addPage(_projectDetailPage);
		}
		// Receives the constructor argument as given, so it may be null when the details page is
		// used.
		_passwordPage = new ProjectPasswordWizard(pasproject, title);
		addPage(_passwordPage);
	}

	public int openCreateProjectWizard(Shell shell)
	{
		PilzWizardDialog dlg = new PilzWizardDialog(shell, this) {
			@Override
			protected void configureShell(Shell shell) {
				super.configureShell(shell);
				// The size is set before centring so that getSize below returns 650x610.
				shell.setSize(650, 610);
			
				// center the dialog on the primary monitor
				Display display = shell.getDisplay();
				Monitor primary = display.getPrimaryMonitor();
				Rectangle displayBounds = primary.getBounds();
				Point size = shell.getSize();
				// Example: on a 1920x1080 monitor the top-left corner becomes ((1920-650)/2,
				// (1080-610)/2) = (635, 235).
				Point defaultLocation =
						new Point((displayBounds.width-size.x)/2, (displayBounds.height-size.y)/2);
				shell.setLocation(defaultLocation);
			}
		};

		dlg.setHelpAvailable(true);
		dlg.open();
		// The JFace return code, for example Window.OK when the wizard finished.
		return dlg.getReturnCode();
	}


	@Override
	public boolean performFinish()
	{
		// If the password page rejects its input, the details page is not finished and the wizard
		// stays open.
		boolean canFinish = _passwordPage.finish();
		if (canFinish)
		{
			if (_projectDetailPage != null)
				_projectDetailPage.finish();

			return true;
		}

		return false;
	}

	@Override
	public boolean canFinish()
	{
		if (getContainer().getCurrentPage() == _projectDetailPage)
			return false;
		else if (getContainer().getCurrentPage() == _passwordPage)
		{
			if (!_passwordPage.isPageComplete())
				return false;
		}
		return true;
	}

	@Override
	public boolean needsPreviousAndNextButtons()
	{
		return true;
	}

	public ProjectPasswordWizard getPasswordPage()
	{
		return _passwordPage;
	}

	public NewProjectDialog getProjectDetailPage()
	{
		return _projectDetailPage;
	}

}
