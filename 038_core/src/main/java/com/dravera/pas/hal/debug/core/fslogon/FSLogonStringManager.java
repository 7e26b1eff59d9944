/*
 * Keeps one shared map from an LNS id to its FSLogon string, created on the first getInstance call
 * and reused afterward.
 */
package com.dravera.pas.hal.debug.core.fslogon;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FSLogonStringManager
{
	/**
	 * ConcurrentHashMap rejects null keys and values; a repeated id replaces its string, so the
	 * count stays the number of distinct ids.
	 */
	private Map<String, String> lnsToFSLogonStr = new ConcurrentHashMap<String, String>();
	private final static String EMPTY_STR = "";
	private static FSLogonStringManager _instance;

	public static FSLogonStringManager getInstance(){
		if (_instance == null)
		{
			_instance = new FSLogonStringManager();
		}
		return _instance;
	}
	private FSLogonStringManager(){}

	public void addtoFSLogon(String lnsID, String fsLoginStr){
		lnsToFSLogonStr .put( lnsID , fsLoginStr);
	}

	public String getFSLogonString(String lnsID){
		return lnsToFSLogonStr.get(lnsID);
	}

	public int getFSLogonCount(){
		return lnsToFSLogonStr.size();
	}
}
