/*
 * Holds the generic configuration of the runtime model: a list of document translation entries and
 * an int cycle-time ticker. The list starts empty and is returned live, so callers fill it in
 * place. The ticker is 0 until set.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class RioGenericConfigurationImpl implements RioGenericConfiguration {

	protected EList<DocumentTranslationEntry> documentTranslationList = new BasicEList<DocumentTranslationEntry>();
	/**
	 * Stored exactly as passed to the setter, with no range check.
	 */
	protected int cycleTimeTicker;

	protected RioGenericConfigurationImpl() {
		super();
	}

	@Override
	public EList<DocumentTranslationEntry> getDocumentTranslationList() {
		return documentTranslationList;
	}

	@Override
	public int getCycleTimeTicker() {
		return cycleTimeTicker;
	}

	@Override
	public void setCycleTimeTicker(int value) {
		cycleTimeTicker = value;
	}

} // RioGenericConfigurationImpl
