package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.tools.HashCodeUtil;

import org.apache.log4j.Logger;

/**
 * A reference class which references a Type of a {@link PouElement} or any other field of a custom complex type, e.g.
 * fields of a custom struct.It helps to verify that input parameters for {@link FunctionBlock}s and/or constants comply
 * with the declared parameter type.
 * 
 *
 */
public class TypeReference extends ASymbolReference {

	private static final long serialVersionUID = -325550828686320251L;

	private static Logger logger = Logger.getLogger(TypeReference.class);

	private IType referencedType = null;
	
	// if TypeReference is a dummy 
	private boolean failSafe = false;

	public TypeReference() {
		super();
	}

	/**
	 * @param contextToken
	 */
	public TypeReference(final CToken contextToken) {
		setTextCoordinates(contextToken);
		addSegment(new NamedReferenceSegment(contextToken));
	}
	
	public TypeReference(final String name) {
		NamedReferenceSegment nRef = new NamedReferenceSegment();
		nRef.setSegmentName(name);
		addSegment(nRef);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object otherObject) {

		if (otherObject instanceof TypeReference) {
			final TypeReference otherTypeRef = (TypeReference) otherObject;
			// The resolved types are compared when both sides have one. Otherwise the comparison
			// falls back to the segment names, so a resolved and an unresolved reference can still
			// be equal.
			if (this.referencedType != null && otherTypeRef.referencedType != null) {

				// compare the referenced types
				return referencedType.equals(otherTypeRef.referencedType);

			} else {

				// otherwise compare the segments themselves
				return super.equals(otherTypeRef);
			}
		} else {

			// compare super classes
			return super.equals(otherObject);
		}
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {

		// The hash is based on the segments only, since equals can ignore referencedType.
		return HashCodeUtil.hash( HashCodeUtil.SEED, this.getContainedSegments());
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference#addSegment(com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment)
	 */
	@Override	
	public void addSegment(final ReferenceSegment segment) {

		// TypeReference allows exactly one NamedReferenceSegment
		if (segment instanceof NamedReferenceSegment && getContainedSegments().size() == 0) {
			super.addSegment(segment);
		} else {
			logger.error("[Internal error] TypeReference.addSegment: more than one NamedReferenceSegment not allowed for TypeReference object");
		}
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseTypeReference(this);
	}

	@Override
	public String toString() {
		// While referencedType is unresolved, the segments are shown instead.
		return String.format("[TypeReference]\n%s\nName: %s\n",
													getClass().toString(),
													this.referencedType != null ? this.referencedType.getTypeName() : getContainedSegments()
													);
	}
	
	/**
	 * Gets the referenced {@link IType}.
	 * 
	 */
	public IType getReferencedType() {
		return this.referencedType;
	}

	/**
	 * Set's the reference to the {@link IType} represented by the reference segments.
	 * 
	 */
	public void setReferencedType(final IType type) {
		
		this.referencedType = type;
	}
	
	public boolean hasReferencedType() {
		return this.referencedType != null;
	}
	
	public void setFailsafe(final boolean failsafe){
		failSafe = failsafe;
	}
	
	public boolean isFailSafe()
	{
		// For a redefined type, the flag comes from the innermost non-redefined type reference and
		// overwrites this reference's own flag.
		if (this.referencedType instanceof RedefinedType)
		{
			// try to resolve failsafe recursively
			TypeReference refTypeRef = ((RedefinedType)this.referencedType).getRedefinedType();
			IType referencedType = refTypeRef.getReferencedType();
			// The loop stops on a null type as well, and then that reference's own flag is used.
			while (referencedType != null && referencedType instanceof RedefinedType)
			{
				refTypeRef = ((RedefinedType)referencedType).getRedefinedType();
				referencedType = refTypeRef.getReferencedType();
			}
			
			failSafe = refTypeRef.isFailSafe();
		}
		return failSafe;
	}
}
