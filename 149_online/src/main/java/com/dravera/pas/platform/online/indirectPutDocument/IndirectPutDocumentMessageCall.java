package com.dravera.pas.platform.online.indirectPutDocument;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadDevice;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadProject;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONStringer;

/**
 * Sends the put document request to the indirect download service.
 * The calling thread is blocked until the response arrives or the wait times out.
 * Results are set on the response object passed to the constructor.
 */
public class IndirectPutDocumentMessageCall {

    /**
     * State of one request; the latch is the one the listener counts down.
     */
    IService _service;
    CountDownLatch _latch; 
    IndirectDownloadProject _project;
    IndirectDownloadDevice _device;
    IndirectDownloadResponse _response;
    
    /**
     * Constructor for the message i.e. message parameters.
     *
     */
    IndirectPutDocumentMessageCall(IService service, CountDownLatch latch, IndirectDownloadResponse response,
            IndirectDownloadProject project, IndirectDownloadDevice device) {

        _service = service;
        _latch = latch;
        _response = response;
        _project = project;
        _device = device;
    }
    
    /**
     * Sends a request to the Download Service with the device and project info. 
     * Waits until timeout (301 seconds) for the service response to be received, the message response arrives at the listener
     * and the response will be set at the response object passed to the constructor. 
     * 
     * @throws RuntimeException if the request cannot be built or the wait is interrupted.
     * 
     */
    public void sendAndWait() {

        // Builds a JSON object with project server id, root folder, document name, file path and
        // SD card serial.
        try {
            JSONStringer params = new JSONStringer();

            params.object();

            params.key(IndirectPutDocumentMessages.PARAM_PROJECT_SERVER_ID)
                    .value(_project.projectServerSSPId());

            params.key(IndirectPutDocumentMessages.PARAM_DESTINATION_FOLDER_ROOT)
                    .value(_device.getDownloadDirectory());

            params.key(IndirectPutDocumentMessages.PARAM_DOCUMENT_NAME)
                    .value(_device.getDeviceMd5DocumentName());
            params.key(IndirectPutDocumentMessages.PARAM_FILE_PATH)
                    .value(_device.getMd5FilePath());
            
            // The SD card serial is always sent as an empty string.
            params.key(IndirectPutDocumentMessages.PARAM_SD_CARD_SERIAL).value("");
            
            params.endObject();

            Message jsonMessage = new Message(IndirectDownloadService.INDIRECT_PUT_DOCUMENT_MESSAGE_ID, params);

            // Stored before sending so that the listener can match the reply to this request.
            _response.setRequestId(jsonMessage.getRequestID());

            // Send the request to the service
            IMessage returnValue = _service.send(jsonMessage);

            // A non-zero id on the immediate return means the send itself failed; the latch is
            // then never awaited.
            if (returnValue.getID() != 0) {

                _response.setResponse(IndirectPutDocumentResponse.Response.PAS_REQUEST_FAILED.ordinal(),
                        IndirectPutDocumentResponse.Response.PAS_REQUEST_FAILED.ordinal());

            } else {

                // Waits at most 301 seconds. The result of await is ignored, so on a timeout the
                // response keeps whatever state it had before.
                _latch.await(301L, TimeUnit.SECONDS);
            }

        } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            // An interrupt is recorded as a timeout and then thrown on as an unchecked exception.
            _response.setResponse(IndirectDownloadResponse.Response.PAS_REQUEST_TIMEOUT.ordinal(),
                    IndirectDownloadResponse.Response.PAS_REQUEST_TIMEOUT.ordinal());
            throw new RuntimeException();

        } catch (JSONException e) {
            ExceptionLogger.logException((Exception) e);
            _response.setResponse(IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal(),
                    IndirectDownloadResponse.Response.PAS_REQUEST_FAILED.ordinal());
            throw new RuntimeException();
        }
    }
}
