package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.platform.model.PBaseObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>WatchList</b></em>'.
 */
public interface WatchList extends PBaseObject {
	/**
	 * Returns the value of the '<em><b>listName</b></em>' attribute.
	 */
	String getListName();

	/**
	 * Sets the value of the '<em><b>listName</b></em>' attribute.
	 */
	void setListName(String value);

	/**
	 * Returns the value of the '<em><b>variables</b></em>' reference list.
	 */
	EList<WatchedVariable> getVariables();

	/**
	 * Returns the value of the '<em><b>isPowerflow</b></em>' attribute.
	 */
	boolean isIsPowerflow();

	/**
	 * Sets the value of the '<em><b>isPowerflow</b></em>' attribute.
	 */
	void setIsPowerflow(boolean value);
	/**
	 * Adds the variable at the end of the list.
	 */
	void addVariable(WatchedVariable variable);

	/**
	 * Adds the variable at the index of the list.
	 */
	void addVariable(WatchedVariable variable, int index);
} // WatchList
