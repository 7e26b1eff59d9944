/*
 * Parameter subclass whose default value and string form are both the default text given at
 * construction.
 */
package com.dravera.pas.motion.safetycard.common.logic.ddf.impl;

class StringParameter extends Parameter {

	private String defaultVal;

	/* default */StringParameter(String name, String rangesType, String defaultVal) {
		super(name, rangesType);
		this.defaultVal = defaultVal;
	}

	@Override
	protected String getDefault() {
		return defaultVal;
	}

	@Override
	public String toString() {
		String value = getDefault();
		return value;
	}
}
