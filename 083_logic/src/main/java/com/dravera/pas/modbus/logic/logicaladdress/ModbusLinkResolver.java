/*
 * Translates between modbus logical-address links and model interfaces, in both directions.
 * resolveLinkToIMInterface rejects links that are missing, belong to another subdomain, end in a
 * valid bit, or are too short, and then branches on the type of the connection element. A
 * servertable link is resolved by resolveServerTable, which uses reflection to fetch a server
 * range. A rawudp, rawtcp or tcpclient link is matched by name against the configured connections,
 * checked part by part, and turned into a wrapper or an array-element proxy. convertToLinkAddress
 * goes the other way: it unwraps wrappers and proxies recursively and builds the same element
 * sequence on the prefix from createBasicPart. All methods are static and share no state.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.modbus.logic.util.OnDemandModbusRegistersFactory;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Stateless holder of static helpers; every lookup reads the device's model afresh, so results
 * reflect the model at call time.
 */
public class ModbusLinkResolver {
	/**
	 * Returns null for every link it cannot or will not resolve instead of throwing; only the
	 * servertable branch catches exceptions, while the other branches let parse or cast failures
	 * propagate.
	 */
	public static IMInterface resolveLinkToIMInterface(IPasProject pasProject,Device device, Link domainLink) {
		if (device == null)
			return null; // no device..

		if (domainLink != null) {
			if (!Link.Domain.MODBUS.toString().equals(
					DeviceLinkResolverUtils.getDeviceSubDomain(domainLink))) {
				return null; // not our problem
			}
		} else {
			return null; // not our problem
		}
		
		// The suffix is built with LinkBuilder so it has the same serialized form as a trailing
		// valid-bit element; the check is a plain endsWith on the whole link string.
		String validLink = new LinkBuilder().add("valid","VALIDBIT").toString();
		
		if (domainLink
				.toString().endsWith(
						validLink)){
			getLogger().warn(String.format("Request for valid-bit '%s', therefore returning null!",domainLink.toString()));
			return null; //we do not support valid bits
		}

		Link[] linkElements = domainLink.getElements();

		// A device without a ModbusConfiguration is not a modbus device, so no element of the link
		// is examined further.
		ModbusConfiguration modbusConfiguration = (ModbusConfiguration) DeviceServiceUtils
				.getConfigurationOnDevice(device, ModbusConfiguration.class);
		if (modbusConfiguration == null) {
			return null; // this device does not represent a ModbusConfiguration
		}

		// Guarantees that the element at FUNCTION_POSITION exists before any helper reads the
		// function part, so the check methods below cannot index past the array.
		if (linkElements.length <= ModbusLogicalAddressHelper.FUNCTION_POSITION) {
			return null; /* link is incomplete */
		}

		// The connection element's type alone selects the branch, and the comparison is
		// case-sensitive, so a type in a different case falls into the final "not matching"
		// branch.
		String connectionType = ModbusLogicalAddressHelper.getConnection(
				linkElements).getType();

		if (connectionType.compareTo("servertable") == 0) {

			// Reflection, casts and missing link elements can all throw inside resolveServerTable;
			// every such failure is logged as handled and turns into a null result.
			try {
				return resolveServerTable(modbusConfiguration, linkElements);
			} catch (Exception e) {
				ExceptionLogger
						.handledException(
								"servertable not resolving properly - probably this is due to corrupt logical address",
								e);
				return null;
			}
		} else if (connectionType
				.equals("rawudp")
				|| connectionType
						.equals("rawtcp")
				|| connectionType
						.equals("tcpclient")) {

			// The connection element's instance is the connection name. It is compared
			// case-sensitively, and the first configured connection with that name decides the
			// result, because every path inside the match returns.
			String configurationNameFromLink = ModbusLogicalAddressHelper
					.getConnection(linkElements).getInstance();

			EList<Connection> connections = modbusConfiguration
					.getConnections();
			for (Connection connection : connections) {
				if (configurationNameFromLink.compareTo(connection
						.getConnectionName()) == 0) {

					// Starts as false so that a connection that is neither a ModbusConnection nor
					// a RawConnection is always rejected below.
					boolean isLinkValid = false;
					if (connection instanceof com.dravera.pas.modbus.model.ModbusConnection) {
						isLinkValid = checkFunctionPartModbusConnection(
								(ModbusConnection) connection, linkElements);
						// The datastruct part is checked only when the link is long enough to
						// contain it; &= keeps any earlier failure.
						if (linkElements.length > ModbusLogicalAddressHelper.DATASTRUCT_POSITION) {
							isLinkValid &= checkDatastructPartModbusConnection(
									((ModbusConnection) connection),
									linkElements);
						}

					} else if (connection instanceof RawConnection) {
						isLinkValid = checkFunctionPartUDPConnection(
								(RawConnection) connection, linkElements);
						if (linkElements.length > ModbusLogicalAddressHelper.DATASTRUCT_POSITION) {
							isLinkValid &= checkDatastructPartUDPConnection(
									((RawConnection) connection), linkElements);
						}
					}
					// Applies to both connection kinds. Because &= does not short-circuit, this
					// check still runs, and may log, after an earlier check has already failed.
					if (linkElements.length > ModbusLogicalAddressHelper.DATA_POSITION) {
						isLinkValid &= checkArrayElementPart(connection,
								linkElements);
					}

					if (!isLinkValid) {
						return null;
					}

					if (connection instanceof ModbusConnection) {
						// A link shorter than MAXLENGTH addresses the whole transmission or
						// reception data access; a full-length link addresses one element, whose
						// index is the instance of the data element.
						if (linkElements.length < ModbusLogicalAddressHelper.MAXLENGTH) {
							return resolveModbusCon(linkElements, ((ModbusConnection) connection),
									configurationNameFromLink);
						} else {
							return resolveModbusConnectionArrayElement(
									((ModbusConnection) connection), linkElements, Integer
											.parseInt(ModbusLogicalAddressHelper
													.getData(linkElements)
													.getInstance()));
						}
					} else if (connection instanceof RawConnection) {
						if (linkElements.length < ModbusLogicalAddressHelper.MAXLENGTH) {
							return resolveRawConnection(linkElements, ((RawConnection) connection),
									configurationNameFromLink);
						} else {
							return resolveRawConnectionArrayElement(
									((RawConnection) connection), linkElements, Integer
											.parseInt(ModbusLogicalAddressHelper
													.getData(linkElements)
													.getInstance()));
						}

					}
				}
			}

			// Reached only when no configured connection has the name from the link.
			getLogger()
					.trace(
							"resolveLinkToIMInterface(): connection \""
									+ configurationNameFromLink
									+ "\" from link was not found in modbus configuration: "
									+ configurationNameFromLink);
			return null;

		} else {
			// Any other connection type is outside the four kinds handled here and resolves to
			// null.
			getLogger().trace(
					"resolveLinkToIMInterface(): connection type \""
							+ connectionType
							+ "\" not matching any of the following: "
							+ "rawudp"
							+ ", "
							+ "rawtcp"
							+ ", "
							+ "tcpclient"
							+ ", "
							+ "servertable");
			return null;
		}
	}

