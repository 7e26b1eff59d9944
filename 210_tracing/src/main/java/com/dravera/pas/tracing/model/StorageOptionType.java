/*
 * Defines the two storage options as an EMF enumerator, built like the comparison operators. Each
 * value is also its array index, and each name and literal share the same text. Lookups by
 * literal, name or value return null when nothing matches.
 */
package com.dravera.pas.tracing.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Where a trace rule keeps its records on the device: in the memory shared by all rules, or in an amount reserved for it.
 */
public enum StorageOptionType implements Enumerator	{
	SHARED(0, "SHARED", "SHARED"),
	
	RESERVED(1, "RESERVED", "RESERVED");
	
	public static final int SHARED_VALUE = 0;
	
	public static final int RESERVED_VALUE = 1;
	
    /**
     * get(int) indexes this array, so SHARED must stay at 0 and RESERVED at 1.
     */
    private static final StorageOptionType[] VALUES_ARRAY =
            new StorageOptionType[] { SHARED, RESERVED };
    
	/**
	 * The match is case-sensitive, so "shared" gives null, and the model factory's string
	 * conversion throws on that null.
	 */
	public static StorageOptionType get(String literal)	{
		for(int i = 0; i < VALUES_ARRAY.length; i++){
			StorageOptionType result = VALUES_ARRAY[i];
			
			if (result.toString().equals(literal))	{
				return result;
			}
		}
		
		return null;
	}
	
	public static StorageOptionType getByName(String name)	{
		for(int i = 0; i < VALUES_ARRAY.length; i++){
			StorageOptionType result = VALUES_ARRAY[i];
			
			if (result.getName().equals(name))	{
				return result;
			}
		}
		
		return null;
	}
	
	public static StorageOptionType get(int value)	{
		return value >= 0 && value < VALUES_ARRAY.length ? VALUES_ARRAY[value] : null;
	}
	
    public static final List<StorageOptionType> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));
	
	private final int value;
	
    private final String name;
    
	private final String literal;
	
	private StorageOptionType(int value, String name, String literal)	{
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
