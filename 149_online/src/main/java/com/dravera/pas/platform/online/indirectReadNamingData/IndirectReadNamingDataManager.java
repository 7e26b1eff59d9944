/*
 * Runs one read of naming data over service 19 and blocks the caller until the device answers or
 * the wait ends. It creates the response and registers a listener before sending. The listener and
 * the message call share one latch and that response. It then sends and waits, attaches the
 * response to the info object, and returns it.
 */
package com.dravera.pas.platform.online.indirectReadNamingData;

import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.online.indirectNamingData.SDCardNamingUtil;

import java.util.concurrent.CountDownLatch;

public class IndirectReadNamingDataManager {

	private CountDownLatch _latch = null;
	private static IndirectReadNamingDataManager _instance;
	private IndirectReadNamingDataResponse _response;

	public IndirectReadNamingDataResponse readNamingData(
			IndirectReadNamingDataInfo namingData) {
		_response = new IndirectReadNamingDataResponse(
				namingData.getDeviceProjectRoot());
		// service 19: indirect download service
		IService service = ServiceProvider.getInstance().getService(19);
		try {

			_latch = new CountDownLatch(1);
			// The listener must be registered before sendAndWait sends, or a fast reply could
			// arrive with nobody listening for it.
			service.addListener(new IndirectReadNamingDataServiceListener(
					_latch, _response, namingData));
			IndirectReadNamingDataMessageCall callReadNamingData = new IndirectReadNamingDataMessageCall(
					service, _latch, namingData, _response);

			// Runs after the listener is registered and before the command is sent.
			SDCardNamingUtil.clearOnlineamingData(namingData);

			callReadNamingData.sendAndWait();

			namingData.setResponse(_response);
		} finally {

			// Runs even when sendAndWait throws on interruption or a JSON error, so the service is
			// released on every path.
			service.release();

		}

		return _response;

	}

}
