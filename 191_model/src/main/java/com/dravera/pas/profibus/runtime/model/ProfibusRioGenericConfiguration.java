package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * Owns the document translation entries by containment, so an entry added here is removed from any
 * earlier container. Its cycle time ticker is a long, unlike the int fields elsewhere in this
 * model.
 */
public interface ProfibusRioGenericConfiguration extends PObject {

	/**
	 * Returns the value of the '<em><b>Document Translation List</b></em>' containment reference list.
	 * The entries map internal IDs to external IDs.
	 */
	EList<ProfibusDocumentTranslationEntry> getDocumentTranslationList();

	/**
	 * Returns the value of the '<em><b>Cycle Time Ticker</b></em>' attribute.
	 * Cycle time of the controller.
	 */
	long getCycleTimeTicker();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration#getCycleTimeTicker <em>Cycle Time Ticker</em>}' attribute.
	 */
	void setCycleTimeTicker(long value);

}
