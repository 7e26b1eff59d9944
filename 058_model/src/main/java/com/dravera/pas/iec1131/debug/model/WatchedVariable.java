/*
 * Declares the state kept per watched variable: a contained DisplayedFormat, a non-contained
 * parent reference, and the IOType and ServicesSupported enums. It also holds flags for forcing,
 * synchronization and pending update, a time-stamp string and a Link. Each getter and setter pair
 * maps to one WatchedVariable feature in ModelPackage, whose IDs start at 3 because id, children
 * and objectType come from PBaseObject. The last four queries have no feature in ModelPackage, so
 * they are not reachable through eGet or the Literals constants.
 */
package com.dravera.pas.iec1131.debug.model;

import org.eclipse.emf.common.util.EList;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * A representation of the model object '<em><b>WatchedVariable</b></em>'.
 */
public interface WatchedVariable extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>displayedFormat</b></em>' reference.
	 */
	DisplayedFormat getDisplayedFormat();

	/**
	 * Sets the value of the '<em><b>displayedFormat</b></em>' reference.
	 */
	void setDisplayedFormat(DisplayedFormat value);

	/**
	 * Returns the value of the '<em><b>parent</b></em>' reference.
	 */
	PBaseObject getParent();

	/**
	 * Sets the value of the '<em><b>parent</b></em>' reference.
	 */
	void setParent(PBaseObject value);

	/**
	 * Returns the value of the '<em><b>ioType</b></em>' attribute.
	 */
	IOType getIoType();

	/**
	 * Sets the value of the '<em><b>ioType</b></em>' attribute.
	 */
	void setIoType(IOType value);

	/**
	 * Returns the value of the '<em><b>controlForcePrepareVal</b></em>' attribute.
	 */
	String getControlForcePrepareVal();

	/**
	 * Sets the value of the '<em><b>controlForcePrepareVal</b></em>' attribute.
	 */
	void setControlForcePrepareVal(String value);

	/**
	 * Returns the value of the '<em><b>containingListID</b></em>' attribute.
	 */
	String getContainingListID();

	/**
	 * Sets the value of the '<em><b>containingListID</b></em>' attribute.
	 */
	void setContainingListID(String value);

	/**
	 * Returns the value of the '<em><b>servicesSupported</b></em>' attribute.
	 */
	ServicesSupported getServicesSupported();

	/**
	 * Sets the value of the '<em><b>servicesSupported</b></em>' attribute.
	 */
	void setServicesSupported(ServicesSupported value);

	/**
	 * Returns the value of the '<em><b>forcing</b></em>' attribute.
	 */
	boolean isForcing();

	/**
	 * Sets the value of the '<em><b>forcing</b></em>' attribute.
	 */
	void setForcing(boolean value);

	/**
	 * Returns the value of the '<em><b>outOfSync</b></em>' attribute.
	 */
	boolean isOutOfSync();

	/**
	 * Sets the value of the '<em><b>outOfSync</b></em>' attribute.
	 */
	void setOutOfSync(boolean value);

	/**
	 * Returns the value of the '<em><b>markedForUpdate</b></em>' attribute.
	 */
	boolean isMarkedForUpdate();

	/**
	 * Sets the value of the '<em><b>markedForUpdate</b></em>' attribute.
	 */
	void setMarkedForUpdate(boolean value);

	/**
	 * Returns the value of the '<em><b>timeStamp</b></em>' attribute.
	 */
	String getTimeStamp();

	/**
	 * Sets the value of the '<em><b>timeStamp</b></em>' attribute.
	 */
	void setTimeStamp(String value);

	/**
	 * Returns the value of the '<em><b>outOfSyncForPowerflow</b></em>' attribute.
	 */
	boolean isOutOfSyncForPowerflow();

	/**
	 * Sets the value of the '<em><b>outOfSyncForPowerflow</b></em>' attribute.
	 */
	void setOutOfSyncForPowerflow(boolean value);

	/**
	 * Returns the value of the '<em><b>link</b></em>' attribute.
	 */
	Link getLink();

	/**
	 * Sets the value of the '<em><b>link</b></em>' attribute.
	 */
	void setLink(Link value);

	/**
	 * @return the data type of the variable (of its link)
	 */
	String getType();

	/**
	 * @return the variable's name with its instance path
	 */
	String getFullyQualifiedName();

	/**
	 * Returns the instance path as a list of strings, the path getFullyQualifiedName pairs with
	 * the name. Like getType, getFullyQualifiedName and getVarName, it has no feature ID in
	 * ModelPackage.
	 */
	EList<String> getInstancePath();

	/**
	 * @return the name the watch list shows
	 */
	String getVarName();
} // WatchedVariable
