/*
 * Resolves variable names to access information through the local name service. sendRequest swaps
 * in a fresh service, builds one placeholder per variable in request order, finds the
 * configuration document id for the target entity, stores the placeholders under the new request
 * id and sends a resolve message with this proxy as listener. The reply arrives through receive,
 * which fills the placeholders by position, hands the list to the response handler and releases
 * the service. Only one service is held at a time, so a new request releases whatever an earlier
 * one still holds; failures go through handleError.
 */
package com.dravera.pas.hal.debug.core.lns;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.IGatewayUser;
import com.dravera.pas.hal.debug.core.internal.i18nresources.Messages;
import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.IServiceProvider;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceErrorHandler;
import com.dravera.pas.platform.communication.service.ServiceException;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Class which Provides Interaction with the local name service
 */
public class LocalNameServiceProxy implements IListener, IGatewayUser {

    /**
     * Appended after the escaped, lowercased project name in returnInferredlnsID; for project Demo
     * the full-match pattern prj::demo.entity:.*.mydsrv accepts prj::demo.entity:x.mydsrv, and
     * each unescaped dot matches any character.
     */
    private static final String ENTITY_MYDSRV_REGX = ".entity:.*.mydsrv";

    private static final String PRJ_REGX = "prj::";

    /**
     * Entity ids matching this, such as pss4000.net::a.dm, serve as their own configuration
     * document id.
     */
    private static final String PSS4000_NET_DM_REGX = "pss4000.net::.*.dm";

    private IServiceProvider _serviceProvider = null;
    /**
     * Held between sendRequest and the reply or error that ends it; null after a release or when
     * the provider returned none.
     */
    private IService _lnsService = null;

    private static final Logger _logger = Logger.getLogger(LocalNameServiceProxy.class);

    private ILocalNameServiceProxyResponseHandler _serviceHandler = null;
    /**
     * Placeholder lists keyed by request id, where position i belongs to the i-th requested
     * variable; an entry is removed only after a status 0 reply reaches the handler, so error
     * paths leave it in place.
     */
    private Map<Integer, List<AccessInformation>> _responses = new HashMap<Integer, List<AccessInformation>>();
    private final static String EMPTY_STRING = "";

    /**
     * CTOR. Retrieves the service provider used to reach the LNS
     */
    public LocalNameServiceProxy(ILocalNameServiceProxyResponseHandler serviceHandler) {
        try {
            this._serviceHandler = serviceHandler;

            // Retrieve the service Provider
            _serviceProvider = ServiceProvider.getInstance();

        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
            // A null request id makes handleError only log and release, so no handler is told and
            // _serviceProvider stays null.
            handleError(Messages.getString("MSG_LNS_ERROR"), "Contacting LNS: Failed to get the ServiceProvider" + ex.getStackTrace(),
                    OnlineErrorCodes.PAS_SERVICE_PROVIDER_ERROR, null);
            ex.printStackTrace();
        }

    }

