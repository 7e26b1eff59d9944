package com.dravera.pas.hal.debug.core.lns;

import com.dravera.pas.hal.debug.adapter.model.common.OnlineErrorCodes;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.hal.debug.core.gateway.GatewaysKeeper;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.log4j.Logger;

/**
 * 
 * This is a container class which yields structured {@link AccessInformation} information and additional 
 * read/write formats and format associations per variable requested.
 * To access a specific LNS, an access permit must first be requested. Such a permit is granted either once
 * the LNS has become free or after timeout upon which another permit is granted.
 *
 */
public class LocalNameServiceResponsesCollector implements ILocalNameServiceProxyResponseHandler {
	
	/**
	 * The maximum time in milliseconds to wait for pending responses
	 */
	public static final int TIMEOUT = 65000;
	
	/**
	 * The time used for the passive waiting
	 */
	private static final int WAIT_TIME = 100;
	
	/**
	 * The received {@link AccessInformation} per request Id
	 */
	private HashMap<Integer, List<AccessInformation>> _responses = new HashMap<Integer, List<AccessInformation>>();
	
	/**
	 * A hash map containing as key the LNS identifier and as value the associated request Id
	 */
	private Map<String, Integer> _lnsToIds = new ConcurrentHashMap<String, Integer>();
	
	/**
	 * A list which tracks all the current pending request ID 
	 */
	private List<Integer> _pendingRequests = new CopyOnWriteArrayList<Integer>();
	
	/**
	 * The local name service proxy per LNS/gateway
	 */
	private Map<String, LocalNameServiceProxy> _services = null;
	
	private static final String COMMA = ", ";
	private static final String EQUAL = "=";
	private static final String NL = "\n";
	
	private static final Logger _logger =  Logger.getLogger(LocalNameServiceResponsesCollector.class);
	
	/**
	 * Construct a {@link LocalNameServiceResponsesCollector}
	 */
	public LocalNameServiceResponsesCollector()
	{
		_services = new HashMap<String, LocalNameServiceProxy>();
	}
	
	/**
	 * Returns true when no entry in any LNS list has a fully qualified name, which includes an
	 * empty result map or only empty lists; it stops at the first named entry.
	 */
	private boolean  checkIfAllRequestsFailed (Map<String, List<AccessInformation>> result)
	{
		boolean allFailed = true;
		AccessInformation currAccessInfo;
		List<AccessInformation> accessInfoList;
		
		for (Map.Entry<String, List<AccessInformation>> entry  : result .entrySet()) {
			accessInfoList = entry.getValue();
			
			for (Iterator iterator = accessInfoList.iterator(); iterator.hasNext();) {
				currAccessInfo = (AccessInformation) iterator.next();
				if (currAccessInfo.getFullyQualifiedName() != null)
				{
					allFailed = false;
					break;
				}
			}
			
			if (!allFailed)
			{
				break;
			}
		}
		return allFailed;
	}
	
	/**
	 * Sends one batch request per LNS; if an LNS returns fewer entries than variables requested,
	 * each of its variables is re-requested alone so that the failing names can be logged and only
	 * the resolved ones kept.
	 */
	public Map<String,List<AccessInformation>> getAccessInformation(Map<String,List<String>> variables) {
		
		Map<String,List<AccessInformation>> result = sendAIRequest(variables);
		
		// When nothing resolved, the per-variable retry is skipped, since it would only repeat the
		// same failures one at a time.
		if (checkIfAllRequestsFailed(result) == true)
		{
			_logger.debug("getAccessInformation : All Request Failed");
			return result;
		}
		
		for (Map.Entry<String, List<AccessInformation>> entry  : result .entrySet()) {
			// Assumes every key in the result was also a key in the input; sendAIRequest only puts
			// keys taken from the input map, so the get cannot miss.
			if (entry.getValue().size() != variables.get(entry.getKey()).size())
			{
				List<AccessInformation> newAi = new ArrayList<AccessInformation>();
		        Map<String,List<String>> single = new HashMap<String,List<String>>();
		        List<String> var = new ArrayList<String>();

		        Map<String,List<AccessInformation>> oneRes;
		        StringBuffer logMessage = new StringBuffer("AccessInformation request failed(" + entry.getKey() + "):\n");
		        for (String str: variables.get(entry.getKey())) 
		        {
		        	// The same list and map are reused for each single-variable request, so they
		        	// are cleared first to keep exactly one variable for this LNS.
		        	var.clear();
		        	single.clear();
		        	var.add(str);
		        	single.put(entry.getKey(), var);
		        	oneRes = sendAIRequest(single);
		            
		            // Assumes the single request produced an entry for this LNS; if the LNS gave
		            // no response, the result has no key and get returns null.
		            if ((entry != null && entry.getKey() != null) && oneRes.get(entry.getKey()) != null && oneRes.get(entry.getKey()).get(0) != null)
		            {
		            	if (oneRes.get(entry.getKey()).get(0).getFullyQualifiedName() != null)
		            	{
		            		newAi.add(oneRes.get(entry.getKey()).get(0));
		            		logMessage.append("\tGood:\t");
		            	}
		            	else
		            		logMessage.append("\tFail:\t");
		            	logMessage.append(str + "\n");
		            }
		        }
		        _logger.error(logMessage.toString());
		        // The LNS list is replaced by the resolved entries only, so its size can still
		        // differ from the number of requested variables.
		        entry.setValue(newAi);
			}
		}
		
		return result;
	}
	

