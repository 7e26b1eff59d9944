/*
 * Adds nothing to the workbench's name and location page; its constructor only passes the page
 * name on.
 */
package com.dravera.pas.motion.common.application.gui.wizards;

import org.eclipse.ui.dialogs.WizardNewProjectCreationPage;

/**
 * The workbench's page of a new project's name and location, which the motion project page
 * extends by the project's data.
 */
public class CustomWizardNewProjectCreationPage extends WizardNewProjectCreationPage
{
	public CustomWizardNewProjectCreationPage(String pageName)
	{
		super(pageName);
	}
}
