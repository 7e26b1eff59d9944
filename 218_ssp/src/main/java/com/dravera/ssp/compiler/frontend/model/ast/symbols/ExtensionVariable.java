/*
 * Variable bound to I/O that points at another variable through extensionOf and carries an
 * ExtensionType. Both values also have string setters: a name is wrapped into a new
 * VariableReference, and a type string is matched to an enum constant after upper-casing. Bad type
 * strings are recorded as INTERNAL_ERROR problems on this node instead of being thrown.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class ExtensionVariable extends ACommonIO {

	private static final long serialVersionUID = 597351642687527376L;

	private VariableReference extensionOf;
	private ExtensionType extensionType;

	public ExtensionVariable(final String identifier, final CToken token) {
		super(identifier, token);
	}

	public VariableReference getExtensionOf() {
		return extensionOf;
	}

	public ExtensionType getExtensionType() {
		return extensionType;
	}

	public void setExtensionOf(VariableReference extensionOf) {
		this.extensionOf = extensionOf;
	}
	
	public void setExtensionOf(String varName) {
		// Builds a fresh reference from the bare name, leaving its resolution to later steps.
		this.extensionOf = new VariableReference(varName);
	}

	public void setExtensionType(ExtensionType extensionType) {
		this.extensionType = extensionType;
	}

	public void setExtensionType(String extString) {
		if (extString == null) {
			// A null string records a problem and leaves extensionType unchanged.
			this.addProblem(EProblemType.INTERNAL_ERROR, "Extension string is null.");
		} else {
			// Check that the name matches any known enum
			try {
				// Upper-casing makes the match case-insensitive: lower-case input succeeds as long
				// as its upper-case form names a constant.
				this.extensionType = ExtensionType.valueOf(extString.toUpperCase());
			} catch (final IllegalArgumentException exception) {
				// On an unknown name the previous extensionType is kept, which is null if it was
				// never set, and compilation goes on with the problem recorded.
				this.addProblem(EProblemType.INTERNAL_ERROR, String.format("Parameter %s is not valid", extString));
			}
		}
	}

	@Override
	public void acceptWalker(final IAstWalker astWalker) {
		astWalker.traverseExtensionVariable(this);
	}
}
