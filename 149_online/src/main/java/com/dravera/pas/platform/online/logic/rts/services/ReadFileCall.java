package com.dravera.pas.platform.online.logic.rts.services;

import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.online.logic.JSONResult;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.json.JSONStringer;

/**
 * This class handles the asynchronous call of communication service to download projects from server workspace to client
 * system.
 *
 */
public class ReadFileCall implements IRunnableWithProgress {
    /** path to the destination file for download */
    private String _destinationFilePath;

    /** the number of the SSP server whose project is to be downloaded */
    private String _projectServerId;

    /** The name of the zip file on ws-ssp */
    private String _sourceFileName;

    /** Service to read file from server */
    private IService _readFileService;

    /** Containing feedback about the download */
    private JSONResult _result;

    /** Listener. */
    private IOnlineSourceEventListener _progressListener;

    /**
     * Constructor to initialize result, project server id, Destination file path , Source file name, IOnlineSourceEventListner
     *
     * @param result Result of the onlinetransfer containing status
     * @param projectServerId Server id on the SSP workspace
     * @param destinationFilePath Destination path on the user PC
     * @param sourceFileName source file location on the SSP workspace
     * @param progressListener Listener for the upload call
     */
    public ReadFileCall(
            final JSONResult result,
            final String projectServerId,
            final String destinationFilePath,
            final String sourceFileName,
            final IOnlineSourceEventListener progressListener) {
        _result = result;
        _projectServerId = projectServerId;
        _destinationFilePath = destinationFilePath;
        _sourceFileName = sourceFileName;
        _progressListener = progressListener;
    }

    /** Releases the service used to read the file */
    public void releaseService() {
        if (_readFileService != null) {
            _readFileService.release();
        }
    }

    /** {@inheritDoc} */
    public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
        // A cancelled action returns before any service is obtained, so the result is left as it
        // was and releaseService has nothing to release.
        if (_progressListener != null && _progressListener.isActionCancelled()) {
            PlatformCorePlugin.getLogger(ReadFileCall.class).debug("Upload cancelled");
            return;
        }

        /*
         * Leverage the CountDownLatch synchronizer to block until the latch is decremented as many times as a initial
         * parameter.
         */
        final CountDownLatch responseLatch = new CountDownLatch(1);
        final CountDownLatch finalResultLatch = new CountDownLatch(1);
        /* JSONStringer to assemble the informaiton needed for the communication service call */
        final JSONStringer params = new JSONStringer();
        /* Obtain service instance */
        _readFileService = ServiceProvider.getInstance().getService(EngineeringProjectMessages.ID_SERVICE);
        /* Register a listener to receive from the communication service */
        _readFileService.addListener(new ReadFileListener(responseLatch, finalResultLatch, _result, _progressListener));
        /* Status of the messages exchanged */
        IMessage sendStatus = null;
        Message msg = null;

        /* Try adding the message and parameters to the JSONStringer object. */
        try {
            params.object()
                    .key(EngineeringProjectMessages.PARA_EP_RD_REQ_PSV_ID)
                    .value(_projectServerId)
                    .key(EngineeringProjectMessages.PARA_EP_RD_REQ_DEST_FILE_PATH)
                    .value(_destinationFilePath)
                    .key(EngineeringProjectMessages.PARA_EP_RD_REQ_SRC_FILE_NAME)
                    .value(_sourceFileName)
                    .endObject();
            msg = new Message(EngineeringProjectMessages.MSG_EP_READ_FILE_REQUEST, params);

            sendStatus = _readFileService.send(msg);
            if (sendStatus != null && sendStatus.getID() != 0) {
                // message send error
                PlatformCorePlugin.getLogger(ReadFileCall.class).error(sendStatus.getContents());
                // Both latches are counted down so the awaits below return at once; the result is
                // marked as failed here.
                _result.setState(JSONResult.State.FAILURE);
                responseLatch.countDown();
                finalResultLatch.countDown();
                return;
            }
        } catch (Exception ex) {
            PlatformCorePlugin.getLogger(ReadFileCall.class).error(ex.getMessage(), ex);
            _result.setState(JSONResult.State.FAILURE);
            responseLatch.countDown();
            finalResultLatch.countDown();
        }

        // The short response timeout is checked first; if it runs out, the 15 minute transfer wait
        // is skipped because of the short-circuit.
        if (!responseLatch.await(EngineeringProjectMessages.RESPONSE_TIMEOUT_SECS, TimeUnit.SECONDS)
                || !finalResultLatch.await(EngineeringProjectMessages.DOWNLOAD_TIMEOUT_MINUTES, TimeUnit.MINUTES)) {
            // timed out waiting for the response or the final result
            _result.setState(JSONResult.State.FAILURE);
        }
    }
}
