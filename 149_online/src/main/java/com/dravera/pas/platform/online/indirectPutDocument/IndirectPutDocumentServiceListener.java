package com.dravera.pas.platform.online.indirectPutDocument;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.MessageUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadResponse;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadService;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener for the put document reply; it works like the download listener but uses the put
 * document message id and trace id.
 */
public class IndirectPutDocumentServiceListener implements IListener {
    
    private CountDownLatch _responseLatch;
    private IndirectDownloadResponse _response;

    /**
     * Listener constructor.
     *
     * @param responseLatch is the counter to wait on for the service response.
     * @param response is the DeviceEvent response to be returned by the application.
     */
    IndirectPutDocumentServiceListener(CountDownLatch responseLatch, IndirectDownloadResponse response) {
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
        // Replies with another message id or request id are ignored, which leaves the latch closed
        // for them.
        if (message.getID() == IndirectDownloadService.INDIRECT_PUT_DOCUMENT_MESSAGE_ID
                && message.getRequestID() == _response.getRequestId()) {

            String messageType = MessageUtils.traceIdFromMessage(message);

            // A reply with the right id but an unexpected trace id is recorded as a malformed
            // service error instead of being parsed.
            if (messageType.equals(IndirectPutDocumentMessages.RESULT_TRACE_ID)) {
                _response = responseFromMessage(message);
            } else {
                _response.setResponse(IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(),
                        IndirectDownloadResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());
            }

            // Counts down for both parsed and malformed replies, so the waiting sender wakes in
            // either case.
            _responseLatch.countDown();
        }
    }

    /**
     * Build a {@link IndirectDownloadResponse} from the returned service message.
     *
     * @param message from the download service.
     * @return IndirectDownloadResponse
     */
    public IndirectDownloadResponse responseFromMessage(final IMessage message) {
        
        // Both result fields must be integers; if either is missing or not numeric, the catch
        // records a malformed service error.
        try {
            JSONObject jobj = new JSONObject(message.getContents());
            int status = jobj.getInt(IndirectPutDocumentMessages.RESULT_PARAM_STATUS);
            int detailedStatus = jobj.getInt(IndirectPutDocumentMessages.RESULT_PARAM_DETAILED_STATUS);

            _response.setResponse(status,detailedStatus);

            return _response;

        } catch (JSONException jsonEx){
            ExceptionLogger.logException((Exception) jsonEx);
            _response.setResponse(IndirectDownloadResponse.Response.SERVICE_ERROR.ordinal(),
                    IndirectDownloadResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());
            return _response;
        }
    }
}
