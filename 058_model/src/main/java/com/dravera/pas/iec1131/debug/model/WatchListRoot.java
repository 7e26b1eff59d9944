package com.dravera.pas.iec1131.debug.model;

import com.dravera.pas.platform.model.PVersionObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>WatchListRoot</b></em>'.
 */
public interface WatchListRoot extends PVersionObject {
	/**
	 * Returns the value of the '<em><b>wLists</b></em>' reference list.
	 */
	EList<WatchList> getWLists();
} // WatchListRoot
