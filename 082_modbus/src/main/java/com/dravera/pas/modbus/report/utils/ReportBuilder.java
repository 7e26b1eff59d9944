/*
 * Writes HTML fragments that describe a raw UDP or raw TCP connection into a caller-supplied
 * StringBuilder for the report. The Connection entry point dispatches on the runtime type, then
 * closes the table that each typed method opens but leaves open. Each typed method finds the
 * owning ModbusConfiguration through eContainer and resolves the Device from it. Device capability
 * checks and the communication type then decide which optional rows appear. Rows follow a
 * five-cell layout: an empty lead cell, then up to two label/value pairs, with empty cells filling
 * any pair that does not apply.
 */
package com.dravera.pas.modbus.report.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.provider.ModbusEditPlugin;
import com.dravera.pas.modbus.ui.internal.resources.Messages;

import org.eclipse.core.runtime.Platform;

/**
 * Use this class to build the content of the report.
 */

public class ReportBuilder extends AbstractVersioningUtils implements ModbusReportBuilder {

	 @Override
	 public void appendConnection(final StringBuilder composite,final Connection connection){
	    	// ModbusConnection is tested first, so a connection matching more than one of these
	    	// types is reported by the ModbusConnection overload.
	    	if(connection instanceof ModbusConnection ) {
	    		appendConnection(composite, (ModbusConnection)connection);
	    	} else if (connection instanceof UDPConnection) {
	    		appendRawUDPConnection(composite, (UDPConnection)connection);
	    	} else if (connection instanceof TCPConnection) {
	    		appendConnection(composite, (TCPConnection) connection);
	    	}
	    	// Closes the table opened by the typed methods; callers that invoke a typed method
	    	// directly must append this closing markup themselves.
	    	composite.append("</table>").append("<br>");
	 }


	/**
	 * Writes a bold connection-name heading, opens a table, and fills it with a details section
	 * and a data section; the table is left open for appendConnection(Connection) to close.
	 */
	@Override
	public void appendRawUDPConnection(final StringBuilder composite, final UDPConnection udpConnection) {
		// Precondition: the connection must be contained in a ModbusConfiguration, otherwise this
		// cast throws ClassCastException; the device found from it drives the TTL and
		// send-only-if-modified rows.
		ModbusConfiguration mc = (ModbusConfiguration) udpConnection.eContainer();
		Device device = ModbusUtils.getDevice(mc);
		composite.append("<b>").append(StringFormattingUtils.deleteColon(Messages.CONNECTION_NAME)).append(": ").append(udpConnection.getConnectionName()).append("</b><br>")
				 .append("<table>");
		// Three empty rows act as vertical spacing before the section title, whose cell spans the
		// four cells after the empty lead cell.
		composite.append("<tr><td></td></tr>").append("<tr><td></td></tr>").append("<tr><td></td></tr>");
		composite.append("<tr><td></td><td colspan=\"4\">").append("<b>").append(Messages.MODBUS_DETAILS_SECTION_TITLE).append("</b>").append("</td></tr>");
		
		// Each details row is lead cell, label, value, then an optional second label/value pair;
		// boolean flags are rendered through printoutBoolean.
		composite.append("<tr><td></td><td>").append(StringFormattingUtils.deleteColon( Messages.PORT)).append("</td><td>")
		.append(udpConnection.getLocalPort()).append("</td><td>").append(Messages.MulticastEnable_LABEL ).append("</td><td>")
		.append(printoutBoolean(udpConnection.isMulticastReceptionEnabled())).append("</td></tr>");
		
		composite.append("<tr><td></td><td>").append(StringFormattingUtils.deleteColon(Messages.PARTNER_IP_ADDRESS)).append("</td><td>")
		 .append(udpConnection.getPartnerIP()).append("</td><td>");
		// The right-hand pair shows the multicast group address only when multicast reception is
		// on; otherwise two empty cells are written instead.
		if(udpConnection.isMulticastReceptionEnabled()){
						 composite.append(Messages.GroupAddress_LABEL).append("</td><td>")
						 .append(udpConnection.getMulticastGroupIP());
		}else{
						 composite.append("</td><td>");
		}
		composite.append("</td></tr>");
		
		composite.append("<tr><td></td><td>").append(StringFormattingUtils.deleteColon(Messages.PARTNER_PORT)).append("</td><td>")
		.append(udpConnection.getPartnerPort()).append("</td><td>");
		// The same rule applies to the multicast source address.
		if(udpConnection.isMulticastReceptionEnabled()){
						 composite.append(Messages.SourceAddress_LABEL).append("</td><td>")
						 .append(udpConnection.getMulticastSourceIP());
		 }else{
						 composite.append("</td><td>");
		}
		composite.append("</td></tr>");
					 
		composite.append("<tr><td></td><td>").append(Messages.BroadcastEnable_LABEL).append("</td><td>")
		.append(printoutBoolean(udpConnection.isBroadcastReceptionEnabled())).append("</td><td>");
		// The same rule applies to the multicast destination address.
		if(udpConnection.isMulticastReceptionEnabled()){
						 composite.append(Messages.DestinationAddress_LABEL).append("</td><td>")
						 .append(udpConnection.getMulticastDestinationIP());
		}else{
						 composite.append("</td><td>");
    					 }
		composite.append("</td></tr>");
							
		composite.append("<tr><td></td><td>").append(Messages.LoopbackEnable_LABEL).append("</td><td>")
		.append(printoutBoolean(udpConnection.isLoopbackReceptionEnabled())).append("</td><td>");
		// Time to live is listed only when the device supports TTL, multicast reception is on, and
		// the type is TRANSMISSION or TRANSMISSION_RECEPTION; a RECEPTION-only connection never
		// shows it.
		if(ModbusUtils.deviceSupportsTTL(device)&&udpConnection.isMulticastReceptionEnabled()){
			if(udpConnection.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION)||udpConnection.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
				 composite.append(Messages.TIME_TO_LIVE_LABEL);
				 composite.append("</td><td>");
				 composite.append(udpConnection.getTimeToLive());
			}
		}
		composite.append("</td></tr>");
		composite.append("<tr><td></td><td>").append(Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable).append("</td><td>")
		.append(printoutBoolean(udpConnection.isTimeoutEnabled())).append("</td><td>");
		// The timeout value fills the right-hand pair only when the timeout is enabled.
		if (udpConnection.isTimeoutEnabled()) {
			composite.append(StringFormattingUtils.deleteColon(Messages.ModbusConnectionDetailsPage_TIMEOUT_VALUE)).append("</td><td>");
			composite.append(udpConnection.getTimeoutValue());
		}else{
			composite.append("</td><td>");
		}
		composite.append("</td></tr>");
					 
