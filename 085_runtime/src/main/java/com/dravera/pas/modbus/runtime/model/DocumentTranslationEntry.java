/*
 * Declares one translation entry that joins a document's internal id to its external id on the
 * target, for one channel.
 */
package com.dravera.pas.modbus.runtime.model;

/**
 * Joins a document's internal id to its name on the target, per channel.
 */
public interface DocumentTranslationEntry {
	/**
	 * This sets the channel this entry belongs to.
	 */
	void setChid(int value);

	String getInternalID();

	void setInternalID(String value);

	String getExternalID();

	void setExternalID(String value);
} // DocumentTranslationEntry
