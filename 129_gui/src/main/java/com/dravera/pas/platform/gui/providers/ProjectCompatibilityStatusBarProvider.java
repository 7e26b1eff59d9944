/*
 * Supplies the status bar with a new compatibility widget on each call; the widget looks up the
 * active project itself when it is filled.
 */
package com.dravera.pas.platform.gui.providers;

import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.gui.IStatusBarWidgetContributor;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Provider class for a PAS project compatibility version status bar
 */
public class ProjectCompatibilityStatusBarProvider implements
		IStatusBarWidgetContributor {

	@Override
	public IStatusBarWidget addWidget(IPasProject activeProject) {

		IStatusBarWidget widget = new ProjectCompatibilityStatusBar();

		return widget;
	}
}
