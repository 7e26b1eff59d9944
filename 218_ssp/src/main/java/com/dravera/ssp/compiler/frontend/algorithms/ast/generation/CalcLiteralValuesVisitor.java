package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis.ParameterSymbolClassCheckVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.RangeExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.TaskParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FixedPointLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccessVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.SubrangeType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;
import com.dravera.ssp.compiler.frontend.model.ast.types.UndefinedType;
import com.dravera.ssp.compiler.frontend.tools.StringLiteralParser;

import java.math.BigInteger;
import java.util.Collection;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Visits all literals and calculates their local value. To do this completely it has to merge type information
 * gathered from type declarations and the location where the literal is found.
 */
public class CalcLiteralValuesVisitor extends StateControlledVisitor
{	
	/**
	 * the type table where all types needed are stored in
	 */
	private final TypeTable typeTable;
	
	/**
	 * a helper stack which contains the type of the next child of an array initialization
	 */
	private final LinkedList<IType> typeStack = new LinkedList<IType>();

	/**
	 * stack telling for each entered function call whether it is an inline function
	 */
	private final LinkedList<Boolean> inlineStack = new LinkedList<Boolean>();
	
	
	/**
	 * default constructor
	 * 
	 * @param table
	 * 		typetable with all types in the tree
	 */
	public CalcLiteralValuesVisitor(final TypeTable table)
	{
		this.typeTable = table;
	}

	@Override
	public void actOnIntegerLiteralBegin(final IntegerLiteral actIntegerLiteral)
	{
		int valueBase = 10;
		BigInteger value = BigInteger.ZERO;
		
		boolean isInteger = true;
		
		//remove all underscores in the string for further processing
		final String valueStr = actIntegerLiteral.getStringFromToken().replace("_", "");
		// Splitting on '#' decides the literal form: one part is a plain number or TRUE/FALSE, two
		// parts is base#digits or TYPE#value, three parts is TYPE#base#digits.
		final String[] literal = valueStr.split("#", 0);
		
		try
		{
			// A single all-letter token can only be TRUE or FALSE; such a literal is typed BOOL
			// and stored as 1 or 0, and any other word is reported as an invalid range.
			if(literal.length == 1 && literal[0].matches("[a-zA-Z]+"))
			{
				isInteger = false;
				this.setLiteralType(ETypeData.BOOL.getTypeName(), actIntegerLiteral);
				
				//boolean is an integer then, set value to represent true or false
				if(literal[0].equalsIgnoreCase("true"))
				{
					value = BigInteger.ONE;
					actIntegerLiteral.setValue(value);
				}
				else if(literal[0].equalsIgnoreCase("false"))
				{
					value = BigInteger.ZERO;
					actIntegerLiteral.setValue(value);
				}
				else
					throw new NumberFormatException(String.format("String %s is an invalid integer literal", literal[0]));
			}
			else if(literal.length == 2) 
			{
				// A numeric prefix is a base, not a type name, so the literal gets DWORD as its
				// type and the digits are parsed in that base.
				if(literal[0].matches("[0-9]+"))
				{
					valueBase = Integer.parseInt(literal[0]);
					this.setLiteralType("DWORD", actIntegerLiteral);
				}
				else
				{
					// A non-numeric prefix is taken as a type name; if that lookup fails,
					// setLiteralType reports the problem and the value is still parsed in base 10.
					this.setLiteralType(literal[0], actIntegerLiteral);
					
					// A typed literal whose value is a word, such as BOOL#TRUE, is stored as 1 or
					// 0 and skips the numeric parse below.
					if(literal[1].matches("[a-zA-Z]+"))
					{
						isInteger = false;
						//this is no integer literal we have a boolean value as second, set literal value to represent true or false
						if(literal[1].equalsIgnoreCase("true"))
						{
							value = BigInteger.ONE;
							actIntegerLiteral.setValue(value);
						}
						else if(literal[1].equalsIgnoreCase("false"))
						{
							value = BigInteger.ZERO;
							actIntegerLiteral.setValue(value);
						}
						else
							throw new NumberFormatException(String.format("String %s is an invalid integer literal", literal[1]));
					}
				}
			}
			else if(literal.length == 3) 
			{
				//the second value stores the base of the value
				this.setLiteralType(literal[0], actIntegerLiteral);
				// A non-numeric base throws NumberFormatException here and is reported as an
				// invalid range; the type has already been set by that point.
				valueBase = Integer.parseInt(literal[1]);
				actIntegerLiteral.setBase(valueBase);
			}
			else
			{
				//Standard integer literal (ANY_INT): of the integer type on the type stack (the assignment target's) when its value fits in it, else DINT
				final IType stackType = this.typeStack.peek();
				final BigInteger plainValue = new BigInteger(literal[0].replace("+", ""));
				final boolean fitsStackType = stackType != null && stackType.isAnyInt()
						&& BigInteger.valueOf(stackType.getTypeQualifier().getLowerBoundLong()).compareTo(plainValue) <= 0
						&& stackType.getTypeQualifier().getUpperBoundBigInt().compareTo(plainValue) >= 0;
				this.setLiteralType(fitsStackType ? stackType.getTypeQualifier().getTypeName() : "DINT", actIntegerLiteral);
			}
			
			//If type of literal is integer, set the value to literal
			if(isInteger)
			{
				// set value of integer literal
				literal[literal.length - 1] = literal[literal.length - 1].replace("+", "");
				// The last '#'-separated part is always the digits: "16#FF" parses as base 16
				// giving 255, "INT#2#101" parses as base 2 giving 5, plain "42" uses base 10.
				value = new BigInteger(literal[literal.length - 1], valueBase);
				actIntegerLiteral.setValue(value);
			}
			
			//If we have a type, check if value fit to.
			if(actIntegerLiteral.getType() != null)
			{
				final IType type = actIntegerLiteral.getType();
				if(type == null)
					throw new InternalCompilerException("Could not find integer literal type.");
				
				if (type.getTypeQualifier() != ETypes.UNDEFINED)
				{
					final ETypes qualifier = type.getTypeQualifier();
					// The value must lie inside the inclusive bounds of its qualifier, so for a
					// SINT type the literal 200 is rejected while -128 is accepted.
					if((BigInteger.valueOf(qualifier.getLowerBoundLong())).compareTo(value) > 0 ||
							qualifier.getUpperBoundBigInt().compareTo(value) < 0)
						throw new NumberFormatException(String.format("Value '%s' exceeds valid range for type %s", valueStr, qualifier));
				}
				else //value type is undefined
					throw new NumberFormatException(String.format("Unable to assign a type to Integer Literal: %s", valueStr));
			}
		}
		catch (final NumberFormatException e)
		{
			// Parse and range failures are reported on the literal but do not stop traversal, so
			// later literals are still checked.
			this.reportNodeProblem(actIntegerLiteral, EProblemType.INVALID_RANGE, e.getMessage());
		}
		catch(final EmptyStackException e) {
			
			// A stack underflow means the visitor's state is broken, so traversal of this subtree
			// stops instead of producing follow-on errors.
			this.setState(VisitorStateEnum.NO_TRAVERSAL);
			this.reportNodeProblem(actIntegerLiteral, 
						EProblemType.INTERNAL_ERROR,
						"Unable to calculate literal value because of missing stack element");
		}
	}

