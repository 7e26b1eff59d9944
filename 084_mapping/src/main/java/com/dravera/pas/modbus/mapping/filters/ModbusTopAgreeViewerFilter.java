package com.dravera.pas.modbus.mapping.filters;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import org.eclipse.jface.viewers.Viewer;

/**
 * This Filter will be set to TOP Agree.
 */
public class ModbusTopAgreeViewerFilter extends AbstractMappingCommonViewerFilter {

	/**
	 * The constructor.
	 */
	public ModbusTopAgreeViewerFilter() {
		// nothing to do here yet
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ViewerFilter#select(org.eclipse.jface.viewers
	 * .Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// Admits only elements that can take a boolean input: boolean input connections, non-empty
		// write coil ranges, readable data accesses and boolean input variables.
		Object investigate = element;
		// CONNECTIONS
		if (investigate instanceof Connection){
			return ModbusUtils.isBooleanInputConnection((Connection)investigate);
		}
		if (investigate instanceof IMAbstractVariable) {
			IMAbstractVariable absVar = (IMAbstractVariable) investigate;
			// VARIABLES
			if (absVar.getAspectID() == 9) {
				if(absVar.getDatatype() instanceof IfaceDataTypeArray){
					if(absVar instanceof ModbusServerRange){
						ModbusServerRange modbusServerRange = (ModbusServerRange) absVar;
						ModbusRegisterRanges range = ModbusModelUtils.getServerTableRegisterRange(modbusServerRange);
						// Server ranges other than a non-empty WRITE0X range are rejected outright
						// and never reach the boolean input check below.
						if(range == ModbusRegisterRanges.WRITE0X && modbusServerRange.getLength() > 0){
							// only a non-empty write coil range is allowed
							return true;
						}
						return false;
					}else if (absVar instanceof ModbusDataAccess){
						ModbusDataAccess mda = (ModbusDataAccess) absVar;
						// now get the connection and check if the given DataBit is in a connection and on the correct register range
						Connection connection = ModbusModelUtils.getConnection(mda);
						if(ModbusPackage.eINSTANCE.getModbusConnection().isInstance(connection)){
							// this is a modbus connection with a given register, now allow only ranges depending on the function codes
							ModbusConnection mc = (ModbusConnection) connection;
							// Only coil and discrete input reads pass; every other function code
							// is rejected.
							switch (mc.getModbusClientSettings().getFunctionCode()) {
							case READ_COILS0X:
							case READ_DISCRETE_INPUTS1X:
								return true;
							default:
								return false;
							}
						} else if(ModbusPackage.eINSTANCE.getRawConnection().isInstance(connection)){
							// this is a raw connection, now allow reception connections
							RawConnection rc = (RawConnection) connection;
							switch (rc.getCommunicationType()) {
							case TRANSMISSION:
								return false;
							case RECEPTION:
								return true;
							case TRANSMISSION_RECEPTION:
								// only allow to choose the receptionDataAccess, to not generate an ambiguous choice !!!
								return rc.getReceptionDataAccess().equals(mda);
							default:
								// An unlisted communication type, or a connection that is neither
								// Modbus nor raw, falls through to the boolean input check below.
								break;
							}
						}
					} else if(element instanceof ArrayRangeWrapper){
						return true;
					}
				}
				// Non-array variables, and arrays not decided above, pass only as boolean inputs.
				if (absVar.isInput() && absVar.getDatatype() instanceof IfaceDataTypeBool) {
					// it is a boolean input -> allow to connect
					return true;
				} 
				// do not allow this connection!
				return false;
			}
		}
		return true;
	}

}
