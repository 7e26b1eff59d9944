package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The runtime programs generated from a pmulti program, found by the instance path (in dotted
 * form) of the objects they were generated for.
 */
public class POUCodeContainer implements IPOUCodeContainer {

	private final Map<String, CGProgramInfo> _objectToProgram = new HashMap<String, CGProgramInfo>();

	/**
	 * @return the runtime program of each generated object, by its dotted instance path
	 */
	public Map<String, CGProgramInfo> getObjectToProgramMap() {
		return _objectToProgram;
	}

}
