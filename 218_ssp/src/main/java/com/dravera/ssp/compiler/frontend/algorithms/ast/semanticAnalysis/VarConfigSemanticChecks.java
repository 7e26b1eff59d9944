package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceLocation;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Performs various checks to the references in VAR_CONFIG sections.
 *
 */
public class VarConfigSemanticChecks
{
	private final List<IProblem> problems = new ArrayList<>();
	
	private Ast ast;
	
	/**
	 * Default Constructor.
	 * 
	 * @param pAst
	 */
	public VarConfigSemanticChecks(Ast pAst)
	{
		ast = pAst;
	}

	/**
	 * Checks all variable initializations for their semantic correctness (i.e.
	 * are qualifiers that are assigned to them valid for the type or are array
	 * dimensions the correct ones for the type).
	 */
	public void walk()
	{
		// The cast assumes the SW configuration stores its initializations in a LinkedList;
		// another list type would throw ClassCastException here.
		@SuppressWarnings("unchecked")
		final LinkedList<IInstanceInitializer> initializations = 
			(LinkedList<IInstanceInitializer>) 
				ast.getSWConfiguration().getInstanceInitializations();

		// No VAR_CONFIG entries means nothing to check and no problems are recorded.
		if (null == initializations || initializations.isEmpty())
		{
			return;
		}

		for (final IInstanceInitializer init : initializations)
		{
			// Every initializer is assumed to be an InstanceInitializer.
			final InstanceInitializer dataInit = (InstanceInitializer) init;
			final VariableReference instanceRef = dataInit
					.getReferencedVariable();

			this.checkSegments(instanceRef.getContainedSegments());
		}
	}

	/**
	 * Checks all segment for their semantic correctness (i.e. are qualifiers
	 * that are assigned to them valid for the type or are array dimensions the
	 * correct ones for the type).
	 *
	 * @param pSegments The segments to check
	 */
	private void checkSegments(final Vector<ReferenceSegment> pSegments)
	{
		int segIndex = 0;
		IResourceDeclaration resourceDecl = null;
		IType pouInstanceType = null;
		IType instanceType = null;
		
		for (final ReferenceSegment segment : pSegments)
		{
			// A redefined type is unwrapped once per segment, so the array or struct it names is
			// what the next segment is checked against.
			if(instanceType != null && instanceType instanceof RedefinedType)
			{
				// Lazy resolve underlying type
				instanceType = ((RedefinedType)instanceType).getUnderlyingType();
			}
			
			if (segIndex == 0)
			{
				// first segment is resource name
				resourceDecl = this.findResource(segment.getSegmentName());
				if (null == resourceDecl)
				{
					final String msg = String.format(
							"Cannot find resource '%s'", 
							segment.getSegmentName());
					this.addProblemAt(
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
							segment.getLocation(),
							msg);
					return;
				}
			}
			else if (segIndex == 1)
			{
				// second segment is program instance name or a global variable
				pouInstanceType = this.findProgramInstanceType(
						segment.getSegmentName(), 
						resourceDecl);
				
				// A global variable is looked up only when no program instance of that name
				// exists, so a program instance takes precedence over a global of the same name.
				if(pouInstanceType == null)
				{
					instanceType = this.resolveResourceVariable(
							resourceDecl, 
							segment);
				}
				
				if (pouInstanceType == null && instanceType == null)
				{
					final String msg = String.format(
							"Cannot find program instance or global variable named '%s'", 
							segment.getSegmentName());
					this.addProblemAt(
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
							segment.getLocation(),
							msg);
					return;
				}
			}
			else
			{
				// remaining segments must be FB instance names or variables
				if (instanceType == null)
				{
					if (segment instanceof IndexReferenceSegment)
					{
						final String msg = "Segment has to be a named reference segment.";
						this.addProblemAt(EProblemType.TYPE_MISMATCH, segment.getLocation(), msg);
						return;
					}
					
					// Only the first type-table entry for the name is used; an empty lookup result
					// would throw here.
					final IType pouType = (IType) this.ast.getTypeTable().lookup(pouInstanceType.getTypeName()).get(0);
					
					if (pouType instanceof PouType)
					{
						final PouElement element = ((PouType)pouType).getElement(segment.getSegmentName());
						
						if (null == element)
						{
							final String msg = String.format(
									"Cannot find FB instance or variable named '%s'", 
									segment.getSegmentName());
							this.addProblemAt(
									EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
									segment.getLocation(),
									msg);
							return;
						}
						
						final IType elementType = element.getTypeObject();
						
						// A nested POU type keeps the walk at POU level; any other element type
						// becomes the data type that later segments index or select into.
						if (elementType instanceof PouType)
						{
							pouInstanceType = elementType;
						}
						else
						{
							instanceType = elementType;
							
							this.checkElementQualifiers(element);
						}
					}
				}
				else // we reference a POU variable -> this can only be an array or a struct
				{
					// Once a data variable is reached, only array indexing and struct member
					// access may follow.
					instanceType = this.resolveSegmentType(instanceType, segment);
					
					if (instanceType == null)
					{
						return;
					}
				}
			}
			
			segIndex++;
		}
	}
	
