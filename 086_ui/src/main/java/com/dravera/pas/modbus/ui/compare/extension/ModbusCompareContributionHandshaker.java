/*
 * Adds a Modbus category to the device compare tree. When the model is a device or a Modbus
 * configuration, its Modbus configuration is found and wrapped with a Modbus tree content provider
 * in a category contribution. A null model, any other model type, or a device without a Modbus
 * configuration yields null, and no category is added.
 */
package com.dravera.pas.modbus.ui.compare.extension;

import com.dravera.pas.device.gui.compare.extension.CompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareCategoryContribution;
import com.dravera.pas.device.gui.compare.extension.ICompareContributionHandshaker;
import com.dravera.pas.device.gui.compare.provider.ICompareTreeCategoryContentProvider;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.compare.ModbusCompareTreeCategoryContentProvider;

import org.eclipse.emf.ecore.EObject;

/**
 * This class provides the {@link ICompareContributionHandshaker} extension.
 * 
 *  <p>
 * It adds a modbus category to the compare. It is done based on the type of the model object to extend
 * (a device or a modbus configuration).
 */
public class ModbusCompareContributionHandshaker implements
		ICompareContributionHandshaker {

	@Override
	public ICompareCategoryContribution performHandshake(EObject model, Device device) {

		CompareCategoryContribution contribution = null;

		if (model != null) {

			// Only the model decides the result; the device argument is not consulted.
			if (model instanceof Device || model instanceof ModbusConfiguration) {

				ModbusConfiguration modbusModel = getCategoryRoot(model);

				if (modbusModel != null) {

					ICompareTreeCategoryContentProvider cp = new ModbusCompareTreeCategoryContentProvider(
							modbusModel);
					contribution = new CompareCategoryContribution(modbusModel, cp);
				}
			}
		}
		
		// A null contribution means this handshaker contributes no category for the model.
		return (ICompareCategoryContribution) contribution;
	}

	private ModbusConfiguration getCategoryRoot(EObject model) {
		
		ModbusConfiguration modbusConfig = null;

		if (model != null) {
			
			if(model instanceof ModbusConfiguration) {
				modbusConfig = (ModbusConfiguration) model;
			} else if(model instanceof Device) {
				// On a device, the configuration is looked up by class through the device
				// services, and this returns null when the device has no Modbus configuration.
				modbusConfig = (ModbusConfiguration)
						  DeviceServiceUtils.getConfigurationOnDevice((Device) model, ModbusConfiguration.class);
			}
		}
		
		return modbusConfig;
	}
}
