package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.locations.ILocationElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;

import java.util.Iterator;
import java.util.Vector;

/**
 * Common base for classes {@link VariableReference} and {@link ParameterReference}.
 *
 */
public abstract class AParamVariableReference extends ASymbolReference implements IOperand, ILocationElement 
{
	private static final long serialVersionUID = 177379144107960589L;

	/**
	 * Used in some special cases when a reference can not be resolved completely
	 * no informations available
	 */
	protected IType rootType = null;
	
	/**
	 * Resolves the type reached by following the segment chain, starting at the given type.
	 * 
	 * @param chain the reference segments, the first one belonging to the given type
	 * @param type the type of the first segment
	 * @return the resolved type, or null if an array index problem was reported
	 * @throws InternalCompilerException if the chain can not be followed
	 */
	protected IType resolveChainType(final Vector<ReferenceSegment> chain, final IType type) throws InternalCompilerException 
	{
		// The first segment is skipped because its type is the type argument; each later segment
		// steps one level down from the current type.
		final Iterator<ReferenceSegment> refIter = chain.iterator();
		IType chainType = type;
		
		// skip first element, since this was provided as argument type
		if(refIter.hasNext()) refIter.next();
		
		while (refIter.hasNext()) 
		{
			// A named segment under a structured type moves to the element's type, looked up by
			// that segment's name. Any other segment kind is consumed without changing the type.
			if (chainType instanceof IStructuredType) 
			{
				final IStructuredType structuredType = (IStructuredType) chainType;
				final ReferenceSegment subReference = refIter.next();
				if (subReference instanceof NamedReferenceSegment) 
				{
					final TypeReference referencedElement = structuredType.lookupElement(subReference.getSegmentName());
					// A missing element or an element with no resolved type means the chain cannot
					// be followed, so this throws instead of returning null.
					if (referencedElement == null || referencedElement.getReferencedType() == null)
						throw new InternalCompilerException(String.format("Type %s not element of %s",
																		subReference.getSegmentName(),
																		structuredType.getTypeName()));
					chainType = referencedElement.getReferencedType();
					// One level of redefinition is unwrapped right away, so the next segment sees
					// the underlying struct or array.
					if(chainType instanceof RedefinedType)
						chainType = ((RedefinedType)chainType).getUnderlyingType();
				}
			}
			else if(chainType instanceof ArrayType)
			{
				final ReferenceSegment subReference = refIter.next();
				if(subReference instanceof IndexReferenceSegment)
				{
					// The index count must equal the number of array ranges exactly. For a
					// three-range array, [i,j] and [i,j,k,l] are both reported, and only [i,j,k]
					// goes on.
					final int indexSegmentSize = ((IndexReferenceSegment)subReference).getContainedExpressions().size();
					final int arrayDimensions = ((ArrayType)chainType).getRanges().size();
					if(indexSegmentSize < arrayDimensions)
					{
						// Missing part of array index reference, specify array indices like [0,0,0]
						addProblemAt(subReference.getLocation(), 
									 EProblemType.SYNTAX_ERROR, 
										   String.format("Missing array dimensions in variable reference '%s'",
												                 				 chainType.getTypeName()));
						// Returning null after reporting a problem lets callers tell a user error
						// apart from a thrown internal error.
						return null;
					}
					else if(indexSegmentSize > arrayDimensions)
					{
						// Too many indexes
						addProblemAt(subReference.getLocation(), 
									 EProblemType.SYNTAX_ERROR, 
										String.format("Too many array dimensions in variable reference '%s'",
																chainType.getTypeName()));
						return null;
					}
					// A full index segment selects one element, so the chain continues with the
					// element type.
					chainType = ((ArrayType)chainType).getUnderlyingType();
				}
				else
				{
					addProblemAt(subReference.getLocation(), 
								 EProblemType.SYNTAX_ERROR, 
									   String.format("Missing expected array index for type '%s'",
															 				 chainType.getTypeName()));
					return null;
				}
			}
			else if(chainType instanceof RedefinedType)
			{
				chainType = ((RedefinedType)chainType).getUnderlyingType();
			}
			else 
			{
				// A scalar type cannot take further segments, so any segment left over here is an
				// internal error.
				throw new InternalCompilerException(
						String.format("Chain is broken, %s: no complex type in the middle of chainType",
								chainType.getTypeName()));
			}
		}
		return chainType;
	}

	public IType getRootType()
	{
		return this.rootType;
	}
	
	public void setRootType(final IType rootType)
	{
		this.rootType = rootType;
	}
}