	@Override
	public void actOnFloatLiteralBegin(FloatLiteral actFloatLiteral)
	{
		StringLiteralParser parser = new StringLiteralParser();
		actFloatLiteral.setValue(parser.parseFloatLiteral(actFloatLiteral));
		
		List<IProblem> parseErrors = parser.getErrors();
		if(parseErrors.size() != 0)
		{	
			this.setProblemLocations(parseErrors, actFloatLiteral.getLocation());
			this.addProblems(parseErrors);
		}
	}

	@Override
	public void actOnFixedPointLiteralBegin(FixedPointLiteral actFixedPointLiteral)
	{
		try
		{
			StringLiteralParser parser = new StringLiteralParser();
			actFixedPointLiteral.setValue(parser.parseFixedPointLiteral(actFixedPointLiteral));
			List<IProblem> parseErrors = parser.getErrors();
			if(parseErrors.size() != 0)
			{	
				this.setProblemLocations(parseErrors, actFixedPointLiteral.getLocation());
				this.addProblems(parseErrors);
			}
			
			//If we have a type, check if value fit to.
			if(actFixedPointLiteral.getType() != null)
			{
				final IType type = actFixedPointLiteral.getType();
				if(type == null)
					throw new InternalCompilerException("Could not find integer literal type.");
				
				if (type.getTypeQualifier() != ETypes.UNDEFINED)
				{
					final ETypes qualifier = type.getTypeQualifier();
					// The fixed-point value is compared against the same integer bounds as integer
					// literals, using its BigInteger value.
					if((BigInteger.valueOf(qualifier.getLowerBoundLong())).compareTo(actFixedPointLiteral.getValue()) > 0 ||
							qualifier.getUpperBoundBigInt().compareTo(actFixedPointLiteral.getValue()) < 0)
						throw new NumberFormatException(String.format("Value '%s' exceeds valid range for type %s", actFixedPointLiteral.getStringFromToken(), qualifier));
				}
				else //value type is undefined
					throw new NumberFormatException(String.format("Unable to assign a type to fixed point literal: %s", actFixedPointLiteral.getStringFromToken()));
			}
		}
		catch (final NumberFormatException e)
		{
			this.reportNodeProblem(actFixedPointLiteral, EProblemType.INVALID_RANGE, e.getMessage());
		}
	}
	
	@Override
	public void actOnEnumLiteralBegin(EnumLiteral actEnumLiteral)
	{
		// The enum value is resolved before the type is set, so a name that is ambiguous keeps its
		// token text but still gets an UNDEFINED type listing each candidate.
		TypeReference enumTypeRef = this.findEnumTypeReference(actEnumLiteral.getStringFromToken());

		if(enumTypeRef != null)
		{
			TypeReference ref = enumTypeRef;
			if(ref.getReferencedType() instanceof EnumerationType)
			{
				for(EnumElement element : ((EnumerationType)ref.getReferencedType()).getElements())
				{
					if(element.getValueString().equalsIgnoreCase(actEnumLiteral.getStringFromToken()))
					{	
						actEnumLiteral.setValue(element.getValue());
						actEnumLiteral.setValueString(Integer.toString(element.getValue()));
						break;
					}
				}
			}
			
			actEnumLiteral.setDefinedType(enumTypeRef);
		}
	}
	