	/**
	 * @param connection
	 *            the {@link ModbusConnection} where the link should be resolved
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @return whether the second component of the link matches the function of
	 *         the {@link ModbusConnection}
	 */
	private static boolean checkFunctionPartModbusConnection(
			ModbusConnection connection, Link[] linkElements) {
		// The function element's type must be exactly "function"; its instance is compared
		// case-insensitively with the literal of the client's configured function code.
		String typeFromlink = ModbusLogicalAddressHelper.getFunction(
				linkElements).getType();
		String instanceFromLink = ModbusLogicalAddressHelper.getFunction(
				linkElements).getInstance();

		if (!typeFromlink.equals("function")) {
			getLogger()
					.trace(
							"resolveLinkToIMInterface(): function identifier incorrect in link: \""
									+ typeFromlink
									+ "\", expected: \""
									+ "function"
									+ "\"");
			return false;
		} else if (!instanceFromLink.equalsIgnoreCase(connection
				.getModbusClientSettings().getFunctionCode().getLiteral())) {
			getLogger()
					.trace(
							"resolveLinkToIMInterface(): function in link not matching model: "
									+ instanceFromLink
									+ ", expected: "
									+ connection.getModbusClientSettings()
											.getFunctionCode().getLiteral());
			return false;
		}
		return true;
	}

	/**
	 * @param connection
	 *            the {@link RawConnection} where the link should be resolved
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @return whether the second component of the link matches the
	 *         communication type of the {@link RawConnection}
	 */
	private static boolean checkFunctionPartUDPConnection(
			RawConnection connection, Link[] linkElements) {
		// Same rule as for modbus connections, except that the instance is compared with the
		// literal of the raw connection's communication type instead of a function code.
		String typeFromlink = ModbusLogicalAddressHelper.getFunction(
				linkElements).getType();
		String instanceFromLink = ModbusLogicalAddressHelper.getFunction(
				linkElements).getInstance();

		if (!typeFromlink.equals("function")) {
			getLogger()
					.trace(
							"resolveLinkToIMInterface(): function identifier incorrect in link: \""
									+ typeFromlink
									+ "\", expected: \""
									+ "function"
									+ "\"");
			return false;
		} else if (!instanceFromLink.equalsIgnoreCase(connection
				.getCommunicationType().getLiteral())) {
			getLogger()
					.trace(
							"resolveLinkToIMInterface(): function in link not recognized: "
									+ instanceFromLink
									+ ", expected: "
									+ connection.getCommunicationType()
											.getLiteral());
			return false;
		}
		return true;
	}

