/*
 * Holds one translation entry: an integer chid and an internal and an external id string, all set
 * after creation.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;

public class DocumentTranslationEntryImpl implements DocumentTranslationEntry {

	protected int chid;
	/**
	 * Both ids start null until set.
	 */
	protected String internalID;
	protected String externalID;

	/**
	 * Protected, so the factory in this package or a subclass creates entries.
	 */
	protected DocumentTranslationEntryImpl() {
		super();
	}

	@Override
	public void setChid(int value) {
		chid = value;
	}

	@Override
	public String getInternalID() {
		return internalID;
	}

	@Override
	public void setInternalID(String value) {
		internalID = value;
	}

	@Override
	public String getExternalID() {
		return externalID;
	}

	@Override
	public void setExternalID(String value) {
		externalID = value;
	}

} // DocumentTranslationEntryImpl
