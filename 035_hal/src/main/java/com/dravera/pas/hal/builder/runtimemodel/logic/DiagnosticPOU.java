/*
 * Keeps the four generated texts of one diagnostic program together; the constructor stores them
 * as given, without checks, and the final fields never change afterwards.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

/**
 * A generated diagnostic program: its name, the declaration of its instance, the call of the
 * instance with its inputs (null when it has none) and its IL source.
 */
public class DiagnosticPOU {

	private final String _name;
	private final String _instanceDefinition;
	private final String _instanceCall;
	private final String _content;

	public DiagnosticPOU(String name, String instanceDefinition, String instanceCall, String content) {
		_name = name;
		_instanceDefinition = instanceDefinition;
		_instanceCall = instanceCall;
		_content = content;
	}
}
