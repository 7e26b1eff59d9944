/*
 * Gives the base visualizer the telnet wording: the host is the simple info and the network port
 * is the major detail. There are no minor details, so the base full-details text never adds a
 * bracketed part. Its separator for unlabeled extended info is a colon, so
 * getExtendedConnectionInfo(false, false) gives host:port.
 */
package com.dravera.pas.motion.common.gui.connections.visu;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;

import org.eclipse.swt.graphics.Image;

public class TelnetConnectionSettingsVisualizer extends
		AConnectionSettingsVisualizer {

	public static final String COLON = ":";

	public TelnetConnectionSettingsVisualizer(TelnetSettings ts) {
		super(ts);
	}

	
	public TelnetSettings getTelnetSettings()
	{
		return (TelnetSettings)getConnectionSettings();
	}


	@Override
	public String getType() {
		return Messages.TelnetConnectionSettingsVisualizer_TypeName;
	}


	@Override
	public String getDetailSeparator() {
		return COLON;
	}


	@Override
	public Image getConnectionImage() {
		return Activator.getDefault().getImageRegistry().get("images.ConnectionWizard.telnet_16.png"); //$NON-NLS-1$
	}


	@Override
	protected String infoLabel() {
		return Messages.TelnetConnectionSettingsVisualizer_HostLabel;
	}


	@Override
	protected String info() {
		return getTelnetSettings().getHost();
	}


	@Override
	protected String majorDetailLabel() {
		return Messages.TelnetConnectionSettingsVisualizer_PortLabel;
	}
	

	/**
	 * Overrides the base version to put the port label before the port rather than after it, and
	 * reads the port string directly rather than through majorDetail.
	 */
	@Override
	public String getMajorConnectionDetailInfo(boolean labeled) {
		StringBuilder mcdi = new StringBuilder();
		if (labeled)
		{
			mcdi.append(majorDetailLabel());
			mcdi.append(" "); //$NON-NLS-1$
		}
		mcdi.append(getTelnetSettings().getNetworkPortString());
		return mcdi.toString();
	}


	@Override
	protected String majorDetail() {
		return getTelnetSettings().getNetworkPortString();
	}


	@Override
	protected String minorDetails(boolean labeled) {
		return ""; //$NON-NLS-1$
	}

}
