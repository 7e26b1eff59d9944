/*
 * Visualizes test connector settings using only the settings' friendly name as the simple info.
 * Every label, detail and the separator are empty strings, and it shows the telnet icon.
 */
package com.dravera.pas.motion.common.gui.connections.visu;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.logic.terminal.test.TestConnectorSettings;

import org.eclipse.swt.graphics.Image;

public class TestConnectionSettingsVisualizer extends
		AConnectionSettingsVisualizer {

	
	public TestConnectionSettingsVisualizer(TestConnectorSettings tcs) {
		super(tcs);
	}
	
	public TestConnectorSettings getTestConnectionSettings()
	{
		return (TestConnectorSettings)getConnectionSettings();
	}

	@Override
	public String getType() {
		return "Test";
	}

	@Override
	public String getDetailSeparator() {
		return "";
	}

	@Override
	public Image getConnectionImage() {
		return Activator.getDefault().getImageRegistry().get("images.ConnectionWizard.telnet_16.png"); //$NON-NLS-1$
	}

	@Override
	protected String infoLabel() {
		return "";
	}

	@Override
	protected String info() {
		// Because the separator and the major detail are empty, unlabeled extended info is just
		// this name. Full details still append a trailing blank, and labeled info starts with a
		// blank.
		return getTestConnectionSettings().getFriendlyName(false);
	}

	@Override
	protected String majorDetailLabel() {
		return "";
	}

	@Override
	protected String majorDetail() {
		return "";
	}

	@Override
	protected String minorDetails(boolean labeled) {
		return "";
	}

}
