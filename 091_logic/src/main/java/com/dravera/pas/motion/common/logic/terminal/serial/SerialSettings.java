/*
 * Holds the parameters of a serial connection as the texts the user chose and converts them on
 * demand into the jssc constants and numbers that SerialConnector passes to the port. Text fields
 * are stored as they are given and never validated. Each numeric getter falls back to a default
 * when the text is unset or does not match: 0 for numbers, and one stop bit, no parity or no flow
 * control otherwise. The summary made from the texts identifies the connection, and conflictWith
 * compares only the port name.
 */
package com.dravera.pas.motion.common.logic.terminal.serial;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;

import jssc.SerialPort;

/**
 * Settings of a connection over a serial port. The values are kept as the texts the user chose
 * (for example baud rate "9600", parity "None", flow control "RTS/CTS"); the numeric getters
 * translate them into the values the serial port driver takes.
 */
public class SerialSettings extends ConnectionSettings {

	/** Text for no parity and no flow control. */
	public static final String NONE = "None"; //$NON-NLS-1$
	/** Text for hardware flow control. */
	public static final String FLOW_CONTROL_RTSCTS = "RTS/CTS"; //$NON-NLS-1$
	/** Text for software flow control. */
	public static final String FLOW_CONTROL_XONXOFF = "XON/XOFF"; //$NON-NLS-1$
	/** Text for odd parity. */
	public static final String PARITY_ODD = "Odd"; //$NON-NLS-1$
	/** Text for even parity. */
	public static final String PARITY_EVEN = "Even"; //$NON-NLS-1$
	/** Text for mark parity. */
	public static final String PARITY_MARK = "Mark"; //$NON-NLS-1$
	/** Text for space parity. */
	public static final String PARITY_SPACE = "Space"; //$NON-NLS-1$

	/**
	 * The port name as the driver lists it; the only field that conflictWith compares.
	 */
	private String serialPort;
	private String baudRate;
	private String dataBits;
	private String stopBits;
	private String parity;
	private String flowControl;
	/**
	 * Stored as text and read through toInt; it takes no part in the summary.
	 */
	private String timeout;

	/**
	 * Creates settings with no values; see
	 * {@link com.dravera.pas.motion.common.logic.util.ConnectionUtility#createDefaultSerialSettings()}
	 * for settings with the default values.
	 */
	public SerialSettings() {
		super();
	}

	public String getSerialPort() {
		return serialPort;
	}

	public void setSerialPort(String serialPort) {
		this.serialPort = serialPort;
	}

	/**
	 * @return the baud rate as text, empty if not set
	 */
	public String getBaudRateString() {
		return baudRate == null ? "" : baudRate; //$NON-NLS-1$
	}

	/**
	 * @return the baud rate, 0 if not set or not a number
	 */
	public int getBaudRate() {
		// Example: " 9600 " gives 9600, while "fast" or null gives 0.
		return toInt(baudRate);
	}

	public void setBaudRate(String baudRate) {
		this.baudRate = baudRate;
	}

	/**
	 * @return the number of data bits as text, empty if not set
	 */
	public String getDataBitsString() {
		return dataBits == null ? "" : dataBits; //$NON-NLS-1$
	}

	/**
	 * @return the number of data bits, 0 if not set or not a number
	 */
	public int getDataBits() {
		return toInt(dataBits);
	}

	public void setDataBits(String dataBits) {
		this.dataBits = dataBits;
	}

	/**
	 * @return the number of stop bits as text ("1", "1.5" or "2"), empty if not set
	 */
	public String getStopBitsString() {
		return stopBits == null ? "" : stopBits; //$NON-NLS-1$
	}

	/**
	 * @return the stop bits as the serial port driver takes them: 1 and 2 for one and two stop
	 *         bits, {@link SerialPort#STOPBITS_1_5} for one and a half
	 */
	public int getStopBits() {
		int result = SerialPort.STOPBITS_1;
		String value = getStopBitsString().trim();
		// Both a decimal point and a decimal comma are accepted for one and a half stop bits.
		if (value.equals("1.5") || value.equals("1,5")) { //$NON-NLS-1$ //$NON-NLS-2$
			result = SerialPort.STOPBITS_1_5;
		} else if (value.equals("2")) { //$NON-NLS-1$
			// Any other text, including empty or "3", falls back to one stop bit.
			result = SerialPort.STOPBITS_2;
		}
		return result;
	}

	public void setStopBits(String stopBits) {
		this.stopBits = stopBits;
	}

	/**
	 * @return the parity as text, empty if not set
	 */
	public String getParityString() {
		return parity == null ? "" : parity; //$NON-NLS-1$
	}

