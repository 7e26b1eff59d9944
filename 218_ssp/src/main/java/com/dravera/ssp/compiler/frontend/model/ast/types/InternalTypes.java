/*
 * Static registry of built-in elementary types keyed by uppercase name, plus an accumulator and an
 * address type used for code generation. Every registered type has a second, separately created
 * copy in a check map. Lookups compare the returned type with its copy through matches and throw
 * InternalCompilerException when they differ. Safe variants are cloned on first request, flagged
 * safe, and cached in their own map together with their own check copy.
 */
package com.dravera.ssp.compiler.frontend.model.ast.types;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;

import java.util.Collection;
import java.util.HashMap;

public final class InternalTypes
{
	/**
	 * Holds the shared instances returned to callers; all keys are uppercase.
	 */
	private static HashMap<String, IType>	typeByName			= new HashMap<>();

	private static HashMap<String, IType>	safeTypeByName		= new HashMap<>();

	/**
	 * Holds an independent instance for each key in typeByName, used only for the comparison in
	 * the lookups.
	 */
	private static HashMap<String, IType>	checkTypeByName		= new HashMap<>();

	private static HashMap<String, IType>	checkSafeTypeByName	= new HashMap<>();

	static
	{
		IType tmpType, tmpCheckType;

		for (final ETypes baseType : ETypes.values())
		{
			// Only qualifiers with a type class that reports itself elementary are registered.
			if (baseType._typeClass != null && baseType._typeClass.isAnyElementary())
			{
				// Create the type and a separate copy for the integrity check
				tmpType = TypeFactory.createElementaryType(baseType);
				if (tmpType != null)
				{
					typeByName.put(tmpType.getTypeName().toUpperCase(), tmpType);
					// Created a second time rather than shared, so a change to the returned
					// instance can be detected against this copy.
					tmpCheckType = TypeFactory.createElementaryType(baseType);
					checkTypeByName.put(tmpType.getTypeName().toUpperCase(), tmpCheckType);
				}
			}
		}

		// These are the internal types from the codegen
		final IType accumulatorType = new IntegralType(ETypes.ACCUMULATOR);
		typeByName.put(accumulatorType.getTypeName().toUpperCase(), accumulatorType);

		final IType addressType = new AddressType(ETypes.TADDRESS);
		typeByName.put(addressType.getTypeName().toUpperCase(), addressType);
		
		// The codegen types also get their own check copies, so the check in lookupType works for
		// them too.
		tmpCheckType= new IntegralType(ETypes.ACCUMULATOR);
		checkTypeByName.put(accumulatorType.getTypeName().toUpperCase(), tmpCheckType);
		
		tmpCheckType= new AddressType(ETypes.TADDRESS);
		checkTypeByName.put(addressType.getTypeName().toUpperCase(), tmpCheckType);
	}


	public static IType lookupType(final String name)
	{
		// Lookup ignores case because every key is stored in uppercase.
		final String nameUpper = name.toUpperCase();
		final IType look = typeByName.get(nameUpper);
		
		if (look != null && look.isAnyElementary())
		{
			// This branch is reached only if the SAFE-prefixed name itself is a key in typeByName;
			// it returns before the check below runs.
			if (nameUpper.startsWith("SAFE") )
			{
				return cloneSafeType(nameUpper, look);
			}
		}
		if (look != null && !look.matches(checkTypeByName.get(nameUpper)))
		{
			throw new InternalCompilerException("Static data of internal types has been altered!");
		}
		return look;
	}


	public static IType lookupType(final TypeReference ref)
	{
		// Here the safe variant is chosen by the reference's fail-safe flag instead of by a name
		// prefix.
		final IType look = typeByName.get(ref.getName().toUpperCase());

		if (look != null && look.isAnyElementary())
		{
			if (ref.isFailSafe())
			{
				return cloneSafeType(ref.getName().toUpperCase(), look);
			}
		}
		if (look != null && !look.matches(checkTypeByName.get(ref.getName().toUpperCase())))
		{
			throw new InternalCompilerException("Static data of internal types has been altered!");
		}
		return look;
	}


	public static IType fromEnum(final ETypes type)
	{
		// Goes through the name lookup, so enum-based requests get the same instances and checks
		// as name-based ones.
		return lookupType(type.getName());
	}


	private static IType cloneSafeType(final String name, final IType look)
	{
		IType safeType = safeTypeByName.get(name);
		// The first request for a name clones the base type, sets the safe flag and caches both
		// the clone and a check copy; later requests reuse the cached clone.
		if (safeType == null)
		{
			try
			{
				safeType = (IType) ((ElementaryType) look).clone();
				((ICanBeSafeDataType)safeType).setSafeDataType(true);
				safeTypeByName.put(name, safeType);
				
				// Cloned from the already flagged clone, so the check copy is also marked safe.
				ICanBeSafeDataType checksafe = (ICanBeSafeDataType) ((ElementaryType) safeType).clone();
				checkSafeTypeByName.put(name, (IType) checksafe);
			}
			catch (final CloneNotSupportedException e)
			{
				throw new InternalCompilerException("Cloning of a type was not successfull.");
			}
			
		}
		else if (!look.matches(checkSafeTypeByName.get(name)))
		{
			throw new InternalCompilerException("Static data of internal types has been altered!");
		}
		return safeType;
	}


	public static Collection<IType> getAllTypes()
	{
		// Returns the map's live values view; safe variants are kept in another map and are not
		// included.
		return typeByName.values();
	}
}
