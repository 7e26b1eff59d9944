/*
 * Sends one write-file request and blocks until a matching reply arrives or the wait runs out. The
 * backup file is split into its parent path and its name, and these are sent with the device
 * project root as message id 1. Before sending, the request id is stored in the shared response
 * object so the listener can match the reply. The listener then counts down the shared latch. Send
 * failures, interrupts and JSON errors are written into that same response as status codes.
 */
package com.dravera.pas.platform.online.indirectBackup.indirectWriteFile;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.online.indirectBackup.IndirectBackupResponse;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONStringer;

public class IndirectWriteBackupCall {

    /**
     * Shared with the listener: carries the request id out and the final status codes back.
     */
    IndirectBackupResponse _response;
    CountDownLatch _latch;
    IService _service;
    File _backupFile;
    String _deviceProjectRoot;

    // params and local variables necessary for listener and send are passed to constructor
    IndirectWriteBackupCall(IndirectBackupResponse response, IService service, CountDownLatch latch, File backupFile, String deviceProjectRoot) {
        _response = response;
        _latch = latch;
        _service = service;
        _backupFile = backupFile;
        _deviceProjectRoot = deviceProjectRoot;
    }

    /**
     * This function is Blocking in nature
     */
    public void sendAndWait() {

        try {
            JSONStringer params = new JSONStringer();
            params.object()
            .key(IndirectWriteBackupMessages.PARAM_ROOT_FOLDER).value(_deviceProjectRoot)
            .key(IndirectWriteBackupMessages.PARAM_SOURCE_FILE_PATH).value(_backupFile.getParent())
            .key(IndirectWriteBackupMessages.PARAM_SOURCE_FILE_NAME).value(_backupFile.getName())
            .endObject();

            // message id 1: write file request
            Message jsonMessage = new Message(1, params);
            // Set before sending so that a reply arriving immediately can already be matched by
            // the listener.
            _response.setRequestId(jsonMessage.getRequestID());
            IMessage returnValue = _service.send(jsonMessage);

            // A nonzero id on the value send returns counts as a failed send, and the wait is
            // skipped.
            if(returnValue.getID() != 0) {
                _response.setResponse(IndirectBackupResponse.Response.PAS_RESPONSE_SEND_FAILED.ordinal(), IndirectBackupResponse.Response.PAS_RESPONSE_SEND_FAILED.ordinal());
            } else {
                // Waits at most 300 + 1 = 301 seconds. The await result is not read, so on expiry
                // the response keeps its earlier values.
                _latch.await(IndirectWriteBackupMessages.TIMEOUT_SECONDS_WRITE_BACKUP + 1L, TimeUnit.SECONDS);
            }

        } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            // An interrupt is reported with the timeout code.
            _response.setResponse(IndirectBackupResponse.Response.PAS_REQUEST_TIMEOUT.ordinal(), IndirectBackupResponse.Response.PAS_REQUEST_TIMEOUT.ordinal());
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
            _response.setResponse(IndirectBackupResponse.Response.PAS_REQUEST_FAILED.ordinal(), IndirectBackupResponse.Response.PAS_REQUEST_FAILED.ordinal());
        }
    }
}