	/**
	 * Tries to find the resource with the passed name inside the AST.
	 * 
	 * @param pName The name of the resource
	 * @return The declaration of the resource or null if not found
	 */
	private IResourceDeclaration findResource(final String pName)
	{
		// This call's result is unused; the loop below queries the declarations again.
		ast.getSWConfiguration().getResourceDeclarations();
		for (final IResourceDeclaration res : 
			ast.getSWConfiguration().getResourceDeclarations())
		{
			// Resource names are matched case-insensitively.
			if (res.getName().equalsIgnoreCase(pName))
			{
				return res;
			}
		}
		
		return null;
	}
	
	/**
	 * Tries to find a global variable with the given name in the resource
	 * declaration.
	 * 
	 * @param pResourceDecl The resource declaration to find the given variable
	 * @param pSegment The reference segment pointing to the variable
	 * 
	 * @return The type of the referenced element or null if not found
	 */
	private IType resolveResourceVariable(
			final IResourceDeclaration pResourceDecl, 
			final ReferenceSegment pSegment)
	{
		// Resource globals live in a symbol table named after the resource, e.g. resource RES1
		// uses "__RES1_RES".
		final String varName = "__" + pResourceDecl.getName() + "_RES";
		
		final ISymbolTable symTab = ast.getSWConfiguration().getGlobalSymbolTable().lookupSymbolTable(varName);
		
		if (null == symTab)
		{
			final String msg = String.format(
					"Cannot find program instance or fb instance named '%s'", 
					pSegment.getSegmentName());
			this.addProblemAt(
					EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
					pSegment.getLocation(),
					msg);
			return null;
		}
		
		final List<ISymbol> allVariables = symTab.getAllSymbols();
		
		for (final ISymbol sym : allVariables)
		{
			// Matches case-insensitively and only Variable symbols; qualifier problems are
			// recorded but the type is still returned so the walk goes on.
			if (sym.getName().equalsIgnoreCase(pSegment.getSegmentName()) &&
				sym instanceof Variable)
			{
				this.checkVariableQualifiers((Variable)sym);
				
				return sym.getType();
			}
		}
		
		return null;	
	}
	