	@Override
	public void actOnEnumLiteralEnd(EnumLiteral actEnumLiteral)
	{
		// This runs at the end of the node, so it catches literals where neither the begin handler
		// nor a child gave a type.
		if(!actEnumLiteral.hasDefinedType())
		{
			this.reportNodeProblem(actEnumLiteral, 
					EProblemType.UNDECLARD_TYPE, 
					"No type found for enum literal.");
		}
	}
	
	/**
	 * searches for an enum-type reference in type table based on the enum-literal provided
	 * 
	 * @param literal
	 * 		the string literal (can be in the form: typename#literal or literal)
	 * 
	 * @return the type reference if found, or null.
	 */
	private TypeReference findEnumTypeReference(final String literal)
	{
		TypeReference enumTypeRef = null;
		final String[] splitString = literal.split("#", 0);
		boolean found = false;
		
		Collection<IType> predefinedTypes = InternalTypes.getAllTypes();
		
		// A qualified TYPE#VALUE form only sets the found flag; it never builds a reference, so
		// qualified enum literals return null here.
		if(splitString.length == 2)
		{	
			Iterator<IType> iter = null;
			List<IType> enumTypes = null;
			if(!(this.typeTable == null) && (enumTypes = this.typeTable.getEnumTypes()) != null)
			{	
				for(final IType type : enumTypes)
				{
					if(type instanceof EnumerationType)
					{
						for(EnumElement element : ((EnumerationType)type).getElements())
						{
							if(splitString[1].equalsIgnoreCase(element.getValueString()))
								if(type.getTypeName().equalsIgnoreCase(splitString[0]))
									found = true;
						}
					}
				}
			}	
			
			
			if(predefinedTypes != null && !found)
			{	
				iter = predefinedTypes.iterator();
				
				while(iter.hasNext())
				{	
					IType type = iter.next();
					
					// Predefined types without a type class, and the accumulator type, are skipped
					// so the isAnyEnum call cannot fail on a null class.
					if(!(type.getTypeQualifier() == ETypes.ACCUMULATOR) && !(type.getTypeQualifier()._typeClass == null))
					{
						if(type.getTypeQualifier()._typeClass.isAnyEnum())
						{
							if(type.getTypeName().equalsIgnoreCase(splitString[0]))
							{
								for(EnumElement element : ((EnumerationType)type).getElements())
								{
									if(splitString[1].equalsIgnoreCase(element.getValueString()))
									{									
										found = true;
										break;
									}
								}
								if(found)
								{
									break;
								}
							}
						}
					}
				}
			}
		}
		else
		{
			LinkedList<IType> foundTypes = new LinkedList<IType>();
			List<IType> enumTypes = null;
			
			if(!(this.typeTable == null) && (enumTypes = this.typeTable.getEnumTypes()) != null)
			{	
				for(final IType type : enumTypes)
				{
					if(type instanceof EnumerationType)
					{
						for(EnumElement element : ((EnumerationType)type).getElements())
						{
							if(splitString[0].equalsIgnoreCase(element.getValueString()))
								foundTypes.add(type);
						}
					}
				}
				
				// An unqualified name found in exactly one enum type resolves to that type; a
				// match in zero types returns null and is reported at the literal's end.
				if(foundTypes.size() == 1)
				{
					//literal is unique within all enum types in the program so we found the type
					IType ref = foundTypes.getFirst();
					
					enumTypeRef = new TypeReference(ref.getTypeName());
					enumTypeRef.setReferencedType(ref);
				}
				else if(foundTypes.size() > 1)
				{
					//found more than one enum type in which the literal is defined
					//this makes it ambiguous so we have to create an undefine type
					//and add the enum types in as possible types
					IType undefType = TypeFactory.createElementaryType(ETypes.UNDEFINED);
					
					if(undefType == null)
						throw new InternalCompilerException("Could not find undefined type.");
					
					enumTypeRef = new TypeReference(undefType.getTypeName());
					enumTypeRef.setReferencedType(undefType);

					for(IType type : foundTypes)
					{
						((UndefinedType)undefType).addPossibleType(type);
					}
				}
			}
		}
		return enumTypeRef;
	}	
	
	
	@Override
	public void actOnTimeLiteralBegin(TimeLiteral actTimeLiteral)
	{
		StringLiteralParser parser = new StringLiteralParser();
		BigInteger microSeconds = parser.getMicroseconds(actTimeLiteral.getStringFromToken());
		//Check if fit to type.
		if(!parser.fitToType(ETypes.TIME, microSeconds))
		{
			this.reportNodeProblem(actTimeLiteral, 
					EProblemType.INVALID_RANGE, 
					"Time Literal exceeds valid range");
		}
		
		List<IProblem> errors =  parser.getErrors();
		// The value and TIME type are set only when parsing succeeded, unlike DATE and
		// TIME_OF_DAY, which set the type first whatever the parse result.
		if(errors.size() == 0)
		{
			actTimeLiteral.setValue(microSeconds);
			this.setLiteralType(ETypeData.TIME.getTypeName(), actTimeLiteral);
		}	
		else
		{
			this.setProblemLocations(errors, actTimeLiteral.getLocation());
			this.addProblems(errors);
		}
	}
	
