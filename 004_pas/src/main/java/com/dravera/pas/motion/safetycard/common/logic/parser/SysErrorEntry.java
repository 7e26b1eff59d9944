/*
 * Holds one system error entry: its identifying strings (offset, index, instance, axis, class,
 * short text, fw) and per-language message and remedy texts. The constructor copies the given maps
 * into the entry's own HashMaps, so later changes to the caller's maps do not reach it. Text
 * lookup lowercases the language, falls back to "en" and then to an empty string, so it never
 * returns null. toString prints every field and every language entry.
 */
package com.dravera.pas.motion.safetycard.common.logic.parser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SysErrorEntry {
	private String offsetAndIndex;
	private String offset;
	private String index;
	private String instance;
	private String axis;
	private String clazz;
	private String messageShortText;

	private String fw;

	/**
	 * Keys must be lower case, because lookups lowercase the requested language; an entry stored
	 * under "DE" would never be found.
	 */
	private Map<String, String> _messages = new HashMap<>();
	private Map<String, String> _remedies = new HashMap<>();

	public SysErrorEntry(String offsetAndIndex, String offset, String index, String instance, String axis, String clazz,
			String messageShortText, String fw, Map<String, String> messages, Map<String, String> remedies) {
		this.offsetAndIndex = offsetAndIndex;
		this.offset = offset;
		this.index = index;
		this.instance = instance;
		this.axis = axis;
		this.clazz = clazz;
		this.messageShortText = messageShortText;
		this.fw = fw;
		// putAll copies the mappings; passing a null map throws NullPointerException.
		_messages.putAll(messages);
		_remedies.putAll(remedies);

	}

	public String getOffsetAndIndex() {
		return offsetAndIndex;
	}

	public void setOffsetAndIndex(String offsetAndIndex) {
		this.offsetAndIndex = offsetAndIndex;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getInstance() {
		return instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	public String getAxis() {
		return axis;
	}

	public void setAxis(String axis) {
		this.axis = axis;
	}

	public String getClazz() {
		return clazz;
	}

	public void setClazz(String clazz) {
		this.clazz = clazz;
	}

	public String getMessageShortText() {
		return messageShortText;
	}

	public void setMessageShortText(String messageShortText) {
		this.messageShortText = messageShortText;
	}

	public String getMessage(String language) {
		return getLangValueWithFallback(language, _messages);
	}

	public String getRemedy(String language) {
		return getLangValueWithFallback(language, _remedies);
	}

	/**
	 * For example, with "DE" and the map {de="", en="Fault"}, "de" is blank, so the result is
	 * "Fault"; with neither key present, the result is "". A null language throws
	 * NullPointerException.
	 */
	private String getLangValueWithFallback(String language, Map<String, String> languageValueMap) {
		// Locale.ROOT keeps the lowercasing independent of the default locale, for example the
		// Turkish dotless i.
		String langLower = language.toLowerCase(Locale.ROOT);
		String langMsg = languageValueMap.get(langLower);
		if (langMsg == null || langMsg.isBlank()) {
			langMsg = languageValueMap.get("en");
		}
		if (langMsg == null || langMsg.isBlank()) {
			langMsg = "";
		}
		return langMsg;
	}

	public String getFw() {
		return fw;
	}

	public void setFw(String fw) {
		this.fw = fw;
	}

	@Override
	public String toString() {

		String messages = allToString(_messages);
		String remedies = allToString(_remedies);

		return "SysErrorEntry{" + "offsetAndIndex='" + offsetAndIndex + '\'' + ", offset='" + offset + '\'' + ", index='"
				+ index + '\'' + ", instance='" + instance + '\'' + ", axis='" + axis + '\'' + ", class='" + clazz + '\''
				+ ", messageShortText='" + messageShortText + '\'' + ", fw='" + fw + '\'' + ", messages=[" + messages
				+ "]'" + ", remedies=[" + remedies + "]'" + '}';
	}

	/**
	 * Joins the entries as key=value pairs separated by "; ", in HashMap iteration order; an empty
	 * map yields "". For example, {de=A, en=B} may give "de=A; en=B".
	 */
	private String allToString(Map<String, String> stringMap) {
		boolean firstEntry = true;
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, String> entry : stringMap.entrySet()) {
			// The separator goes before every entry except the first, so there is no trailing ";
			// ".
			if (!firstEntry) {
				result.append("; ");
			}
			firstEntry = false;
			result.append(entry.getKey() + "=" + entry.getValue());
		}
		return result.toString();
	}
}
