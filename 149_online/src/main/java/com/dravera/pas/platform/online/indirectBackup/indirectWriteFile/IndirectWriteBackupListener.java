/*
 * Handles replies to the write-file request. It acts only on messages with id 1 whose request id
 * equals the one the call stored in the shared response. A reply with the write-response trace id
 * has its status and detailed status copied into the response; any other trace id marks it
 * malformed. The latch is then counted down, which releases the thread waiting in the call.
 */
package com.dravera.pas.platform.online.indirectBackup.indirectWriteFile;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.MessageUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.indirectBackup.IndirectBackupResponse;

import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class IndirectWriteBackupListener implements IListener {

    private CountDownLatch _responseLatch;
    private IndirectBackupResponse _response;

    IndirectWriteBackupListener(CountDownLatch responseLatch, IndirectBackupResponse response){
        _responseLatch = responseLatch;
        _response = response;
    }

    /**
     * Override the default implementation of the IListener receive() interface.
     *
     * @param message
     */

    @Override
    public void receive(IMessage message) {

        // Other ids or request ids pass untouched and leave the latch closed.
        if (message.getID() == 1 &&
                message.getRequestID() == _response.getRequestId()) {

            String messageType = MessageUtils.traceIdFromMessage(message);

            if (messageType.equals(IndirectWriteBackupMessages.RESULT_TRACE_ID)) {
                // Returns the same shared instance it mutated, so the caller's object still holds
                // the result.
                _response = responseFromMessage(message);
            } else {
                _response.setResponse(IndirectBackupResponse.Response.PAS_RESPONSE_MALFORMED.ordinal(), IndirectBackupResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());
            }

            // Runs after the response is set, so the released thread sees the final codes.
            _responseLatch.countDown();
        }
    }

    /**
     * Extract JSON to IndirectBackupResponse instance
     *
     * @param message
     */

    public IndirectBackupResponse responseFromMessage(IMessage message) {

        try {
            // A missing key, a non-integer value or bad JSON sends control to the catch block,
            // which marks the response malformed.
            JSONObject jobj = new JSONObject(message.getContents());
            int status = jobj.getInt(IndirectWriteBackupMessages.RESULT_PARAM_STATUS);
            int detailedStatus = jobj.getInt(IndirectWriteBackupMessages.RESULT_PARAM_DETAILED_STATUS);
            _response.setResponse(status, detailedStatus);
            return _response;
        }
        catch (JSONException jsonEx) {
            ExceptionLogger.logException(jsonEx);
            _response.setResponse(IndirectBackupResponse.Response.PAS_RESPONSE_MALFORMED.ordinal(), IndirectBackupResponse.Response.PAS_RESPONSE_MALFORMED.ordinal());
            return _response;
        }
    }
}
