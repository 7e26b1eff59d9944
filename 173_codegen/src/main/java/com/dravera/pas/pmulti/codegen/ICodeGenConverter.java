/*
 * Only carries the enum that tags generated code as failsafe (FS) or standard (ST).
 */
package com.dravera.pas.pmulti.codegen;

/**
 * The code generation of a pmulti program.
 */
public interface ICodeGenConverter {

	/**
	 * The kind of code a runtime program is generated for: failsafe or standard.
	 */
	enum ICodeGenConverterType {
		FS, ST
	}

}
