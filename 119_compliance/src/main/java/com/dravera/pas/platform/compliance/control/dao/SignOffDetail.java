/*
 * Holds the author, timestamp and checksum of a sign-off, keyed by SignoffAttribute, and reads
 * them through getters.
 */
package com.dravera.pas.platform.compliance.control.dao;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

public class SignOffDetail {

	public enum SignoffAttribute {
		/**
		 * The author of the signoff.
		 */
		SIGNOFF_AUTHOR,
		/**
		 * The timestamp of the signoff.
		 */
		SIGNOFF_DATE,
		/**
		 * The <b>freeze style checksum</b> of the signoff.
		 */
		SIGNOFF_FSCRC;

	}

	public static final String EMPTY_STRING = ""; //$NON-NLS-1$

	private Map<SignoffAttribute, String> _attribLabelValueMap = new EnumMap<>(SignoffAttribute.class);

	public SignOffDetail(Map<SignoffAttribute, String> attributeValues) {
		// Stores the caller's map itself in place of the initial EnumMap, so the getters read that
		// map and see any later changes made to it.
		_attribLabelValueMap = attributeValues;
	}

	public String getAuthorName() {
		// Unlike getValue, returns null when the author entry is missing.
		return _attribLabelValueMap.get(SignoffAttribute.SIGNOFF_AUTHOR);
	}

	public String getTimestamp() {
		return getValue(SignoffAttribute.SIGNOFF_DATE);
	}

	public String getFSChecksum() {
		return getValue(SignoffAttribute.SIGNOFF_FSCRC);
	}

	public String getValue(SignoffAttribute signOffAttributeKey) {
		String value = _attribLabelValueMap.get(signOffAttributeKey);
		// A missing entry, or one mapped to null, yields EMPTY_STRING.
		return Objects.nonNull(value) ? value : EMPTY_STRING;
	}

}
