/*
 * Supplies on-demand array elements for Modbus data accesses and server table ranges, where an
 * element is a proxy variable addressed by its register number. getArrayIndexElement checks that a
 * register lies within the array's start address and length. It then converts the register to a
 * zero-based offset for ArrayIndexVarProxiesFactory and stamps the proxy with the register number
 * again, so names and links show the real address. getProxyArrayVar maps a connection to the data
 * access of its direction, and flattenAbstractVariable collects the Modbus variables mapped
 * beneath a variable's link.
 */
package com.dravera.pas.modbus.logic.util;

import com.dravera.pas.device.logic.utils.DeviceMapperUtil;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelStringUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collections;
import java.util.List;

/**
 * Factory for ModbusServiceTable Registers. Works with ModbusRegisterArrays.
 * 
 *
 */
public class OnDemandModbusRegistersFactory extends PBaseObjectImpl implements IOnDemandArray {

	/**
	 * @param proxyVar
	 *            ArrayIndexVarProxy
	 * @return String array element name
	 */
	@Override
	public String getArrayElementName(ArrayIndexVarProxy proxyVar) {
		// Names are built per array type, and arrays of any other type get no name.
		if (proxyVar.getArrayVar() instanceof ModbusDataAccess) {
			return ModbusModelStringUtils.getArrayElementName((ModbusDataAccess) proxyVar.getArrayVar(),
					proxyVar.getElementIndex());
		} else if (proxyVar.getArrayVar() instanceof ModbusServerRange) {
			return ModbusModelStringUtils.getArrayElementName((ModbusServerRange) proxyVar.getArrayVar(),
					proxyVar.getElementIndex());
		} else {
			return null;
		}
	}

