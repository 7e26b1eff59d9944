package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.tools.HashCodeUtil;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Common base for classes which represent a symbol reference. Symbol references are references which consist of a list
 * of {@link ReferenceSegment}s. The classes holding symbol reference segments are all the specialized variants of
 * {@link VariableReference}s and {@link TypeReference}s as well as various other common SCL references like
 * {@link FunctionReference}s and {@link FbInstanceReference}s.
 * 
 * @see ISymbolReference
 * @see VariableReference
 * @see IoVariableReference
 * @see TimerVariableReference
 * @see TypeReference
 * @see FunctionReference
 * @see FbInstanceReference
 * 
 *
 */
public abstract class ASymbolReference extends AAstNode implements ISymbolReference {
	
	private static final long serialVersionUID = 70723979901620416L;

	/**
	 * List of segments contained in a symbol reference
	 */
	private final Vector<ReferenceSegment> segments = new Vector<ReferenceSegment>(1);
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object otherObject) {

		// test for type equality
		if (!(otherObject instanceof ASymbolReference))
			return false;

		// Two references are equal only if they have the same number of segments and the segments
		// are equal pairwise in order. The concrete subclass is ignored, so different reference
		// kinds with equal segments compare equal.
		final ASymbolReference otherSymbol = (ASymbolReference) otherObject;
		final boolean result;
		if (this.segments != null && otherSymbol.segments != null && this.segments.size() == otherSymbol.segments.size()) {

			final Iterator<ReferenceSegment> thisIterator = this.segments.iterator();
			final Iterator<ReferenceSegment> otherIterator = otherSymbol.segments.iterator();

			boolean allEqual = true;
			while (thisIterator.hasNext() && otherIterator.hasNext() && allEqual) {

				final ReferenceSegment thisSegment = thisIterator.next();
				final ReferenceSegment otherSegment = otherIterator.next();

				allEqual = thisSegment.equals(otherSegment);
			}

			result = allEqual;

		} else {
			result = false;
		}

		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash uses only the segments, which matches equals. Subclasses that override equals
		// need a matching hashCode.
		return HashCodeUtil.hash( 23, this.segments);
	}

	/**
	 * Adds a {@link ReferenceSegment} to the symbol reference.
	 * 
	 * @param segment The segment to add.
	 */
	public void addSegment(final ReferenceSegment segment) {
		segments.add(segment);
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ISymbolReference#getContainedSegments()
	 */
	@Override
	public Vector<ReferenceSegment> getContainedSegments() {
		// The live list is returned, not a copy, so callers can change it without going through
		// the addSegment checks of subclasses.
		return segments;
	}

	/**
	 * @return name of a variable, this is always the first segment, which has to be of type
	 *         NamedReferenceSegment
	 * 
	 * @throws InternalCompilerException
	 * 
	 */
	public String getName() throws InternalCompilerException {
		final ReferenceSegment referenceSegment;
		try {
			// firstElement throws on an empty Vector. That is turned into an internal error so an
			// empty reference never yields a null name.
			referenceSegment = segments.firstElement();
		} catch (NoSuchElementException e) {
			throw new InternalCompilerException("No Segment found in " + this.getClass());
		}

		if (referenceSegment instanceof NamedReferenceSegment) {
			return referenceSegment.getSegmentName();
		}

		throw new InternalCompilerException(String.format("First segment in list has to be of type "
															    + "NamedReferenceSegment in %s",
															    getClass().getName()));
	}
}
