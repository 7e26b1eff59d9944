package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import java.util.Locale;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.tools.HashCodeUtil;

/**
 * Represents a reference segment by name. The name of a reference should be a valid SCL identifier.
 * 
 * @see ReferenceSegment
 * 
 *
 */
public class NamedReferenceSegment extends ReferenceSegment {

	private static final long serialVersionUID = -5448546713565178087L;

	/**
	 * Name of the reference segment. Has to be a valid SCL identifier.
	 */
	private String segmentName;

	/**
	 * Constructor which takes a segment name.
	 * 
	 * @param segmentName
	 *            Name of the segment.
	 */
	public NamedReferenceSegment(final String segmentName) {
		// Names are interned so equal names share one String instance. Comparison in equals is
		// still case-insensitive.
		this.segmentName = StringCache.intern(segmentName);
	}
	
	/**
	 * This leaves segmentName null. equals and hashCode then fail or hash null until
	 * setSegmentName is called.
	 */
	public NamedReferenceSegment()
	{
	}
	
	/**
	 * @param contextToken
	 */
	public NamedReferenceSegment(final CToken contextToken)
	{
		this.segmentName = StringCache.intern(contextToken.getText()); 
		setTextCoordinates(contextToken);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object o) {
		boolean result = false;
		if (o instanceof NamedReferenceSegment) {
			final NamedReferenceSegment namedSegment = (NamedReferenceSegment) o;
			// Names compare ignoring case, so "Foo" equals "FOO".
			result = this.segmentName.equalsIgnoreCase(namedSegment.segmentName);
		} // else: result = false as declared above
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// The hash uses the lower-case name, as equals ignores case, so "Foo" and "FOO" hash alike.
		return HashCodeUtil.hash( HashCodeUtil.SEED, this.segmentName == null ? null : this.segmentName.toLowerCase(Locale.ROOT));
	}

	/**
	 * Gets the name of a reference segment. The name of a segment has to be a valid SCL identifier.
	 * 
	 * @return name of the reference segment.
	 */
	@Override
	public String getSegmentName() {
		return segmentName;
	}
	
	public void setSegmentName(final String name) {
		 this.segmentName = StringCache.intern(name);
	}

	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseNamedReferenceSegment(this);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		
		String returnString = "[NamedReferenceSegment]\n" + getClass().toString() + "\n";
		
		// print element name
		returnString += "Name: " + getSegmentName() + "\n";
		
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
