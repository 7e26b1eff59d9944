/*
 * Default source for the firmware update service and the request timestamp. It asks the shared
 * ServiceProvider for service 16 and converts a Date into SSP time through FirmwareTimeUtil, as
 * whole seconds and a fraction of a second. The update runner passes the same Date to both time
 * methods, so the two parts describe one instant.
 */
package com.dravera.pas.network.firmware.service;

import com.dravera.pas.network.firmware.utils.FirmwareTimeUtil;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.ServiceProvider;

import java.util.Date;

public class FirmwareServiceRetreiver implements IFirmwareServiceRetreiver
{
	@Override
	public IService getFirmwareUpdateService() {
		IServiceProvider serviceProvider = ServiceProvider.getInstance();
		// A fresh lookup on every call; the update runner adds itself as listener and releases the
		// service when it finishes.
		IService service = serviceProvider.getService(16);
		return service;
	}

	@Override
	public int seconds(Date timestamp) {
		int fullSeconds = FirmwareTimeUtil.getSSPTimeFullSeconds(timestamp);
		return fullSeconds;
	}

	@Override
	public int fractionSeconds(Date timestamp) {
		int fractionSeconds = FirmwareTimeUtil.getSSPTimeFractionsOfSecond(timestamp);
		return fractionSeconds;
	}
}
