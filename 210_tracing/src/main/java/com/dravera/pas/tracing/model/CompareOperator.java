/*
 * Fixes the six comparison operators as an EMF enumerator. Each constant carries an int value
 * equal to its position in VALUES_ARRAY, plus a name and a literal that hold the same text. The
 * static get and getByName methods look constants up by literal, name or value, and return null
 * when nothing matches rather than throwing.
 */
package com.dravera.pas.tracing.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * The operator of a comparison in a trace rule condition: equal, not equal, less than, less or equal, greater than, greater or equal.
 */
public enum CompareOperator implements Enumerator	{
	EQ(0, "EQ", "EQ"),
	
	NE(1, "NE", "NE"),
	
	LT(2, "LT", "LT"),
	
	LTE(3, "LTE", "LTE"),
	
	GT(4, "GT", "GT"),
	
	GTE(5, "GTE", "GTE");
	
	public static final int EQ_VALUE = 0;
	
	public static final int NE_VALUE = 1;
	
	public static final int LT_VALUE = 2;
	
	public static final int LTE_VALUE = 3;
	
	public static final int GT_VALUE = 4;
	
	public static final int GTE_VALUE = 5;
	
    /**
     * The order must match the int values, since get(int) indexes this array directly: get(4)
     * gives GT.
     */
    private static final CompareOperator[] VALUES_ARRAY =
            new CompareOperator[] { EQ, NE, LT, LTE, GT, GTE };
    
	/**
	 * Compares through toString, which returns the literal; a null literal matches nothing and
	 * gives null.
	 */
	public static CompareOperator get(String literal)	{
		for(int i = 0; i < VALUES_ARRAY.length; i++){
			CompareOperator result = VALUES_ARRAY[i];
			
			if (result.toString().equals(literal))	{
				return result;
			}
		}
		
		return null;
	}
	
	public static CompareOperator getByName(String name)	{
		for(int i = 0; i < VALUES_ARRAY.length; i++){
			CompareOperator result = VALUES_ARRAY[i];
			
			if (result.getName().equals(name))	{
				return result;
			}
		}
		
		return null;
	}
	
	/**
	 * Values outside 0 to 5, such as -1 or 6, give null instead of an index exception.
	 */
	public static CompareOperator get(int value)	{
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}
	
    public static final List<CompareOperator> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	private final int value;
	
    private final String name;
    
	private final String literal;
	
	private CompareOperator(int value, String name, String literal)	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}
	
	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public String getLiteral() {
		return literal;
	}
	
	@Override
	public String toString() {
		return literal;
	}
}
