package com.dravera.pas.hal.builder.runtimemodel.logic;

/**
 * The source code generated for one channel of a runtime program.
 */
public interface IPOUSource {

	/** @return the generated source text */
	String getSource();
}
