/*
 * Holds the values for one new diagnostic. A caller gets an empty instance from create() and fills
 * it through setters that each return the same instance, so the calls can be chained; the consumer
 * then reads the values back through the getters. Values are stored and returned as the same
 * references, with no check, copy or conversion in between. Every field starts as null except the
 * suppression time, which starts at 0.0, and the creation type, which starts at NEWOREXISTING.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Date;

/**
 * What a new diagnostic is made of, collected by chained setters (see
 * {@link CreateDiagnosticController#createDiagnostic(CreateDiagnosticParameter)}).
 */
public class CreateDiagnosticParameter {

	private String _diagnosticName;
	private DiagnosticID _did;
	private String _comment;
	private String _messageText;
	private PSRListItem _priority;
	private PSRListItem _scope;
	private Condition _setCondition;
	private IMInterface _pou;
	private Link _logicalAddressLink;
	/**
	 * This is a primitive, so an unset suppression time cannot be told apart from one set to 0.0.
	 */
	private double _suppressionTime;
	/**
	 * The Date object itself is kept, so changing it after the setter call also changes what
	 * getCreationDate returns.
	 */
	private Date _creationDate;
	private String _author;
	private String _errorString;
	private LocationInformation _locationInformation;
	private RemedyList _remedyList;
	/**
	 * Preset so that a caller that never calls setCreationType gets NEWOREXISTING; only PASTE has
	 * to be asked for.
	 */
	private CreationType _creationType = CreationType.NEWOREXISTING;

	/**
	 * Because the constructor is private, this is the only way to get an instance, for example
	 * create().setDiagnosticName("Overheat").setPriority(p).
	 */
	public static CreateDiagnosticParameter create() {
		return new CreateDiagnosticParameter();
	}

	private CreateDiagnosticParameter() {
	}

	/**
	 * Each setter overwrites its field and returns this. Setting a field twice keeps the last
	 * value, and passing null clears the field.
	 */
	public CreateDiagnosticParameter setDiagnosticName(String diagnosticName) { _diagnosticName = diagnosticName; return this; }
	public CreateDiagnosticParameter setDid(DiagnosticID did) { _did = did; return this; }
	public CreateDiagnosticParameter setComment(String comment) { _comment = comment; return this; }
	public CreateDiagnosticParameter setMessageText(String messageText) { _messageText = messageText; return this; }
	public CreateDiagnosticParameter setPriority(PSRListItem priority) { _priority = priority; return this; }
	public CreateDiagnosticParameter setScope(PSRListItem scope) { _scope = scope; return this; }
	public CreateDiagnosticParameter setSetCondition(Condition setCondition) { _setCondition = setCondition; return this; }
	public CreateDiagnosticParameter setPou(IMInterface pou) { _pou = pou; return this; }
	public CreateDiagnosticParameter setLogicalAddressLink(Link logicalAddressLink) { _logicalAddressLink = logicalAddressLink; return this; }
	public CreateDiagnosticParameter setSuppressionTime(double suppressionTime) { _suppressionTime = suppressionTime; return this; }
	public CreateDiagnosticParameter setCreationDate(Date creationDate) { _creationDate = creationDate; return this; }
	public CreateDiagnosticParameter setAuthor(String author) { _author = author; return this; }
	public CreateDiagnosticParameter setErrorString(String errorString) { _errorString = errorString; return this; }
	public CreateDiagnosticParameter setLocationInformation(LocationInformation locationInformation) { _locationInformation = locationInformation; return this; }
	public CreateDiagnosticParameter setRemedyList(RemedyList remedyList) { _remedyList = remedyList; return this; }
	/**
	 * Passing null here replaces the NEWOREXISTING preset with null, which getCreationType then
	 * returns.
	 */
	public CreateDiagnosticParameter setCreationType(CreationType creationType) { _creationType = creationType; return this; }

	/**
	 * Getters return the stored values as they are, so any field that was never set reads as null.
	 */
	public String getDiagnosticName() { return _diagnosticName; }
	public DiagnosticID getDid() { return _did; }
	public String getComment() { return _comment; }
	public String getMessageText() { return _messageText; }
	public PSRListItem getPriority() { return _priority; }
	public PSRListItem getScope() { return _scope; }
	public Condition getSetCondition() { return _setCondition; }
	public IMInterface getPou() { return _pou; }
	public Link getLogicalAddressLink() { return _logicalAddressLink; }
	public double getSuppressionTime() { return _suppressionTime; }
	public Date getCreationDate() { return _creationDate; }
	public String getAuthor() { return _author; }
	public String getErrorString() { return _errorString; }
	public LocationInformation getLocationInformation() { return _locationInformation; }
	public RemedyList getRemedyList() { return _remedyList; }
	public CreationType getCreationType() { return _creationType; }
}
