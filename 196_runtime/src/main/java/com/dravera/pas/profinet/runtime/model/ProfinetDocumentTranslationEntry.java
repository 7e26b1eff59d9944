/*
 * Entries live in the translation list of ProfinetRioGenericConfiguration; the two ids are
 * strings, while the channel id and the channel count are ints.
 */
package com.dravera.pas.profinet.runtime.model;

import com.dravera.pas.platform.model.PObject;

/**
 * Translates an external id of the PROFINET documents to an internal one, with its channel id and channel count.
 */
public interface ProfinetDocumentTranslationEntry extends PObject
{
	String getExternalID();

	void setExternalID(String value);

	String getInternalID();

	void setInternalID(String value);

	int getChid();

	void setChid(int value);

	int getNumChannels();

	void setNumChannels(int value);
}