    /**
     * Returns the request id, or -1 when no configuration id is found or an exception occurs
     * before the message exists; a created id is also added to pendingRequests and lnsToIds.
     */
    public int sendRequest(String localNameServerProviderEntityId, List<String> variableNameList, Map<String, Integer> lnsToIds,
            List<Integer> pendingRequests) {

        int requestId = -1;
        // Acquire a fresh LNS service
        getNewService();

        try {
            List<AccessInformation> responses = new ArrayList<AccessInformation>();

            JSONStringer params = new JSONStringer();
            JSONArray variableNames = new JSONArray();

            // build the response list in the exact same order as the service
            // request list
            List<String> copiedvariableNameList = new ArrayList<String>();
            copiedvariableNameList.addAll(variableNameList);
            // indexOf on the copy finds the first position not yet nulled out, so duplicates keep
            // their own slots: for a, b, a the indexes are 0, 1, 2 and each add appends in request
            // order.
            for (String variable : variableNameList) {
                variableNames.put(variable);
                int index = copiedvariableNameList.indexOf(variable);
                responses.add(index, new AccessInformation(variable));
                copiedvariableNameList.set(index, null);
            }

            String lnsConfigID = getLNSConfigIDForEntity(localNameServerProviderEntityId);

            if (lnsConfigID.equals(EMPTY_STRING)) {
                // Needed when no project is open, because dm inference otherwise runs only inside
                // a project check; any other unresolved entity ends the call with -1 before
                // anything is stored or sent.
                if (localNameServerProviderEntityId.matches(PSS4000_NET_DM_REGX)) {
                    lnsConfigID = localNameServerProviderEntityId;
                }
                else {
                    _logger.error("The lnsConfigID for entity " + localNameServerProviderEntityId + " is NULL this should never be the case.");
                    return requestId;
                }
            }

            params.object().key("para_destinationName").value(localNameServerProviderEntityId).key("para_fqVariableNameList")
                    .value(variableNames).key("para_ConfigDocId").value(lnsConfigID).endObject();

            // 1 = resolve variable request
            IMessage message = new Message(1, params);
            // The id is registered in all three places before sending, so the reply finds its
            // placeholder list and the caller can track it.
            requestId = message.getRequestID();
            _responses.put(requestId, responses);
            pendingRequests.add(requestId);
            lnsToIds.put(localNameServerProviderEntityId, requestId);

            // The id has already been recorded and is returned, but no message goes out and the
            // handler gets no error for it.
            if (_lnsService == null) {
                _logger.error("The LNS is NULL this should never be the case. The access info request " + requestId + " won't be sent");
                return requestId;
            }
            else {
                new ServiceErrorHandler(_lnsService).sendMessage(message, this);
            }

        } catch (JSONException e) {
            // If Message creation was not reached, requestId is still -1 and the handler is
            // notified with that value; each catch branch also releases the service through
            // handleError.
            ExceptionLogger.logException((Exception) e);
            handleError(Messages.getString("MSG_LNS_ERROR"), "Subscription Start Error: LNS Communication JSON Exception"
                    + e.getStackTrace().toString(), OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);

        } catch (ServiceException e) {
            ExceptionLogger.logException((Exception) e);
            handleError(Messages.getString("MSG_LNS_ERROR"), "Subscription Start Error: LNS Communication Service Exception " + e,
                    OnlineErrorCodes.PAS_SERVICE_EXCEPTION, requestId);

        } catch (RuntimeException e) {
            // This also catches the RuntimeException that returnInferredlnsID throws when MD5
            // hashing fails.
            ExceptionLogger.logException(e);
            handleError(Messages.getString("MSG_LNS_ERROR"), "Subscription Start Error: LNS Runtime Exception" + e.getStackTrace(),
                    OnlineErrorCodes.PAS_RUNTIME_EXCEPTION, requestId);

        }

        return requestId;

    }

    /**
     * Searches the active project first, then each other project whose Eclipse project is open,
     * returning the first non-empty id and the empty string when none matches or no project
     * exists.
     */
    private String getLNSConfigIDForEntity(String entityID) {

        IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        String lnsID = EMPTY_STRING;
        if (activeProject != null) {

            lnsID = checkProjectForLNSConfigID(activeProject.getModel(), entityID);
            if (lnsID.length() > 0) {
                return lnsID;
            }
        }

        List<IPasProject> projects = PlatformLogicPlugin.getProjectManager().getProjects();
        for (IPasProject currProj : projects) {
            if (currProj != activeProject) {
                if (currProj.isEclipseProjectOpen()) {
                    lnsID = checkProjectForLNSConfigID(currProj.getModel(), entityID);
                    if (lnsID.length() > 0) {
                        return lnsID;
                    }
                }
            }
        }

        return EMPTY_STRING; // there is no similar configuration in any of the
                             // projects
    }

    /**
     * Escapes square brackets so they match literally in the regex built from the project name:
     * Plant[1] becomes Plant\[1\].
     */
    private static String addEscapeChars(String projectName) {
        String projectEscaped = projectName.replace("[", "\\[");
        return projectEscaped.replace("]", "\\]");
    }

    /**
     * dm entities map to themselves; an entity inside this project's prj:: namespace maps to the
     * MD5 hex string of the project name in its original case; anything else yields the empty
     * string, which callers treat as not found.
     */
    public static String returnInferredlnsID(Project project, String entityID) {
        if (entityID.matches(PSS4000_NET_DM_REGX)) {
            return entityID;
        }
        else if (entityID.matches(PRJ_REGX + addEscapeChars(project.getName()).toLowerCase() + ENTITY_MYDSRV_REGX)) {
            try {
                return MD5Calculator.toMD5HexStr(project.getName());
            } catch (UnsupportedEncodingException e) {
                ExceptionLogger.logException(e);
                throw new RuntimeException(e);
            }
        }
        return EMPTY_STRING;
    }

