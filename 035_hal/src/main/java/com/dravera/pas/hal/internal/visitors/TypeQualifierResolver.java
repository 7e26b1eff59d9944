/*
 * Maps a type-qualifier node to its elementary type in the library manager's internal library, and
 * keeps that type's bounds and bit size for later reads. Each case method looks the type up by a
 * fixed name, casts it to the elementary class that carries the ranges, and copies the values into
 * fields that the getters return. Integer and bit-string qualifiers fill the integer bounds and
 * size. REAL and LREAL fill only the real bounds, and FIXED and LFIXED fill the real bounds and
 * size. Nothing is reset between visits, so a field that a case does not touch keeps the value an
 * earlier visit left.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.hal.types.elementary.ElementaryFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryLFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * This DepthFirstAdapter visitor finds a particular qualifier syntax value and returns the corresponding Elementary type , bounds and size in bits
 */
public class TypeQualifierResolver extends DepthFirstAdapter
{
	/**
	 * Source of every elementary type; each case asks it by name, so the name strings below must
	 * match its internal library entries.
	 */
	private final LibraryManager libraryManager;
	/**
	 * Null until a qualifier case runs. Like sizeInBits it is package-private, unlike the other
	 * fields.
	 */
	IType qualifierType = null;
	/**
	 * Set only by integer and bit-string cases, so it stays null if none of those has run.
	 */
	private BigInteger intLowerBound;
	private BigInteger intUpperBound;
	/**
	 * Set by real and fixed cases; it stays null when only integer or bit-string qualifiers were
	 * visited.
	 */
	private BigDecimal realLowerBound;
	private BigDecimal realUpperBound;
	/**
	 * Defaults to 0. The REAL and LREAL cases do not set it, so after only such a qualifier
	 * getTypeSizeInBits returns 0.
	 */
	int sizeInBits;
	
	public TypeQualifierResolver(LibraryManager libraryManager)
	{
		// Every case method dereferences this manager, so it must be non-null before any visit.
		this.libraryManager = libraryManager;
	}
	
	public IType getQualifierType()
	{
		// Null when the visited tree held none of the qualifier nodes handled below.
		return qualifierType;
	}
	
	//======== Integer types =========//
	
	public void caseADintQualifier(@SuppressWarnings("hiding") ADintQualifier node)
	{
		// The cast assumes DINT resolves to an AElementaryRangeType; an entry of another class
		// throws ClassCastException here. If the lookup yields null, the cast passes and the
		// getter call throws NullPointerException.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("DINT");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseAIntQualifier(@SuppressWarnings("hiding") AIntQualifier node)
	{
		// Same three steps as DINT with only the looked-up name changed, so the bounds and size
		// come entirely from the library entry.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("INT");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseALintQualifier(@SuppressWarnings("hiding") ALintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("LINT");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseASintQualifier(@SuppressWarnings("hiding") ASintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("SINT");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseAUdintQualifier(@SuppressWarnings("hiding") AUdintQualifier node)
	{
		// Unsigned qualifiers fill the same integer fields. Their lower bound is read from the
		// library entry and is not fixed at zero here.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("UDINT");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseAUintQualifier(@SuppressWarnings("hiding") AUintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("UINT");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseAUlintQualifier(@SuppressWarnings("hiding") AUlintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("ULINT");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseAUsintQualifier(@SuppressWarnings("hiding") AUsintQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("USINT");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	//==== Real types ====//
	
	public void caseALrealQualifier(@SuppressWarnings("hiding") ALrealQualifier node)
	{
		// LREAL is cast to its own class, ElementaryLRealType, and only the BigDecimal bounds are
		// copied; the integer bounds and sizeInBits keep their prior values.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("LREAL");
		realLowerBound = ((ElementaryLRealType)qualifierType).getLowerBound();
		realUpperBound = ((ElementaryLRealType)qualifierType).getUpperBound();
	}
	
	public void caseARealQualifier(@SuppressWarnings("hiding") ARealQualifier node)
	{
		// REAL works like LREAL with the ElementaryRealType class, so its bit size is likewise
		// never recorded.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("REAL");
		realLowerBound = ((ElementaryRealType)qualifierType).getLowerBound();
		realUpperBound = ((ElementaryRealType)qualifierType).getUpperBound();
	}
	
	//==== Fixed types ====//
	
	public void caseAFixedQualifier(@SuppressWarnings("hiding") AFixedQualifier node)
	{
		// Fixed types carry decimal bounds like the reals, but they also have a bit size, so they
		// set both the real fields and sizeInBits.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("FIXED");
		realLowerBound = ((ElementaryFixedType)qualifierType).getLowerBound();
		realUpperBound = ((ElementaryFixedType)qualifierType).getUpperBound();
		sizeInBits = ((ElementaryFixedType)qualifierType).getSizeInBits();
	}
	
	public void caseALfixedQualifier(@SuppressWarnings("hiding") ALfixedQualifier node)
	{
		// LFIXED mirrors FIXED through ElementaryLFixedType, and its bounds land in the same real
		// fields.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("LFIXED");
		realLowerBound = ((ElementaryLFixedType)qualifierType).getLowerBound();
		realUpperBound = ((ElementaryLFixedType)qualifierType).getUpperBound();
		sizeInBits = ((ElementaryLFixedType)qualifierType).getSizeInBits();
	}
	
	//==== Bit string types  ====//
	
	public void caseAByteQualifier(@SuppressWarnings("hiding") AByteQualifier node)
	{
		// Bit-string qualifiers reuse the integer range path, so BYTE's range and size land in the
		// integer fields that INT would use.
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("BYTE");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseAWordQualifier(@SuppressWarnings("hiding") AWordQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("WORD");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseADwordQualifier(@SuppressWarnings("hiding") ADwordQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("DWORD");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	public void caseALwordQualifier(@SuppressWarnings("hiding") ALwordQualifier node)
	{
		qualifierType = libraryManager.getTypeFromInternalLibraryByName("LWORD");
		intLowerBound = ((AElementaryRangeType)qualifierType).getLowerBound();
		intUpperBound = ((AElementaryRangeType)qualifierType).getUpperBound();
		sizeInBits = ((AElementaryRangeType)qualifierType).getSizeInBits();
	}
	
	//================= Getters ====================//
	
	public BigInteger getIntTypeLowerBounds()
	{
		// Meaningful only after an integer or bit-string qualifier; otherwise it is null or left
		// over from an earlier visit.
		return intLowerBound;
	}
	
	public BigInteger getIntTypeUpperBounds()
	{
		return intUpperBound;
	}
	public BigDecimal getRealTypeLowerBounds()
	{
		// Holds the bound of the last real or fixed qualifier visited, even if an integer
		// qualifier was visited after it.
		return realLowerBound;
	}
	
	public BigDecimal getRealTypeUpperBounds()
	{
		return realUpperBound;
	}
	public int getTypeSizeInBits()
	{
		// Refers to the last case that set it. For example, after FIXED and then REAL it still
		// returns FIXED's size.
		return sizeInBits;
	}
	
	
	
}
