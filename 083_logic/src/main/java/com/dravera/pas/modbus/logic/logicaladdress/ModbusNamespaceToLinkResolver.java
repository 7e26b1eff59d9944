/*
 * Turns a dotted variable namespace string into a Link for one device's Modbus, UDP or TCP
 * configuration. The first segment names the device, which is looked up in the project, and the
 * second picks the protocol. If the third segment is "Server", a range of the device's Modbus
 * server table is selected. Otherwise the configuration's connections are searched for one whose
 * name matches. The chosen data access or server range, or a single element of it built by
 * OnDemandModbusRegistersFactory, is passed to ModbusLinkResolver to produce the link text, and a
 * namespace that fits none of these layouts yields null.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.OnDemandModbusRegistersFactory;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.common.util.EList;

/**
 * 
 *         Resolves Modbus, UDP and TCP namespace strings of a device into
 *         links.
 * 
 */
@SuppressWarnings("boxing")
public class ModbusNamespaceToLinkResolver {

	/**
	 * @param pasProject
	 *            Project
	 * @param spid
	 *            variable namespace
	 * @return link address from namespace
	 */
	public static Link doConvert(IPasProject pasProject, String spid) {
		// Holds the link text of whichever branch matches; it is read only right before each
		// return.
		String LinkAddress = null;

		String[] currentlocArray;
		int currentlocation;
		String deviceName = null;
		ModbusDataAccess mda = null;
		// Segments are split on literal dots, so a namespace is read as device.protocol.rest;
		// fewer than four segments cannot name anything resolvable.
		String[] path = spid.split("\\."); //$NON-NLS-1$

		// An empty string would be rejected by the length test anyway, since splitting it gives
		// one empty segment.
		if (spid.isEmpty()) {
			return null;
		} else if (path.length < 4) {
			return null;
		} else {

			// Protocol names are compared case-sensitively, and any other second segment ends in
			// null.
			if (path[1].equals("Modbus") || path[1].equals("UDP") || path[1].equals("TCP")) { //$NON-NLS-1$ //$NON-NLS-2$
				deviceName = path[0];

				// The device is looked up by the first segment, and an unknown device name gives
				// null.
				Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
				if (device == null) {
					return null;
				}
				ModbusConfiguration modbusConfiguration = (ModbusConfiguration) DeviceServiceUtils
						.getConfigurationOnDevice(device, ModbusConfiguration.class);

				if (!path[2].equals("Server")) { //$NON-NLS-1$

					// Connections are tried in list order, and the first one that produces a link
					// wins.
					EList<Connection> connections = modbusConfiguration.getConnections();

					for (Connection connection : connections) {
						if (path[1].equals("Modbus")) { //$NON-NLS-1$

							// Modbus client paths carry the connection name in the fourth segment,
							// after a third segment that is not "Server", and the direction in the
							// fifth; the name match ignores case.
							if (path.length > 4 && connection.getConnectionName().equalsIgnoreCase(path[3]))

							{

								// Only an exact "Receive" selects the reception side; any other
								// direction word selects transmission.
								if (path[4].equals("Receive")) { //$NON-NLS-1$

									mda = ((ModbusConnection) connection).getModbusClientSettings()
											.getReceptionDataAccess();

									// Five segments link the whole data access, and six link one
									// element of it.
									if (path.length == 5) {
										LinkAddress = ModbusLinkResolver.convertToLinkAddress(mda);

										return new Link(LinkAddress);

									} else if (path.length == 6) {

										// The element segment is split on the letter x and the
										// part after it is parsed as the register address, so
										// "4x12" gives 12; a non-numeric part makes parseInt throw
										// NumberFormatException.
										String[] currentloc = path[5].split("x");  //$NON-NLS-1$

										if (currentloc.length > 1) {

											IMAbstractVariable modbusIMVar = OnDemandModbusRegistersFactory
													.getArrayIndexElement(mda, Integer.parseInt(currentloc[1]));

											LinkAddress = ModbusLinkResolver.convertToLinkAddress(modbusIMVar);
											return new Link(LinkAddress);

										} else {
											// An element segment without an x moves on to the next
											// connection instead of returning null.
											continue;
										}

									} else {
										continue;
									}

								} else {
									mda = ((ModbusConnection) connection).getModbusClientSettings()
											.getTransmissionDataAccess();
									if (path.length == 5) {
										LinkAddress = ModbusLinkResolver.convertToLinkAddress(mda);

										return new Link(LinkAddress);

									} else if (path.length == 6) {

										String[] currentloc = path[5].split("x");  //$NON-NLS-1$

										if (currentloc.length > 1) {

											IMAbstractVariable modbusIMVar = OnDemandModbusRegistersFactory
													.getArrayIndexElement(mda, Integer.parseInt(currentloc[1]));

											LinkAddress = ModbusLinkResolver.convertToLinkAddress(modbusIMVar);
											return new Link(LinkAddress);

										} else {
											continue;
										}

									} else {
										continue;
									}
								}

							} else {
								continue;
							}
						} else {
							// UDP and TCP paths put the connection name third, the direction
							// fourth and the element fifth, for example Dev.UDP.Conn.Receive.Data[3].
							if (path.length > 4 && connection.getConnectionName().equalsIgnoreCase(path[2])) {

								if (path[3].equalsIgnoreCase("Receive")) { //$NON-NLS-1$

									// For these protocols the connection is cast to RawConnection,
									// which holds its data accesses directly rather than in client
									// settings.
									mda = ((RawConnection) connection).getReceptionDataAccess();

									// The element segment is split at the opening bracket and its
									// last character is cut off, so "Data[3]" yields 3; without a
									// bracket nothing is returned here and the check below is
									// tried.
									currentlocArray = path[4].split("\\[");  //$NON-NLS-1$

									if (currentlocArray.length > 1) {
										currentlocation = Integer.parseInt(
												currentlocArray[1].substring(0, currentlocArray[1].length() - 1));

										IMAbstractVariable modbusIMVar = OnDemandModbusRegistersFactory
												.getArrayIndexElement(mda, currentlocation);

										LinkAddress = ModbusLinkResolver.convertToLinkAddress(modbusIMVar);

										return new Link(LinkAddress);
									}

								} else if (path[3].equalsIgnoreCase("Send")) { //$NON-NLS-1$

									mda = ((RawConnection) connection).getTransmissionDataAccess();

									currentlocArray = path[4].split("\\[");  //$NON-NLS-1$

									if (currentlocArray.length > 1) {
										currentlocation = Integer.parseInt(
												currentlocArray[1].substring(0, currentlocArray[1].length() - 1));

										IMAbstractVariable modbusIMVar = OnDemandModbusRegistersFactory
												.getArrayIndexElement(mda, currentlocation);

										LinkAddress = ModbusLinkResolver.convertToLinkAddress(modbusIMVar);

										return new Link(LinkAddress);
									}

								}
							}
							// When the indexed form did not return, the name is also tried in the
							// fourth segment with the direction third, as in Dev.TCP.Send.Conn,
							// which links the whole data access.
							if (connection.getConnectionName().equalsIgnoreCase(path[3])) {

								if (path[2].equalsIgnoreCase("Receive")) { //$NON-NLS-1$
									mda = ((RawConnection) connection).getReceptionDataAccess();

									LinkAddress = ModbusLinkResolver.convertToLinkAddress(mda);
									return new Link(LinkAddress);

								} else if (path[2].equalsIgnoreCase("Send")) { //$NON-NLS-1$
									mda = ((RawConnection) connection).getTransmissionDataAccess();

									LinkAddress = ModbusLinkResolver.convertToLinkAddress(mda);
									return new Link(LinkAddress);

								}
							}
						}

					}

				} else {

					// The fourth segment picks one of the six server table ranges by exact,
					// case-sensitive match, for example "4xRead".
					ModbusServerTable servertable = modbusConfiguration.getModbusServerTable();
					ModbusServerRange mSR = null;

					if (path[3].equals("0xRead")) { //$NON-NLS-1$
						mSR = servertable.getModbusServerRange0Read();

					} else if (path[3].equals("0xWrite")) { //$NON-NLS-1$
						mSR = servertable.getModbusServerRange0Write();

					} else if (path[3].equals("1xRead")) { //$NON-NLS-1$
						mSR = servertable.getModbusServerRange1Read();

					} else if (path[3].equals("3xRead")) { //$NON-NLS-1$
						mSR = servertable.getModbusServerRange3Read();

					} else if (path[3].equals("4xRead")) { //$NON-NLS-1$
						mSR = servertable.getModbusServerRange4Read();

					} else if (path[3].equals("4xWrite")) { //$NON-NLS-1$
						mSR = servertable.getModbusServerRange4Write();
					}

					// Four segments link the whole range, and five link one register; for example
					// "4x100" gives index 100, which getArrayIndexElement resolves only if it lies
					// inside the range.
					if (path.length == 4) {

						LinkAddress = ModbusLinkResolver.convertToLinkAddress(mSR);

						return new Link(LinkAddress);

					} else if (path.length == 5) {

						String[] currentloc = path[4].split("x");  //$NON-NLS-1$

						if (currentloc.length > 1) {

							IMAbstractVariable modbusIMVar = OnDemandModbusRegistersFactory
									.getArrayIndexElement(mSR, Integer.parseInt(currentloc[1]));

							LinkAddress = ModbusLinkResolver.convertToLinkAddress(modbusIMVar);
							return new Link(LinkAddress);
						}
						return null;

					} else {
						return null;
					}

				}

			} else {
				return null;
			}
		}
		// Reached when no connection in the loop produced a link.
		return null;
	}

}
