/*
 * Represents a reference to a variable as a chain of named segments, and works out its type and
 * constant status from a bound symbol. Until setReferencedVariable binds a symbol, getType falls
 * back on the inherited rootType and isConstant reports false. A chain with more than one segment
 * is typed by passing the segments and the starting type to resolveChainType. A single segment
 * takes the starting type directly. Walkers reach this node through acceptWalker, and toString
 * prints the segment names joined by dots, such as a.b.c.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Iterator;
import java.util.Vector;

public class VariableReference extends AParamVariableReference {

	private static final long serialVersionUID = 7114654869944176984L;
	/**
	 * Stays null until a symbol is bound; hasReferencedVariable tests exactly this field.
	 */
	private ISymbol referencedVariable = null;
	private boolean possiblyEnum = false;
	private boolean tempInitialization = false;
	
	public VariableReference() {
	}
	
	public VariableReference(CToken token) {
		setTextCoordinates(token);
		addSegment(new NamedReferenceSegment(token));
	}
	
	/**
	 * Builds the single segment from a bare name and sets no text coordinates, so toString prints
	 * the no-location text for such a node.
	 */
	public VariableReference(String referenceName) {
		NamedReferenceSegment nrs = new NamedReferenceSegment();
		nrs.setSegmentName(referenceName);
		addSegment(nrs);
	}
	
	public ISymbol getReferencedVariable() {
		return referencedVariable;
	}
	
	public void setReferencedVariable(ISymbol referencedVariable) {
		this.referencedVariable = referencedVariable;
	}
	
	public boolean hasReferencedVariable() {
		return (referencedVariable != null);
	}
	
	public boolean isPossiblyEnum() {
		return possiblyEnum;
	}
	
	public void setPossiblyEnum(boolean possiblyEnum) {
		this.possiblyEnum = possiblyEnum;
	}
	
	@Override
	public IType getType() {
		IType result = null;
		Vector<ReferenceSegment> segments = getContainedSegments();
		// A failure while resolving the chain is recorded on this node through addException
		// instead of being thrown, and the method then returns null. It also returns null when
		// neither a symbol nor rootType is set. Example: for a.b bound to symbol a there are two
		// segments, so the type of a is passed with both segments to find the type of b.
		try {
			if (referencedVariable != null) {
				if (segments.size() > 1) {
					result = resolveChainType(segments, referencedVariable.getType());
				} else {
					result = referencedVariable.getType();
				}
			} else {
				if (rootType != null) {
					if (segments.size() > 1) {
						result = resolveChainType(segments, rootType);
					} else {
						result = rootType;
					}
				}
			}
		} catch (InternalCompilerException e) {
			addException(e);
		}
		return result;		
	}

	@Override
	public boolean isConstant() {
		boolean result = false;
		if (referencedVariable != null) {
			if (getContainedSegments().size() > 1) {
				result = referencedVariable.isConstant(); // TODO: call is constant on last segment chain
			} else {
				result = referencedVariable.isConstant();
			}
		}
		return result;
	}

	@Override
	public void acceptWalker(IAstWalker walker) {
		walker.traverseVariableReference(this);
	}
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder("[VariableReference]\n" + getClass().toString() + "\n");
		SourceLocation location = getLocation();
		if (location != null) {
			result.append(location.toString());
		} else {
			result.append("[No source location available]");
		}
		result.append("\n");
		result.append("Segments: ");
		Vector<ReferenceSegment> segments = getContainedSegments();
		Iterator<ReferenceSegment> i = segments.iterator();
		while (i.hasNext()) {
			ReferenceSegment segment = i.next();
			result.append(segment.getSegmentName());
			if (i.hasNext()) {
				result.append(".");
			}
		}
		return result.toString();	
	}

	public boolean isTempInitialization() {
		return tempInitialization;
	}

	public void setTempInitialization(boolean tempInitialization) {
		this.tempInitialization = tempInitialization;
	}

}
