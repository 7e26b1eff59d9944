/*
 * Tallies a project's hardware into a bill of materials: a map from order or part number to an
 * InformationBean whose count grows per unit found. accumulateInformationFromProject keeps only
 * devices the DDF service recognises and passes each one to accumulateInformation. IP67 and PMI
 * devices count once as whole devices. PLC, IO and multi devices instead add each logical module,
 * its base module and, optionally, a connector accessory. The same map is changed and returned, so
 * counts add up across devices and calls, and collectForPrinting copies the result into an
 * insertion-ordered map.
 */
package com.dravera.pas.hwconfig.ui.internal.billing.info;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * <h5>Processor Utility for Orderlist Item Data</h5>
 */
public class DeviceProcessor {

	/**
	 * Connector order numbers are kept as strings because they are used directly as map keys.
	 */
	private static String screwHeadModuleConnectorOrderNumber = "313110";
	private static String clampHeadModuleConnectorOrderNumber = "313111";

	/**
	 * Base-module part numbers compared as ints against getBaseModulePartNumber; beans for these
	 * are created with a pack size of 2.
	 */
	private static int compactModuleConnectorSingleOrderNumber = 313115;
	private static int compactModuleConnectorTripleOrderNumber = 313116;

	private static String screwHeadModuleConnectorName = "PSSu A Con 1/4 S (2 pcs.)";
	private static String clampHeadModuleConnectorName = "PSSu A Con 2/8 C (2 pcs.)";

	/**
	 * Iterator - acculumates information from all sources
	 */
	public static Map<String,InformationBean> accumulateInformationFromProject(
			Map<String,InformationBean> data,
			List<Device> devicesFromProject, IDDFService ddfService,
			boolean includeConnectors) {

		// Devices failing all five DDF checks add nothing, and the map from each call is fed into
		// the next, so quantities accumulate over the whole list.
		for (Device device : devicesFromProject) {
			if (ddfService.isPMIDevice(device.getOrderNo())
					|| ddfService.isPLCDevice(device.getOrderNo())
					|| ddfService.isIODevice(device.getOrderNo())
					|| ddfService.isMulti(device.getOrderNo())
					|| ddfService.isIP67Device(device.getOrderNo())) {
				data = accumulateInformation(device, data, includeConnectors);
			}
		}

		return data;
	}

	public static Map<String,InformationBean> accumulateInformation(Device device,
			Map<String,InformationBean> dataMap, boolean includeConnectors) {

		HardwareDevice hd;
		String moduleOrderNumber;
		String baseModulePartNumber;
		BaseModule baseModule;

		// The DDF service is looked up here, not taken from accumulateInformationFromProject's
		// parameter.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

		// IP67 is tested first, so an order number that also passes the PLC, IO or multi checks is
		// counted as a single device bean and its modules are not visited.
		if (ddfService.isIP67Device(device.getOrderNo())) {

			// Create-if-absent then increment: a new bean starts at zero, so the first device of
			// an order number leaves it at one.
			if (!dataMap.containsKey(device.getOrderNo()))
				dataMap.put(device.getOrderNo(), createDeviceBean(device));

			dataMap.get(device.getOrderNo()).incrementQuantity();
		}
		else {
			if (ddfService.isPLCDevice(device.getOrderNo())
					|| ddfService.isIODevice(device.getOrderNo())
					|| ddfService.isMulti(device.getOrderNo())) {

				hd = HwconfigModelUtils.getHardwareDeviceFromParent(device);

				// Both connector beans are added at zero when connectors are included, but each
				// device increments only one of them: CAGE_CLAMP picks clamp-head, any other hint
				// counts as screw-head.
				if (includeConnectors) {

					if (!dataMap.containsKey(clampHeadModuleConnectorOrderNumber))
						dataMap.put(clampHeadModuleConnectorOrderNumber, 
									new InformationBean(
											clampHeadModuleConnectorOrderNumber,
											BillingType.ACCESSORY,
											clampHeadModuleConnectorName));
					if (!dataMap.containsKey(screwHeadModuleConnectorOrderNumber))
						dataMap.put(screwHeadModuleConnectorOrderNumber, 
									new InformationBean(
											screwHeadModuleConnectorOrderNumber,
											BillingType.ACCESSORY,
											screwHeadModuleConnectorName));

					if (hd.getConnectorTypeHint().equals(BaseModuleConnectorType.CAGE_CLAMP))
						dataMap.get(clampHeadModuleConnectorOrderNumber).incrementQuantity();
					else
						dataMap.get(screwHeadModuleConnectorOrderNumber).incrementQuantity();
				}

				// Modules with the same order number, on this or earlier devices, share one bean
				// and raise its count.
				for (Module module : hd.getLogicalModules()) {

					moduleOrderNumber = module.getMetaData()
							.getOrderNumber();
					if (!dataMap.containsKey(moduleOrderNumber)) 
						dataMap.put(moduleOrderNumber, createModuleBean(module));

					dataMap.get(moduleOrderNumber).incrementQuantity();

					baseModule = module.getBaseModule();
					if (baseModule != null) {
						// Base modules share the map with module order numbers, keyed by their
						// part number as text.
						baseModulePartNumber = String.valueOf(baseModule
								.getBaseModulePartNumber());
						if (!dataMap.containsKey(baseModulePartNumber)) 
							dataMap.put(baseModulePartNumber, createBaseModuleBean(baseModule));

						// A compact module counts its base module several times, e.g. an FCU
						// module adds four to the base-module bean.
						if (HwconfigModelUtils.isCompactModule(module)) {
							for (int i = 0; i < getMultiplierOfCompact(module); i++)
								dataMap.get(baseModulePartNumber).incrementQuantity();
						}
						else
							dataMap.get(baseModulePartNumber).incrementQuantity();
					}
				}
			}
			else if (ddfService.isPMIDevice(device.getOrderNo())) {
				if (!dataMap.containsKey(device.getOrderNo()))
					dataMap.put(device.getOrderNo(), 
							createDeviceBean(device));

				dataMap.get(device.getOrderNo()).incrementQuantity();
			}
		}

		return dataMap;
	}