	/**
	 * @param proxyVar
	 *            ArrayIndexVarProxy
	 * @return IMAbstractVariable Array Element
	 */
	@Override
	public IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy proxyVar) {
		// Dispatches on the array's type to the matching static overload, using the proxy's stored
		// register number as the index.
		if (proxyVar.getArrayVar() instanceof ModbusDataAccess) {
			return getArrayIndexElement((ModbusDataAccess) proxyVar.getArrayVar(), proxyVar.getElementIndex());
		} else if (proxyVar.getArrayVar() instanceof ModbusServerRange) {
			return getArrayIndexElement((ModbusServerRange) proxyVar.getArrayVar(), proxyVar.getElementIndex());
		} else {
			return null;
		}
	}

	/**
	 * @param arrayVar
	 *            Modbus Server Range
	 * @param index
	 *            Array Index
	 * @return IMAbstractVariable Array Element
	 */
	public static IMAbstractVariable getArrayIndexElement(ModbusServerRange arrayVar, int index) {
		// Accepts registers from the start register up to, but not including, start plus length;
		// with start 100 and length 10, registers 100 to 109 resolve and 110 gives null.
		if (index >= arrayVar.getStartRegister() && index < (arrayVar.getStartRegister() + arrayVar.getLength())) {
			return getArrayVarProxyElement(arrayVar, index, arrayVar.getStartRegister(), arrayVar.getLength());
		}

		return null;
	}

	/**
	 * @param arrayVar
	 *            ModbusDataAccess
	 * @param index
	 *            Array Index
	 * @return IMAbstractVariable Array Element
	 */
	public static IMAbstractVariable getArrayIndexElement(ModbusDataAccess arrayVar, int index) {
		// Same bound as for server ranges, measured from the data access address.
		if (index >= arrayVar.getAddress() && index < (arrayVar.getAddress() + arrayVar.getLength())) {
			return getArrayVarProxyElement(arrayVar, index, arrayVar.getAddress(), arrayVar.getLength());
		}

		return null;
	}

	/**
	 * @param arrayVar
	 *            IMAbstractVariable Array
	 * @param index
	 *            Array Index
	 * @param beginsAt
	 *            Start Index of Array Element
	 * @param length
	 *            Length of Array
	 * @return IMAbstractVariable Array Element
	 */
	private static IMAbstractVariable getArrayVarProxyElement(IMAbstractVariable arrayVar, int index, int beginsAt,
			int length) {

		IMAbstractVariable var = null;

		// A positive start means indexes are register numbers, so the start is subtracted:
		// register 105 of an array beginning at 100 becomes offset 5.
		if (beginsAt > 0) {

			int appliedIndex = index - beginsAt;

			if (appliedIndex < 0) {
				var = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar, index);
			} else {
				var = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar, appliedIndex);
			}

		} else {
			// A start of zero or less uses the index directly as the offset.
			var = ArrayIndexVarProxiesFactory.getArrayProxyForIndex(arrayVar, index);
		}

		// The element index is reset to the original register number, so in the example the proxy
		// reports 105, not 5; this relies on the factory returning an ArrayIndexVarProxy.
		if (var != null) {
			((ArrayIndexVarProxy) var).setElementIndex(index);
		}

		return var;

	}

	/**
	 * @param abstractVariable
	 *            IMAbstractVariable
	 * @return List of Integer
	 */
	@Override
	public List<Integer> getPreviouslyConnectedIndexes(IMAbstractVariable abstractVariable) {

		// No indexes are reported as previously connected.
		return Collections.emptyList();

	}

	/**
	 * @return integer AspectID
	 */
	@Override
	public int getAspectID() {

		// aspect id of the Modbus aspect
		return 9;
	}

	/**
	 * @param index
	 *            ArrayIndexVarProxy
	 * @return Array Index Element Name
	 */
	@Override
	public String getArrayElementInterfaceName(ArrayIndexVarProxy index) {

		// The interface name is the same string as the element name.
		return this.getArrayElementName(index);
	}

	/**
	 * @param array
	 *            Array
	 * @return Array if not handled.
	 */
	@Override
	public IMAbstractVariable getProxyArrayVar(IMAbstractVariable array) {
		// A connection stands for the data access of its direction: ModbusUtils.isInputConnection
		// selects reception or transmission, read from the client settings for Modbus connections
		// and directly for raw ones.
		if (array instanceof Connection) {
			if (ModbusUtils.isInputConnection((Connection) array)) {
				if (array instanceof ModbusConnection) {
					return ((ModbusConnection) array).getModbusClientSettings().getReceptionDataAccess();
				} else if (array instanceof RawConnection) {
					return ((RawConnection) array).getReceptionDataAccess();
				}
			} else {
				if (array instanceof ModbusConnection) {
					return ((ModbusConnection) array).getModbusClientSettings().getTransmissionDataAccess();
				} else if (array instanceof RawConnection) {
					return ((RawConnection) array).getTransmissionDataAccess();
				}
			}
		}
		// Non-connection variables, and connections of neither kind, are returned unchanged.
		return array;
	}

	/**
	 * 
	 * @param abstractVars
	 *            List of IMAbstractVariable
	 * @param abstractVariable
	 *            IMAbstractVariable Array
	 */
	@Override
	public void flattenAbstractVariable(List<IMAbstractVariable> abstractVars, IMAbstractVariable abstractVariable) {
		// The mappings contained under this variable's link are looked up in the variable's own
		// project.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(abstractVariable);
		Link shortLink = abstractVariable.getLink();
		List<BaseMapping> subContainedMappings = DeviceMapperUtil.getSubContainedMappings(project, shortLink);

		for (BaseMapping mapping : subContainedMappings) {
			for (Link link : mapping.getLinks()) {
				// Only links in the MODBUS domain are resolved; each resolved interface is cast to
				// IMAbstractVariable and appended to the caller's list, and null interfaces are
				// dropped.
				if (link.getSemanticDomain().equals(Link.Domain.MODBUS)) {
					IMInterface resultantInterface = LinkResolverService.getInstance().resolve(project, link)
							.getInterface();
					if (resultantInterface != null) {
						abstractVars.add((IMAbstractVariable) resultantInterface);
					}
				}
			}
		}
	}
}
