/*
 * Walks a tree depth first and remembers the program it is inside, from inAProgramPou to
 * outAProgramPou. Each external variable declaration met inside a program whose name matches adds
 * that program to an insertion-ordered set, so a program declaring the name twice appears once.
 * Externals outside any program find nothing, and so does a walk with a null name.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects the programs that declare a global variable as VAR_EXTERNAL (the name compared
 * ignoring case). {@link #reset(String)} starts a search for another variable.
 */
public class ProgramsForExternalVarGetter extends DepthFirstAdapter {

	private String _globalVarName;

	private final Set<AProgramPou> _programs = new LinkedHashSet<AProgramPou>();

	private AProgramPou _currentProgram;

	public ProgramsForExternalVarGetter() {
	}

	public ProgramsForExternalVarGetter(String globalVarName) {
		_globalVarName = globalVarName;
	}

	/**
	 * Forgets the programs found and searches for the given variable next.
	 */
	public void reset(String globalVarName) {
		_globalVarName = globalVarName;
		_programs.clear();
		_currentProgram = null;
	}

	@Override
	public void inAProgramPou(AProgramPou node) {
		_currentProgram = node;
	}

	@Override
	public void outAProgramPou(AProgramPou node) {
		_currentProgram = null;
	}

	@Override
	public void defaultIn(Node node) {
		// Called for every node entered. Example: a search for "Motor" matches an external
		// declared as MOTOR, because the compare uses equalsIgnoreCase.
		if (_currentProgram != null && _globalVarName != null && node instanceof PExternalVariable) {
			PExternalVariable external = (PExternalVariable) node;
			if (external.getName() != null && _globalVarName.equalsIgnoreCase(external.getName().getText())) {
				_programs.add(_currentProgram);
			}
		}
	}

	/**
	 * @return the programs declaring the variable external, in the order of the source
	 */
	public Collection<AProgramPou> getPrograms() {
		return _programs;
	}
}
