/*
 * Walks a tree depth first and sorts the POU nodes it meets into three collections that the
 * getters hand out directly, so the collections fill as the walk goes and keep growing if the
 * visitor is applied again. Each overridden case stops the walk at its node, so nothing nested
 * inside a program, a function block or a function section is visited.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collects the POUs of the tree it is applied to: the programs, the function blocks and the
 * functions (by name, with the declaration section of each function of that name). Code is not
 * walked.
 */
public class PouGetterVisitor extends DepthFirstAdapter {
	private final AstController _astController;
	private final List<AProgramPou> _programs = new ArrayList<AProgramPou>();
	private final List<IType> _functionBlocks = new ArrayList<IType>();
	/**
	 * Keys are the exact name text, so FOO and foo land under different keys; several sections
	 * sharing one name collect in one list, in tree order.
	 */
	private final HashMap<String, ArrayList<AFunctionVarSection>> _functions = new HashMap<String, ArrayList<AFunctionVarSection>>();

	public PouGetterVisitor(AstController astController) {
		_astController = astController;
	}

	public List<AProgramPou> getPrograms() {
		return _programs;
	}

	public List<IType> getAllFunctionBlockPous() {
		return _functionBlocks;
	}

	public HashMap<String, ArrayList<AFunctionVarSection>> getFunctions() {
		return _functions;
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		_programs.add(node);
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		_functionBlocks.add(node);
	}

	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {
		// A fresh getter is made for each section, so no name from an earlier section carries
		// over; a section whose name comes back null is skipped.
		PouNameGetter nameGetter = new PouNameGetter();
		node.apply(nameGetter);
		String name = nameGetter.getName();
		if (name != null) {
			ArrayList<AFunctionVarSection> sections = _functions.get(name);
			if (sections == null) {
				sections = new ArrayList<AFunctionVarSection>();
				_functions.put(name, sections);
			}
			sections.add(node);
		}
	}

	@Override
	public void caseACodeSection(ACodeSection node) {
		// the code holds no POU declarations
	}
}
