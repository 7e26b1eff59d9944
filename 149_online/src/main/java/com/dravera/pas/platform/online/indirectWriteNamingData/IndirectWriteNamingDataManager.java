/*
 * Checks that a naming entry has every required offline text field filled. If so, it writes the
 * entry to the device over the write service and waits for the reply. The caller's response object
 * is attached to the info and shared with the listener and the message call, which also share one
 * latch. On SERVICE_OK, the entry's online values are synced with its offline ones, and the
 * service is released in a finally block.
 */
package com.dravera.pas.platform.online.indirectWriteNamingData;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;
import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;

import java.util.concurrent.CountDownLatch;

public class IndirectWriteNamingDataManager {
	private CountDownLatch _latch = null;

	/**
	 * A non-null result from either validator is treated as a failure. A name that passes both
	 * validators but starts with "_" is still rejected.
	 */
	boolean isDeviceNameValid(String deviceName) {

		if (NamingObjectsValidator.isName1131RuleCompliant(deviceName) != null)
		{
			return false;
		}
		if (NamingObjectsValidator.isName1131SyntaxCompliant(deviceName) != null) {
			return false;
		}

		if (deviceName.startsWith("_")) {
			return false;
		}	
			
		return true;
	}

	/**
	 * Requires non-empty offline device name, IP, subnet mask and gateway, both DNS entries,
	 * offline order number and product type. The DHCP flag is not checked. For example, an entry
	 * whose second DNS is "" fails even if everything else is filled.
	 */
	boolean isNamingDataValid(DeviceSyncTableEntry deviceNaming) {

		if (deviceNaming.getOfflineDeviceName().length() == 0) {
			return false;
		}

		if (deviceNaming.getOfflineDeviceIP().length() == 0)
			return false;

		if (deviceNaming.getOfflineSubnetMask().length() == 0) {
			return false;
		}

		if (deviceNaming.getOfflineGateway().length() == 0) {
			return false;
		}

		if (deviceNaming.getDnsFirst().length() == 0) {
			return false;
		}

		if (deviceNaming.getDnsSecond().length() == 0) {
			return false;
		}

		if (deviceNaming.getOfflineOrderNo().length() == 0) {
			return false;
		}

		if (deviceNaming.getOfflineProductType().length() == 0) {
			return false;
		}
		return true;
	}

	public void writeNamingData(IndirectDownloadResponse response,
			IndirectWriteNamingDataInfo namingData) {

		namingData.setResponse(response);

		// Invalid data sets PAS_INVALID_NAMING_DATA for both codes. It then returns without
		// getting, using or releasing a service.
		if (isNamingDataValid(namingData.getDeviceSyncTableEntry()) == false) {
			response.setResponse(
					IndirectDownloadResponse.Response.PAS_INVALID_NAMING_DATA.ordinal(),
					IndirectDownloadResponse.Response.PAS_INVALID_NAMING_DATA.ordinal());

		} else {

			// The write service is obtained through the retriever so that a static override can
			// replace service 19.
			IndirectWriteNamingDataServiceRetreiver serviceRetreiver = new IndirectWriteNamingDataServiceRetreiver();

			IService service = serviceRetreiver.getWriteNamingService();

			try {
				_latch = new CountDownLatch(1);

				service.addListener(new IndirectWriteNamingDataServiceListener(
						_latch, response));
				IndirectWriteNamingDataMessageCall callWriteNamingData = new IndirectWriteNamingDataMessageCall(
						service, _latch, namingData, response);

				callWriteNamingData.sendAndWait();

				// Only a SERVICE_OK status copies offline values to online. A failed send, a
				// malformed reply or a device error leaves the online side unchanged.
				if( response.response().equals(IndirectDownloadResponse.Response.SERVICE_OK) ) {
					namingData.getDeviceSyncTableEntry().syncOnlineWithOffline();
				}
				
			} finally {

				service.release();

			}

		}
	}

}
