/*
 * Supplies the service used to write naming data: a static override when one is set, otherwise
 * service 19 from the ServiceProvider singleton.
 */
package com.dravera.pas.platform.online.indirectWriteNamingData;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.ServiceProvider;

public class IndirectWriteNamingDataServiceRetreiver {
	private static IndirectWriteNamingDataServiceRetreiver _override;

	public static void setOverride(IndirectWriteNamingDataServiceRetreiver serviceRetreiver){
		_override = serviceRetreiver;
	}
	
	public IService getWriteNamingService() {
		// The override is static, so it applies to every later caller until setOverride is called
		// with null.
		if (_override != null) {
			return _override.getWriteNamingService();
		}
		// service 19: indirect download service
		return ServiceProvider.getInstance().getService(
				19);
	}

}
