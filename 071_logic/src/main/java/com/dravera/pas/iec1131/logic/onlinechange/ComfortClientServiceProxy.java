package com.dravera.pas.iec1131.logic.onlinechange;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.ActiveOnlineChangesResults;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.DevNameResNamePLCID;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OC_ChannelInfo;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OC_DevResourceInfo;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeOperationResult;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeRequestData;
import com.dravera.pas.hal.builder.runtime.logic.onlinechange.PouTypeActiveOnlineChangeInfo;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUCRCUtils;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceErrorHandler;
import com.dravera.pas.platform.communication.service.ServiceException;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Proxy to the Comfort Client Online Change Service. Calls can be made to the
 * Comfort Client Online Change Service via this proxy.
 */
public class ComfortClientServiceProxy implements IListener {

    private IService _onlineChangeService = null;// service to the online change plugin in Comfort Client.

    private static final Logger _logger = Logger.getLogger(ComfortClientServiceProxy.class); // Logger

    private Map<Integer, OnlineChangeOperationResult> _onlineChangeResponses = new HashMap<Integer, OnlineChangeOperationResult>(); // Map of the request id of a request for Online Change to the response object for that request id.

    private volatile boolean _onlineChangeResponseReceived = false;

    private volatile boolean _activeOnlineChangeResponseReceived = false;

    // Map of the request id of a request for the Active Online Changes to the Respons object to update when the response arrives.
    private Map<Integer, ActiveOnlineChangesResults> _activeOnlineChangesResponse = new HashMap<Integer, ActiveOnlineChangesResults>();

    private ActiveOnlineChangesResults _activeOnlineChangesResults;

    IPasProject _pasProj = null;

    private static final String EMPTY_FIELD = "--"; // value displayed in the column where there is no value available

    private static final int WAIT_TIME = 100; // loop delay in milliseconds to wait for response.

    /**
     * Default Constructor.
     */
    public ComfortClientServiceProxy() throws Exception {

    }

    /**
     * sends the online request to the comfort client online service
     * @param pasProj the project the online change is requested for
     * @param onlineChangeRequestData the parameter data required for the Comfort Client Online Change request.
     * @param onlineChangeResult the result of the Online change available at each level after the request has been sent.
     */
    public void sendOnlineChangesRequest(final IPasProject pasProj, final OnlineChangeRequestData onlineChangeRequestData,
            final OnlineChangeOperationResult onlineChangeResult) {
        _pasProj = pasProj;
        JSONStringer params;
        getNewService();
        // Sets a provisional overall result before anything is sent. If sending fails early, this
        // value stays in place alongside the build error.
        onlineChangeResult.setComfortClientOnlineChangeOverallResult(Messages
                .getOnlineChangeOverallResultString(1028));
        if (_onlineChangeService == null) {
            _logger.error("The OnlineChange Service is NULL. This should never be the case.");
            onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
            return;
        }

        try {
            // Create the JSON string to send to the Comfort Client.
            params = createJsonOnlineChangeRequest(onlineChangeRequestData);
            if (params == null) {
                _logger.error("Error creating Json String to send to Comfort Client for Online Change");
                onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
                return;
            }
            try {
                // Send the Message containing the JSON String to the Comfort Client.
                IMessage message = new Message(1, params);
                int requestId = message.getRequestID();
                // Registers the result object under this message's request ID so the asynchronous
                // response handler can find it. Entries are never removed, so the map keeps
                // growing with each request.
                _onlineChangeResponses.put(requestId, onlineChangeResult);
                // The flag must be reset after the result is registered and before the message is
                // sent. Otherwise a leftover true from an earlier request would end the wait loop
                // at once.
                _onlineChangeResponseReceived = false;
                new ServiceErrorHandler(_onlineChangeService).sendMessage(message, this);
            } catch (ServiceException e) {
                ExceptionLogger.logException(e);
                onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
                return;
            } catch (RuntimeException e) { // general catch
                ExceptionLogger.logException(e);
                onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
                return;
            }

            // Blocks the calling thread until receive() delivers the response with request ID 1.
            // The only thing that ends the wait is the flag, which handleOnlineChangeResponse
            // always sets in its finally block. If no response ever comes, this loop runs until
            // the calling thread is interrupted, which ends the wait with an error.
            while (!_onlineChangeResponseReceived) {
                // wait for response to come back from Comfort Client before continueing
                try {
                    Thread.sleep(WAIT_TIME);
                } catch (InterruptedException e) {
                    ExceptionLogger.logException(e);
                    Thread.currentThread().interrupt();
                    onlineChangeResult.setBuildError(Messages.MSG_ONLINE_CHANGE_UNEXPECTED_ERROR);
                    break;
                }
            }
        } finally {
            // The service is released on every exit path, including the early returns inside the
            // try block.
            releaseService();
        }

    }

