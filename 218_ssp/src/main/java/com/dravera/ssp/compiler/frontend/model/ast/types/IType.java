package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.interfaces.IAstProblem;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.nestingRule.INestingCalculation;

public interface IType
{
	/**
	 * Returns the name of the element, without any container.
	 */
	public String getTypeName();


	public void setTypeName(String typeName);


	/**
	 * Execute a walker on this Ast. Usefull for e.g. the visitor pattern. <BR>
	 * Using this, the walker can iterate the Ast in more extended ways.
	 * 
	 * @see IAstWalker
	 */
	public void acceptWalker(IAstWalker walker);


	/**
	 * Returns the language location of this element. // e.g. filename, line,
	 * offset
	 */
	public SourceLocation getLocation();


	public void addError(IAstProblem problem);


	/** Bitfield type? */
	public boolean isAnyBit();


	/**
	 * Fixed-point type?
	 */
	public boolean isAnyFixed();


	/** Time/Date/Duration type? */
	public boolean isAnyDate();


	/**
	 * Composite data type? Used for arrays, enum, structs, function bodies etc.
	 */
	public boolean isAnyDerived();


	/**
	 * Complex data type?
	 */
	public boolean isComplex();


	/** Elementary type? */
	public boolean isAnyElementary();


	/** Integer / bit type? */
	public boolean isAnyInt();


	/**
	 * Magnitude type?
	 */
	public boolean isAnyMagnitude();


	/**
	 * Numeric type?
	 */
	public boolean isAnyNum();


	/** Fixed/real type? */
	public boolean isAnyReal();


	/** String, WString type? */
	public boolean isAnyString();


	/** Signed? */
	public boolean isSigned();


	/**
	 * Whether this type is a time type.
	 */
	public boolean isTime();


	/**
	 * Whether this type is supported.
	 */
	public boolean isSupported();


	/**
	 * The datatype is implicitly generated.
	 */
	public boolean isImplicit();


	/** This returns the byte size of the memory consumption of the type. */
	public int getTypeSize();


	/** The type, represented in {@link ETypes} */
	public ETypes getTypeQualifier();


	/**
	 * Signature used to compare type interfaces; array and enum implementations return lower-case
	 * or hashed strings.
	 */
	public String getInterfaceString() throws InternalCompilerException;


	/**
	 * This returns the interface string in the representation of the data
	 * access. E.g. a safe bool is NOT BOOL!
	 */
	public String getDataAccessInterfaceString() throws InternalCompilerException;


	/**
	 * Returns if the given type matches the current type. Note: t1.matches(t2)
	 * does not neccessarily imply that t2.matches(t1) is true!
	 */
	public boolean matches(IType otherType);


	////////////////////////////////////////
	// INITIALIZER
	//
	/**
	 * An optional Initializer. Not all types support initializers.
	 */
	public ABaseInitializer getInitializer();


	/**
	 * Calculation method of nested type.
	 * 
	 * @param nestingCalculation
	 * @return int nesting level.
	 */
	public int getNestingLevel(INestingCalculation nestingCalculation);
}
