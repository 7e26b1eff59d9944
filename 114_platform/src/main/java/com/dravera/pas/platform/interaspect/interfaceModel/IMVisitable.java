package com.dravera.pas.platform.interaspect.interfaceModel;

/**
 * Interface that makes it possible to apply and {@link IMVisitor} that
 * conforms to the visitor pattern.
 * 
 */
public interface IMVisitable {
	/**
	 * Passes this element to the given visitor or switch.
	 */
	void apply(IMSwitch visitor);
}
