package com.dravera.pas.tracing.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Representation of complex compare operators
 * 
 */
public enum ComplexCompareOp implements Enumerator	{
	/**
	 * No operator
	 */
	NONE(0, "NONE", "NONE"),
	
	/**
	 * AND operator
	 */
	AND(1, "AND", "AND"),
	
	/**
	 * OR operator
	 */
	OR(2, "OR", "OR"),
	
	/**
	 * XOR operator
	 */
	XOR(3, "XOR", "XOR");
	
	/**
	 * The '<em><b>NONE</b></em>' literal value.
	 * 
	 * @see #NONE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NONE_VALUE = 0;
	
	/**
	 * The '<em><b>AND</b></em>' literal value.
	 * 
	 * @see #AND
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int AND_VALUE = 1;
	
	/**
	 * The '<em><b>OR</b></em>' literal value.
	 * 
	 * @see #OR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int OR_VALUE = 2;
	
	/**
	 * The '<em><b>XOR</b></em>' literal value.
	 * 
	 * @see #XOR
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int XOR_VALUE = 3;
	
	/**
     * List of all enumeration literals
     */
    private static final ComplexCompareOp[] VALUES_ARRAY =
            new ComplexCompareOp[] { NONE, AND, OR, XOR };
    
    /**
     * Returns the '<em><b>Complex Compare Op</b></em>' literal with the specified literal value.
     * @param literal the literal.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static ComplexCompareOp get(String literal)	{
		for(int i = 0; i < VALUES_ARRAY.length; i++){
			ComplexCompareOp result = VALUES_ARRAY[i];
			
			if (result.toString().equals(literal))	{
				return result;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the '<em><b>Complex Compare Op</b></em>' literal with the specified name.
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ComplexCompareOp getByName(String name)	{
		for(int i = 0; i < VALUES_ARRAY.length; i++){
			ComplexCompareOp result = VALUES_ARRAY[i];
			
			if (result.getName().equals(name))	{
				return result;
			}
		}
		
		return null;
	}
	
	/**
     * Returns the '<em><b>Complex Compare Op</b></em>' literal with the specified integer value.
     * @param value the value.
     * @return the matching enumerator or <code>null</code>.
     * @generated
     */
	public static ComplexCompareOp get(int value)	{
		ComplexCompareOp result = null;
		
		switch (value)	{
			case NONE_VALUE:
				result = NONE;
				break;
			case AND_VALUE:
				result = AND;
				break;
			case OR_VALUE:
				result = OR;
				break;	
			case XOR_VALUE:
				result = XOR;
				break;					
		}
		
		return result;
	}
	
	/**
     * A public read-only list of all the '<em><b>Complex Compare Op</b></em>' enumerators.
     * @generated
     */
    public static final List<ComplexCompareOp> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	/**
	 * The value of the '<em><b>Complex Compare Op</b></em>' enumerator
	 * @generated
	 * @ordered
	 */
	private final int value;
	
	/**
     * The name of the '<em><b>Complex Compare Op</b></em>' enumerator.
     * @generated
     * @ordered
     */
    private final String name;
    
    /**
	 * The literal name of the '<em><b>Complex Compare Op</b></em>' enumerator
	 * @generated
	 * @ordered
	 */
	private final String literal;
	
	/**
	 * Only this class can construct instances
	 * 
	 * Constructor
	 * 
	 * @param value
	 * 				the value
	 * @param name
	 * 				the name
	 * @param literal
	 * 				the literal name
	 */
	private ComplexCompareOp(int value, String name, String literal)	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	/**
	 * Returns the value of the enumerator, which is its int value
	 * 
	 * @return the value of the enumerator, which is its int value
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator
	 * 
	 * @return the name of the enumerator
	 */
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Returns the literal value of the enumerator, which is its string representation
	 * 
	 * @return the literal value of the enumerator, which is its string representation
	 */
	@Override
	public String getLiteral() {
		return literal;
	}
	
	/**
	 * Returns the literal value of the enumerator, which is its string representation
	 * 
	 * @return the literal value of the enumerator, which is its string representation
	 */
	@Override
	public String toString() {
		return literal;
	}
}