	/**
	 * Maps a compact module's device ID to the number of base-module units it adds; an ID matching
	 * none of the checks throws IllegalStateException, which ends the whole accumulation.
	 */
	private static int getMultiplierOfCompact(Module compactModule) {

		int deviceId = compactModule.getMetaData().getDeviceId();

		if (HwconfigDeviceIDUtils.isFAUModule(deviceId))
			return 3;
		else if (HwconfigDeviceIDUtils.isFCUModule(deviceId))
			return 4;
		else if (HwconfigDeviceIDUtils.is16DIModule(deviceId))
			return 2;
		else if (HwconfigDeviceIDUtils.is16DOModule(deviceId))
			return 2;
		else if (HwconfigDeviceIDUtils.is8DI8DOModule(deviceId))
			return 2;
		else if (HwconfigDeviceIDUtils.isKFEIModule(deviceId))
			return 1;
		else
			throw new IllegalStateException("Compact Module "
					+ compactModule.getMetaData().getModuleName()	+ " has not been catered for.");
	}

	public static Map<String,InformationBean> collectForPrinting(
			Map<String,InformationBean> orderItems) {

		// LinkedHashMap keeps the source map's iteration order; the beans themselves are the same
		// objects, not copies.
		Map<String,InformationBean> collectiveMap = new LinkedHashMap<String,InformationBean>();
		collectiveMap.putAll(orderItems);

		return collectiveMap;
	}

	private static InformationBean createBaseModuleBean(BaseModule bm) {

		// The two compact connector part numbers get a pack size of 2, so e.g. five counted units
		// print as 3 packs.
		if (bm.getBaseModulePartNumber() == compactModuleConnectorSingleOrderNumber
				|| bm.getBaseModulePartNumber() == compactModuleConnectorTripleOrderNumber)

			return new InformationBean(String.valueOf(bm
					.getBaseModulePartNumber()), BillingType.MBUS_BASEMODULE,
					bm.getBaseModuleName(), 2);
		else
			return new InformationBean(String.valueOf(bm
					.getBaseModulePartNumber()), BillingType.MBUS_BASEMODULE,
					bm.getBaseModuleName());
	}

	private static InformationBean createModuleBean(Module m) {

		String orderNumber = m.getMetaData().getOrderNumber();

		// Head modules are billed as device modules, all others as bus modules
		if (HwconfigPackage.eINSTANCE.getHeadModule().isInstance(m))
			return new InformationBean(orderNumber, BillingType.DEVICE_MODULE,
					m.getMetaData().getModuleName());
		else
			return new InformationBean(orderNumber, BillingType.MBUS_MODULE, m
					.getMetaData().getModuleName());
	}

	/**
	 * IP67 and PMI devices are billed as device modules, described by their device type.
	 */
	private static InformationBean createDeviceBean(Device d) {
		return new InformationBean(d.getOrderNo(),
				BillingType.DEVICE_MODULE,
				d.getDeviceType());
	}


}