    /**
     * Sends a request to Comfort Client to retrieve the active Online Changes for the given PLCs.
     * @param devNameResNamePLCIDList the List of unique PLCs (Device, Resource, PLC ID) to query.
     * @param activeOnlineChangesResults the result of the Active Online Changes sent by the Comfort Client after the request has been received.
     */
    public void sendActiveOnlineChangesRequest(final Collection<DevNameResNamePLCID> devNameResNamePLCIDList,
            final ActiveOnlineChangesResults activeOnlineChangesResults) {
        _activeOnlineChangesResults = activeOnlineChangesResults;
        JSONStringer params;
        getNewService();
        if (_onlineChangeService == null) {
            _logger.error("The OnlineChange Service is NULL this should never be the case.");
            _activeOnlineChangesResults.setGeneralError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
            return;
        }
        try {
            // The JSON String to send to Comfort Client.
            params = createJsonActiveOnlineChangeRequest(devNameResNamePLCIDList);
            if (params == null) {
                _logger.error("Error Creating Json String to send to Comfort Client for Show Active Online Changes.");
                _activeOnlineChangesResults.setGeneralError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
                return;
            }
            try {
                // Send the Message to Comfort Client containing the JSON String above.
                IMessage message = new Message(2, params);
                int requestId = message.getRequestID();
                _activeOnlineChangesResponse.put(requestId, activeOnlineChangesResults);
                // The flag is reset before sending, for the same reason as in the online change
                // request.
                _activeOnlineChangeResponseReceived = false;
                new ServiceErrorHandler(_onlineChangeService).sendMessage(message, this);
            } catch (ServiceException e) {
                ExceptionLogger.logException(e);
                _activeOnlineChangesResults.setGeneralError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
                return;
            } catch (RuntimeException e) { // general catch
                ExceptionLogger.logException(e);
                _activeOnlineChangesResults.setGeneralError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
                return;
            }
            // wait for response to come back from Comfort Client before continuing
            while (!_activeOnlineChangeResponseReceived) {

                try {
                    Thread.sleep(WAIT_TIME);
                } catch (InterruptedException e) {
                    ExceptionLogger.logException(e);
                    Thread.currentThread().interrupt();
                    _activeOnlineChangesResults.setGeneralError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
                    break;
                }
            }
        } finally {
            releaseService();
        }
    }

    /**
     * Creates the JSON String to send to Comfort Client to query the active Online Changes.
     * @param devNameResNamePlcIDList the list of unique PLCs (Device, Resource, PLC id) to query.
     * @return The JSON String to send to Comfort Client, or null if it could not be created.
     */
    public JSONStringer createJsonActiveOnlineChangeRequest(final Collection<DevNameResNamePLCID> devNameResNamePlcIDList) {
        JSONStringer params = new JSONStringer();
        try {
            // Builds an object of the form {"para_reqPlcQueryInfoList":[{plcId, deviceName,
            // resourceName}, ...]}. An empty collection produces an empty array.
            params.object().key("para_reqPlcQueryInfoList").array();

            for (DevNameResNamePLCID devNameResNamePlcID : devNameResNamePlcIDList) {
                params.object().key("para_dataPlcId").value(devNameResNamePlcID.getPlcID())
                        .key("para_dataDeviceName").value(devNameResNamePlcID.getDeviceName())
                        .key("para_dataResourceName").value(devNameResNamePlcID.getResourceName())
                        .endObject();

            }
            params.endArray().endObject();
        } catch (JSONException e) {
            ExceptionLogger.logException(e);
            return null;
        }
        return params;
    }

