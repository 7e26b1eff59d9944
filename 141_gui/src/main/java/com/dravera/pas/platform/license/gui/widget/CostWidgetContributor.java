package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.gui.IStatusBarWidgetContributor;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Extension point class that will add a cost widget in the PAS status bar.
 */
public class CostWidgetContributor implements IStatusBarWidgetContributor {

	private BarWidget _barWidget;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.gui.IStatusBarWidgetContributor#addWidget(com.dravera
	 * .pas.platform.logic.resources.IPasProject)
	 */
	public IStatusBarWidget addWidget(IPasProject pasProject) {

		// Every call returns the same widget, so the status bar never ends up with two cost
		// widgets registering with the polling thread.
		if (_barWidget == null) {
			_barWidget = new BarWidget(Messages.LicenseStatus_PASUnitsBar_LABEL);
		}
		return _barWidget;
	}
}
