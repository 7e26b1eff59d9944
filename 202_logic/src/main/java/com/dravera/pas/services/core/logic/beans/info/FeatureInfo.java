/*
 * A mutable bean holding the name of one licensed feature, which is null until setName is called.
 */
package com.dravera.pas.services.core.logic.beans.info;

/**
 * A feature of the tool (e.g. an editor) a project uses that needs a licence.
 */
public class FeatureInfo {

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