	@Override
	public void actOnDateLiteralBegin(DateLiteral actDateLiteral)
	{
		StringLiteralParser parser = new StringLiteralParser();
		this.setLiteralType(ETypeData.DATE.getTypeName(), actDateLiteral);
		BigInteger secondsSince1970 = parser.parseDateLiteral(actDateLiteral);
		if(secondsSince1970 != null)
			actDateLiteral.setValue(secondsSince1970);
		
		List<IProblem> errors =  parser.getErrors();
		if(errors.size() != 0)
		{
			this.setProblemLocations(errors, actDateLiteral.getLocation());
			this.addProblems(errors);
		}
	}
	
	@Override
	public void actOnDateAndTimeLiteralBegin(DateAndTimeLiteral actDateAndTimeLiteral)
	{
		StringLiteralParser parser = new StringLiteralParser();
		this.setLiteralType(ETypeData.DATE_AND_TIME.getTypeName(), actDateAndTimeLiteral);
		BigInteger secondsSince1970 = parser.parseDateAndTimeLiteral(actDateAndTimeLiteral);
		if(secondsSince1970 != null)
			actDateAndTimeLiteral.setValue(secondsSince1970);
		
		List<IProblem> errors =  parser.getErrors();
		if(errors.size() != 0)
		{
			this.setProblemLocations(errors, actDateAndTimeLiteral.getLocation());
			this.addProblems(errors);
		}	
	}

	@Override
	public void actOnTimeOfDayLiteralBegin(TimeOfDayLiteral actTimeOfDayLiteral)
	{
		StringLiteralParser parser = new StringLiteralParser();
		this.setLiteralType(ETypeData.TIME_OF_DAY.getTypeName(), actTimeOfDayLiteral);
		BigInteger microSecondsSinceMidnight = parser.parseTimeOfDayLiteral(actTimeOfDayLiteral);
		if(microSecondsSinceMidnight != null)
			actTimeOfDayLiteral.setValue(microSecondsSinceMidnight);
		
		List<IProblem> errors =  parser.getErrors();
		if(errors.size() != 0)
		{
			this.setProblemLocations(errors, actTimeOfDayLiteral.getLocation());
			this.addProblems(errors);
		}	
	}
	
	@Override
	public void actOnStringLiteralBegin(StringLiteral actStringLiteral)
	{
		final StringBuilder builder = new StringBuilder(actStringLiteral.getStringValue());
		int counter = 0;	// numerator for position in String
		boolean wchar = false;
		
		// A double quote at the start marks a wide string; a wide string uses four hex digits for
		// each $ code and a plain string uses two.
		if(builder.charAt(counter) == '"')
		{
			actStringLiteral.setWideCharacter(true);
			wchar = true;
		}
		
		// delete marks for (double) quoted string
		builder.deleteCharAt(counter);
		builder.deleteCharAt(builder.length()-1);
		
		while(counter < builder.length())
		{
			if(builder.charAt(counter) == '$')
			{
				final char c;
				
				// delete control character
				builder.deleteCharAt(counter);
				// After the '$' is deleted, the character after it sits at the same index, so no
				// advance is needed before reading it.
				c = builder.charAt(counter);
				
				switch(c)
				{
					case '\'':
					case '$':
					case '"':
						// nothing to do, but delete character $ 
						break;
						
					case 'L':
					case 'l':
						// found 'LF'
						builder.setCharAt(counter, (char)10);
						break;
					case 'N':
					case 'n':
						// found 'NL' 
						builder.setCharAt(counter, '\n');
						break;
					case 'P':
					case 'p':
						// found 'PAGE'
						builder.setCharAt(counter, (char)12);
						break;
					case 'R':
					case 'r':
						// found 'CR'
						builder.setCharAt(counter, (char)13);
						break;
					case 'T':
					case 't':
						// found 'TAB'
						builder.setCharAt(counter, '\t');
						break;
						
					// Any other letter starts a hex code; "$41" gives 'A' in a plain string and
					// "$0041" gives 'A' in a wide string, the first digit being replaced and the
					// rest deleted.
					default:
						// in this case we take the next hexvalue (2 or 4 chars)
						if(wchar)
						{
							// found unicode character code
							builder.setCharAt(counter, (char)Integer.parseInt(builder.substring(counter, counter+4), 16));
							builder.delete(counter+1, counter+4);
						}
						else
						{
							// found ascii character code
							builder.setCharAt(counter, (char)Integer.parseInt(builder.substring(counter, counter+2), 16));
							builder.delete(counter+1, counter+2);
						}
						break;
							
				}
			}
			// The index moves past the decoded character, so the result of an escape such as "$$"
			// is never decoded a second time.
			counter++;
		}
		actStringLiteral.setStringValue(builder.toString());
			
		if(wchar)
		{
			this.setLiteralType(ETypes.WSTRING.getTypeName(), actStringLiteral);
		}
		else
		{
			this.setLiteralType(ETypes.STRING.getTypeName(), actStringLiteral);
		}
	}
	
	/**
	 * sets the expression constant boolean to true if left and right child expressions are constants
	 */
	@Override
	public void actOnBinaryExpressionEnd(final BinaryExpression actBinExpr)
	{
		//set the binary expression constant if right and left child are constant
		actBinExpr.setExpressionConstant((actBinExpr.getLeftChild().isExpressionConstant() 
				&& actBinExpr.getRightChild().isExpressionConstant()));
	}
	
