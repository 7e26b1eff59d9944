package com.dravera.pas.profibus.runtime.model.validation;

import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration}.
 * This doesn't really do anything, and it's not a real EMF artifact.
 */
public interface ProfibusRioGenericConfigurationValidator {
	boolean validate();

	/**
	 * Receives the whole list at once, so checks across entries, such as duplicates, can happen
	 * here.
	 */
	boolean validateDocumentTranslationList(EList<ProfibusDocumentTranslationEntry> value);
	/**
	 * Takes a long, so ticker values beyond the int range reach the validator unchanged.
	 */
	boolean validateCycleTimeTicker(long value);
}