	/**
	 * In order to initiate an access information request, the user must first acquire the access sharing service by checking if it is free. 
	 * Once this service has become usable, this method initiates an access information request. 
	 * After each variable within the variables list has been assigned with additional information,
	 * this method will return an aggregate list of all received access information replies. 
	 * 
	 * @param variables A map of LNS IDs to the fully qualified names to obtain {@link AccessInformation} for 
	 * @return {@link AccessInformation} aggregate obtained from the {@link ILocalNameServiceProxyResponseHandler} events sent
	 */
	private Map<String,List<AccessInformation> > sendAIRequest(Map<String,List<String> > variables)
	{
		// All tracking state is shared by every request from this collector, so it is reset before
		// each call; overlapping calls on one instance would therefore interfere.
		_pendingRequests.clear();
		_lnsToIds.clear();
		_responses.clear();
		for (LocalNameServiceProxy service : _services.values()) {
			service.releaseService();
		}
		_services.clear();
		
		int elapsedTime = 0;
		
		// make a request per LNS
		for (String lnsId : variables.keySet()) 
		{
    		// Registers the LNS with the gateway keeper before canAccess is checked in
    		// sendAccessInformationRequest.
    		GatewaysKeeper.addGateway(lnsId, 10);
			sendAccessInformationRequest(lnsId, variables.get(lnsId));
		}
		
		// passive wait for the results, pending on timeout
		while((!_pendingRequests.isEmpty()) & (elapsedTime < TIMEOUT))
		{
			try {
				Thread.sleep(WAIT_TIME);
			} catch (InterruptedException e) {
				ExceptionLogger.logException(e);
			}
			elapsedTime += WAIT_TIME;
		}
		
		if (!_pendingRequests.isEmpty()) {
			_logger.debug("Some LNS requests did not receive responses in allotted time");
		}
		
		HashMap<String,List<AccessInformation>> globalResponse = new HashMap<String,List<AccessInformation>>();
		// retrieve all responses here
		for(String lnsId:variables.keySet()) 
		{
			// An LNS has no request id when access was not granted or the proxy did not register
			// one, and then it is left out of the returned map.
			Integer requestId = _lnsToIds.get(lnsId);
			if (requestId != null) {
				List<AccessInformation> responseValue = _responses.get(requestId);
				if (responseValue != null) {
					globalResponse.put(lnsId, responseValue);
					_lnsToIds.remove(lnsId);
				}
				_responses.remove(requestId);
			}
		}
		
		// LNS ids still tracked here got no response in time, so their gateway
		// access is returned here
		for (String lnsId : _lnsToIds.keySet()) {
			_logger.debug("Removing unhandled lnsId  " + lnsId
								+ " from GateKeeper");
			GatewaysKeeper.passed(lnsId,getServicePerGateway(lnsId));
		}
		
		_responses.clear();
		_lnsToIds.clear();
		_pendingRequests.clear();
		
		return globalResponse;		
	}

	@Override
	public void handleError(Integer requestId, String userMsg,
			String logMsg, OnlineErrorCodes errorCode) {
		// Errors for ids that are not pending, for example ones that arrive after the timeout loop
		// ended, are ignored.
		if (this._pendingRequests.contains(requestId)) {
			// removing the Local Name Service Gateway User from the shared resource
			String lnsId  = null;
			for(String key: this._lnsToIds.keySet()) {
				if (this._lnsToIds.get(key).equals(requestId)) {
					lnsId = key;
					break;
				}
			}
			
			if (lnsId != null) {
				_logger.debug("handleError(): Removing Local Name Service related Gateway User with lnsId "+lnsId+" with service "+ getServicePerGateway(lnsId).toString());
				GatewaysKeeper.passed(lnsId,getServicePerGateway(lnsId));
			}else{
				_logger.error("handleError(): LNS associated with the received requestId not found!");
			}
	
			List<AccessInformation> errorAccessInformation = new ArrayList<AccessInformation>();	
			// The error is stored as one AccessInformation entry with no fully qualified name, so
			// the caller counts it as failed.
			errorAccessInformation.add(new AccessInformation(new DebugError(userMsg, errorCode)));
			this._responses.put(requestId, errorAccessInformation);
			this._pendingRequests.remove(requestId);
		}
	}
	
