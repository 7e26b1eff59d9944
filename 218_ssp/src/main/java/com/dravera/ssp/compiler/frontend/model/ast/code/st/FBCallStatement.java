/*
 * Models a call statement: a reference to the called unit plus parameter assignments in the order
 * given. The assignment vector is created in the constructor and is final, so it is never null and
 * getParameterAssignments returns that same vector for callers to read or change. The reference
 * stays null until setFBReference is called.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;

import java.util.Vector;

public class FBCallStatement extends ABaseStatement {

	private static final long serialVersionUID = 8524363251994969264L;
	private final Vector<ParameterAssignment> parameterAssignments;
	private PouReference fbReference;

	public FBCallStatement() {
		super();
		parameterAssignments = new Vector<>();
	}

	/**
	 * Duplicates are kept; nothing here checks the assignment against the referenced unit.
	 */
	public void addParameter(ParameterAssignment paramAss) {
		parameterAssignments.add(paramAss);
	}

	public Vector<ParameterAssignment> getParameterAssignments() {
		return parameterAssignments;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseFBCallStatement(this);
	}

	public PouReference getFBReference() {
		return fbReference;
	}

	public void setFBReference(PouReference fbReference) {
		this.fbReference = fbReference;
	}

	@Override
	public String toString() {
		String result = "[FBCallStatement]\n";

		result += this.getClass().toString() + "\n";

		SourceLocation loc = this.getLocation();

		if (loc != null) {
			result += loc.toString();
		} else {
			result += "[No source location available]";
		}

		return result;
	}

}