	/**
	 * copies the expression constant information from the child expression
	 */
	@Override
	public void actOnUnaryExpressionEnd(UnaryExpression actUnaryExpression)
	{
		actUnaryExpression.setExpressionConstant((actUnaryExpression.getChildExpression().isExpressionConstant()));	
	}
	
	/**
	 * processes operand expressions (testing for validity)
	 */
	@Override
	public void actOnOperandExpressionEnd(OperandExpression actOperandExpression)
	{
		if(actOperandExpression.getOperand() != null)
			actOperandExpression.setExpressionConstant((actOperandExpression.getOperand().isConstant()));
		else
		{
			this.setState(VisitorStateEnum.NO_TRAVERSAL);
			
			this.reportNodeProblem(actOperandExpression,
								   EProblemType.SYNTAX_ERROR,
								   "node corrupt");
		}
	}
	
	@Override
	public void actOnConversionExpressionEnd(ConversionExpression actConExpr)
	{
		actConExpr.setExpressionConstant((actConExpr.getConversionSource().isExpressionConstant()));
	}
	
	/** 
	 * pushes the type of the assignment target onto the type stack
	 */
	@Override
	public void actOnAssignmentStatementBegin(AssignmentStatement actAssignment)
	{
		VariableReference  varRef = actAssignment.getTarget();
		
		if(varRef != null)
		{
			IType varType = null;
			
			// A target without a type pushes nothing, and the matching end handler then pops
			// nothing as well, which keeps the stack balanced.
			if((varType = varRef.getType()) == null)
			{
				if(varRef.hasError())
				{
					this.addProblems(varRef.getErrors());
				}		
				else
				{	
					this.reportNodeProblem(actAssignment,
							EProblemType.INTERNAL_ERROR,
							String.format("No type assigned to variable %s", varRef.getName()));
				}
			}
			else
				this.pushType(varType);
		}
		else
		{
			this.reportNodeProblem(actAssignment,
					EProblemType.INTERNAL_ERROR,
					"No variable reference exists for Assignment");
		}	
	}
	
	
	/**
	 * removes the type pushed when entering the assignment
	 */
	@Override
	public void actOnAssignmentStatementEnd(AssignmentStatement actAssignment)
	{
		VariableReference  varRef = actAssignment.getTarget();
		
		if(varRef != null)
		{
			IType varType;
			
			if((varType = varRef.getType()) != null)
			{	
				this.popType(varType);
			}
		}	
	}
	
	/**
	 * checks that the control variable of the for statement is not of a complex type
	 */
	@Override
	public void actOnForStatementBegin(ForStatement actForStatement)
	{
		VariableReference  varRef = actForStatement.getControlVariable();
		
		if(varRef != null)
		{
			IType varType = null;
			
			if((varType = varRef.getType()) == null)
			{
				if(varRef.hasError())
				{
					this.addProblems(varRef.getErrors());
				}		
				else
				{	
					this.reportNodeProblem(actForStatement,
							EProblemType.INTERNAL_ERROR,
							String.format("No type assigned to variable %s", varRef.getName()));
				}
			}
			else
			{
				// Arrays and structures are rejected as loop counters, and traversal of the loop
				// body stops.
				if(varType instanceof IStructuredType || varType instanceof ArrayType)
				{
					this.setState(VisitorStateEnum.NO_TRAVERSAL);
					
					this.reportNodeProblem(actForStatement,
							EProblemType.TYPE_MISMATCH,
							"Usage of a complex variable (array or structure) not allowed by standard");
				}
			}
		}
		else
		{
			this.reportNodeProblem(actForStatement,
					EProblemType.INTERNAL_ERROR,
					"No variable reference exists for For-Statement");
		}	
	}
	
	
	//outside of inline function calls, structured target types of parameter assignments are pushed onto the type stack
	@Override
	public void actOnParameterAssignmentBegin(final ParameterAssignment actParameterAssignment)
	{
		// Inside inline function calls no type is pushed, and the end handler checks the same flag
		// so both sides stay paired.
		if (!this.isInlineContext())
		{
			final AParamVariableReference ref = actParameterAssignment.getTarget();
			IType varBaseType = null;
	
			if (ref != null)
			{
				// check the symbol class of the parameter
				final ParameterSymbolClassCheckVisitor checker = new ParameterSymbolClassCheckVisitor();
	
				// The symbol class check runs on the whole assignment before the target type is
				// taken, so its errors are added even when a type is found.
				actParameterAssignment.acceptWalker(checker);
	
				if (checker.hasError())
				{
					this.addProblems(checker.getErrors());
				}
				
				if (ref instanceof ParameterReference)
				{
					if (((ParameterReference) ref).getReferencedVariable() != null)
					{
						// parameters has its own type (aspects) separate from the type attached to the variable object (therefore get
						// typeobject instead of only type)
						varBaseType = ((ParameterReference) ref).getReferencedVariable().getTypeObject();
					}
				}
				else if (ref instanceof VariableReference)
				{
					if (((VariableReference) ref).getReferencedVariable() != null)
					{
						varBaseType = ((VariableReference) ref).getReferencedVariable().getType();
					}
				}
			}
	
			if (varBaseType != null)
			{
				// Structured targets' initializers need the element lookup, and a plain integer
				// literal passed takes the parameter's integer type; the end handler pops it.
				this.pushType(varBaseType);
			}
			else
			{
				this.reportNodeProblem(actParameterAssignment, EProblemType.INTERNAL_ERROR, "No variable reference exists for Parameter Assignment");
			}
		}
	}
	
	
	@Override
	public void actOnParameterAssignmentEnd(final ParameterAssignment actParameterAssignment)
	{
		if (!this.isInlineContext())
		{
			final AParamVariableReference ref = actParameterAssignment.getTarget();
			IType varBaseType = null;
	
			if (ref != null && ref instanceof ParameterReference)
			{
				if (((ParameterReference) ref).getReferencedVariable() != null)
				{
					// parameters has its own type (aspects) separate from the type attached to the variable object (therefore get
					// typeobject instead of only type)
					varBaseType = ((ParameterReference) ref).getReferencedVariable().getTypeObject();
				}
			}
			else if (ref != null && ref instanceof VariableReference)
			{
				if (((VariableReference) ref).getReferencedVariable() != null)
				{
					varBaseType = ((VariableReference) ref).getReferencedVariable().getType();
				}
			}
	
			if (varBaseType != null)
			{
				// The type is taken again from the same reference so the pop matches the push
				// made in the begin handler.
				this.popType(varBaseType);
			}
		}
	}
	
	
	@Override
	public void actOnFunctionCallExpressionBegin(final FunctionCallExpression actFunctionCallExpression)
	{
		//push whether this is an inline function onto stack
		this.inlineStack.push(actFunctionCallExpression.isInline());			
	}
	
