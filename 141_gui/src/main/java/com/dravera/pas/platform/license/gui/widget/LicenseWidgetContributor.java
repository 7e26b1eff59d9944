package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.gui.IStatusBarWidgetContributor;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Extension point class that will add a license icon in the PAS status bar.
 */
public class LicenseWidgetContributor implements IStatusBarWidgetContributor {
	private LicenseIconWidget licenseIconWidget;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.gui.IStatusBarWidgetContributor#addWidget(com
	 * .pilz.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public IStatusBarWidget addWidget(IPasProject pasProject) {
		// Unlike the cost widget, a new instance is made on every call and the previous one is
		// simply replaced.
		licenseIconWidget = new LicenseIconWidget();
		return licenseIconWidget;
	}

}
