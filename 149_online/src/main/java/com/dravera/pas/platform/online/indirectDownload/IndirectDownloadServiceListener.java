package com.dravera.pas.platform.online.indirectDownload;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.MessageUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for the indirect download response that belongs to one request and releases the waiting
 * sender once it has recorded the result.
 */
public class IndirectDownloadServiceListener implements IListener {

    private CountDownLatch _responseLatch;
    private IndirectDownloadResponse _response;

    /**
     * Listener constructor.
     *
     * @param responseLatch is the counter to wait on for the service response.
     * @param response is the DeviceEvent response to be returned by the application.
     */
    IndirectDownloadServiceListener(CountDownLatch responseLatch, IndirectDownloadResponse response) {
        _responseLatch = responseLatch;
        _response = response;
    }

    /**
     * Called by service when message to be received,
     * update download status based on the success code in the response message.
     *
     * @param message from the download service.
     */
    @Override
    public void receive(final IMessage message) {
        // Only a download message carrying the request id stored on the response is handled; other
        // traffic on the shared service is ignored and the latch stays untouched.
        if (message.getID() == IndirectDownloadService.INDIRECT_DOWNLOAD_MESSAGE_ID
                && message.getRequestID() == _response.getRequestId()) {

            String messageType = MessageUtils.traceIdFromMessage(message);

            // A matching id with an unexpected trace id is recorded as a malformed response rather
            // than parsed.
            if (messageType.equals("CIndirectDownloadService::eIndirectDownloadResponse")) {
                _response = deviceResponseFromMessage(message);
            } else {
                _response.setResponse(IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(),
                        IndirectDownloadResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());
            }

            // Counted down on every matching message, parsed or not, so the sender never waits the
            // full timeout for a reply that did arrive.
            _responseLatch.countDown();
        }
    }

    /**
     * Build a {@link IndirectDownloadResponse} from the returned service message.
     *
     * @param message from the download service.
     * @return IndirectDownloadResponse
     */
    public IndirectDownloadResponse deviceResponseFromMessage(final IMessage message) {

        // Both status fields must be present integers; a missing or non-numeric field falls into
        // the catch and is reported as a malformed service error.
        try {
            JSONObject jobj = new JSONObject(message.getContents());
            int status = jobj.getInt("para_Status");
            int detailedStatus = jobj.getInt("para_DetailedStatus");

            _response.setResponse(status, detailedStatus);

            return _response;

        } catch (JSONException jsonEx){
            ExceptionLogger.logException((Exception) jsonEx);
            _response.setResponse(IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(),
                    IndirectDownloadResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());
            return _response;
        }
    }
}