	@Override
	public void actOnFunctionCallInstructionBegin(final FunctionCallInstruction actFunctionCallInstruction)
	{
		// Only call expressions have an end handler that pops; a flag pushed for an instruction
		// stays on the stack.
		this.inlineStack.push(actFunctionCallInstruction.isInline());			
	}
	
	@Override
	public void actOnFunctionCallExpressionEnd(final FunctionCallExpression actFunctionCallExpression)
	{
		if (actFunctionCallExpression.isInline())
		{
			final InlineFunctionReturnTypeVisitor vis = new InlineFunctionReturnTypeVisitor();
			actFunctionCallExpression.acceptWalker(vis);
			if (!vis.getErrors().isEmpty())
			{
				this.addProblems(vis.getErrors());
			}
			//Catch error case that no result type was found
			if (actFunctionCallExpression.getResultType() == null)
			{
				this.reportNodeProblem(actFunctionCallExpression, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, "Cannot find a common type among inputs to standard function: " + actFunctionCallExpression.getInlineFunction().getFunctionName());
			}
		}
		
		//remove this information from the stack as we are already at the end of this function call
		this.inlineStack.pop();
	}
	
	
	@Override
	public void actOnTaskParameterAssignmentBegin(final TaskParameterAssignment actTaskParameterAssignment)
	{
		final AParamVariableReference ref = actTaskParameterAssignment.getTarget();
		
		if(ref != null)
		{
			if(ref.getType() == null)
			{
				if(ref.hasError())
					this.addProblems(ref.getErrors());
				else
				{
					this.reportNodeProblem(actTaskParameterAssignment,
							EProblemType.INTERNAL_ERROR,
							String.format("No type assigned to variable %s", ref.getName()));
				}
			}
		}
		else
		{
			this.reportNodeProblem(actTaskParameterAssignment,
					EProblemType.INTERNAL_ERROR, "No variable reference exists for Assignment");
		}
	}
	