	/**
	 * @param connection
	 *            the {@link ModbusConnection} where the link should be resolved
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @return checks from second and third component of the link whether the
	 *         array type of the datastruct part of the {@link ModbusConnection}
	 *         (send/receive) matches the corresponding one of the link
	 */
	private static boolean checkDatastructPartModbusConnection(
			ModbusConnection connection, Link[] linkElements) {
		// The datastruct instance, Send or Receive in any case, selects the transmission or the
		// reception access, and the datastruct type must match that access's array type string. A
		// missing access fails without logging, and the access's datatype must be an
		// IfaceDataTypeArray or the cast throws.
		String instanceFromlink = ModbusLogicalAddressHelper.getDatastruct(
				linkElements).getInstance();
		String typeFromLink = ModbusLogicalAddressHelper.getDatastruct(
				linkElements).getType();

		// Any instance other than Send or Receive falls to the final else branch and fails the
		// check.
		if (instanceFromlink
				.equalsIgnoreCase("Send")) {

			if (connection.getModbusClientSettings()
					.getTransmissionDataAccess() == null) {
				return false;
			}

			IfaceDataTypeArray adt = (IfaceDataTypeArray) connection
					.getModbusClientSettings().getTransmissionDataAccess()
					.getDatatype();
			if (!typeFromLink
					.equalsIgnoreCase(DatatypeUtilities.getArrayTypeStringForLink(adt))) {
				getLogger()
						.trace(
								"resolveLinkToIMInterface(): data type in link not matching model: "
										+ typeFromLink
										+ ", expected: "
										+ DatatypeUtilities
												.getArrayTypeStringForLink(
														adt));
				return false;
			}
		} else if (instanceFromlink
				.equalsIgnoreCase("Receive")) {

			if (connection.getModbusClientSettings().getReceptionDataAccess() == null) {
				return false;
			}

			IfaceDataTypeArray adt = (IfaceDataTypeArray) connection
					.getModbusClientSettings().getReceptionDataAccess()
					.getDatatype();

			if (!typeFromLink
					.equalsIgnoreCase(DatatypeUtilities.getArrayTypeStringForLink(adt))) {
				getLogger()
						.trace(
								"resolveLinkToIMInterface(): data type in link not matching model: "
										+ typeFromLink
										+ ", expected: "
										+ DatatypeUtilities
												.getArrayTypeStringForLink(
														adt));
				return false;
			}
		} else {
			getLogger()
					.trace(
							"resolveLinkToIMInterface(): data type of array in link is neither Send nor Receive");
			return false;
		}
		return true;
	}

	/**
	 * @param connection
	 *            the {@link RawConnection} where the link should be resolved
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @return checks from second and third component of the link whether the
	 *         array type of the datastruct part of the {@link RawConnection}
	 *         (send/receive) matches the corresponding one of the link
	 */
	private static boolean checkDatastructPartUDPConnection(
			RawConnection connection, Link[] linkElements) {
		// Mirrors the modbus-connection check, but reads the data accesses directly from the raw
		// connection rather than from client settings.
		String instanceFromlink = ModbusLogicalAddressHelper.getDatastruct(
				linkElements).getInstance();
		String typeFromLink = ModbusLogicalAddressHelper.getDatastruct(
				linkElements).getType();

		if (instanceFromlink
				.equalsIgnoreCase("Send")) {
			if (connection.getTransmissionDataAccess() == null) {
				return false;
			}

			IfaceDataTypeArray adt = (IfaceDataTypeArray) connection
					.getTransmissionDataAccess().getDatatype();
			if (!typeFromLink
					.equalsIgnoreCase(DatatypeUtilities.getArrayTypeStringForLink(adt))) {
				getLogger()
						.trace(
								"resolveLinkToIMInterface(): data type in link not matching model: "
										+ typeFromLink
										+ ", expected: "
										+ DatatypeUtilities
												.getArrayTypeStringForLink(
														adt));
				return false;
			}
		} else if (instanceFromlink
				.equalsIgnoreCase("Receive")) {

			if (connection.getReceptionDataAccess() == null) {
				return false;
			}

			IfaceDataTypeArray adt = (IfaceDataTypeArray) connection
					.getReceptionDataAccess().getDatatype();
			if (!typeFromLink
					.equalsIgnoreCase(DatatypeUtilities.getArrayTypeStringForLink(adt))) {
				getLogger()
						.trace(
								"resolveLinkToIMInterface(): data type in link not matching model: "
										+ typeFromLink
										+ ", expected: "
										+ DatatypeUtilities
												.getArrayTypeStringForLink(
														adt));
				return false;
			}
		} else {
			getLogger()
					.trace(
							"resolveLinkToIMInterface(): data type of array in link is neither Send nor Receive");
			return false;
		}
		return true;
	}

