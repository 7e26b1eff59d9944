/*
 * Creates one AccountValueWidget with the label text on the first call and returns that same
 * widget on every later call, whatever project is passed in.
 */
package com.dravera.pas.platform.license.gui.widget;

import com.dravera.pas.platform.gui.IStatusBarWidget;
import com.dravera.pas.platform.gui.IStatusBarWidgetContributor;
import com.dravera.pas.platform.license.gui.internal.resources.Messages;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * 
 * This is a contributor for the AccountValue status bar widget.
 * 
 *
 */
public class AccountValueWidgetContributor implements IStatusBarWidgetContributor {

	private AccountValueWidget _accountValueWidget;

	@Override
	public IStatusBarWidget addWidget(IPasProject pasProject) {
		if (_accountValueWidget == null) {
			_accountValueWidget = new AccountValueWidget(Messages.LicenseStatus_ProjectBar_LABEL);
		}
		return _accountValueWidget;
	}
}