		composite.append("<tr><td></td><td>").append(StringFormattingUtils.deleteColon(Messages.CONNECTION_CYCLE_TIME)).append("</td><td>");
		// With automatic cycle time calculation, the literal text Auto replaces the stored cycle
		// time.
		if(udpConnection.isAutoCalcCycleTimeEnabled()){
						composite.append("Auto");
		}else{
						composite.append(udpConnection.getConnectionCycleTime());
		}
		composite.append("</td></tr>");
		
		// Data
		composite.append("<tr><td></td></tr>").append("<tr><td></td></tr>").append("<tr><td></td></tr>");
		// The data section repeats the spacer rows and the spanning title used for the details
		// section.
		composite.append("<tr><td></td><td colspan=\"4\">").append("<b>").append(Messages.MODBUS_DATA_SECTION_TITLE).append("</b>").append("</td></tr>");
		
		RawCommunicationTypes type = udpConnection.getCommunicationType();
		// Builds a resource key from the enum literal: for a literal X the key becomes
		// %_UI_RawCommunicationTypes_X_literal. The leading percent sign makes
		// Platform.getResourceString look the key up in the edit plugin's resource bundle instead
		// of returning the text as given.
		String typeLookup = String.format("_UI_RawCommunicationTypes_%s_literal", type.getLiteral());
		typeLookup = '%' + typeLookup;
		String converted = Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), typeLookup);
	    composite.append("<tr><td></td><td>").append(Messages.TRANSMISSION_TYPE).append("</td><td colspan=\"2\">").append(converted).append("</td></tr>");

		// Receive-in-sequence only matters when the connection receives, so it appears for
		// RECEPTION and TRANSMISSION_RECEPTION.
		if(type.equals(RawCommunicationTypes.RECEPTION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
			composite.append("<tr><td></td><td>").append(Messages.RECEIVE_IN_SEQUENCE).append("</td><td>")
			.append(printoutBoolean(udpConnection.isReceiveInSequence())).append("</td></tr>");
		}
		
		// For UDP this row appears only when the device does not support raw TCP, the opposite of
		// the condition the TCP method uses.
		if(!ModbusUtils.deviceSupportsRawTCP(device)){
			composite.append("<tr><td></td><td>").append(Messages.SEND_ONLY_IF_MODIFIED).append("</td><td>")
			.append(printoutBoolean(udpConnection.isSendOnlyIfModified())).append("</td><td>")
			.append("</td></tr>");
		}
					 
		// This header row puts a bold Transmit over the left pair and a bold Receive over the
		// right pair, each only when the type includes that direction; TRANSMISSION_RECEPTION
		// shows both.
		composite.append("<tr><td></td><td>");
		if(type.equals(RawCommunicationTypes.TRANSMISSION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
			composite.append("<b>").append(Messages.TRANSMIT).append("</b>");
		}
	    composite.append("</td><td>")
					 .append("</td><td>");
		
		if(type.equals(RawCommunicationTypes.RECEPTION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
						composite.append("<b>").append(Messages.RECEIVE).append("</b>");
		}
		composite.append("</td></tr>");
		composite.append("<tr><td></td><td>");
		
		// Lengths are read from the transmission or reception data access only for the directions
		// the type includes; the other pair is padded with empty cells so Receive stays in the
		// right-hand pair.
		if(type.equals(RawCommunicationTypes.TRANSMISSION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
						composite.append(Messages.TRANSMIT_DATA_LENGTH).append("</td><td>").append(udpConnection.getTransmissionDataAccess().getLength());
		}else{
						composite.append("</td><td>");
		}
		composite.append("</td><td>");

		if(type.equals(RawCommunicationTypes.RECEPTION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
						composite.append(Messages.RECEIVE_DATA_LENGTH).append("</td><td>")
						.append(udpConnection.getReceptionDataAccess().getLength());
		}else{
						composite.append("</td><td>");
		}
		composite.append("</td></tr>");
	}
	
	/**
	 * Follows the UDP layout without the multicast, broadcast, loopback and TTL rows, and adds
	 * server mode; the table is again left open for the dispatcher to close.
	 */
	@Override
	public void appendConnection(final StringBuilder composite, final TCPConnection tcpConnection) {
		ModbusConfiguration mc = (ModbusConfiguration) tcpConnection.eContainer();
		Device device = ModbusUtils.getDevice(mc);
		composite.append("<b>").append(StringFormattingUtils.deleteColon(Messages.CONNECTION_NAME)).append(": ").append(tcpConnection.getConnectionName()).append("</b><br>")
				 .append("<table>");
		composite.append("<tr><td></td></tr>").append("<tr><td></td></tr>").append("<tr><td></td></tr>");
		composite.append("<tr><td></td><td colspan=\"4\">").append("<b>").append(Messages.MODBUS_DETAILS_SECTION_TITLE).append("</b>").append("</td></tr>");
		// The port row pads its unused right-hand pair with empty cells, while the next rows end
		// directly after their value cell.
		composite.append("<tr><td></td><td>").append(StringFormattingUtils.deleteColon(Messages.PORT)).append("</td><td>")
		.append(tcpConnection.getLocalPort()).append("</td><td>").append("</td><td>").append("</td></tr>");
		composite.append("<tr><td></td><td>").append(StringFormattingUtils.deleteColon(Messages.PARTNER_IP_ADDRESS)).append("</td><td>")
		 .append(tcpConnection.getPartnerIP()).append("</td></tr>");
		composite.append("<tr><td></td><td>").append(StringFormattingUtils.deleteColon(Messages.PARTNER_PORT)).append("</td><td>")
		.append(tcpConnection.getPartnerPort()).append("</td></tr>");
		composite.append("<tr><td></td><td>").append(Messages.ServerModeEnable_LABEL).append("</td><td>")
		.append(printoutBoolean(tcpConnection.isServerMode())).append("</td></tr>");
				 
		composite.append("<tr><td></td><td>").append(Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable).append("</td><td>")
		.append(printoutBoolean(tcpConnection.isTimeoutEnabled())).append("</td><td>");
		// Only an enabled timeout adds its label and value as a right-hand pair.
		if (tcpConnection.isTimeoutEnabled()) {
			composite.append(StringFormattingUtils.deleteColon(Messages.ModbusConnectionDetailsPage_TIMEOUT_VALUE)).append("</td><td>");
			composite.append(tcpConnection.getTimeoutValue());
		}
		composite.append("</td></tr>");
			    
          // As in the UDP variant, Auto stands in for the stored cycle time when automatic
          // calculation is enabled.
          composite.append("<tr><td></td><td>").append(StringFormattingUtils.deleteColon(Messages.CONNECTION_CYCLE_TIME)).append("</td><td>");
		if(tcpConnection.isAutoCalcCycleTimeEnabled()){
						composite.append("Auto");
		}else{
						composite.append(tcpConnection.getConnectionCycleTime());
		}
		composite.append("</td></tr>");
		
		composite.append("<tr><td></td></tr>").append("<tr><td></td></tr>").append("<tr><td></td></tr>");
		composite.append("<tr><td></td><td colspan=\"4\">").append("<b>").append(Messages.MODBUS_DATA_SECTION_TITLE).append("</b>").append("</td></tr>");
		
		RawCommunicationTypes type = tcpConnection.getCommunicationType();
		// TCP uses its own key prefix, so the same enum literal can resolve to TCP-specific
		// wording; the percent prefix again marks the text as a bundle key.
		String typeLookup = String.format("_UI_RawTCPCommunicationTypes_%s_literal", type.getLiteral());
		typeLookup = '%' + typeLookup;
		String converted = Platform.getResourceString(ModbusEditPlugin.getPlugin().getBundle(), typeLookup);
	    composite.append("<tr><td></td><td>").append(Messages.TRANSMISSION_TYPE).append("</td><td colspan=\"2\">").append(converted).append("</td></tr>");

	    if(type.equals(RawCommunicationTypes.RECEPTION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
			composite.append("<tr><td></td><td>").append(Messages.RECEIVE_IN_SEQUENCE).append("</td><td>")
			.append(printoutBoolean(tcpConnection.isReceiveInSequence())).append("</td></tr>");
		}
		
	    // Here the send-only-if-modified row requires that the device supports raw TCP.
	    if(ModbusUtils.deviceSupportsRawTCP(device)){
			composite.append("<tr><td></td><td>").append(Messages.SEND_ONLY_IF_MODIFIED).append("</td><td>")
			.append(printoutBoolean(tcpConnection.isSendOnlyIfModified())).append("</td></tr>");
		}
		
		// Accept-shorter-data-length needs both device support and a communication type that
		// receives.
		if (ModbusUtils.deviceSupportsRawTCPAllowReceiveShort(device)
				&& (type.equals(RawCommunicationTypes.RECEPTION) || type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION))) {
			composite.append("<tr><td></td><td>").append(Messages.ACCEPT_SHORTER_DATA_LENGTH).append("</td><td>")
					 .append(printoutBoolean(tcpConnection.isAllowReceiveShort())).append("</td></tr>");
		}
	    
		composite.append("<tr><td></td><td>");
		if(type.equals(RawCommunicationTypes.TRANSMISSION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
			composite.append("<b>").append(Messages.TRANSMIT).append("</b>");
		}
	    composite.append("</td><td>")
					 .append("</td><td>");
		
		if(type.equals(RawCommunicationTypes.RECEPTION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
						composite.append("<b>").append(Messages.RECEIVE).append("</b>");
		}
		composite.append("</td></tr>");
		composite.append("<tr><td></td><td>");
		
		// As in the UDP variant, each length is read only for a direction the type includes, and
		// empty cells keep the reception length in the right-hand pair.
		if(type.equals(RawCommunicationTypes.TRANSMISSION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
						composite.append(Messages.TRANSMIT_DATA_LENGTH).append("</td><td>").append(tcpConnection.getTransmissionDataAccess().getLength());
		}else{
						composite.append("</td><td>");
		}
		composite.append("</td><td>");

		if(type.equals(RawCommunicationTypes.RECEPTION)||type.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
						composite.append(Messages.RECEIVE_DATA_LENGTH).append("</td><td>")
						.append(tcpConnection.getReceptionDataAccess().getLength());
		}else{
						composite.append("</td><td>");
		}
		composite.append("</td></tr>");
	}
}
