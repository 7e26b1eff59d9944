package com.dravera.pas.platform.report.templates.core;

public interface ITemplateFormatter {

	/**
	 * {@link ITemplateFormatter} formats the data passed to it by replacing
	 * the template tags.
	 * 
	 * @param data
	 *            to be formatted
	 * @return formatted data
	 */
	public String replaceTemplateTags(String data);
}