    private JSONStringer createJsonOnlineChangeRequest(final OnlineChangeRequestData onlineChangeRequestData) {
        JSONStringer params = new JSONStringer();

        try {

            params.object().key("para_reqPouTypeInfo").object()
                    .key("para_dataPouTypeName").value(onlineChangeRequestData.getPouTypeName())
                    .key("para_dataPouTypeChecksum").value(onlineChangeRequestData.getPouTypeChecksum())
                    .key("para_dataPouCodeAccessId").value(onlineChangeRequestData.getPouCodeAccessId())
                    .key("para_dataLogOnInfo").value(onlineChangeRequestData.getLogOnInfo())
                    .key("para_dataPouTypeResourceInfoList").array();

            Collection<OC_DevResourceInfo> devResInfolist = onlineChangeRequestData.getPerDevResInfoList();

            for (OC_DevResourceInfo devResInfo : devResInfolist) {
                createJsonResourceInfo(params, devResInfo);
            }

            params.endArray().endObject().endObject();

        } catch (JSONException e) {
            ExceptionLogger.logException(e);
            // Unlike the active-changes builder, a JSON failure here is rethrown as a
            // RuntimeException rather than returned as null. The caller's null check therefore
            // does not catch it, and the exception passes through sendOnlineChangesRequest after
            // the finally block releases the service.
            throw new RuntimeException(e);
        }

        return params;
    }

    private void createJsonResourceInfo(final JSONStringer params, final OC_DevResourceInfo resInfo) throws JSONException {
        // A null resource entry writes nothing. The early return also skips the endArray and
        // endObject calls below, which keeps the JSON nesting balanced.
        if (resInfo == null) {
            return;
        }
        else {
            params.object().key("para_dataResourceIsFailsafe").value(resInfo.getIsFailSafe())
                    .key("para_dataDeviceName").value(resInfo.getDeviceName())
                    .key("para_dataResourceName").value(resInfo.getResourceName())
                    .key("para_dataPlcId").value(resInfo.getPlcId()).key("para_dataPsvId")
                    .value(resInfo.getPsvId()).key("para_dataChannelInfoList").array();

            // Channel A is always written and is expected to be non-null. Channel B is optional
            // and is omitted from the array when it is null.
            OC_ChannelInfo channelInfo = resInfo.getChannelAInfo();
            createJsonChannelInfo(params, channelInfo);

            channelInfo = resInfo.getChannelBInfo();
            if (channelInfo != null) {

                createJsonChannelInfo(params, channelInfo);
            }
        }
        params.endArray().endObject();

    }

    private void createJsonChannelInfo(final JSONStringer params, final OC_ChannelInfo channelInfo) throws JSONException {
        params.object().key("para_dataChannel").value(channelInfo.get_channel())
                .key("para_dataCodeDocumentName").value(channelInfo.getCodeDocName())
                .key("para_dataCodeDocumentFilePath").value(channelInfo.getCodeDocPath())
                .key("para_dataDataDocumentName").value(channelInfo.getDataDocName())
                .key("para_dataDataDocumentFilePath").value(channelInfo.getDataDocPath()).endObject();
    }

    /**
     * Releases the Comfort Client Service.
     */
    public synchronized void releaseService() {
        if (_onlineChangeService != null) {
            _onlineChangeService.release();
            _onlineChangeService = null;
        }
    }

