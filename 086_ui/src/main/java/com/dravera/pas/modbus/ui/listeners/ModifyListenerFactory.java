/*
 * Builds the modify listener for a form field from a ListenerType, with one createListener
 * overload per constructor shape. The shapes are a single text field; a pair of related Modbus
 * text fields with burst checkbox and function code combo; a text field tied to a server
 * connection details page; and an IP address component. Each overload switches only over the types
 * it knows and returns null for every other type, so the caller must pick the overload that
 * matches the type. Every call returns a new listener, and nothing is cached or shared.
 */
package com.dravera.pas.modbus.ui.listeners;

import com.dravera.pas.modbus.ui.editors.ModbusErrorManager;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.parts.ModbusIPAddressComponent;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.forms.IManagedForm;

public class ModifyListenerFactory {

	// factory method which creates the modify listener
	public static AbstractTextWidgetListener createListener(ListenerType type,
			IManagedForm mform, ModbusErrorManager errorManager,
			ModbusTextComponent textComponent) {

		// Stays null unless type is one of the twelve single-field types below; for example,
		// MODBUS_TRANSMIT_ADDRESS yields null here.
		AbstractTextWidgetListener modifyListener = null;

		switch (type) {
		case CONNECTION_NAME:
			modifyListener = new ConnectionNameModifyListener(mform,
					errorManager, textComponent);
			break;
		case LOCAL_PORT:
			modifyListener = new ConnectionLocalPortModifyListener(mform,
					errorManager, textComponent);
			break;
		case PARTNER_PORT:
			modifyListener = new ConnectionPartnerPortModifyListener(mform,
					errorManager, textComponent);
			break;
		case UNIT_ID:
			modifyListener = new UnitIDModifyListener(mform, errorManager,
					textComponent);
			break;
		case KEEP_ALIVE_TIMEOUT_VALUE:
			modifyListener = new ModbusKeepAliveTimeoutModifyListener(mform,
					errorManager, textComponent);
			break;
		case KEEP_ALIVE_INTERVAL:
			modifyListener = new ModbusKeepAliveIntervalModifyListener(mform,
					errorManager, textComponent);
			break;
		case CYCLE_TIME:
			modifyListener = new ConnectionCycleTimeModifyListener(mform,
					errorManager, textComponent);
			break;
		case TIMEOUT_VALUE:
			modifyListener = new ConnectionTimeoutValueModifyListener(mform,
					errorManager, textComponent);
			break;
		case RAW_TRANSMIT_DATA_LENGTH:
			modifyListener = new RawConnectionTransmitDataLengthModifyListener(
					mform, errorManager, textComponent);
			break;
		case RAW_RECEIVE_DATA_LENGTH:
			modifyListener = new RawConnectionReceiveDataLengthModifyListener(
					mform, errorManager, textComponent);
			break;
		case UDP_MULTICAST_TTL:
			modifyListener = new TTLModifyListener(mform, errorManager,
					textComponent);
			break;
		case SERVER_ALLOCATION_TABLE_DATA_UPDATE_CYCLE_TIME:
			modifyListener = new SATDataUpdateCycleTimeModifyListener(mform,
					errorManager, textComponent);
			break;
		default:
			break;
		}

		return modifyListener;
	}

	public static AbstractTextWidgetListener createListener(ListenerType type,
			IManagedForm mform, ModbusErrorManager errorManager,
			ModbusTextComponent primaryTextComponent,
			ModbusTextComponent secondaryTextComponent,
			Button multipleFramesBurstRequestBtn, ComboViewer comboViewer) {

		// For MODBUS_TRANSMIT_DATA_LENGTH the secondary component must be the transmit start
		// address field, and for MODBUS_TRANSMIT_ADDRESS the transmit data length field, matching
		// those listeners' constructors. Only MODBUS_TRANSMIT_DATA_LENGTH uses the burst button;
		// the other three types ignore it.
		AbstractTextWidgetListener modifyListener = null;

		switch (type) {
		case MODBUS_TRANSMIT_DATA_LENGTH:
			modifyListener = new ModbusTransmitDataLengthModifyListener(mform,
					errorManager, primaryTextComponent, secondaryTextComponent,
					multipleFramesBurstRequestBtn, comboViewer);
			break;
		case MODBUS_RECEIVE_DATA_LENGTH:
			modifyListener = new ModbusReceiveDataLengthModifyListener(mform,
					errorManager, primaryTextComponent, secondaryTextComponent,
					comboViewer);
			break;
		case MODBUS_TRANSMIT_ADDRESS:
			modifyListener = new ModbusTransmitStartAddressModifyListener(
					mform, errorManager, primaryTextComponent,
					secondaryTextComponent, comboViewer);
			break;
		case MODBUS_RECEIVE_ADDRESS:
			modifyListener = new ModbusReceiveStartAddressModifyListener(mform,
					errorManager, primaryTextComponent, secondaryTextComponent,
					comboViewer);
			break;
		default:
			break;
		}

		return modifyListener;

	}

