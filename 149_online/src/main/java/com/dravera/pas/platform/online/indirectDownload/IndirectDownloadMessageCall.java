/*
 * Sends one indirect download request to the service and blocks until the shared latch is released
 * or the wait times out. The request is a JSON object built from project and device data. Failures
 * are recorded as codes on the shared response, and the outcome is the state of that response
 * after return. A send rejected by its return ID is recorded without waiting. Interrupts and JSON
 * errors also set a code but then throw an unchecked exception.
 */
package com.dravera.pas.platform.online.indirectDownload;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONStringer;

public class IndirectDownloadMessageCall {

	IService _service;
	CountDownLatch _latch;
	IndirectDownloadProject _project;
	IndirectDownloadDevice _device;
	IndirectDownloadResponse _response;

	IndirectDownloadMessageCall(IService service, CountDownLatch latch, IndirectDownloadResponse response, 
			IndirectDownloadProject project, IndirectDownloadDevice device){

		_service = service;
		_latch = latch;
		_response = response;
		_project = project;
		_device = device;
	}

	public void sendAndWait(){

		try {
            JSONStringer params = new JSONStringer();
                        
            //send the SDCard serial if the device is bound, empty otherwise
			String boundToSDCardSecureSerial = ((_device.isBoundToSDCard())?_device.getBoundToSDCardSerialNumber():"");
			
            params.object().
			key(IndirectDownloadMessages.PARAM_PROJECT_SERVER_ID).value(_project.projectServerSSPId()).
			key(IndirectDownloadMessages.PARAM_DESTINATION_FOLDER_ROOT).value(_device.getDownloadDirectory()).
			key(IndirectDownloadMessages.PARAM_DEVICE_DDL_SSPID).value(_project.docDistId()).
			key(IndirectDownloadMessages.PARAM_DDL_PATH).value(_project.projectBinURI()).
			key(IndirectDownloadMessages.PARAM_DEVICE_NAME).value(_device.deviceName()).
			key(IndirectDownloadMessages.PARAM_SD_CARD_SERIAL).value(boundToSDCardSecureSerial).					
			endObject();

			//create the message.
			Message jsonMessage = new Message(3, params);
			// The request ID is stored on the response before sending, so it is set before any
			// reply can arrive.
			_response.setRequestId(jsonMessage.getRequestID());

			//send the message.
			IMessage returnValue = _service.send(jsonMessage);

			//check the return value.
			if (returnValue.getID() != 0){

				// A non-zero return ID counts as a failed send, so the latch is never awaited.
				_response.setResponse(
						IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal(), 
						IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal());

			}else{

				//wait for signal from return value/listener etc
				_latch.await(IndirectDownloadMessages.INDIRECT_DOWNLOAD_SERVICE_TIMEOUT_SECONDS + 1, TimeUnit.SECONDS);
			}

		} catch (InterruptedException e) {

			ExceptionLogger.logException(e);
			// An interrupted wait is recorded as a timeout. The exception then propagates, and the
			// manager's finally still releases the service.
			_response.setResponse(
					IndirectDownloadResponse.Response.PAS_REQUEST_TIMEOUT.ordinal(), 
					IndirectDownloadResponse.Response.PAS_REQUEST_TIMEOUT.ordinal());				

			throw new RuntimeException();

		} catch (JSONException e) {

			ExceptionLogger.logException(e);
			// A JSON build error means the message was never sent.
			_response.setResponse(
					IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal(), 
					IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal());

			throw new RuntimeException();
		}
	}
}
