package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Type;

/**
 * This class represents the configuration type.
 * 
 * @see Type
 */
public class ConfigurationType extends Type {

	private static final long SERIAL_VERSION = 7197570363702564027L;

	/**
	 * Constructor for configuration type object.
	 */
	public ConfigurationType() {
		// Fixed type code for configurations; the class adds no state.
		super(1105);
	}
}