	/**
	 * @param connection
	 *            the {@link Connection} ({@link ModbusConnection} or
	 *            {@link RawConnection}) where the link should be resolved
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @return checks the data component of the link (that is, for an array index)
	 *         whether the data type of the {@link Connection} matches the one
	 *         of the link and whether the index is numerical
	 */
	private static boolean checkArrayElementPart(Connection connection,
			Link[] linkElements) {
		// The data element's type must match, case-insensitively, the full datatype string of the
		// connection's known datatype, and its instance must parse as an int. No range check
		// happens here, so "-1" or a huge index passes. For example "7" passes, while "x7" logs a
		// handled exception and fails.
		String typeFromLink = ModbusLogicalAddressHelper.getData(linkElements)
				.getType();
		String instanceFromlink = ModbusLogicalAddressHelper.getData(
				linkElements).getInstance();
		// The datatype comes from ModbusModelUtils for the connection as a whole, not from
		// whichever of Send or Receive the link names.
		AIfaceDataType arraytype = ModbusModelUtils.getKnownDataTypeOfConnection(connection);
		if (!typeFromLink
				.equalsIgnoreCase(DatatypeUtilities.getFullStringForDataType(arraytype))) {
			getLogger()
					.trace(
							"resolveLinkToIMInterface(): array element data types don't match: model has "
									+ DatatypeUtilities.getFullStringForDataType(arraytype)
									+ " BUT link has: " + typeFromLink);
			return false;
		} else {
			try {
				Integer.parseInt(instanceFromlink);
				return true;
			} catch (NumberFormatException nfe) {
				ExceptionLogger
						.handledException(
								"ModbusLinkResolver: array index not a numerical value in the logical address",
								nfe);
				return false; //array index from link is not a numerical value!
			}
		}
	}

	/**
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @param modbusConn
	 *            the {@link ModbusConnection} where the link should be
	 *            resolved
	 * @param functionFromLink
	 *            the connection name from the link
	 * @return the {@link IMInterface} of the ModbusConnection (transmission or
	 *         reception)
	 */
	private static IMInterface resolveModbusCon(Link[] linkElements,
			ModbusConnection modbusConn, String functionFromLink) {
		// With a datastruct part, its instance picks the access: Send gives transmission, Receive
		// gives reception, and anything else gives null. Without one, the configured function code
		// decides the direction.
		if (linkElements.length > ModbusLogicalAddressHelper.DATASTRUCT_POSITION) {
			String instanceFromlink = ModbusLogicalAddressHelper
					.getDatastruct(linkElements).getInstance();
			if (instanceFromlink
					.equalsIgnoreCase("Send")) {
				return new ModbusAbsVarWrapper(modbusConn
						.getModbusClientSettings().getTransmissionDataAccess());
			} else if (instanceFromlink
					.equalsIgnoreCase("Receive")) {
				return new ModbusAbsVarWrapper(modbusConn.getModbusClientSettings().getReceptionDataAccess());
			}
			return null;
		} else {
			// A connection in server mode has no client direction to infer, so a link without a
			// datastruct part resolves to nothing.
			if(modbusConn.isServerMode()){
				return null; 
			}
			
			// The four read codes map to reception and the four write codes to transmission; any
			// other function code leaves the switch and returns null.
			switch(modbusConn.getModbusClientSettings().getFunctionCode()){
			case READ_HOLDING_REGISTERS4X:
			case READ_INPUT_REGISTERS3X:
			case READ_DISCRETE_INPUTS1X:
			case READ_COILS0X:
				//reception
				return new ModbusAbsVarWrapper(modbusConn.getModbusClientSettings().getReceptionDataAccess());
			case WRITE_MULTIPLE_REGISTERS4X:
			case WRITE_SINGLE_REGISTER4X:
			case WRITE_SINGLE_COIL0X:
			case WRITE_MULTIPLE_COILS0X:
				//transmission
				return new ModbusAbsVarWrapper(modbusConn.getModbusClientSettings().getTransmissionDataAccess());
			}
			return null;
		}
	}

	/**
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @param rawConn
	 *            the {@link RawConnection} where the link should be resolved
	 * @param functionFromLink
	 *            the connection name from the link
	 * @return the {@link IMInterface} of the RawConnection (transmission or
	 *         reception)
	 */
	private static IMInterface resolveRawConnection(Link[] linkElements,
			RawConnection rawConn, String functionFromLink) {

		// Stays null when the communication type is neither TRANSMISSION nor RECEPTION, and that
		// null is what gets returned.
		IMInterface interfaceToCallOn = null;

		// Same datastruct rule as resolveModbusCon; only the short-link fallback differs, using
		// the communication type instead of a function code.
		if (linkElements.length > ModbusLogicalAddressHelper.DATASTRUCT_POSITION) {
			String instanceFromlink = ModbusLogicalAddressHelper
					.getDatastruct(linkElements).getInstance();
			if (instanceFromlink
					.equalsIgnoreCase("Send")) {
				
				return new ModbusAbsVarWrapper(rawConn
						.getTransmissionDataAccess());
			} else if (instanceFromlink
					.equalsIgnoreCase("Receive")) {
				
				return new ModbusAbsVarWrapper(rawConn.getReceptionDataAccess());
			}
			return null;
		} else {
			switch (rawConn.getCommunicationType()) {
			case TRANSMISSION:
				interfaceToCallOn = new ModbusAbsVarWrapper(rawConn
						.getTransmissionDataAccess());
				break;
			case RECEPTION:
				interfaceToCallOn = new ModbusAbsVarWrapper(rawConn
						.getReceptionDataAccess());
				break;
			}
			return interfaceToCallOn;
		}
	}

