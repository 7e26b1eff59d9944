/*
 * Supplies the serial wording for the text that the base visualizer assembles. The port is the
 * simple info, the baud rate string is the major detail, and data bits, stop bits, parity and flow
 * control form the minor details. The base class builds every combined string by calling these
 * hooks. For example, getExtendedConnectionInfo(false, false) yields the port, then this class's
 * detail separator, then the baud rate string.
 */
package com.dravera.pas.motion.common.gui.connections.visu;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;

import org.eclipse.swt.graphics.Image;

public class SerialConnectionSettingsVisualizer extends
		AConnectionSettingsVisualizer {

	protected static final String COMMA = ",";
	protected static final String COMMA_BLANK = ", ";
	
	public SerialConnectionSettingsVisualizer(SerialSettings scs) {
		super(scs);
	}
	
	public SerialSettings getSerialSettings()
	{
		// The cast cannot fail because the constructor only accepts SerialSettings and hands it to
		// the base class.
		return (SerialSettings)getConnectionSettings();
	}


	@Override
	public String getType() {
		return Messages.SerialConnectionSettingsVisualizer_TypeName;
	}


	@Override
	public String getDetailSeparator() {
		return Messages.SerialConnectionSettingsVisualizer_DetailSeparator;
	}


	@Override
	public Image getConnectionImage() {
		return Activator.getDefault().getImageRegistry().get("images.ConnectionWizard.serial_16.png"); //$NON-NLS-1$
	}


	@Override
	protected String infoLabel() {
		return Messages.SerialConnectionSettingsVisualizer_PortLabel;
	}


	@Override
	protected String info() {
		return getSerialSettings().getSerialPort();
	}


	@Override
	protected String majorDetailLabel() {
		return Messages.SerialConnectionSettingsVisualizer_MajorDetailLabel;
	}


	@Override
	protected String majorDetail() {
		return getSerialSettings().getBaudRateString();
	}


	@Override
	protected String minorDetails(boolean labeled) {
		StringBuilder md = new StringBuilder();
		
		SerialSettings s = getSerialSettings();
		md.append(s.getDataBitsString());
		// Data bits and stop bits put their label after the value, while parity and flow control
		// below put it before the value.
		if (labeled) { md.append(" "); md.append(Messages.SerialConnectionSettingsVisualizer_MinorDetailLabelDataBits); } //$NON-NLS-1$
		// Items are joined with a comma and blank, and no separator follows the last item, flow
		// control.
		md.append(COMMA_BLANK);
		md.append(s.getStopBits());
		if (labeled) { md.append(" "); md.append(Messages.SerialConnectionSettingsVisualizer_MinorDetailLabelStopBits); } //$NON-NLS-1$
		md.append(COMMA_BLANK);
		if (labeled) { md.append(Messages.SerialConnectionSettingsVisualizer_MinorDetailLabelParity); md.append(" "); } //$NON-NLS-1$
		md.append(s.getParityString());
		md.append(COMMA_BLANK);
		if (labeled) { md.append(Messages.SerialConnectionSettingsVisualizer_MintorDetailLabelFlowControl); md.append(" "); } //$NON-NLS-1$
		md.append(s.getFlowControlString());
		
		return md.toString();
	}

}
