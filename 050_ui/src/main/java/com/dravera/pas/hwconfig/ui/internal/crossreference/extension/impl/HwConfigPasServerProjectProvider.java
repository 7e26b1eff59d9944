/*
 * Gathers, for each device in the project model that has a hardware device, its name, IP address,
 * order number and the names of its non-head logical modules. Each device becomes one row of
 * Devices.csv, in a directory named after the project. saveDataForPasServer builds the DeviceInfo
 * list and writeToCSV writes it. IO errors are logged, not rethrown.
 */
package com.dravera.pas.hwconfig.ui.internal.crossreference.extension.impl;

import au.com.bytecode.opencsv.CSVWriter;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IPasServerProjectProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of PasServerProjectProvider extension point for
 * HardwareConfiguration
 * 
 *
 */
public class HwConfigPasServerProjectProvider implements
		IPasServerProjectProvider {

	@Override
	public void saveDataForPasServer(IPasProject proj) {
		List<DeviceInfo> devInfos = new ArrayList<DeviceInfo>();
		final List<Device> devices = DeviceModelUtils
				.getDevicesFromProject(proj.getModel());
		for (Device dev : devices) {
			String deviceName = dev.getName();
			String ipAddress = dev.getIpAddress();
			String orderNo = dev.getOrderNo();
			List<String> modules = new ArrayList<String>();
			HardwareDevice hwDev = HwconfigModelUtils
					.getHardwareDeviceFromParent(dev);
			// Devices without a hardware device are left out entirely rather than written with an
			// empty module list.
			if (hwDev != null) {
				for (Module lmodule : hwDev.getLogicalModules()) {
					if (!(lmodule instanceof HeadModule)) {
						modules.add(lmodule.getMetaData().getModuleName());
					}
				}
				devInfos.add(new DeviceInfo(deviceName, ipAddress, orderNo,
						modules));
			}
		}

		writeToCSV(proj, devInfos);

	}

	/**
	 * Writer to CSV File
	 * 
	 * @param proj
	 *            IPasProject
	 * @param devInfos
	 *            List<DeviceInfo>
	 */
	private void writeToCSV(IPasProject proj, List<DeviceInfo> devInfos) {
		try {
			// The project name is used as a relative path, so the directory is resolved against
			// the working directory of the process. mkdir creates only that last level.
			File dir = new File(proj.getName());
			if (!dir.exists()) {
				dir.mkdir();
			}
			File file = new File(dir, "Devices.csv");
			if (!file.exists()) {
				file.createNewFile();
			}

			// The file is opened in overwrite mode, so every save replaces the earlier rows.
			CSVWriter csvOutput = new CSVWriter(new FileWriter(file, false), ',');
			try {
				Iterator<DeviceInfo> iterator = devInfos.iterator();
				while (iterator.hasNext()) {
					DeviceInfo next = iterator.next();
					// Each row is the array from DeviceInfo.toArray, written with a comma
					// separator.
					csvOutput.writeNext(next.toArray());
				}

				csvOutput.flush();
				csvOutput.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			} finally {
				csvOutput.close();
			}
		} catch (IOException e) {
			// Failures are only logged, so the caller cannot tell whether Devices.csv was written.
			ExceptionLogger.logException(e);
		}
	}

}
