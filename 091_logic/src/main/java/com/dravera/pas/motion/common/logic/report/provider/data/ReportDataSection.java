package com.dravera.pas.motion.common.logic.report.provider.data;

import java.util.LinkedHashMap;

/**
 * Model which contains the data for one data section within the report.
 */
public class ReportDataSection {

	/**
	 * Title and name start empty rather than null; the constructor overwrites the title with
	 * whatever is passed, including null.
	 */
	private String title = ""; //$NON-NLS-1$
	private String name = ""; //$NON-NLS-1$

	// Parameter Name, Parameter Value
	private LinkedHashMap<String, String> parameters = new LinkedHashMap<>();

	/**
	 * Constructor which sets the title for the data section.
	 * 
	 * @param sectionTitle
	 *            The title for the data section
	 */
	public ReportDataSection(String sectionTitle) {
		this.title = sectionTitle;
	}

	/**
	 * Returns the name of the section.
	 * 
	 * @return The name of the section
	 */
	public String get_name() {
		return this.name;
	}

	/**
	 * Sets the name of the section.
	 * 
	 * @param _name
	 *            The name for the section
	 */
	public void set_name(String _name) {
		this.name = _name;
	}

	/**
	 * Adds a new parameter line to the section.
	 * 
	 * @param name
	 *            The name of the parameter
	 * @param value
	 *            The value of the parameter
	 */
	public void addParameter(String name, String value) {
		// An existing parameter name is replaced in place and keeps its original position in the
		// insertion order.
		this.parameters.put(name, value);
	}

	/**
	 * Returns the title of the section.
	 * 
	 * @return The title
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Returns the parameter data of the section.
	 * 
	 * @return The parameter data
	 */
	public LinkedHashMap<String, String> getParameters() {
		// The live map is returned, so callers that modify it change this section directly.
		return parameters;
	}

}
