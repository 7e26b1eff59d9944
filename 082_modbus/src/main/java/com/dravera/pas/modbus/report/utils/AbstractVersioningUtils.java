/*
 * Builds pieces of an HTML report about a Modbus device by appending markup to a StringBuilder
 * that the caller owns and passes in. The three public methods add a device-name heading, a table
 * of one connection's settings, and a table of the server range allocation. None of them clears or
 * returns the builder, so the caller decides their order. The string constants hold the row and
 * cell markup that all the tables share. In the connection table, the connection's keep-alive,
 * timeout and server-mode flags decide which cells get filled, and for client connections the
 * function code's read or write direction decides the rest.
 */
package com.dravera.pas.modbus.report.utils;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.internal.resources.PluginTexts;

import org.eclipse.osgi.util.NLS;

public abstract class AbstractVersioningUtils {

	/**
	 * Opens a row whose first cell is blank, which indents every labelled row by one column; the
	 * caller goes on writing inside the open second cell.
	 */
	protected static final String NEW_TABLE_ROW__FIRST_COLUMN_EMPTY = "<tr><td></td><td>";
	/**
	 * Like the row opener above, but the open cell spans four columns, so section titles and range
	 * headings can run across a label/value pair.
	 */
	protected static final String NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS = "<tr><td></td><td colspan=\"4\">";
	protected static final String NEW_TABLE_ROW = "<tr>";
	/**
	 * Closes the current cell and the row; it goes with either row-opening constant.
	 */
	protected static final String END_TABLE_ROW = "</td></tr>";
	/**
	 * Closes one cell and opens the next, which is how label and value cells alternate inside a
	 * row.
	 */
	protected static final String NEXT_COLUMN = "</td><td>";
	/**
	 * Three rows with one empty cell each, used as vertical space between sections.
	 */
	protected static final String EMPTY_ROW = "<tr><td></td></tr><tr><td></td></tr><tr><td></td></tr>";

	/**
	 * Writes a bordered heading as the label, then ": ", then the name; a device named PLC1 gives
	 * the label followed by ": PLC1".
	 */
	public void appendDeviceNameHeading(StringBuilder ret, String deviceName) {
		ret.append(String.format("<h3 style='%s'>%s%s%s</h3>",
				"border-bottom: 1px solid black; margin-left: 0%;", //$NON-NLS-1$  //$NON-NLS-2$
				Messages.Device_Name_LABEL, ": ", deviceName)); //$NON-NLS-1$
	}

