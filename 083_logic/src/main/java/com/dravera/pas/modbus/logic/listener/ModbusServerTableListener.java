/*
 * Reacts to changes on whatever it is attached to, but acts only when a configuration's server
 * table reference gets a new table. It then names that table's ranges after the owning device.
 */
package com.dravera.pas.modbus.logic.listener;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * Listens on a Modbus configuration (put there by the editor through the configuration's
 * controller): when a server table is set, its ranges get their interface names for the device.
 */
public class ModbusServerTableListener extends AdapterImpl {

	@Override
	public void notifyChanged(Notification notification) {
		// All three checks must hold: a null new value, such as a table being removed, and
		// notifications from other objects are ignored.
		if (notification.getFeature() == ModbusPackage.eINSTANCE.getModbusConfiguration_ModbusServerTable()
				&& notification.getNewValue() instanceof ModbusServerTable
				&& notification.getNotifier() instanceof ModbusConfiguration) {
			Device device = ModbusModelUtils.getDevice((ModbusConfiguration) notification.getNotifier());
			// A configuration that is not on a device leaves the ranges as they are.
			if (device != null) {
				ModbusUtils.setServerRangesInterfaceNames((ModbusServerTable) notification.getNewValue(), device.getName());
			}
		}
	}
}