    /**
     * Synchronized together with releaseService, so that a release cannot interleave with
     * acquiring a new service.
     */
    private synchronized void getNewService() {
        IServiceProvider _serviceProvider = ServiceProvider.getInstance();

        releaseService();
        // Any previous service is released first, so only one service instance is held at a time.
        // The service is released again in the finally block of each request method.
        _onlineChangeService = _serviceProvider.getService(14);
    }

    @Override
    public void receive(final IMessage message) {
        _logger.debug("Comfort Client Message received: " + message);
        // Message ID 1 is an online change response and ID 2 is an active online changes response,
        // matching the IDs used when sending. Any other ID is ignored.
        switch (message.getID()) {
        case 1: {
            handleOnlineChangeResponse(message);
            break;
        }

        case 2: {
            handleActiveOnlineChangesResponse(message);
            break;
        }

        default: {
            break;
        }
        }
    }

    /**
     * handle the response from Comfort Client.
     */
    private synchronized void handleOnlineChangeResponse(final IMessage message) {

        int requestId = message.getRequestID();
        OnlineChangeOperationResult onlineChangeOperationResult = _onlineChangeResponses.get(requestId);

        // A response with no registered request is dropped without a result being set. The finally
        // block still sets the received flag, which ends any pending wait.
        if (onlineChangeOperationResult == null) {
            _logger.error("Response ID is not the same as request id");
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(message.getContents());
            Integer overallResult = jsonObject.getInt("para_respOverallResourceResult");

            onlineChangeOperationResult.setComfortClientOnlineChangeOverallResult(Messages
                    .getOnlineChangeOverallResultString(overallResult));

            // if result is not final download success.
            if (!overallResult.equals(1025)) {
                // set the error type.
                onlineChangeOperationResult.setErrorType(3);

                JSONArray resourceResponseList = jsonObject.getJSONArray("para_respResourceResultList");
                List<JSONObject> resourceResponseObjectList = new ArrayList<JSONObject>();

                for (int i = 0; i < resourceResponseList.length(); i++) {
                    JSONObject resourceResponseJsonObj = resourceResponseList.getJSONObject(i);
                    String deviceName = resourceResponseJsonObj.getString("para_dataDeviceName");
                    String resourceName = resourceResponseJsonObj.getString("para_dataResourceName");
                    String plcId = resourceResponseJsonObj.getString("para_dataPlcId");
                    int ocResult = resourceResponseJsonObj.getInt("para_dataResourceResult");

                    onlineChangeOperationResult.addOnlineChangeError(deviceName, resourceName, ocResult);

                }
            }
        } catch (JSONException ex) {
            ExceptionLogger.logException(ex);
            ex.printStackTrace();

        } finally {
            _onlineChangeResponseReceived = true;
        }

    }

