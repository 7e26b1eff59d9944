package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import org.apache.log4j.Logger;

/**
 * Represents a reference to a function program organization unit (POU). It does neither hold information about input
 * parameters nor does it hold information about result types. Both types of information are kept in the respective
 * variable references.
 * 
 *
 */
public class FunctionReference extends ACommonPouReference {

	private static final long serialVersionUID = -8017346196035160300L;

	private static final Logger logger = Logger.getLogger(FunctionReference.class);

	private PouType referencedFunction = null;

	private String typeName = "";

	/**
	 * Constructs a function reference from the token naming the function.
	 */
	public FunctionReference(final CToken contextToken) {
		setTextCoordinates(contextToken);
		// The segment name carries the "__instance__" suffix, while the type name keeps the plain
		// token text. For a token "ADD" the segment is "ADD__instance__" and the type name is
		// "ADD".
		addSegment(new NamedReferenceSegment(contextToken.getText()+"__instance__"));
		setTypeName(contextToken.getText());
	}
	
	public FunctionReference(final String name) {
		addSegment(new NamedReferenceSegment(name+"__instance__"));
		setTypeName(name);
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference#addSegment(com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment)
	 */
	@Override
	public void addSegment(final ReferenceSegment segment) {

		// FunctionReference allows exactly one NamedReferenceSegment
		if (segment instanceof NamedReferenceSegment && getContainedSegments().size() == 0) {
			super.addSegment(segment);
		} else {
			logger.error("[Internal error] FunctionReference.addSegment: more than one NamedReferenceSegment not allowed for FunctionReference object");
		}

	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseFunctionReference(this);
	}

	/**
	 * Gets the reference to the underlying {@link PouType}.
	 * 
	 * @return the reference to the underlying {@link PouType}.
	 */
	@Override
	public PouType getReferencedType() {
		return this.referencedFunction;
	}

	/**
	 * Sets the reference to the underlying {@link PouType}.
	 * 
	 * @param referencedFunction
	 */
	public void setReferencedFunction(final PouType referencedFunction) {
		this.referencedFunction = referencedFunction;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		String returnString = "[FunctionReference]\n" + getClass().toString() + "\n";
		
		// get debug information
		final SourceLocation location = getLocation();
		
		if (location != null) {
			returnString += location.toString();
		} else {
			returnString += "[No source location available]";
		}
		
		return returnString;
	}

	
	public String getTypeName()
	{
		return this.typeName;
	}

	public void setTypeName(final String typeName)
	{
		// Type names are interned through StringCache, like segment names.
		this.typeName = StringCache.intern(typeName);
	}



}