	@Override
	public void actOnVariableBegin(Variable actVariable)
	{
		this.pushType(actVariable.getType());
		// Traversal is cut below the variable after its type is pushed, so the variable's
		// initializer gets that type from the stack.
		this.setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnVariableEnd(Variable actVariable)
	{
		this.popType(actVariable.getType());
	}
	
	@Override
	public void actOnTemporaryVariableBegin(TemporaryVariable actTempoVar)
	{
		this.pushType(actTempoVar.getType());
		this.setState(VisitorStateEnum.NO_TRAVERSAL);
	}
	
	@Override
	public void actOnTemporaryVariableEnd(TemporaryVariable actTempoVar)
	{
		this.popType(actTempoVar.getType());
	}

	@Override
	public void actOnArrayTypeBegin(ArrayType actArrayType)
	{
		this.pushType(actArrayType);
	}
	
	/**
	 * pops the array type and checks that all array bounds fit into a 32 bit integer
	 */
	@Override
	public void actOnArrayTypeEnd(ArrayType actArrayType)
	{
		// Bounds are stored as long but must fit in a 32-bit int; the value 2147483648 is
		// reported, while 2147483647 is accepted.
		this.popType(actArrayType);
		
		for(final RangeExpression rangeExpr : actArrayType.getRanges())
		{
			long lowerRange = rangeExpr.getLowerBound();
			long upperRange = rangeExpr.getUpperBound();
			
			if(lowerRange > Integer.MAX_VALUE || lowerRange < Integer.MIN_VALUE)
				this.reportTypeProblem(actArrayType, EProblemType.INVALID_RANGE, "Lower bound of array exceeds valid range");
			
			if(upperRange > Integer.MAX_VALUE || upperRange < Integer.MIN_VALUE)
				this.reportTypeProblem(actArrayType, EProblemType.INVALID_RANGE, "Upper bound of array exceeds valid range");
		}			
	}
	
	private void pushType(final IType type)
	{
		// types are also "redefined" therefore we have to pass the referenced type on
		if (type instanceof RedefinedType)
		{
			this.pushType(((RedefinedType) type).getUnderlyingType());
		}
		else if(type instanceof ArrayType)
			// need the array type on stack, to check if ranges are matching
			this.typeStack.push(type);
		else if(type instanceof SubrangeType)
			this.pushType(((SubrangeType)type).getUnderlyingType());
		else if (type instanceof IStructuredType) // the structured type is needed on stack to look up its elements
			this.typeStack.push(type);
		else
			this.typeStack.push(type);
	}
	
	private void popType(final IType type)
	{
		// A null type pops without checking the size, so initializer end handlers rely on their
		// begin handler having pushed.
		if (type == null)
		{
			this.typeStack.pop();
		}
		else
		{
			if (type instanceof RedefinedType)
			{
				this.popType(((RedefinedType) type).getUnderlyingType());
			}
			else if (type instanceof ArrayType)
			{
				// pop only if we have something, so that the type stack is in ok state at the end
				if (this.typeStack.size() > 0)
				{
					this.typeStack.pop();
				}
			}
			else if (type instanceof SubrangeType)
			{
				this.popType(((SubrangeType) type).getUnderlyingType());
			}
			else if (type instanceof IStructuredType)
			{
				// pop only if we have something, so that the type stack is in ok state at the end
				if (this.typeStack.size() > 0)
				{
					this.typeStack.pop();
				}
			}
			else
			{
				this.typeStack.pop();
			}
		}
	}
	
	//push the declared type of the access variable
	@Override
	public void actOnAccessVariableBegin(final AccessVariable actVariable)
	{
		this.pushType(actVariable.getDeclaredType().getReferencedType());
	}
	
	@Override
	public void actOnAccessVariableEnd(final AccessVariable actVariable)
	{
		this.popType(actVariable.getDeclaredType().getReferencedType());
	}
	
	@Override
	public void actOnInstanceInitializerBegin(final InstanceInitializer actInitializer)
	{
		this.pushType(actInitializer.getDeclaredType().getReferencedType());
	}
	
	@Override
	public void actOnInstanceInitializerEnd(final InstanceInitializer actInitializer)
	{
		this.popType(actInitializer.getDeclaredType().getReferencedType());
	}
	
	@Override
	public void actOnRedefinedTypeBegin(RedefinedType actRedefinedType)
	{
		this.pushType(actRedefinedType);
	}
	
	
	@Override
	public void actOnRedefinedTypeEnd(RedefinedType actRedefinedType)
	{
		this.popType(actRedefinedType);
	}
	
	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer actArrayInitializer)
	{
		// The enclosing declaration must have left an array type on top; the element type is then
		// pushed for the initializer's children.
		IType stackType = this.typeStack.peek();
		
		if(!(stackType instanceof ArrayType))
		{
			// A mismatch ends the whole walk, not just this subtree, because every later stack
			// entry would be wrong.
			this.setState(VisitorStateEnum.COMPLETE);
			this.reportNodeProblem(actArrayInitializer, EProblemType.UNDECLARD_TYPE, "initializer type does not fit to type declaration");
		}
		else
		{	
			TypeReference elementTypeRef = ((ArrayType)stackType).getElementTypeReference();
			if(elementTypeRef != null && elementTypeRef.getReferencedType() != null)
			{	
				this.pushType(elementTypeRef.getReferencedType());
			}
			else
			{	
				this.setState(VisitorStateEnum.COMPLETE);
				this.reportNodeProblem(actArrayInitializer, EProblemType.INTERNAL_ERROR, "Array type has no references type");
			}
		}
	}
	
	@Override
	public void actOnArrayInitializerEnd(ArrayInitializer actArrayInitializer)
	{
		// This pops whatever the begin handler pushed, so the pop is paired with the element type
		// pushed for this initializer.
		this.popType(null);
	}
	
	@Override
	public void actOnStructureElementInitializerBegin(StructureElementInitializer actElementInitializer)
	{
		// The top of the stack must be a structured type here; any other type makes the cast throw
		// ClassCastException.
		IStructuredType structType = (IStructuredType)this.typeStack.peek();
		
		if (structType == null) {
			throw new InternalCompilerException(
					"CalcLiteralValues - could not find type of a structure");
		}
		
		TypeReference elementTypeRef = structType.lookupElement(actElementInitializer.getElementName());
		
		if(elementTypeRef != null && elementTypeRef.getReferencedType() != null)
		{
			this.pushType(elementTypeRef.getReferencedType());
		}
		else
		{	
			// When the element is not found a null placeholder is pushed, so the pop in the end
			// handler leaves the structured type on the stack.
			this.typeStack.push(null);
			this.setState(VisitorStateEnum.NO_TRAVERSAL);
			this.reportNodeProblem(actElementInitializer, EProblemType.UNDECLARD_TYPE, String.format("Element %s not found in type %s", actElementInitializer.getElementName(), structType.getContainerName()));
		}
	}
	