    /**
     * handle the message sent back from Comfort Client in response to the Show Active Online Changes request.
     */
    private synchronized void handleActiveOnlineChangesResponse(final IMessage message) {
        int requestId = message.getRequestID();
        try {
            ActiveOnlineChangesResults activeOnlineChangesResult = _activeOnlineChangesResponse.get(requestId);
            if (activeOnlineChangesResult == null) {
                _logger.error("Response ID requestId is not the same as request id in " + _activeOnlineChangesResponse.keySet());
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(message.getContents());
                int result = jsonObject.getInt("para_respOverallResourceResult");
                activeOnlineChangesResult.setRequestOverallResult(result);

                // Returns the active project that is open in the DS
                Project prj = PlatformLogicPlugin.getProjectManager().getActiveProject();
                AstController astCntrl = AstControllerFactory.getInstance().getAstController(prj);

                JSONArray resourceResponseList = jsonObject.getJSONArray("para_dataResourceResponseList");
                Collection<String> deviceList = new ArrayList<String>();

                // check for NL_SHOW_ONLINE_CHANGE_RES_STATUS_FAIL_PRJ_DEV_CONNECTION error which indicates that the project is not reachable.
                for (int resResponseEntry = 0; resResponseEntry < resourceResponseList.length(); resResponseEntry++) {

                    JSONObject resourceRespons = resourceResponseList.getJSONObject(resResponseEntry);
                    int resourceResultCode = resourceRespons.getInt("para_dataResourceResult");
                    if (resourceResultCode == 1039) {
                        activeOnlineChangesResult.setDeviceProjectConnectionError(true);
                        // saves the name of the device for error reporting later.
                        String deviceName = resourceRespons.getString("para_dataDeviceName");
                        deviceList.add(deviceName);
                    }

                }
                // The flag may have been set before this response arrived, because the results
                // object is supplied by the caller. In that case this branch is taken even when
                // the loop above found no 1039 entries.
                if (activeOnlineChangesResult.isDeviceProjectConnectionError()) {
                    // If the project is not reachable set the error and return.Message will be displayed in view.
                    String deviceNames = deviceList.toString();
                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prj);
                    String devProjNotReachableErr = createDeviceNotReachableErrorMessage(pasProject.getName(), deviceNames);
                    // The two empty names and the three EMPTY_FIELD columns put the error text in
                    // the resource result column of one row.
                    PouTypeActiveOnlineChangeInfo pouTypeActiveOnlineChangeInfo = new PouTypeActiveOnlineChangeInfo("", "",
                            devProjNotReachableErr, EMPTY_FIELD, EMPTY_FIELD, EMPTY_FIELD);
                    activeOnlineChangesResult.addPOUTypeActiveOnlineChangesResult(pouTypeActiveOnlineChangeInfo);
                    return;
                }

                // Collect the pouType Data (offlineChecksum, onlineChecksum)
                for (int resResponseEntry = 0; resResponseEntry < resourceResponseList.length(); resResponseEntry++) {
                    JSONObject resourceRespons = resourceResponseList.getJSONObject(resResponseEntry);
                    String resourceName = resourceRespons.getString("para_dataResourceName");
                    String deviceName = resourceRespons.getString("para_dataDeviceName");

                    // The result code is read as a string here, although the first loop read it
                    // with getInt. Integer.parseInt throws NumberFormatException for a non-numeric
                    // value, and the catch below turns that into a general error.
                    String resourceResultCode = resourceRespons.getString("para_dataResourceResult");
                    String resourceResult = Messages.getActiveOnlineResourceChangeString(Integer.parseInt(resourceResultCode));

                    // result code 1026 gets no entry.
                    if (resourceResultCode.equals(Integer.toString(1026))) {
                        continue;
                    }
                    else if (resourceResultCode.equals(Integer.toString(1027))) {
                        // Only 1027 resources are broken down per POU type. In their rows the
                        // resource result column is left blank, because the checksums carry the
                        // information instead.
                        resourceResult = "";
                        JSONArray pouTypeResultList = resourceRespons.getJSONArray("para_respPouTypeResultList");

                        // Get the information about the PouType in the resource.(offLineCheckSum, OnLineCheckSum)
                        for (int pouTypeResponseEntry = 0; pouTypeResponseEntry < pouTypeResultList.length(); pouTypeResponseEntry++) {

                            JSONObject pouTypeRespons = pouTypeResultList.getJSONObject(pouTypeResponseEntry);
                            String pouType = pouTypeRespons.getString("para_dataPouTypeName");
                            String onlinePOUTypeCheckSum = pouTypeRespons.getString("para_dataCheckSum");

                            // the online checksum arrives as a decimal string; convert it to an upper-case hex number.
                            Long myLong = new Long(onlinePOUTypeCheckSum);
                            // For example, a decimal string of "4660" becomes "1234", and "70000"
                            // becomes "11170", which is then cut to "1170" below. A non-numeric
                            // string throws NumberFormatException at the line above, and that
                            // exception is caught by the outer handler.
                            String onlinePOUTypeCheckHexSum = Long.toHexString(myLong).toUpperCase();// the hexLong
                            // on line checksum should only be 4 hex digits
                            onlinePOUTypeCheckHexSum = this.getFourCharCRC(onlinePOUTypeCheckHexSum);

                            // get the offline checksum for the specific pouType in the pouTypeResultList
                            NamedPouGetter pouGetter = new NamedPouGetter(pouType);
                            // Looks up the offline POU by the name the controller reported in the
                            // AST of the active project. If no POU with that name exists, elem is
                            // null and a general error is set.
                            astCntrl.getAstRoot().apply(pouGetter);
                            PElem elem = pouGetter.getNamedPouAsElem();
                            if (elem == null) {
                                _logger.error("POU type not found in the active project: " + pouType);
                                activeOnlineChangesResult.setGeneralError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
                                return;
                            }

                            Program program = (Program) ProjectNavigation.getPOUByID(prj, elem.getId());
                            PElem pou = astCntrl.getElemById(program.getId());
                            // get the offline checksum for the Pou Type
                            String fullOffLineCheckSum = POUCRCUtils.getHexCrc(pou, prj);
                            // should only be 4 hex digits
                            String offlinePOUTypeCheckSum = getFourCharCRC(fullOffLineCheckSum);

                            PouTypeActiveOnlineChangeInfo pouTypeActiveOnlineChangeInfo = new PouTypeActiveOnlineChangeInfo(
                                    deviceName, resourceName, resourceResult, pouType, offlinePOUTypeCheckSum,
                                    onlinePOUTypeCheckHexSum);
                            activeOnlineChangesResult.addPOUTypeActiveOnlineChangesResult(pouTypeActiveOnlineChangeInfo);

                        }
                    }
                    else {
                        PouTypeActiveOnlineChangeInfo pouTypeActiveOnlineChangeInfo = new PouTypeActiveOnlineChangeInfo(
                                deviceName, resourceName, resourceResult, EMPTY_FIELD, EMPTY_FIELD, EMPTY_FIELD);
                        activeOnlineChangesResult.addPOUTypeActiveOnlineChangesResult(pouTypeActiveOnlineChangeInfo);
                    }

                }
            } catch (JSONException ex) {
                ExceptionLogger.logException(ex);
                activeOnlineChangesResult.setGeneralError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
                ex.printStackTrace();
            } catch (NumberFormatException ne) {
                ExceptionLogger.logException(ne);
                activeOnlineChangesResult.setGeneralError(Messages.MSG_ACTIVE_ONLINE_CHANGE_UNEXPECTED_ERROR);
                ne.printStackTrace();
            }

        } finally {
            _activeOnlineChangeResponseReceived = true;
        }

    }

    /**
     * Returns the Error Message that will be displayed for the device project not reachable error.
     * @param projectName name of the project
     * @param deviceNames the names of the devices that could not be reached.
     * @return the error message to be displayed.
     */
    String createDeviceNotReachableErrorMessage(final String projectName, final String deviceNames) {
        String comfortClientOnlineChangeResult = "";

        comfortClientOnlineChangeResult = NLS.bind(Messages.MSG_DEVICE_PROJ_NOT_REACHABLE, new Object[]{projectName, deviceNames});
        return comfortClientOnlineChangeResult;
    }

    /**
     * Returns the last 4 positions of a passed String in upper case, left-padded with zeros if it is shorter, or an
     * empty String for null.
     */
    public static String getFourCharCRC(final String crc) {
        String retCRC = "";

        // Keeps only the last four characters when the input is longer. For example, "1A2B3C"
        // becomes "2B3C". A null input matches no branch and returns "".
        if ((crc != null) && (crc.length() > 4)) {
            int len = crc.length();
            retCRC = crc.substring(len - 4, len).toUpperCase();
        }
        else if ((crc != null) && (crc.length() == 4)) {
            retCRC = crc;
        }
        else if ((crc != null) && (crc.length() < 4)) {
            retCRC = "0000".substring(crc.length()) + crc;
        }

        return retCRC;
    }

}
