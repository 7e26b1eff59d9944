package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Represents references to a {@link PouType}. It discriminates and references between the three underlying types
 * {@link FunctionBlock}, {@link Function} and {@link Program}.
 * 
 *
 */
public class PouReference extends ACommonPouReference {

	private static final long serialVersionUID = -8353539576161886444L;

	/**
	 * The referenced {@link PouType}.
	 */
	private PouType referencedPouType = null;

	/**
	 * Default constructor.
	 */
	public PouReference() {
		
		super();
	}
	
	/**
	 * @param contextToken
	 */
	public PouReference(final CToken contextToken)
	{
		setTextCoordinates(contextToken);
		addSegment(new NamedReferenceSegment(contextToken));
	}
	
	public PouReference(final String name)
	{
		addSegment(new NamedReferenceSegment(name));
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference#addSegment(com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment)
	 */
	@Override
	public void addSegment(final ReferenceSegment segment)
	{
		// Segments that are not named are dropped without a log message, unlike in
		// FunctionReference and TypeReference. Several named segments are allowed.
		if (segment instanceof NamedReferenceSegment) 
		{
			super.addSegment(segment);
		}
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traversePouReference(this);
	}

	/**
	 * Sets the reference to the underlying {@link PouType}.
	 * 
	 * @param referencedPouType The {@link PouType} which should be referenced.
	 */
	public void setReferencedPouType(final PouType referencedPouType) {
		this.referencedPouType = referencedPouType;
	}

	/**
	 * Gets the reference to the underlying {@link PouType}.
	 * 
	 * @return The reference to the underlying {@link PouType}.
	 */
	@Override
	public PouType getReferencedType() {
		return this.referencedPouType;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String returnString = "[PouReference]\n" + getClass().toString() + "\n";
		
		// get debug information
		final SourceLocation location = getLocation();
		
		if (location != null) {
			returnString += location.toString();
		} else {
			returnString += "[No source location available]";	
		}
		
		return returnString;
	}

}
