/*
 * Field-backed implementation of VisuProgram: each setter stores the value as given, null
 * included, without checks, and the matching getter returns it.
 */
package com.dravera.pas.visu.model.VisuEngModel.impl;

import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;

public class VisuProgramImpl extends PObjectImpl implements VisuProgram {

	private static final long serialVersionUID = 1L;

	private String programName;

	private String programPath;

	public VisuProgramImpl() {
		super();
	}

	@Override
	public String getProgramName() {
		return programName;
	}

	@Override
	public void setProgramName(String value) {
		programName = value;
	}

	@Override
	public String getProgramPath() {
		return programPath;
	}

	@Override
	public void setProgramPath(String value) {
		programPath = value;
	}
}
