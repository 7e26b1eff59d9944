/*
 * Picks which of four preconstructed detail pages the master-details form shows for the selected
 * object. `getPageKey` classifies the selection into a `MODBUS_DETAILS_PAGE_TYPE` value, and
 * `getPage` maps that key back to the page given to the constructor. The same page instance is
 * therefore reused for every object of one kind.
 */
package com.dravera.pas.modbus.ui.editors;

import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.impl.TCPConnectionImpl;
import com.dravera.pas.modbus.model.impl.UDPConnectionImpl;
import com.dravera.pas.modbus.ui.editors.pages.ModbusClientConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.pages.ModbusServerConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.pages.TCPConnectionDetailsPage;
import com.dravera.pas.modbus.ui.editors.pages.UDPConnectionDetailsPage;

import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;

/**
 * A details page provider for selections in a master details master. The
 * appropriate page is displayed based on the type of the selected object
 *
 */
public class ModbusDetailsPartProvider implements IDetailsPageProvider {

	private ModbusServerConnectionDetailsPage _serverConnectionDetailsPage;
	private ModbusClientConnectionDetailsPage _clientConnectionDetailsPage;
	private TCPConnectionDetailsPage _tcpConnectionDetailsPage;
	private UDPConnectionDetailsPage _udpConnectionDetailsPage;

	/**
	 * These are the keys returned by `getPageKey` and accepted by `getPage`, which compares them
	 * by identity.
	 */
	public enum MODBUS_DETAILS_PAGE_TYPE {
		MODBUS_SERVER, MODBUS_CLIENT, RAWTCP, RAWUDP
	}

	public ModbusDetailsPartProvider(ModbusServerConnectionDetailsPage modbusServerConnectionDetailsPage,
			ModbusClientConnectionDetailsPage modbusClientConnectionDetailsPage,
			TCPConnectionDetailsPage tcpConnectionDetailsPage, UDPConnectionDetailsPage udpConnectionDetailsPage) {
		this._serverConnectionDetailsPage = modbusServerConnectionDetailsPage;
		this._clientConnectionDetailsPage = modbusClientConnectionDetailsPage;
		this._tcpConnectionDetailsPage = tcpConnectionDetailsPage;
		this._udpConnectionDetailsPage = udpConnectionDetailsPage;
	}

	@Override
	public Object getPageKey(Object object) {

		// `ModbusConnection` is tested first, so it takes precedence over the implementation-class
		// checks below. It is split on server mode into the server or client page.
		if (object instanceof ModbusConnection) {
			if (((ModbusConnection) object).isServerMode()) {
				return MODBUS_DETAILS_PAGE_TYPE.MODBUS_SERVER;
			} else {
				return MODBUS_DETAILS_PAGE_TYPE.MODBUS_CLIENT;
			}
		} else if (object instanceof TCPConnectionImpl) {
			return MODBUS_DETAILS_PAGE_TYPE.RAWTCP;
		} else if (object instanceof UDPConnectionImpl) {
			return MODBUS_DETAILS_PAGE_TYPE.RAWUDP;
		}
		// Any other object, including null, gets a null key, and `getPage` returns null for that
		// key, so no page is shown.
		return null;
	}

	@Override
	public IDetailsPage getPage(Object key) {

		if (key == MODBUS_DETAILS_PAGE_TYPE.MODBUS_SERVER) {
			return _serverConnectionDetailsPage;
		} else if (key == MODBUS_DETAILS_PAGE_TYPE.MODBUS_CLIENT) {
			return _clientConnectionDetailsPage;
		} else if (key == MODBUS_DETAILS_PAGE_TYPE.RAWTCP) {
			return _tcpConnectionDetailsPage;
		} else if (key == MODBUS_DETAILS_PAGE_TYPE.RAWUDP) {
			return _udpConnectionDetailsPage;
		}

		return null;
	}
}
