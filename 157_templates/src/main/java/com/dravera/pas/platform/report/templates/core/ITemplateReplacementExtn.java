package com.dravera.pas.platform.report.templates.core;

/**
 * Extension point for token substitution; the interface itself fixes no token syntax or
 * unmatched-token handling.
 */
public interface ITemplateReplacementExtn{

	/**
	 * This method is used for getting replaced template by using information of initial template.
	 * This method is take the initial template and go through it and replace tokens with value.
	 * @param templateContents the initial template
	 * @return the replaced template
	 */
	public String replaceTemplate(String templateContents);

}
