/*
 * Document model whose only added state is a Configuration, created on first access and also
 * reachable as the data manager configuration through getDmConfig.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

public class Node extends DocumentModel {

	private Configuration configuration;

	public Configuration getConfiguration() {
		if (configuration == null) {
			configuration = new Configuration();
		}
		return configuration;
	}

	/**
	 * @return the configuration of the data manager
	 */
	public Configuration getDmConfig() {
		return getConfiguration();
	}
}
