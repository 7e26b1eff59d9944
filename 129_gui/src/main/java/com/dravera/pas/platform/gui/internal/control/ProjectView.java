/*
 * Navigator view whose tree input is the project manager of the logic plug-in; the common
 * navigator's content providers supply its children. Its action group is replaced by
 * PilzViewToolBarActions, which is built from the view, its viewer and its link helper service.
 */
package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.ui.actions.ActionGroup;
import org.eclipse.ui.navigator.CommonNavigator;

/**
 * The project navigator ({@link ProjectViewManager#ID}). Its tree starts at the project manager,
 * whose visible projects are the top level nodes, and its tool bar holds the platform's collapse,
 * expand, link with editor and shortcut bar actions.
 */
public class ProjectView extends CommonNavigator {

	public static final String ID = ProjectViewManager.ID;

	/**
	 * The project manager is the input of the tree; the navigator content providers give its
	 * projects and their children.
	 */
	@Override
	protected Object getInitialInput() {
		return PlatformLogicPlugin.getProjectManager();
	}

	/**
	 * The platform's own tool bar actions replace the navigator's default action group.
	 */
	@Override
	protected ActionGroup createCommonActionGroup() {
		return new PilzViewToolBarActions(this, getCommonViewer(), getLinkHelperService());
	}
}