	/**
	 * Tries to resolve the given segment contained the underlying type of 
	 * the given segment. 
	 * 
	 * @param pCurrentType The current type ot resolve the segment for
	 * @param pSegment The segment to resolve
	 * 
	 * @return The type to use for the next segment or null if the given segment cannot be resolved
	 */
	private IType resolveSegmentType(IType pCurrentType, ReferenceSegment pSegment)
	{
		
		if (pSegment instanceof IndexReferenceSegment &&
			pCurrentType instanceof ArrayType)
		{
			final IndexReferenceSegment indexSegment = ((IndexReferenceSegment)pSegment);
			
			final Vector<?> indices = indexSegment.getContainedExpressions();
			
			// Every dimension must be indexed in one segment; partial indexing such as a[1] on a
			// 2-D array is rejected.
			final int dimensions = ((ArrayType)pCurrentType).getNumberOfDimensions();
			
			if (indices.size() != dimensions)
			{
				final String msg = "Number of array indices does not match number of dimensions of array type";
				
				this.addProblemAt(
						EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
						pSegment.getLocation(),
						msg);
				
				return null;
			}
			
			int currIndex = 0;
			
			// Indices must be integer literals within the inclusive declared range; with range
			// 1..10, both 0 and 11 are rejected. Bounds are widened to BigInteger so oversized
			// literals compare without overflow.
			for (final Object i : indices)
			{
				final OperandExpression index = (OperandExpression)i;
				
				final RangeExpression range = (RangeExpression) ((ArrayType)pCurrentType).getRanges().get(currIndex);
				final IOperand operand = index.getOperand();
				
				if (operand instanceof IntegerLiteral)
				{
					final IntegerLiteral intLiteral = (IntegerLiteral)operand;
					
					if (!(intLiteral.getValue().compareTo(
							BigInteger.valueOf(range.getLowerBound())) >= 0 &&
							intLiteral.getValue().compareTo(
									BigInteger.valueOf(range.getUpperBound())) <= 0))
					{
						final String msg = String.format(
								"Array Index is not within valid range: [%d, %d]",
								range.getLowerBound(),
								range.getUpperBound());
						
						this.addProblemAt(
								EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
								operand.getLocation(),
								msg);
						return null;
					}
				}
				else
				{
					final String msg = "Array Index has to be an integer.";
				
					this.addProblemAt(
							EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
							operand.getLocation(),
							msg);
					return null;
				}
			
				currIndex++;
			}
			
			// After a full index the element type is used for the following segment.
			pCurrentType = ((ArrayType) pCurrentType).getUnderlyingType();
		}
		else if (pSegment instanceof NamedReferenceSegment &&
				pCurrentType instanceof StructType)
		{
			final StructElement element = (((StructType)pCurrentType).getElement(pSegment.getSegmentName()));
			
			if(element == null)
			{
				final String msg = String.format(
						"Segment '%s' is not a member of structure '%s'", 
						pSegment.getSegmentName(), pCurrentType.getTypeName());
					
				this.addProblemAt(
						EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
						pSegment.getLocation(),
						msg);
					
				return null;
			}
			pCurrentType = element.getTypeObject();
		}
		else
		{
			// Any other combination, such as a name on an array or an index on a scalar, cannot
			// continue a VAR_CONFIG path.
			final String msg = "VAR_CONFIG path is not valid";
					
			this.addProblemAt(
					EProblemType.ERRONEOUS_PARAMETER_DECLARATION, 
					pSegment.getLocation(),
					msg);
				
			return null;
		}
		
		return pCurrentType;
	}
	
