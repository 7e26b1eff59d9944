/*
 * Holds the references of one event-log assignment: the text, priority and scope ids, and the
 * location metadata object from the JAXB model. The sspidmd5 value identifies the entry. Every
 * value except sspidmd5 is set only in the constructor, while sspidmd5 can also be replaced
 * through its setter.
 */
package com.dravera.pas.diag.xmlexport.parser;

import com.dravera.ssp.xmlmodel.dsv.eventlog.assign.DSVEventLogAssign;

public class SysLogAssignEntry {
	
	
	private String textIdRef 					= null;
	private String prioIdRef 					= null;
	private String scopeIdRef 					= null;
	/**
	 * Holds the JAXB object that was passed in, not a copy, so later changes to that object show
	 * up here.
	 */
	private DSVEventLogAssign.LogEvent.MetaData.Location location 	= null;
	
	private String sspidmd5;
	
	
	
	/**
	 * The sspidmd5Ref parameter is stored as sspidmd5, the only value that a setter can replace
	 * later.
	 */
	public SysLogAssignEntry(String sspidmd5Ref, String textIdRef,
			String prioIdRef, String scopeIdRef,
			DSVEventLogAssign.LogEvent.MetaData.Location eventLogLocation) {
		super();
		this.sspidmd5 = sspidmd5Ref;
		this.textIdRef = textIdRef;
		this.prioIdRef = prioIdRef;
		this.scopeIdRef = scopeIdRef;
		this.location = eventLogLocation;
	}
	
	
	public String getTextIdRef() {
		return textIdRef;
	}
	public String getPrioIdRef() {
		return prioIdRef;
	}	
	public String getScopeIdRef() {
		return scopeIdRef;
	}
	public DSVEventLogAssign.LogEvent.MetaData.Location getLocation() {
		return location;
	}


	


	public String getSspidmd5() {
		return sspidmd5;
	}

	public void setSspidmd5(String sspidmd5) {
		this.sspidmd5 = sspidmd5;
	}
	
	
	
	

}
