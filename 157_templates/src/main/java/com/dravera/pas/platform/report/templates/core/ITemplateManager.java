package com.dravera.pas.platform.report.templates.core;

/**
 * Keeps the report templates known to the program, by name.
 */
public interface ITemplateManager {

	/**
	 * @return the template of that name, or null if there is none
	 */
	public ITemplate getTmplate(final String templateName);

	/**
	 * @return the template shown in the active template editor, or null if none is shown
	 */
	public ITemplate getActiveShellTemplate();
}