    /**
     * A configuration id set on any of the project's devices wins, first non-null in device order;
     * only when none has one is the id inferred from the entity name.
     */
    private synchronized static String checkProjectForLNSConfigID(Project project, String entityID) {

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
        for (ISSPDevice device : ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getAllSSPDevices(pasProject)) {
            // Check, if service connection exists for feature and entity
            String lnsConfigID = device.getLNSConfigID(entityID);
            if (lnsConfigID != null) {
                return lnsConfigID;
            }
        }

        return returnInferredlnsID(project, entityID);
    }

    /**
     * Calling it when nothing is held does nothing, so the repeated calls on error and reply paths
     * release at most once.
     */
    public synchronized void releaseService() {
        if (_lnsService != null) {
            _lnsService.release();
            _lnsService = null;
        }
    }

    private synchronized void getNewService() {

        releaseService();
        // 3 = local name service
        _lnsService = _serviceProvider.getService(3);

    }

    @Override
    public void receive(IMessage message) {

        _logger.debug("LNS message received: " + message);

        switch (message.getID()) {
        case 1:
            handleResolveVariableMessage(message);
            break;
        default:
            break;
        }
    }

    private synchronized void handleResolveVariableMessage(IMessage message) {

        // Retrieve the message id
        int requestId = message.getRequestID();

        try {
            JSONObject jsonObject = new JSONObject(message.getContents());

            // check for status result
            int status = jsonObject.getInt("para_resp_result");

            // A non-zero status is reported with the error code mapped from it, and nothing is
            // filled in or passed on.
            if (status != 0) {
                handleError(Messages.getString("MSG_LNS_ERROR"), "Local Name Service Request Failed code: " + status,
                        OnlineErrorCodes.getError(status), requestId);
            }
            else {
                _logger.debug("Local Name Service Request Returned without error");
            }

            if (status == 0) {
                // retrieve accessInfoList
                JSONArray accessArray = jsonObject.getJSONArray("para_resp_accessInfoList");
                int noOfItems = accessArray.length();

                // Fail the entire operation if the only item returned is null
                if (noOfItems == 1 && accessArray.isNull(0)) {
                    handleError(Messages.getString("MSG_LNS_ERROR"), "Access Information null returned",
                            OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL, requestId);
                    return;
                }

                // Item i fills placeholder i, so the service must answer in the order of
                // para_fqVariableNameList.
                for (int i = 0; i < noOfItems; i++) {
                    JSONObject item = accessArray.getJSONObject(i);

                    // retrieve array of items returned in list
                    if (!item.isNull("para_resp_accessInfo")) {
                        JSONArray accessitem = item.getJSONArray("para_resp_accessInfo");
                        ArrayList<Integer> varaccessInformation = new ArrayList<Integer>();
                        for (int j = 0; j < accessitem.length(); j++) {
                            varaccessInformation.add(accessitem.getInt(j));
                        }

                        // An item of [4, 17] becomes the list 4, 17 on the i-th placeholder; a
                        // null item instead sets an error on that placeholder only.
                        _responses.get(requestId).get(i).setAccessInformation(varaccessInformation);
                    }
                    else {
                        // access information for this item is was not
                        // returned by the LNS
                        _responses.get(requestId)
                                .get(i)
                                .setError(
                                        new DebugError("Access Information null returned for item at index " + i,
                                                OnlineErrorCodes.PAS_ACCESS_INFORMATION_NULL));
                    }

                }

                // all requests have been processed

                _serviceHandler.handleLocalNameServiceResponse(requestId, _responses.get(requestId));
                _responses.remove(requestId);
            }
        } catch (JSONException ex) {
            ExceptionLogger.logException((Exception) ex);
            handleError(Messages.getString("MSG_LNS_ERROR"), "LNS Communication Service Exception in GetAccessInformation response"
                    + ex.getStackTrace().toString(), OnlineErrorCodes.PAS_JSON_EXCEPTION, requestId);
            ex.printStackTrace();
        }
        // Release the service
        releaseService();
    }

    /**
     * Always logs and releases the service; the handler hears about the error only when a request
     * id is given, so constructor failures are just logged.
     */
    private void handleError(String userMsg, String logMsg, OnlineErrorCodes errorCode, Integer requestId) {

        _logger.error(logMsg);
        if (requestId != null) {
            _serviceHandler.handleError(requestId, userMsg, logMsg, errorCode);
        }

        // Release the service
        releaseService();
    }

}
