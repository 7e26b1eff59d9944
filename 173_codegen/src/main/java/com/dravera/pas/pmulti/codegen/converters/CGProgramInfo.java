/*
 * Describes one generated runtime program: its safety type, fixed in the constructor, and two
 * interface lists that start empty and are filled by callers through the returned live lists.
 */
package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.codegen.cgobjects.CGInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A runtime program generated from a pmulti program: its kind of code and the interfaces it
 * reads (inputs) and writes (outputs).
 */
public class CGProgramInfo {

	private final ICodeGenConverter.ICodeGenConverterType _safetyType;

	private final List<CGInterface> _inputs = new ArrayList<CGInterface>();

	private final List<CGInterface> _outputs = new ArrayList<CGInterface>();

	/**
	 * @param safetyType the kind of code of the program
	 */
	public CGProgramInfo(ICodeGenConverter.ICodeGenConverterType safetyType) {
		_safetyType = safetyType;
	}

	public ICodeGenConverter.ICodeGenConverterType getCGSafetyType() {
		return _safetyType;
	}

	/**
	 * Returns the list itself, so a caller's additions change this object.
	 */
	public List<CGInterface> getInputs() {
		return _inputs;
	}

	public List<CGInterface> getOutputs() {
		return _outputs;
	}

}
