package com.dravera.pas.profibus.runtime.model.validation;

/**
 * A sample validator interface for {@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry}.
 * This doesn't really do anything, and it's not a real EMF artifact.
 */
public interface ProfibusDocumentTranslationEntryValidator {
	boolean validate();

	/**
	 * Both identifiers arrive as String, so implementers must decide how null and empty are
	 * treated.
	 */
	boolean validateExternalID(String value);
	boolean validateInternalID(String value);
	/**
	 * int parameters admit negatives; any allowed range belongs to the implementer.
	 */
	boolean validateChid(int value);
	boolean validateNumChannels(int value);
}
