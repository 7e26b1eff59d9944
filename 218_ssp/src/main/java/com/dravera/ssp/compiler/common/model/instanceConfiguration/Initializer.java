/*
 * Wraps one initial value as a string, fixed at construction since no setter exists; getValue
 * returns it exactly as given, null included.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInitializer;

public class Initializer implements IInitializer {

	private static final long serialVersionUID = -4923462801248633451L;
	private String value;

	public Initializer(String value) {
		this.value = value;
	}

	@Override
	public String getValue() {
		return value;
	}

}
