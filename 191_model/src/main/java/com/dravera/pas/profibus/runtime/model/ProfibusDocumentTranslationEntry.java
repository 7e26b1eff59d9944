package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * One entry of the document translation list, pairing an internal ID with an external ID. Besides
 * the two IDs it holds Chid and a channel count. Its feature ids 6 to 9 follow the six PObject
 * features, so they shift if PObject gains or loses a feature.
 */
public interface ProfibusDocumentTranslationEntry extends PObject {

	/**
	 * Returns the value of the '<em><b>External ID</b></em>' attribute.
	 * 
	 */
	String getExternalID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getExternalID <em>External ID</em>}' attribute.
	 * 
	 */
	void setExternalID(String value);

	/**
	 * Returns the value of the '<em><b>Internal ID</b></em>' attribute.
	 * 
	 */
	String getInternalID();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getInternalID <em>Internal ID</em>}' attribute.
	 * 
	 */
	void setInternalID(String value);

	/**
	 * Returns the value of the '<em><b>Chid</b></em>' attribute.
	 * 
	 */
	int getChid();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getChid <em>Chid</em>}' attribute.
	 * 
	 */
	void setChid(int value);

	/**
	 * Returns the value of the '<em><b>Num Channels</b></em>' attribute.
	 * 
	 */
	int getNumChannels();

	/**
	 * Sets the value of the '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getNumChannels <em>Num Channels</em>}' attribute.
	 * 
	 */
	void setNumChannels(int value);

}