	@Override
	public void actOnStructureElementInitializerEnd(StructureElementInitializer actElementInitializer)
	{
		// The element type is read before the pop so it can be compared with the declared element
		// type afterwards.
		IType structElemType = this.typeStack.peek(); // the type of the struct elem
		this.popType(null); // pop type of the struct elem off the stack
		IStructuredType structType = (IStructuredType)this.typeStack.peek(); // get the top type of the stack
		
		TypeReference structElemTypeRef = structType.lookupElement(actElementInitializer.getElementName());
		IType structElemBaseType;
		
		if(structElemTypeRef != null && (structElemBaseType = structElemTypeRef.getReferencedType()) != null)
		{
			// unwrap a redefined element type to its underlying type
			if(structElemBaseType instanceof RedefinedType)
				structElemBaseType = ((RedefinedType)structElemBaseType).getUnderlyingType();
			
			if(structElemBaseType == null)
				this.reportNodeProblem(actElementInitializer, EProblemType.UNDECLARD_TYPE, 
						String.format("BaseType of redefined type of element %s not found", actElementInitializer.getElementName()));
		   else
		   {
			   // A different type here means the pushes and pops between begin and end did not
			   // balance.
			   if (!structElemBaseType.equals(structElemType))
			   {
				   this.reportNodeProblem(actElementInitializer, EProblemType.INTERNAL_ERROR, "stack error, something went wrong while calculating literal values");
			   }
		   }
		}
		else
		{	
			this.reportNodeProblem(actElementInitializer, EProblemType.UNDECLARD_TYPE, 
					String.format("Element %s not found in type %s", actElementInitializer.getElementName(), structType.getContainerName()));
		}
	}
	
	/**
	 * looks up type in the predefined types and sets it to the passed literal
	 * 
	 * @param typeName
	 * 		the predefined type of the value
	 * @param actLiteral
	 * 		the actual literal object to set the type on
	 */
	private void setLiteralType(final String typeName, final ALiteral actLiteral)
	{
		//look up the predefined type
		IType type = InternalTypes.lookupType(typeName);
		
		if(type != null)
		{	
			// STRING and WSTRING literals get a type, but they are also reported as unsupported.
			if(type.getTypeQualifier().getTypeData() == ETypeData.STRING || type.getTypeQualifier().getTypeData() == ETypeData.WSTRING)
			{
				this.reportNodeProblem(actLiteral, EProblemType.NOT_YET_SUPPORTED_FUNCTIONALITY, String.format("%s is a currently not supported type",typeName));
			}
			
			TypeReference ref = new TypeReference(typeName);
			ref.setReferencedType(type);
			actLiteral.setDefinedType(ref);
		}
		else
		{	
			// Names starting with SAFE get their own message because they are not accepted as
			// literal type prefixes.
			if(typeName.toUpperCase().startsWith("SAFE"))
				this.reportNodeProblem(actLiteral, EProblemType.UNDECLARD_TYPE, "Typename '" + typeName + "' is not a valid string for a type defined literal.");
			else
				this.reportNodeProblem(actLiteral, EProblemType.UNDECLARD_TYPE, "Predefined type not found");
		}	
	}
	
	/**
	 * checks if we are inside an inline function 
	 * @return boolean is this an inline-context
	 */
	private boolean isInlineContext()
	{
		if(this.inlineStack.isEmpty())
			return false;
		else
			//get the first entry (last pushed the top of stack)
			return this.inlineStack.peek().booleanValue();
	}

	/**
	 * helper method which sets location of a problem which occurred inside a literal
	 * 
	 * @param problems
	 * 		the list of problems which have to get an additional location
	 * 
	 * @param absoluteProblemLocation
	 * 		the location inside the syntax tree on which the error has been found
	 */
	private void setProblemLocations(final List<IProblem> problems, final SourceLocation absoluteProblemLocation)
	{
		for(final IProblem problem : problems)
			problem.setLocation(absoluteProblemLocation);
	}
	
	@Override
	public void traverseSoftwareConfiguration(final ISoftwareConfig actSwExpression)
	{
		this.actOnSoftwareConfigurationBegin(actSwExpression);

		final IGlobalSymbolTable symbolTable = actSwExpression.getGlobalSymbolTable();
		
		// The symbol table is walked before the resource declarations, so the types it declares
		// are already processed.
		if(this.getState() == VisitorStateEnum.WORKING && symbolTable != null)
			symbolTable.acceptWalker(this);
		
		// then all resource declarations
		if (this.getState() == VisitorStateEnum.WORKING)
		{
			final Collection<IResourceDeclaration> resDecs = actSwExpression.getResourceDeclarations();
			if (resDecs != null)
			{
				for (final IResourceDeclaration resourceDeclaration : resDecs)
				{	
					if(resourceDeclaration != null)
						resourceDeclaration.acceptWalker(this);
				}
			}
		}
		
		// Stopping one subtree must not stop the software-configuration end handler, so
		// NO_TRAVERSAL goes back to WORKING, while COMPLETE is kept.
		if(this.getState() == VisitorStateEnum.NO_TRAVERSAL)
			this.setState(VisitorStateEnum.WORKING);
		
		if(this.getState() == VisitorStateEnum.WORKING)
			this.actOnSoftwareConfigurationEnd(actSwExpression);
	}
	
}