	@Override
	public void handleLocalNameServiceResponse(Integer requestId,
			List<AccessInformation> accessInformation) {
		// removing the Local Name Service related Gateway User from the shared resource
		String lnsId  = null;
		// Reverse lookup from request id to LNS id; the map is concurrent, so iterating it while
		// the requesting thread clears it does not throw.
		for(String key: this._lnsToIds.keySet()) {
			if (_lnsToIds.get(key).equals(requestId)) {
				lnsId = key;
				break;
			}
		}
		
		if (lnsId != null) {
			_logger.debug("Removing Local Name Service related Gateway User with lnsId "+lnsId+" with service "+ getServicePerGateway(lnsId).toString());
			GatewaysKeeper.passed(lnsId,getServicePerGateway(lnsId));
		}else{
			_logger.error("LNS associated with the received requestId not found! Request ID was: "+requestId+". LNS ID's currently tracked: "+print1(_lnsToIds));
			_logger.error("Current pending requests are: "+print2(_pendingRequests));
		}
		
		// The response is stored even when its LNS cannot be found, and sendAIRequest discards it
		// on the next clear.
		this._responses.put(requestId, accessInformation);
		this._pendingRequests.remove(requestId);
	}

	/**
	 * Formats entries as lnsId=requestId, one per line, for logging; returns an empty string for
	 * null or an empty map.
	 */
	private String print1(Map<String, Integer> lnsToIds) {
		StringBuilder sb = new StringBuilder();
		if ((lnsToIds != null) && (!lnsToIds.isEmpty())) {
			String lns;
			Integer requestId;
			for (Iterator<String> lnsIter = lnsToIds.keySet().iterator(); lnsIter.hasNext();) {
				lns = lnsIter.next();
				requestId = lnsToIds.get(lns);
				sb.append(lns);
				sb.append(EQUAL);
				sb.append(requestId);
				if (lnsIter.hasNext()) {
					sb.append(NL);
				}
				
			}
		}
		return sb.toString();
	}
	
	/**
	 * Formats the pending ids separated by commas for logging; returns an empty string for null or
	 * an empty list.
	 */
	private String print2(List<Integer> pendingRequests) {
		StringBuilder sb = new StringBuilder();
		if ((pendingRequests != null) && (!pendingRequests.isEmpty())) {
			int requestId;
			for (Iterator<Integer> pendingRequestsIter = pendingRequests.iterator(); pendingRequestsIter.hasNext();) {
				requestId = pendingRequestsIter.next();
				sb.append(requestId);
				if (pendingRequestsIter.hasNext()) {
					sb.append(COMMA);
				}
				
			}
		}
		return sb.toString();
	}
	
	/**
	 * The access information per LNS ID is requested from LNS 
	 * 
	 * @param lnsId The LNS ID
	 * @param variables The variables list 
	 */
	private void sendAccessInformationRequest(String lnsId, List<String> variables)
	{
		// The request goes out only when GatewaysKeeper grants access; otherwise no id is
		// registered and the LNS gets no entry in the result.
		if (GatewaysKeeper.canAccess(lnsId, getServicePerGateway(lnsId))) {
			_logger.debug("Sending Request For LNS ID: " + lnsId);
			// The proxy records its request id in both shared collections, and the response
			// handlers rely on those records.
			int requestId = getServicePerGateway(lnsId).sendRequest(lnsId,variables,_lnsToIds,_pendingRequests);
			_logger.debug("Request Sent For LNS ID: " + lnsId+". Request ID is: "+requestId);
		}
	}
	
	/**
	 * The local name service proxy for a specific LNS Id
	 *  
	 * @param lnsId The LNS identifier
	 * @return The associated local name service proxy
	 */
	private LocalNameServiceProxy getServicePerGateway(String lnsId)
	{
		// Creates a proxy lazily, one per LNS, with this collector as its response handler; the
		// map is cleared at the start of every sendAIRequest.
		if (!_services.containsKey(lnsId)) {
			_services.put(lnsId, new LocalNameServiceProxy(this));
		}
		return _services.get(lnsId);
	}
	
	/**
	 * Release the local name service proxies, clears also all references
	 */
	public void dispose()
	{	
		// Each proxy is released before the references to it are dropped.
		for (LocalNameServiceProxy service : _services.values()) {
			service.releaseService();
		}
			
		_lnsToIds.clear();
		_pendingRequests.clear();
		_responses.clear();
		_services.clear();
	}
}
