/*
 * Walks an AST and records, once each, the lower-cased names of called functions that have no
 * inlining template. getFuncRefs then emits a header reference for each of these names.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class FunctionCallsVisitor extends DepthFirstAdapter {
	private List<String> calledFunctionNames = new ArrayList<>();

	private final LibraryManager libraryManager;

	public FunctionCallsVisitor(LibraryManager libraryManager) {
		this.libraryManager = libraryManager;
	}

	@Override
	public void caseAFunctionRef(AFunctionRef node) {
		final String refName = node.getFunctionName().getText().toLowerCase();
		// Lower-casing before the duplicate check makes calls that differ only in letter case
		// count once. Functions that have an inlining template are left out.
		if (this.libraryManager.getInliningTemplate(refName) == null && 
			!this.calledFunctionNames.contains(refName)) {
			this.calledFunctionNames.add(refName);
		}
		super.caseAFunctionRef(node);
	}

	public String getFuncRefs() {
		// Sorting makes the emitted references independent of the order in which calls were
		// visited.
		return this.calledFunctionNames.stream()
									   .sorted()
									   .map(func -> POUMapping.getFunctionHeaderReference(func))
									   .collect(Collectors.joining());
	}
}
