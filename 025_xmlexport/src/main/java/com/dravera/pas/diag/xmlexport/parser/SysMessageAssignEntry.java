/*
 * Holds the references of one message assignment: the text, priority, scope and action ids, and
 * the location metadata object from the JAXB model. The sspidmd5 value identifies the entry. Every
 * value except sspidmd5 is set only in the constructor, while sspidmd5 can also be replaced
 * through its setter.
 */
package com.dravera.pas.diag.xmlexport.parser;

import com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign;

public class SysMessageAssignEntry {
	
	
	private String textIdRef 					= null;
	private String prioIdRef 					= null;
	private String scopeIdRef 					= null;
	private String actionIdRef 					= null;
	/**
	 * Holds the JAXB object that was passed in, not a copy, so later changes to that object show
	 * up here.
	 */
	private DSVMessageAssign.Message.MetaData.Location location 	= null;
	
	private String sspidmd5;
	
	
	
	/**
	 * Unlike the event-log entry, this also takes an action id reference. The sspidmd5Ref
	 * parameter is stored as sspidmd5.
	 */
	public SysMessageAssignEntry(String sspidmd5Ref, String textIdRef,
			String prioIdRef, String scopeIdRef, String actionIdRef,DSVMessageAssign.Message.MetaData.Location messageLocation) {
		
		this.sspidmd5 = sspidmd5Ref;
		this.textIdRef = textIdRef;
		this.prioIdRef = prioIdRef;
		this.scopeIdRef = scopeIdRef;
		this.actionIdRef=actionIdRef;
		this.location = messageLocation;
		
	}
	
	
	public String getTextIdRef() {
		return textIdRef;
	}
	public String getPrioIdRef() {
		return prioIdRef;
	}	
	
	
	
	public String getSspidmd5() {
		return sspidmd5;
	}

	/**
	 * sspidmd5 is the only value that can change after construction.
	 */
	public void setSspidmd5(String sspidmd5) {
		this.sspidmd5 = sspidmd5;
	}


	public String getScopeIdRef() {
		return scopeIdRef;
	}


	public String getActionIdRef() {
		return actionIdRef;
	}


	public DSVMessageAssign.Message.MetaData.Location getLocation() {
		return location;
	}
	
	

}