	public static AbstractTextWidgetListener createListener(ListenerType type,
			IManagedForm mform, ModbusErrorManager errorManager,
			ModbusTextComponent primaryTextComponent,
			ModbusServerConnectionDetailsPage detailsPage) {

		// Handles only SERVER_ALLOCATION_TABLE_START_ADDRESS and
		// SERVER_ALLOCATION_TABLE_DATA_LENGTH, passing the details page on; any other type yields
		// null.
		AbstractTextWidgetListener modifyListener = null;

		switch (type) {
		case SERVER_ALLOCATION_TABLE_START_ADDRESS:
			modifyListener = new SATStartAddressModifyListener(mform,
					errorManager, primaryTextComponent, detailsPage);
			break;

		case SERVER_ALLOCATION_TABLE_DATA_LENGTH:
			modifyListener = new SATDataLengthModifyListener(mform,
					errorManager, primaryTextComponent, detailsPage);
			break;
		default:
			break;
		}

		return modifyListener;
	}
	
	/**
	 * The IP component parameter type selects this overload, which returns an
	 * AbstractIPWidgetListener instead of a text listener and covers only the four IP types;
	 * others yield null.
	 */
	public static AbstractIPWidgetListener createListener(ListenerType type,
			IManagedForm mform, ModbusErrorManager errorManager,
			ModbusIPAddressComponent ipComponent) {
		
		AbstractIPWidgetListener modifyListener = null;
		
		switch (type) {
		case PARTNER_CONNECTION_IP:
			modifyListener = new ConnectionPartnerIPAddressListener(mform,
					errorManager, ipComponent);
			break;
		case UDP_MULTICAST_DEST_IP:
			modifyListener = new UDPMulticastDestIPListener(mform,
					errorManager, ipComponent);
			break;
		case UDP_MULTICAST_GROUP_IP:
			modifyListener = new UDPMulticastGroupIPListener(mform,
					errorManager, ipComponent);
			break;
		case UDP_MULTICAST_SOURCE_IP:
			modifyListener = new UDPMulticastSourceIPListener(mform,
					errorManager, ipComponent);
			break;
		default:
			break;
		}
		
		return modifyListener;
	}

	/**
	 * Shared by all overloads. SERVER_ALLOCATION_TABLE_DATA_UPDATE_CYCLE_TIME belongs to the
	 * single-field overload, while the other two server allocation table types need the
	 * details-page overload.
	 */
	public enum ListenerType {
		CONNECTION_NAME, LOCAL_PORT, PARTNER_PORT, CYCLE_TIME, TIMEOUT_VALUE, RAW_TRANSMIT_DATA_LENGTH, RAW_RECEIVE_DATA_LENGTH, UNIT_ID, KEEP_ALIVE_TIMEOUT_VALUE, KEEP_ALIVE_INTERVAL, MODBUS_TRANSMIT_DATA_LENGTH, MODBUS_RECEIVE_DATA_LENGTH, MODBUS_TRANSMIT_ADDRESS, MODBUS_RECEIVE_ADDRESS, PARTNER_CONNECTION_IP, UDP_MULTICAST_DEST_IP, UDP_MULTICAST_GROUP_IP, UDP_MULTICAST_SOURCE_IP, UDP_MULTICAST_TTL, SERVER_ALLOCATION_TABLE_START_ADDRESS, SERVER_ALLOCATION_TABLE_DATA_LENGTH, SERVER_ALLOCATION_TABLE_DATA_UPDATE_CYCLE_TIME;
	}

}