	/**
	 * Tries to find the type of the referenced POU instance with the given name.
	 * 
	 * @param pName The name of the PROGRAM instance to find
	 * @param pDecl The declaration of the resource to find the program instance in
	 * @return The type of the program instance or null if not found
	 */
	private IType findProgramInstanceType(
			final String pName, 
			final IResourceDeclaration pDecl)
	{
		for(final IProgramConfiguration programConfig : pDecl.getProgramConfigurations())
		{
			// Only the first segment of the program's type reference is used as the type name.
			final ReferenceSegment typeRefSegment = 
				(ReferenceSegment) programConfig.getTypeReference().getContainedSegments().get(0);
			
			// can only resolve type references by name - not by type
			@SuppressWarnings("unchecked")
			final List<IType> list = this.ast.getTypeTable().lookup(typeRefSegment.getSegmentName());
			
			if(list != null && !list.isEmpty())
			{
				IType type = list.get(0);
				
				if(type instanceof PouType)
				{
					final PouType pouType = (PouType)type;
					
					final PouElement element = pouType.getElement(pName);
					
					if(element != null)
					{
						return element.getTypeObject();
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Checks the variable for incorrect qualifiers. Will add error messages to
	 * the internal list if any qualifier is used incorrectly.
	 * 
	 * @param pVariable The variable to check
	 */
	private void checkVariableQualifiers(final Variable pVariable)
	{
		if (pVariable.getStorageClass() == StorageClassEnum.CONSTANT)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to CONSTANT variable '%s'",
					pVariable.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		else if (pVariable.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to RETAIN PERSISTENT variable '%s'",
					pVariable.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		
		if (pVariable.getEdgeClass() == EdgeClassEnum.FALLING)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to F_EDGE variable '%s'",
					pVariable.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		else if (pVariable.getEdgeClass() == EdgeClassEnum.RISING)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to R_EDGE variable '%s'",
					pVariable.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		
		if (pVariable.getSymbolClass() == SymbolClassEnum.IN_OUT)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to VAR_IN_OUT variable '%s'",
					pVariable.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		else if (pVariable.getSymbolClass() == SymbolClassEnum.TEMPORARY)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to VAR_TEMP variable '%s'",
					pVariable.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		else if (pVariable.getSymbolClass() == SymbolClassEnum.EXTERNAL)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to VAR_EXTERNAL variable '%s'",
					pVariable.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
	}
	
	/**
	 * Checks the PouElement for possible errors and adds errors to the internal
	 * list if PouElement is invalid. Will not check for correct array
	 * dimensions.
	 * 
	 * @param pElement The element to check
	 */
	private void checkElementQualifiers(final PouElement pElement)
	{
		if (pElement.getStorageClass() == StorageClassEnum.CONSTANT)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to CONSTANT variable '%s'",
					pElement.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		else if (pElement.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to RETAIN PERSISTENT variable '%s'",
					pElement.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		
		if (pElement.getEdgeClass() == EdgeClassEnum.FALLING)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to F_EDGE variable '%s'",
					pElement.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		else if (pElement.getEdgeClass() == EdgeClassEnum.RISING)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to R_EDGE variable '%s'",
					pElement.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		
		if (pElement.getSymbolClass() == SymbolClassEnum.IN_OUT)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to VAR_IN_OUT variable '%s'",
					pElement.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		else if (pElement.getSymbolClass() == SymbolClassEnum.TEMPORARY)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to VAR_TEMP variable '%s'",
					pElement.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
		else if (pElement.getSymbolClass() == SymbolClassEnum.EXTERNAL)
		{
			final String msg = String.format(
					"VAR_CONFIG cannot refer to VAR_EXTERNAL variable '%s'",
					pElement.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}		
		
		if(pElement.getExtensionData() != null)
		{
			// If this element is tagged using one of the extension components, 
			// it may not be referenced.
			final String msg = String.format(
					"VAR_CONFIG cannot refer to an EXTENSION variable '%s'",
					pElement.getName()); 
			this.addProblem(EProblemType.ERRONEOUS_PARAMETER_DECLARATION, msg);
		}
	}
	
	/**
	 * Adds the given problem with given message and location to the internal
	 * list of problems.
	 * 
	 * @param pCode The error code
	 * @param pLocation The source location the error is generated from
	 * @param pErrorText The explanation why the error happened
	 */
	private void addProblemAt(
			final EProblemType pCode, 
			final ISourceLocation pLocation,
			final String pErrorText)
	{
		final Problem problem = new Problem();
		problem.setLocation(pLocation);
		problem.setProblemType(pCode);
		problem.setErrorText(pErrorText);
		// The problem list only grows, so hasError stays true once set.
		problem.addTraceLog();
		this.problems.add(problem);
	}
	
	/**
	 * Adds the given problem with given message to the internal list of problems.
	 * 
	 * @param pCode The error code
	 * @param pErrorText The explanation why the error happened
	 */
	private void addProblem(
			final EProblemType pCode, 
			final String pErrorText)
	{
		final Problem problem = new Problem();
		problem.setProblemType(pCode);
		problem.setErrorText(pErrorText);
		problem.addTraceLog();
		this.problems.add(problem);
	}

	/**
	 * @return The list of problems after calling walk
	 */
	public List<IProblem> getErrors() 
	{
		return problems;
	}

	/**
	 * @return If walk has been called and at least one problem has been found
	 */
	public boolean hasError() 
	{
		return problems.size() > 0;
	}
}