	/**
	 * @return the parity as the serial port driver takes it; no parity unless odd, even, mark or
	 *         space is set
	 */
	public int getParity() {
		int result = SerialPort.PARITY_NONE;
		String value = getParityString().trim();
		// The comparison ignores case and surrounding spaces, so " even" gives PARITY_EVEN;
		// unknown texts give no parity.
		if (value.equalsIgnoreCase(PARITY_ODD)) {
			result = SerialPort.PARITY_ODD;
		} else if (value.equalsIgnoreCase(PARITY_EVEN)) {
			result = SerialPort.PARITY_EVEN;
		} else if (value.equalsIgnoreCase(PARITY_MARK)) {
			result = SerialPort.PARITY_MARK;
		} else if (value.equalsIgnoreCase(PARITY_SPACE)) {
			result = SerialPort.PARITY_SPACE;
		}
		return result;
	}

	public void setParity(String parity) {
		this.parity = parity;
	}

	/**
	 * @return the flow control as text, empty if not set
	 */
	public String getFlowControlString() {
		return flowControl == null ? "" : flowControl; //$NON-NLS-1$
	}

	/**
	 * @return the flow control as primitive value: {@link SerialPort#FLOWCONTROL_NONE},
	 *         {@link SerialPort#FLOWCONTROL_RTSCTS_IN} for RTS/CTS or
	 *         {@link SerialPort#FLOWCONTROL_XONXOFF_IN} for XON/XOFF
	 */
	public int getFlowControl() {
		int result = SerialPort.FLOWCONTROL_NONE;
		// Because normalise strips everything but letters, "rts-cts" or "RTS CTS" match RTS/CTS.
		String value = normalise(getFlowControlString());
		if (value.equals(normalise(FLOW_CONTROL_RTSCTS))) {
			// Only the incoming constant is returned; SerialConnector adds the outgoing flag.
			result = SerialPort.FLOWCONTROL_RTSCTS_IN;
		} else if (value.equals(normalise(FLOW_CONTROL_XONXOFF))) {
			result = SerialPort.FLOWCONTROL_XONXOFF_IN;
		}
		return result;
	}

	/**
	 * @param flowControl the flow control as text, for example "None", "RTS/CTS" or "XON/XOFF"
	 */
	public void setFlowControl(String flowControl) {
		this.flowControl = flowControl;
	}

	/**
	 * @param flowControl the flow control as stored in a device's connection properties
	 */
	public void setFlowControl(FlowControl flowControl) {
		// Null or any other FlowControl value is stored as "None".
		String text = NONE;
		if (flowControl == FlowControl.RTSCTS) {
			text = FLOW_CONTROL_RTSCTS;
		} else if (flowControl == FlowControl.XONXOFF) {
			text = FLOW_CONTROL_XONXOFF;
		}
		this.flowControl = text;
	}

	/**
	 * @return the time in milliseconds to wait for the port, 0 if not set
	 */
	public int getTimeout() {
		return toInt(timeout);
	}

	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}

	/**
	 * Example: "COM1 9600 8 1 None None": the values that are set, in this order. Two settings
	 * with the same summary use the same connection.
	 */
	@Override
	public String getSummary() {
		StringBuilder summary = new StringBuilder();
		// The timeout is left out, so two settings that differ only in their timeout give the same
		// summary.
		String[] values = { serialPort, baudRate, dataBits, stopBits, parity, flowControl };
		for (String value : values) {
			// Null and empty values are skipped without leaving a gap: port "COM1", no baud rate
			// and 8 data bits give "COM1 8".
			if (value != null && !value.isEmpty()) {
				if (summary.length() > 0) {
					summary.append(' ');
				}
				summary.append(value);
			}
		}
		return summary.toString();
	}

	/**
	 * Serial settings conflict with other serial settings for the same port, whatever the other
	 * values are, since a port can be opened only once.
	 */
	@Override
	public boolean conflictWith(ConnectionSettings otherSettings) {
		boolean conflict = false;
		// Settings without a port never conflict; otherwise the names are compared ignoring case,
		// so "com1" and "COM1" conflict.
		if (otherSettings instanceof SerialSettings && serialPort != null) {
			conflict = serialPort.equalsIgnoreCase(((SerialSettings) otherSettings).getSerialPort());
		}
		return conflict;
	}

	@Override
	public String getFriendlyName(boolean detailed) {
		String prefix = ""; //$NON-NLS-1$
		if (detailed) {
			prefix = Messages.SerialSettings_ConnectionTypeName + ": "; //$NON-NLS-1$
		}
		return prefix + getSummary();
	}

	@Override
	public String toString() {
		return getFriendlyName(true);
	}

	private static int toInt(String value) {
		int result = 0;
		if (value != null) {
			try {
				// Text that is not a number, or one too large for an int, makes parseInt throw,
				// and 0 is returned.
				result = Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				result = 0;
			}
		}
		return result;
	}

	/**
	 * @return the letters of the text in upper case, so "RTS/CTS" and "RTSCTS" compare equal
	 */
	private static String normalise(String value) {
		// The value must not be null; the only caller passes getFlowControlString, which never
		// returns null.
		return value.replaceAll("[^A-Za-z]", "").toUpperCase(); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
