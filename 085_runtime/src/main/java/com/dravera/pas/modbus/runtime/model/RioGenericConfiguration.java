/*
 * Holds the translation entry list, filled in place through its getter, and an integer cycle time
 * ticker.
 */
package com.dravera.pas.modbus.runtime.model;

import org.eclipse.emf.common.util.EList;

/**
 * The generic configuration of the runtime entity: its document translation list and cycle time ticker.
 */
public interface RioGenericConfiguration {
	EList<DocumentTranslationEntry> getDocumentTranslationList();

	int getCycleTimeTicker();

	void setCycleTimeTicker(int value);
} // RioGenericConfiguration
