/*
 * AST node for a named jump target whose equality and hash ignore letter case, so labels such as
 * Loop and LOOP compare equal and hash alike. setJumpLabel interns the name through StringCache
 * before storing it.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;

public class JumpLabel extends AAstNode {

	private static final long serialVersionUID = -1354364585681736260L;
	private String labelName;

	public void setJumpLabel(String labelName) {
		this.labelName = StringCache.intern(labelName);
	}
	
	public String getLabelName() {
		return labelName;
	}
	
	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseJumpLabel(this);
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			// Compares only against an exact class match. Any other class, including a subclass,
			// records an internal-error problem on this label and yields false; null yields false
			// without a problem.
			if (obj.getClass() == this.getClass()) {
				JumpLabel otherNode = (JumpLabel)obj;
				result = otherNode.getLabelName().equalsIgnoreCase(getLabelName());
			} else {
				addProblem(EProblemType.INTERNAL_ERROR, "Equals on a JumpLabel not called with another JumpLabel");
			}
		}
		return result;
	}

	/**
	 * Hashes the name without regard to case, consistent with equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		if (labelName != null) {
			for (int cp : labelName.codePoints().toArray()) {
				// Mapping each code point to upper case and then lower case folds case the way
				// equalsIgnoreCase does, which keeps hashCode consistent with equals. A null name
				// hashes to 1.
				result = prime * result + Character.toLowerCase(Character.toUpperCase(cp));
			}
		}
		return result;
	}
	
	@Override
	public String toString() {
		String result = "[JumpLabel]\n" + getClass().toString() + "\n"; 
		SourceLocation location = getLocation();
		if (location != null) {
			result += location.toString();
		} else {
			result += "[No source location available]";
		}
		return result;		
	}

	
}
