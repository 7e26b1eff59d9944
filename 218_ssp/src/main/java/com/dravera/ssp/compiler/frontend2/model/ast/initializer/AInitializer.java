package com.dravera.ssp.compiler.frontend2.model.ast.initializer;

import com.dravera.ssp.compiler.constants.ETypeData;

import java.io.Serializable;

/**
 * Base for initializer values. Subclasses set name and type directly, since both are
 * package-private fields.
 */
public abstract class AInitializer implements Serializable {

	private static final long serialVersionUID = -4271928388174196543L;
	String name;
	ETypeData type;

	/**
	 * Returns the value of this initializer. This should be overwritten by each
	 * child.
	 */
	public Number getValue() {
		return (null);
	}

	/**
	 * Gets the type of this initializer
	 */
	public ETypeData getType() {
		return (this.type);
	}

	public String getName() {
		return name;
	}

	public boolean isFailsafe() {
		return (false);
	}

}