	/**
	 * @param modbusConfiguration
	 *            the {@link ModbusConfiguration} in which the
	 *            {@link ModbusServerTable} will be searched
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @return the IMInterface (if everything matched), otherwise null
	 * @throws SecurityException
	 * @throws NoSuchMethodException
	 * @throws IllegalArgumentException
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private static IMInterface resolveServerTable(
			ModbusConfiguration modbusConfiguration, Link[] linkElements)
			throws SecurityException, NoSuchMethodException,
			IllegalArgumentException, IllegalAccessException,
			InvocationTargetException {

		// Bails out before any reflection when the configuration is not deemed to have a server
		// table, so links to it resolve to null rather than to an empty range.
		if(!ModbusModelUtils.isServerTableDeemedConfigured(modbusConfiguration)){//no servertable configured
			getLogger().trace("Modbus configuration does not contain any modbus server connections! therefore we should ignore any resolutions to it..");
			return null;
		}
		
		String functionNameFromLink = null;
		Method method = null;
		ModbusServerRange msr = null;

		// The connection instance names the register range. A name with no matching range ends in
		// an exception in getMethodName, and the caller's catch turns it into null.
		ModbusRegisterRanges range = ModbusRegisterRanges
				.getByName(ModbusLogicalAddressHelper.getConnection(
						linkElements).getInstance());

		String methodName = getMethodName(range);

		// The getter name is derived from the model metadata and invoked reflectively on the
		// configuration's server table; passing null as the argument array makes both the lookup
		// and the call argument-free.
		method = ModbusServerTable.class.getMethod(methodName, null);
		Object objectResult = method.invoke(modbusConfiguration
				.getModbusServerTable(), null);
		msr = (ModbusServerRange)objectResult;
		
		// The wrapper's display name is the reference value for both the connection instance and
		// the function instance, so both must equal it exactly.
		ModbusAbsVarWrapper modbusAbsVarWrapper = new ModbusAbsVarWrapper(msr); 

		/* connection should match the server range */
		functionNameFromLink = ModbusLogicalAddressHelper.getConnection(
				linkElements).getInstance();
		String typeFromLink = ModbusLogicalAddressHelper.getConnection(
				linkElements).getType();
		// Case-sensitive comparison; unlike the client paths, no equalsIgnoreCase is used for the
		// names here.
		if (!functionNameFromLink.equals(modbusAbsVarWrapper
				.getDisplayName())) {
			getLogger()
					.trace(
							"resolveServerTable(): connections don't match: model has "
									+ modbusAbsVarWrapper.getDisplayName()
									+ ":"
									+ "servertable"
									+ " BUT link has: " + functionNameFromLink
									+ ":" + typeFromLink);
			return null;
		} else {
			functionNameFromLink = ModbusLogicalAddressHelper.getFunction(
					linkElements).getInstance();
			typeFromLink = ModbusLogicalAddressHelper.getFunction(linkElements)
					.getType();
			// Both conditions are required: the function type must be exactly "function" and its
			// instance the range's display name.
			if (!(typeFromLink
					.equals("function") &&
					functionNameFromLink
					.equals(modbusAbsVarWrapper.getDisplayName()))) {
				getLogger()
						.trace(
								"resolveServerTable(): functions don't match: model has "
										+ modbusAbsVarWrapper.getDisplayName()
										+ ":"
										+ "function"
										+ " BUT link has: "
										+ functionNameFromLink + ":"
										+ typeFromLink);
				return null;
			} else {
				// Only values other than Send and Receive are rejected. Either value returns the
				// same range wrapper, whose own input flag fixes the direction.
				String instanceFromLink = ModbusLogicalAddressHelper.getDatastruct(linkElements).getInstance();
				if (!(instanceFromLink.equalsIgnoreCase("Receive") ||
					instanceFromLink.equalsIgnoreCase("Send"))){
					getLogger().trace("resolveServerTable(): link contains neither Send nor Receive");
					return null;
				}

				/* transmission or reception data type */
				typeFromLink = ModbusLogicalAddressHelper.getDatastruct(
						linkElements).getType();
				IfaceDataTypeArray arr = (IfaceDataTypeArray)modbusAbsVarWrapper.getDatatype();
				// Compared case-sensitively here, whereas the client-connection checks ignore case
				// for the same datastruct type.
				if (!typeFromLink.equals(DatatypeUtilities.getArrayTypeStringForLink(arr))) {
					getLogger()
							.trace(
									"resolveServerTable(): data types don't match: model has "
											+ DatatypeUtilities.getFullStringForDataType(modbusAbsVarWrapper.getDatatype())
											+ " BUT link has: "
											+ typeFromLink);
					return null;
				} else {
					// A link without the data element resolves to the whole server range wrapper.
					if (linkElements.length < ModbusLogicalAddressHelper.MAXLENGTH) { //no array index in the link, so found!
						return modbusAbsVarWrapper;
					} else {
						typeFromLink = ModbusLogicalAddressHelper.getData(linkElements).getType();

						String instanceFromlink = ModbusLogicalAddressHelper.getData(linkElements).getInstance();
						
						IfaceDataTypeArray arraytype = (IfaceDataTypeArray)modbusAbsVarWrapper.getDatatype();
						
						// The element type is compared with the array's element type, not with the
						// array type string used for the datastruct part.
						if (!typeFromLink.equalsIgnoreCase(DatatypeUtilities.getFullStringForDataType(arraytype.getArrayType()))) {
							getLogger()
									.trace(
											"resolveServerTable(): array element data types don't match: model has "
													+ DatatypeUtilities.getFullStringForDataType(arraytype.getArrayType())
													+ " BUT link has: "
													+ typeFromLink);
							return null;
						} else {
							// Checked before parsing so that a valid-bit index returns null
							// quietly instead of going through the NumberFormatException path.
							if(instanceFromlink.compareToIgnoreCase("valid") == 0){
								return null; //we do not support valid bits
							}
							try{
								// The index is an absolute register number, not an offset into the
								// range. For example, with start register 100 and length 10 the
								// accepted indices are 100 to 109, and 110 is rejected with a
								// trace message.
								int index = Integer.parseInt(instanceFromlink);
								int inclusiveLowerEnd = msr.getStartRegister();
								int length = msr.getLength();
								int exclusiveHigherEnd = inclusiveLowerEnd+length;
								if(index < exclusiveHigherEnd && index >= inclusiveLowerEnd){
									// The factory receives the absolute register index together
									// with the range, not an index relative to the start.
									return OnDemandModbusRegistersFactory.getArrayIndexElement(msr, index);
								}
								getLogger().trace(String.format("The index %s, was not within range [%s..%s]",index,inclusiveLowerEnd,exclusiveHigherEnd));
								return null;	
							}catch(NumberFormatException nfe){
								getLogger()
										.trace(
												"resolveServerTable(): array element index from link is not a number: "
														+ instanceFromlink);
								ExceptionLogger.logException(nfe);
								return null;	
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Maps each register range to the name of the matching ModbusServerTable structural feature,
	 * then turns that name into a getter name. A feature named modbusServerRange0Read would become
	 * getModbusServerRange0Read. String.replace rewrites every occurrence of "modbus", not only
	 * the first.
	 */
	private static String getMethodName(ModbusRegisterRanges range) {
		String methodName = null;
		switch(range){
		case READ0X:
			methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Read().getName();
			break;
		case WRITE0X:
			methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Write().getName();
			break;
		case READ1X:
			methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange1Read().getName();
			break;
		case READ3X:
			methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange3Read().getName();
			break;
		case READ4X:
			methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Read().getName();
			break;
		case WRITE4X:
			methodName = ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Write().getName();
			break;
		// Ranges not listed above have no server-table feature and raise IllegalStateException,
		// which resolveLinkToIMInterface catches.
		default:throw new IllegalStateException();
		}
		return methodName.replace("modbus", "getModbus"); // getter name derived from the feature name
	}

	/**
	 * @param modbusConn
	 *            the {@link ModbusConnection} where the link should be
	 *            resolved
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @param arrayIndex
	 *            modbus register index
	 * @return the {@link IMInterface} of the ModbusConnection (transmission or
	 *         reception) represented by the given array index
	 */
	private static IMInterface resolveModbusConnectionArrayElement(
			ModbusConnection modbusConn, Link[] linkElements, int arrayIndex) {

		// Matching here uses compareTo and is case-sensitive: only exactly "Send" or "Receive"
		// selects a data access, and any other spelling returns null even if the earlier check
		// accepted it.
		if (ModbusLogicalAddressHelper.getDatastruct(linkElements)
				.getInstance().compareTo("Send") == 0) {

			return OnDemandModbusRegistersFactory.getArrayIndexElement(modbusConn.getModbusClientSettings().getTransmissionDataAccess(), arrayIndex);
		} else if (ModbusLogicalAddressHelper.getDatastruct(linkElements)
				.getInstance().compareTo("Receive") == 0) {

			return OnDemandModbusRegistersFactory.getArrayIndexElement(modbusConn.getModbusClientSettings().getReceptionDataAccess(), arrayIndex);
		}
		return null;
	}

	/**
	 * @param rawConn
	 *            the {@link RawConnection} where the link should be resolved
	 * @param linkElements
	 *            the elements of the link which should be resolved
	 * @param arrayIndex
	 *            modbus register index
	 * @return the {@link IMInterface} of the RawConnection (transmission or
	 *         reception) represented by the given array index
	 */
	private static IMInterface resolveRawConnectionArrayElement(
			RawConnection rawConn, Link[] linkElements, int arrayIndex) {

		// Same case-sensitive Send/Receive selection as for modbus connections, reading the
		// accesses directly from the raw connection.
		if (ModbusLogicalAddressHelper.getDatastruct(linkElements)
				.getInstance().compareTo("Send") == 0) {

			return OnDemandModbusRegistersFactory.getArrayIndexElement(rawConn.getTransmissionDataAccess(), arrayIndex);
		} else if (ModbusLogicalAddressHelper.getDatastruct(linkElements)
				.getInstance().compareTo("Receive") == 0) {

			return OnDemandModbusRegistersFactory.getArrayIndexElement(rawConn.getReceptionDataAccess(), arrayIndex);
		}
		return null;
	}

	/**
	 * Array index proxies are exempt from the resource check because their link is built from the
	 * array variable they point to, which is checked in the recursive call.
	 */
	public static String convertToLinkAddress(IMInterface imInterfaceToConvert) {
		if (imInterfaceToConvert.eResource() == null
				&& !(imInterfaceToConvert instanceof ArrayIndexVarProxy)) { 
			return null; // live object
		}

		IMInterface local = imInterfaceToConvert;
		LinkBuilder builder = new LinkBuilder();
		
		
		/*
		 * Check whether the interface is wrapped in an ABSVariable interface/interfaceImplementation
		 */
		if (local instanceof ModbusAbsVarWrapper) {
			// A wrapper has no link of its own; the link of the wrapped variable is computed
			// recursively and passed through Link and LinkBuilder.
			ModbusAbsVarWrapper wrappedVar = (ModbusAbsVarWrapper) local;
			String unwrappedLink = convertToLinkAddress(wrappedVar
					.unWrapVariable());
			builder = new LinkBuilder(new Link(unwrappedLink)); 
			return builder.toString();
		/*
		 * Otherwise expand the link according to the concrete type.
		 */
		} else if (local instanceof ArrayIndexVarProxy) {

			// Appends one data element to the array variable's link: the element index as instance
			// and the element datatype's full string as type. This is the pair that
			// checkArrayElementPart and resolveServerTable read back. For example, index 3 yields
			// an element with instance "3".
			ArrayIndexVarProxy arrayIndex = (ArrayIndexVarProxy) local;

			String arrayVariable = convertToLinkAddress(arrayIndex
					.getArrayVar());

			builder = new LinkBuilder(new Link(arrayVariable));

			IfaceDataTypeArray array = (IfaceDataTypeArray) arrayIndex
					.getArrayVar().getDatatype();

			String datatype = DatatypeUtilities.getFullStringForDataType(array.getArrayType());

			builder.add(String.valueOf(arrayIndex.getElementIndex()), datatype);
		} else if (local instanceof ModbusDataAccess) {

			ModbusDataAccess access = (ModbusDataAccess) local;

			// Input accesses are named Receive and output accesses Send, matching the resolve
			// side, where Receive selects the reception access.
			String direction = (access.isInput() ? "Receive"
					: "Send");

			IfaceDataTypeArray array = (IfaceDataTypeArray) access.getDatatype();

			/* datatype */
			String arrayBlock = DatatypeUtilities.getArrayTypeStringForLink(array);

			// A data access held directly by a Connection; the branch at the next else handles one
			// nested a level deeper. In both cases the configuration is taken to be the
			// connection's container.
			if (local.eContainer() instanceof Connection) {
				Connection c = (Connection) local.eContainer();

				ModbusConfiguration configuration = (ModbusConfiguration) local
						.eContainer().eContainer();

				Device device = ModbusModelUtils.getDevice(configuration);

				// Only this direct case returns null for a missing device; the nested case below
				// passes null on, and createBasicPart then substitutes the UNKNOWN name.
				if (device == null) {
					return null;
				}

				// The elements follow in the order the resolver reads them: basic part, connection
				// (name and kind), function (enum name), and datastruct (direction and array
				// type).
				builder.add(createBasicPart(device, configuration));
				/* append connection type */
				if (c instanceof UDPConnection) {

					builder.add(c.getConnectionName(),
							"rawudp");
					builder
							.add(((UDPConnection) c).getCommunicationType()
									.getName(),
									"function");
				} else if (c instanceof TCPConnection) {

					builder.add(c.getConnectionName(),
							"rawtcp");
					builder
							.add(((TCPConnection) c).getCommunicationType()
									.getName(),
									"function");

				} else if (c instanceof ModbusConnection) {
					builder.add(c.getConnectionName(),
							"tcpclient");
					builder.add(((ModbusConnection) c).getModbusClientSettings().getFunctionCode().getName(),
							"function");
				} else {
					// Any other Connection subtype has no link kind and raises
					// IllegalStateException.
					throw new IllegalStateException("Unknown case!");
				}
				builder.add(direction, arrayBlock);
			} else if (local.eContainer().eContainer() instanceof Connection) {
				Connection c = (Connection) local.eContainer().eContainer();

				ModbusConfiguration configuration = (ModbusConfiguration) local
						.eContainer().eContainer().eContainer();

				Device device = ModbusModelUtils.getDevice(configuration);

				builder.add(createBasicPart(device, configuration));
				/* append connection type */
				if (c instanceof UDPConnection) {

					builder.add(c.getConnectionName(),
							"rawudp");
					builder
							.add(((UDPConnection) c).getCommunicationType()
									.getName(),
									"function");
				} else if (c instanceof TCPConnection) {

					builder.add(c.getConnectionName(),
							"rawtcp");
					builder
							.add(((TCPConnection) c).getCommunicationType()
									.getName(),
									"function");

				} else if (c instanceof ModbusConnection) {
					builder.add(c.getConnectionName(),
							"tcpclient");
					builder.add(((ModbusConnection) c).getModbusClientSettings().getFunctionCode().getName(),
							"function");
				} else {
					throw new IllegalStateException("Unknown case!");
				}
				builder.add(direction, arrayBlock);
			}

		} else if (local instanceof ModbusServerRange) {

			// The range name is written as both the connection instance and the function instance,
			// because resolveServerTable requires both to equal the range's display name.
			ModbusServerRange serverRange = (ModbusServerRange) local;
			String direction = (serverRange.isInput() ? "Receive"
					: "Send"
							);

			String functioncode = serverRange.getName();

			IfaceDataTypeArray array = (IfaceDataTypeArray) serverRange
					.getDatatype();

			/* datatype */
			String arrayBlock = DatatypeUtilities.getArrayTypeStringForLink(array);

			// A server range is taken to sit two levels below the configuration, under the server
			// table.
			ModbusConfiguration configuration = (ModbusConfiguration) local
					.eContainer().eContainer();

			Device device = ModbusModelUtils.getDevice(configuration);

			builder.add(createBasicPart(device, configuration));
			builder
					.add(
							functioncode,
							"servertable");
			builder.add(functioncode, "function");
			builder.add(direction,
					arrayBlock);

		} else if (local instanceof ModbusConnection) {
			// A bare connection yields only the prefix and the connection element, with no
			// function or datastruct part.
			ModbusConfiguration configuration = (ModbusConfiguration) local
					.eContainer();
			Device device = ModbusModelUtils.getDevice(configuration);
			builder.add(createBasicPart(device, configuration));

			builder.add(
					((Connection) local).getConnectionName(),
					"tcpclient");

		} else if (local instanceof UDPConnection) {
			ModbusConfiguration configuration = (ModbusConfiguration) local
					.eContainer();
			Device device = ModbusModelUtils.getDevice(configuration);
			builder.add(createBasicPart(device, configuration));

			builder.add(
					((Connection) local).getConnectionName(),
					"rawudp");

		} else if (local instanceof TCPConnection) {
			ModbusConfiguration configuration = (ModbusConfiguration) local
					.eContainer();
			Device device = ModbusModelUtils.getDevice(configuration);
			builder.add(createBasicPart(device, configuration));

			builder.add(
					((Connection) local).getConnectionName(),
					"rawtcp");

		} else {
			// Any other interface type is unsupported, and the exception text includes the object.
			throw new IllegalStateException("What is this?" + local);
		}

		return builder.toString();
	}

	/**
	 * @param device
	 *            device
	 * @param modbusConfiguration
	 *            modbus configuration
	 * @return {@link Link} representing the basic part (1st
	 *         and 2nd element) of the link
	 */
	private static Link createBasicPart(Device device,
			ModbusConfiguration modbusConfiguration) {
		// Falls back to UNKNOWN when no device is available, so the link can still be built.
		String pasProtractorUri = null;
		pasProtractorUri = DeviceModelConstants.UNKNOWN;

		if (device != null) {
			pasProtractorUri = device.getName();
		}

		/*
		 * first add the basic parts
		 */
		LinkBuilder builder = new LinkBuilder();
		// The prefix is the DEVICE domain, a device element named after the device, and a modbus
		// element whose instance and type are both the modbus link class.
		builder.addDomain(Link.Domain.DEVICE);
		builder.add(pasProtractorUri,
				Link.Domain.DEVICE.getLinkClass());
		builder.add(Link.Domain.MODBUS.getLinkClass(),
				Link.Domain.MODBUS.getLinkClass());
		return builder.toLink();
	}

	/**
	 * The logger is fetched on each call rather than held in a field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ModbusLinkResolver.class);
	}
}
