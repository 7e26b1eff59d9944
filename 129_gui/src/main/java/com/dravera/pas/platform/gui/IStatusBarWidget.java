package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.action.IContributionItem;

/**
 * 
 * To be implemented by the class that contributes to adding a widget to status bar
 */
public interface IStatusBarWidget {
	/**
	 * The item that gets placed in the status bar.
	 */
	public IContributionItem getContributionItem();
	/**
	 * Refreshes the widget to show the given project.
	 */
	public void update(IPasProject pasProject);
}
