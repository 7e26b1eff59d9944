package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.parser.CToken;

import java.util.Vector;

/**
 * A reference class which represents references to parameters given to PouType instances, e.g. a {@link FunctionBlock},
 * a {@link Function}, or a {@link Program}. It helps to verify statements which refer to this parameter.
 * 
 *
 */
public class ParameterReference extends AParamVariableReference
{

	private static final long serialVersionUID = -6791666926001880547L;

	/**
	 * The {@link PouElement} referenced by this {@link ParameterReference}.
	 */
	private PouElement referencedVariable = null;
	
	public ParameterReference() {
		
		super();
	}
	
	/**
	 * @param contextToken
	 */
	public ParameterReference(final CToken contextToken)
	{
		setTextCoordinates(contextToken);
		addSegment(new NamedReferenceSegment(contextToken));
	}
	
	public ParameterReference(final String name)
	{
		final NamedReferenceSegment nRef = new NamedReferenceSegment();
		nRef.setSegmentName(name);
		addSegment(nRef);
	}

	/**
	 * Returns the {@link PouElement} referenced by this {@link ParameterReference}.
	 * @return the {@link PouElement} referenced by this {@link ParameterReference}.
	 */
	public PouElement getReferencedVariable() {
		
		return referencedVariable;
	}

	/**
	 * Sets the {@link PouElement} referenced by this {@link ParameterReference}.
	 * @param referencedVariable
	 */
	public void setReferencedVariable(final PouElement referencedVariable) {
		
		this.referencedVariable = referencedVariable;
	}
	
	/**
	 * Returns true, when this {@link ParameterReference} object references a {@link PouElement}.
	 * @return True, when this {@link ParameterReference} object references a {@link PouElement}.
	 */
	public boolean hasReferencedParameter() {
		
		return referencedVariable != null;
	}
	
	@Override
	public boolean isConstant()
	{
		boolean result = false;
		if (referencedVariable != null)
		{
			// Both branches give the same result. A member access takes its constness from the
			// whole parameter's storage class, not from the member.
			if (this.getContainedSegments().size() > 1)
			{
				// struct access: constness is taken from the referenced parameter itself
				 result = (referencedVariable.getStorageClass() == StorageClassEnum.CONSTANT);
			}
			else
			{
				result = (referencedVariable.getStorageClass() == StorageClassEnum.CONSTANT);
			}
		}
		return result;
	}
	
	@Override
	public IType getType()
	{
		IType type = null;
		final Vector<ReferenceSegment> chain = this.getContainedSegments();
			
		try
		{
			// A resolved parameter takes precedence. rootType is used only when nothing was
			// resolved, and with neither the result is null.
			if (referencedVariable != null)
			{
				// With more than one segment, the parameter's declared type is walked through the
				// remaining segments.
				if (chain.size() > 1)
				{
					type = resolveChainType(chain, this.referencedVariable.getTypeReference().getReferencedType());
				}
				else
				{
					type = this.referencedVariable.getTypeReference().getReferencedType();
				}
			}
			// as fallback provided if we got no info about the reference
			else if(this.rootType != null)
			{
				if (chain.size() > 1)
				{
					type = resolveChainType(chain, this.rootType);
				}else
					type = this.rootType;
			}
		}
		catch (final InternalCompilerException e)
		{
			// Internal resolution errors are recorded on the node and null is returned, so type
			// queries never throw.
			addException(e);
		}
		
		return type; 
	}
	
	@Override
	public void acceptWalker(final IAstWalker walker) {
		walker.traverseParameterReference(this);
	}

	@Override
	public String toString() {
		String returnString = "[ParameterReference]\n" + getClass().toString() + "\n";
		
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
