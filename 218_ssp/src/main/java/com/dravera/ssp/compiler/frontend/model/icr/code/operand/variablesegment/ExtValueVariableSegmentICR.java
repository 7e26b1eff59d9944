/*
 * Renders the target of an EXT variable's value member by dereferencing it, and wraps the result
 * in parentheses. It reports itself as not a pointer, so "." joins members after it.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.operand.variablesegment;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

public class ExtValueVariableSegmentICR extends AVariableSegmentICR {

	public ExtValueVariableSegmentICR(IType returnType, String currentSegment) {
		super(returnType, currentSegment);
	}

	@Override
	public boolean isPointer() {
		return false;
	}

	@Override
	public String createSegmentName(String precedingSegments, IVariableSegmentICR previousSegment, boolean first) {
		// The first form ignores the heap flag and always uses "__this->"; for example, "Input"
		// gives "(*(__this->input.value))".
		if (first) {
			StringBuilder askedName = new StringBuilder();
			askedName.append("(*(__this->")
					.append(this.getSegmentName().toLowerCase())
					.append(".value))");
			return askedName.toString();
		}
		StringBuilder askedName = new StringBuilder();
		// For example, after a pointer segment whose text is "p", it gives "(*(p->input.value))".
		// A POU flag alone does not switch to "->".
		askedName.append("(*(")
			.append(precedingSegments)
			.append(previousSegment.isPointer() ? "->" : ".")
			.append(this.getSegmentName().toLowerCase())
			.append(".value))");
		return askedName.toString();
	}

	@Override
	public String toString(int indent) {
		throw new InternalCompilerException("call createSegmentName instead");
	}

	@Override
	public void acceptWalker(IIcrBaseWalker counter) {
	}

}
