/*
 * Builds a status bar widget for the project it is given.
 */
package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.logic.resources.IPasProject;

public interface IStatusBarWidgetContributor {
	public IStatusBarWidget addWidget(IPasProject pasProject);
}