	/**
	 * Writes the connection name in bold, then fills a grid where each row has a blank indent cell
	 * followed by two label/value pairs. When a branch skips a pair, it still writes the empty
	 * cell boundaries, so the later columns stay lined up. The table opened here gets no closing
	 * tag in this method.
	 */
	public void appendConnection(StringBuilder ret, ModbusConnection modbusConnection) {
		ret.append("<b>").append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.CONNECTION_NAME)).append(": ").append(modbusConnection.getConnectionName()).append("</b><br>").append("<table>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		ret.append(EMPTY_ROW);
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS).append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.MODBUS_DETAILS_SECTION_TITLE).append("</b>").append(END_TABLE_ROW); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		// The unit ID pair ends with a bare cell close, so the keep-alive pair can open its own
		// cell and finish the row.
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.UNIT_ID)).append(NEXT_COLUMN).append(modbusConnection.getUnitID()).append("</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		ret.append("<td>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusConnectionDetailsPage_KeepAlive_BUTTON_Enable).append(NEXT_COLUMN).append(printoutBoolean(modbusConnection.isKeepAliveEnabled())).append(END_TABLE_ROW); //$NON-NLS-1$ //$NON-NLS-2$
		
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.PORT)).append(NEXT_COLUMN).append(modbusConnection.getLocalPort()).append("</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The keep-alive timeout (and, further down, the interval) are shown only when keep-alive
		// is enabled. Otherwise, empty cells keep the row at four cells after the indent.
		if (modbusConnection.isKeepAliveEnabled()) {
			ret.append("<td>").append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.KEEP_ALIVE_TIMEOUT)).append(NEXT_COLUMN).append(modbusConnection.getKeepAliveTimeout()); //$NON-NLS-1$
		}
		else {
			ret.append("<td>").append(NEXT_COLUMN); //$NON-NLS-1$
		}
		ret.append(END_TABLE_ROW);
		
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.PARTNER_IP_ADDRESS)).append(NEXT_COLUMN).append(modbusConnection.getPartnerIP()).append("</td><td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (modbusConnection.isKeepAliveEnabled()) {
			ret.append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.KEEP_ALIVE_INTERVAL)).append(NEXT_COLUMN).append(modbusConnection.getKeepAliveInterval());
		}
		else {
			ret.append(NEXT_COLUMN); //$NON-NLS-1$
		}
		ret.append(END_TABLE_ROW);
		
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.PARTNER_PORT)).append(NEXT_COLUMN).append(modbusConnection.getPartnerPort()).append("</td><td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		// The flag is written as the localized true/false text from printoutBoolean, not as a Java
		// boolean.
		ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable).append(NEXT_COLUMN).append(printoutBoolean(modbusConnection.isTimeoutEnabled())).append(END_TABLE_ROW); //$NON-NLS-1$
		
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY); //$NON-NLS-1$
		// Server-mode connections show no cycle time; their label and value cells stay empty. When
		// auto calculation is on, the literal "Auto" replaces the stored cycle time.
		if (! modbusConnection.isServerMode()) {
			ret.append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.CONNECTION_CYCLE_TIME)).append(NEXT_COLUMN); //$NON-NLS-1$
			if (modbusConnection.isAutoCalcCycleTimeEnabled()) {
				ret.append("Auto"); //$NON-NLS-1$
			}
			else {
				ret.append(modbusConnection.getConnectionCycleTime());
			}
		}
		else {
			ret.append(NEXT_COLUMN); //$NON-NLS-1$
		}
		// Separates the cycle-time pair from the timeout pair whether or not the cycle time was
		// written.
		ret.append(NEXT_COLUMN); //$NON-NLS-1$
		if (modbusConnection.isTimeoutEnabled()) {
			ret.append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusConnectionDetailsPage_TIMEOUT_VALUE)).append(NEXT_COLUMN).append(modbusConnection.getTimeoutValue());
		}
		else {
			ret.append(NEXT_COLUMN); //$NON-NLS-1$
		}
		ret.append(END_TABLE_ROW);
		
		ret.append(EMPTY_ROW); //$NON-NLS-1$
		// The data section is written only for client connections, so the client settings and
		// function code are read only in that case.
		if (! modbusConnection.isServerMode()) {
			ModbusClientSettings clientSettings = modbusConnection.getModbusClientSettings();
			ret.append(NEW_TABLE_ROW).append("<td></td><td colspan=\"2\">").append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.MODBUS_DATA_SECTION_TITLE).append("</b>").append("</td>").append("</td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			
			ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(com.dravera.pas.modbus.ui.internal.resources.Messages.MODBUS_CLIENT_SETTINGS_FUNCTION_CODE).append(NEXT_COLUMN).append(clientSettings.getFunctionCode().getLiteral()).append("</td>").append(END_TABLE_ROW); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// A single spacer row between the function code and the send/receive block.
			ret.append("<tr><td></td></tr>"); //$NON-NLS-1$
			
			// Header row: the send heading goes in the first value column only for a writing
			// function code, and the receive heading goes two cells later only for a reading one.
			// READ_WRITE_MULTIPLE_REGISTERS4X passes both checks, so both headings appear.
			ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY); //$NON-NLS-1$
			if (isModbusWriteConnection(modbusConnection)) {
				ret.append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.SEND).append("</b>").append("</td>"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			else {
				ret.append("</td>"); //$NON-NLS-1$
			}
			ret.append("<td></td><td>"); //$NON-NLS-1$
			if (isModbusReadConnection(modbusConnection)) {
				ret.append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.RECEIVE).append("</b>"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			ret.append(END_TABLE_ROW);
			
			// The transmit start address comes from the transmission data access, the receive
			// start address from the reception data access. For READ_HOLDING_REGISTERS4X the
			// transmit pair is left empty and only the receive pair is filled, which still lands
			// in the last two columns.
			ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY); //$NON-NLS-1$
			if (isModbusWriteConnection(modbusConnection)) {
				ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.TRANSMIT_START_ADDRESS).append(NEXT_COLUMN).append(clientSettings.getTransmissionDataAccess().getAddress()); //$NON-NLS-1$
			}
			else {
				ret.append(NEXT_COLUMN); //$NON-NLS-1$
			}
			ret.append(NEXT_COLUMN); //$NON-NLS-1$
			if (isModbusReadConnection(modbusConnection)) {
				ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.RECEIVE_START_ADDRESS).append(NEXT_COLUMN).append(clientSettings.getReceptionDataAccess().getAddress());
			}
			else {
				ret.append(NEXT_COLUMN); //$NON-NLS-1$
			}
			ret.append(END_TABLE_ROW);
			
			// Data lengths follow the same read/write split and cell layout as the start
			// addresses.
			ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY); //$NON-NLS-1$
			if (isModbusWriteConnection(modbusConnection)) {
				ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.TRANSMIT_DATA_LENGTH).append(NEXT_COLUMN).append(clientSettings.getTransmissionDataAccess().getLength()); //$NON-NLS-1$
			}
			else {
				ret.append(NEXT_COLUMN); //$NON-NLS-1$
			}
			ret.append(NEXT_COLUMN); //$NON-NLS-1$
			if (isModbusReadConnection(modbusConnection)) {
				ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.RECEIVE_DATA_LENGTH).append(NEXT_COLUMN).append(clientSettings.getReceptionDataAccess().getLength());
			}
			else {
				ret.append(NEXT_COLUMN); //$NON-NLS-1$
			}
			ret.append(END_TABLE_ROW);
		}
	}
	
	/**
	 * Writes a bold title with the device name bound into the message placeholder, then a table.
	 * The table has the update rate, then one block per server range: range 0 and range 4 show
	 * their read and write sides next to each other, while ranges 1 and 3 show only the read side.
	 */
	public void appendServerAllocationTable(StringBuilder ret, ModbusConfiguration modbusConfig, String deviceName) {
		ret.append("<b>").append(NLS.bind(PluginTexts.MODBUS_SERVER_TABLE_MASTER_FORM_TITLE, deviceName)).append("</b>"); //$NON-NLS-1$ //$NON-NLS-2$
		// Range 0's read side is fetched here but first used after the update-rate rows.
		ModbusServerRange modbusServerRange0Read = modbusConfig.getModbusServerTable().getModbusServerRange0Read();
		//range allocation
		ret.append("<table>");		 //$NON-NLS-1$
		ret.append(EMPTY_ROW); //$NON-NLS-1$
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS).append("<b>").append(StringFormattingUtils.deleteColon(com.dravera.pas.modbus.ui.internal.resources.Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_VALUE_LABEL)).append("</b>").append(END_TABLE_ROW); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// When the auto update rate is on, "Auto" is printed instead of the numeric rate.
		if (modbusConfig.getModbusServerTable().isAutoUpdateRateEnabled()) {
			ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS); //$NON-NLS-1$
			ret.append("Auto"); //$NON-NLS-1$
			ret.append(END_TABLE_ROW);
		}
		else {
			ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS); //$NON-NLS-1$
			ret.append(String.valueOf(modbusConfig.getModbusServerTable().getUpdateRateValue()));
			ret.append(END_TABLE_ROW);
		}
		
		ret.append(EMPTY_ROW); //$NON-NLS-1$
		// Range 0's read heading opens a row in a four-column cell without closing the row, so the
		// write heading on the next append sits beside it and ends the row.
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS).append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.RANGE + " : " + ModbusModelUtils.getTextForServerRange(modbusServerRange0Read)).append("</b></td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		ModbusServerRange modbusServerRange0Write = modbusConfig.getModbusServerTable().getModbusServerRange0Write();
		ret.append("<td colspan=\"4\">").append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.RANGE + " : " + ModbusModelUtils.getTextForServerRange(modbusServerRange0Write)).append("</b>").append("</td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		
		// Start register and length for the read side fill four cells, then the write side's four
		// cells follow, so each side sits under its own heading.
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange0Read.getStartRegister())); //$NON-NLS-1$
		ret.append(NEXT_COLUMN).append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange0Read.getLength())).append("</td>"); //$NON-NLS-1$
		ret.append("<td>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange0Write.getStartRegister())); //$NON-NLS-1$
		ret.append(NEXT_COLUMN).append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange0Write.getLength())).append(END_TABLE_ROW); //$NON-NLS-1$
		
		// Ranges 1 and 3 each get one heading row and one row with start register and length, read
		// side only.
		ModbusServerRange modbusServerRange1 = modbusConfig.getModbusServerTable().getModbusServerRange1Read();
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS).append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.RANGE + " : " + ModbusModelUtils.getTextForServerRange(modbusServerRange1)).append("</b>").append(END_TABLE_ROW); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange1.getStartRegister())).append(NEXT_COLUMN); //$NON-NLS-1$
		ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange1.getLength())).append(END_TABLE_ROW); //$NON-NLS-1$
		ModbusServerRange modbusServerRange3 = modbusConfig.getModbusServerTable().getModbusServerRange3Read();
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS).append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.RANGE + " : " + ModbusModelUtils.getTextForServerRange(modbusServerRange3)).append("</b>").append(END_TABLE_ROW); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange3.getStartRegister())).append(NEXT_COLUMN); //$NON-NLS-1$
		ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange3.getLength())).append(END_TABLE_ROW); //$NON-NLS-1$
		
		// Range 4 uses the same side-by-side read/write layout as range 0.
		ModbusServerRange modbusServerRange4Read = modbusConfig.getModbusServerTable().getModbusServerRange4Read();
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY__SPAN_ACROSS).append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.RANGE + " : " + ModbusModelUtils.getTextForServerRange(modbusServerRange4Read)).append("</b>").append("</td>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		
		ModbusServerRange modbusServerRange4Write = modbusConfig.getModbusServerTable().getModbusServerRange4Write();
		ret.append("<td colspan=\"4\">").append("<b>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.RANGE + " : " + ModbusModelUtils.getTextForServerRange(modbusServerRange4Write)).append("</b>").append("</td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		
		ret.append(NEW_TABLE_ROW__FIRST_COLUMN_EMPTY).append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange4Read.getStartRegister())).append(NEXT_COLUMN); //$NON-NLS-1$
		ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange4Read.getLength())).append("</td>"); //$NON-NLS-1$
		ret.append("<td>").append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange4Write.getStartRegister())).append(NEXT_COLUMN); //$NON-NLS-1$
		ret.append(com.dravera.pas.modbus.ui.internal.resources.Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength).append(NEXT_COLUMN).append(String.valueOf(modbusServerRange4Write.getLength())).append(END_TABLE_ROW); //$NON-NLS-1$
		
		// Unlike appendConnection, this method closes its own table; the two line breaks add space
		// before whatever comes next.
		ret.append("</table>").append("<br><br>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	/**
	 * Reports whether the client function code receives data. The four read codes and
	 * READ_WRITE_MULTIPLE_REGISTERS4X give true; the write-only codes and any other value give
	 * false. A Connection that is not a ModbusConnection fails the cast with ClassCastException,
	 * and a null function code makes the switch throw NullPointerException.
	 */
	protected boolean isModbusReadConnection(Connection currentElement) {
		ModbusConnection modbusConnection = (ModbusConnection)currentElement;
		ModbusFunctionCodes functionCode = modbusConnection.getModbusClientSettings().getFunctionCode();
		switch (functionCode) {
		case READ_COILS0X:
			return true;
		case READ_DISCRETE_INPUTS1X:
			return true;
		case READ_INPUT_REGISTERS3X:
			return true;
		case READ_HOLDING_REGISTERS4X:
			return true;
		case READ_WRITE_MULTIPLE_REGISTERS4X:
			return true;
		case WRITE_SINGLE_COIL0X:
			return false;
		case WRITE_MULTIPLE_COILS0X:
			return false;
		case WRITE_SINGLE_REGISTER4X:
			return false;
		case WRITE_MULTIPLE_REGISTERS4X:
			return false;
		default:
			return false;
		}
	}

	/**
	 * Mirrors isModbusReadConnection for the sending direction. READ_WRITE_MULTIPLE_REGISTERS4X is
	 * the only code for which both methods return true, so only that code fills both the send and
	 * receive columns.
	 */
	protected boolean isModbusWriteConnection(Connection currentElement) {
		ModbusConnection modbusConnection = (ModbusConnection)currentElement;
		ModbusFunctionCodes functionCode = modbusConnection.getModbusClientSettings().getFunctionCode();
		switch (functionCode) {
		case READ_COILS0X:
			return false;
		case READ_DISCRETE_INPUTS1X:
			return false;
		case READ_INPUT_REGISTERS3X:
			return false;
		case READ_HOLDING_REGISTERS4X:
			return false;
		case READ_WRITE_MULTIPLE_REGISTERS4X:
			return true;
		case WRITE_SINGLE_COIL0X:
			return true;
		case WRITE_MULTIPLE_COILS0X:
			return true;
		case WRITE_SINGLE_REGISTER4X:
			return true;
		case WRITE_MULTIPLE_REGISTERS4X:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Turns the flag into the localized report texts for true and false.
	 */
	protected String printoutBoolean(boolean enabled) {
		return enabled ? com.dravera.pas.modbus.ui.internal.resources.Messages.Modbus_Report_True : com.dravera.pas.modbus.ui.internal.resources.Messages.Modbus_Report_False;
	}
}
