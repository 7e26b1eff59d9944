package com.dravera.pas.hal.types;

import static com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBit.*;
import static com.dravera.pas.hal.internal.semantics.decorate.expression.AnyMagnitude.*;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyBit;
import com.dravera.pas.hal.internal.semantics.decorate.expression.AnyMagnitude;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the smallest-common-type lookup tables for numeric, time and bit types, and answers
 * questions about types by their type name.
 */
public class TypeRoleChecker {
	
	/**
	 * Lists of type names keyed by a type name. isSignedInt reads the list stored under "LINT", so
	 * that key must be present before isSignedInt is called.
	 */
	private final HashMap<String,List<String>> _typeWarningConvertionMap = new HashMap<>();
	
	/**
	 * SCT = smallestCommonType
	 */
	private final AnyMagnitude[][] _smallestCommonTypeTable 
		= new AnyMagnitude[AnyMagnitude.values().length][AnyMagnitude.values().length];
	
	/**
	 * SCTBIT = smallestCommonTypeBit
	 */
	private final AnyBit[][] _smallestCommonTypeBitTable 
		= new AnyBit[AnyBit.values().length][AnyBit.values().length];
	
	/**
	 * Fills both smallest-common-type tables. A cell is read as table[a.ordinal()][b.ordinal()]
	 * and holds the type that can represent values of both a and b. A cell that is never written
	 * stays null, the Java default for object arrays, so it means the same as an explicit null:
	 * the pair has no common type. Both tables are instance fields and are filled only here, so
	 * until this runs every lookup yields null. Because cells are addressed by ordinal, a constant
	 * added to either enum leaves its row and column null until entries are written for it.
	 */
	private void populateSCT() {
		// Within one signedness, the result is the wider operand: USINT with ULINT gives ULINT. A
		// plain operand paired with a safe one gives the plain result, so USINT with SAFEUINT
		// gives UINT, not SAFEUINT.
		_smallestCommonTypeTable[USINT.ordinal() ][USINT.ordinal() ] = USINT;
		_smallestCommonTypeTable[USINT.ordinal() ][UINT.ordinal()  ] = UINT;
		_smallestCommonTypeTable[USINT.ordinal() ][UDINT.ordinal() ] = UDINT;
		_smallestCommonTypeTable[USINT.ordinal() ][ULINT.ordinal() ] = ULINT;
		// Mixed signedness needs a signed type that covers both ranges. USINT spans 0..255 and
		// SINT spans -128..127, so the smallest signed type holding both is INT (-32768..32767).
		_smallestCommonTypeTable[USINT.ordinal() ][SINT.ordinal()  ] = INT;
		_smallestCommonTypeTable[USINT.ordinal() ][INT.ordinal()   ] = INT;
		_smallestCommonTypeTable[USINT.ordinal() ][DINT.ordinal()  ] = DINT;
		_smallestCommonTypeTable[USINT.ordinal() ][LINT.ordinal()  ] = LINT;
		// An integer of up to 16 bits fits exactly in REAL's 24-bit significand, so a real partner
		// keeps REAL rather than widening to LREAL.
		_smallestCommonTypeTable[USINT.ordinal() ][REAL.ordinal()  ] = REAL;
		_smallestCommonTypeTable[USINT.ordinal() ][LREAL.ordinal() ] = LREAL;
		_smallestCommonTypeTable[USINT.ordinal() ][FIXED.ordinal() ] = FIXED;
		_smallestCommonTypeTable[USINT.ordinal() ][LFIXED.ordinal()] = LFIXED;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEUSINT.ordinal()] = USINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEUINT.ordinal()]  = UINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEUDINT.ordinal()] = UDINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEULINT.ordinal()] = ULINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFESINT.ordinal()]  = INT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEINT.ordinal()]   = INT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEDINT.ordinal()]  = DINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFELINT.ordinal()]  = LINT;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEREAL.ordinal()]  = REAL;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFELREAL.ordinal()] = LREAL;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFEFIXED.ordinal()] = FIXED;
		_smallestCommonTypeTable[USINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		_smallestCommonTypeTable[UINT.ordinal() ][USINT.ordinal()]   = UINT;
		_smallestCommonTypeTable[UINT.ordinal() ][UINT.ordinal() ]   = UINT;
		_smallestCommonTypeTable[UINT.ordinal() ][UDINT.ordinal()]   = UDINT;
		_smallestCommonTypeTable[UINT.ordinal() ][ULINT.ordinal() ]   = ULINT;
		// UINT reaches 65535, above INT's maximum of 32767, so any signed partner up to 32 bits
		// widens to DINT.
		_smallestCommonTypeTable[UINT.ordinal() ][SINT.ordinal() ]   = DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][INT.ordinal() ]   = DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][DINT.ordinal() ]   = DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][LINT.ordinal() ]   = LINT;
		_smallestCommonTypeTable[UINT.ordinal() ][REAL.ordinal() ]   = REAL;
		_smallestCommonTypeTable[UINT.ordinal() ][LREAL.ordinal() ]   = LREAL;
		// A 16-bit unsigned partner lifts FIXED to LFIXED. The same rule applies in the FIXED row
		// and the SAFEFIXED row.
		_smallestCommonTypeTable[UINT.ordinal() ][FIXED.ordinal() ]   = LFIXED;
		_smallestCommonTypeTable[UINT.ordinal() ][LFIXED.ordinal() ] = LFIXED;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEUSINT.ordinal()]= UINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEUINT.ordinal()] = UINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEUDINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEULINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFESINT.ordinal()]= DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEINT.ordinal()] = DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEDINT.ordinal()]= DINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEREAL.ordinal()]= REAL;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[UINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		_smallestCommonTypeTable[UDINT.ordinal() ][USINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][UINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][UDINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		// UDINT reaches 4294967295, above DINT's maximum of 2147483647, so every signed partner
		// widens to LINT.
		_smallestCommonTypeTable[UDINT.ordinal() ][SINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][INT.ordinal() ]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][DINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][LINT.ordinal() ]= LINT;
		// A 32-bit integer does not fit REAL's 24-bit significand but does fit LREAL's 53 bits, so
		// REAL widens to LREAL here.
		_smallestCommonTypeTable[UDINT.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[UDINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		// A 32-bit unsigned operand has no common type with FIXED or LFIXED. The explicit null
		// documents this and equals the array default.
		_smallestCommonTypeTable[UDINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[UDINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEUSINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEUINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEUDINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEULINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFESINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[UDINT.ordinal() ][SAFELFIXED.ordinal()]= null;
		
		// ULINT combines only with unsigned partners. No signed type covers 0..2^64-1, and LREAL's
		// 53-bit significand cannot hold every 64-bit value, so every signed, real and fixed-point
		// partner gives null.
		_smallestCommonTypeTable[ULINT.ordinal() ][USINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][UINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][UDINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SINT.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][INT.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][DINT.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEUSINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEUINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEUDINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEULINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFESINT.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEINT.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEDINT.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[ULINT.ordinal() ][SAFELFIXED.ordinal()]= null;

		// Signed rows mirror the unsigned ones: an unsigned partner forces the next signed width
		// that covers its range. For example, SINT with UINT gives DINT.
		_smallestCommonTypeTable[SINT.ordinal() ][USINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SINT.ordinal() ][SINT.ordinal() ]= SINT;
		_smallestCommonTypeTable[SINT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[SINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SINT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEUSINT.ordinal()]= INT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEUINT.ordinal()]= DINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEUDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFESINT.ordinal()]= SINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEINT.ordinal()]= INT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEDINT.ordinal()]= DINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEREAL.ordinal()]= REAL;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		_smallestCommonTypeTable[INT.ordinal() ][USINT.ordinal() ]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[INT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[INT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[INT.ordinal() ][SINT.ordinal() ]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[INT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[INT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[INT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[INT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[INT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEUSINT.ordinal()]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEUINT.ordinal()]= DINT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEUDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[INT.ordinal() ][SAFESINT.ordinal()]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEINT.ordinal()]= INT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEDINT.ordinal()]= DINT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEREAL.ordinal()]= REAL;
		_smallestCommonTypeTable[INT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[INT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[INT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		_smallestCommonTypeTable[DINT.ordinal() ][USINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[DINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[DINT.ordinal() ][SINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][INT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][LINT.ordinal() ]= LINT;
		// DINT, at 32 bits, exceeds REAL's 24-bit significand, so REAL widens to LREAL. In the
		// same way, FIXED widens to LFIXED.
		_smallestCommonTypeTable[DINT.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[DINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[DINT.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[DINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEUSINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEUINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEUDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFESINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEDINT.ordinal()]= DINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[DINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		_smallestCommonTypeTable[LINT.ordinal() ][USINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][UINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][INT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][DINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][LINT.ordinal() ]= LINT;
		// A 64-bit signed operand fits neither a real nor a fixed-point type in this table, so
		// those pairs give null.
		_smallestCommonTypeTable[LINT.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEUSINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEUINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEUDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFESINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEDINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFELINT.ordinal()]= LINT;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[LINT.ordinal() ][SAFELFIXED.ordinal()]= null;

		_smallestCommonTypeTable[REAL.ordinal() ][USINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][UINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][UDINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][INT.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][DINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][LREAL.ordinal() ]= LREAL;
		// Floating-point and fixed-point operands never share a type in this table. Every REAL or
		// LREAL pairing with FIXED or LFIXED, plain or safe, is null.
		_smallestCommonTypeTable[REAL.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEUSINT.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEUINT.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEUDINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFESINT.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEINT.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEDINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEREAL.ordinal()]= REAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[REAL.ordinal() ][SAFELFIXED.ordinal()]= null;

		_smallestCommonTypeTable[LREAL.ordinal() ][USINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][UINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][UDINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][INT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][DINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEUSINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEUINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEUDINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFESINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEDINT.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFELREAL.ordinal()]= LREAL;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[LREAL.ordinal() ][SAFELFIXED.ordinal()]= null;

		// FIXED keeps its width for signed partners up to 16 bits and for USINT. It widens to
		// LFIXED for UINT and DINT. It has no common type with 32-bit unsigned, 64-bit or real
		// partners.
		_smallestCommonTypeTable[FIXED.ordinal() ][USINT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][UINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SINT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][INT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][DINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEUSINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEUINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFESINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEDINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[FIXED.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// LFIXED absorbs every partner that FIXED can take, including the ones for which FIXED
		// must widen. It rejects the same partners as FIXED.
		_smallestCommonTypeTable[LFIXED.ordinal() ][USINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][UINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][INT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][DINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEUSINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEUINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFESINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEDINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[LFIXED.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// Safe rows follow the same widening as their plain counterparts. The result is safe only
		// when both operands are safe: SAFEUSINT with SAFESINT gives SAFEINT, while SAFEUSINT with
		// SINT gives INT.
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][USINT.ordinal() ]= USINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][UINT.ordinal() ]= UINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][UDINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEUSINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEUINT.ordinal()]= SAFEUINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEUDINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEULINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFESINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		// Fixed-point partners, safe or not, give the plain FIXED or LFIXED result, so this pair
		// never yields a safe type.
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEUSINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][USINT.ordinal()]= UINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][UINT.ordinal() ]= UINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][UDINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][INT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEUINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEUINT.ordinal()]= SAFEUINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEUDINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEULINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFESINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFEUINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][USINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][UINT.ordinal() ]= UDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][UDINT.ordinal()]= UDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][INT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][DINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEUINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEUDINT.ordinal()]= SAFEUDINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEULINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFESINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		// Two safe operands widen exactly as their plain forms do. SAFEUDINT with SAFEREAL gives
		// SAFELREAL because a 32-bit integer needs LREAL's significand.
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFEUDINT.ordinal() ][SAFELFIXED.ordinal()]= null;

		_smallestCommonTypeTable[SAFEULINT.ordinal() ][USINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][UINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][UDINT.ordinal()]= ULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][ULINT.ordinal() ]= ULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][INT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][DINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEUINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEUDINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEULINT.ordinal()]= SAFEULINT;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFESINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEDINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFEULINT.ordinal() ][SAFELFIXED.ordinal()]= null;
		
		_smallestCommonTypeTable[SAFESINT.ordinal() ][USINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SINT.ordinal() ]= SINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEUINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEUDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFESINT.ordinal()]= SAFESINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFESINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		_smallestCommonTypeTable[SAFEINT.ordinal() ][USINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SINT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][INT.ordinal() ]= INT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEUINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEUDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFESINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEINT.ordinal()]= SAFEINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][USINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][UINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][UDINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][INT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][DINT.ordinal() ]= DINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEUSINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEUINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEUDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFESINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEDINT.ordinal()]= SAFEDINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFEDINT.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		// In this row, only signed integer partners, plain or safe, yield a type. Every unsigned,
		// real and fixed-point partner gives null.
		_smallestCommonTypeTable[SAFELINT.ordinal() ][USINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][UINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][INT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][DINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][LINT.ordinal() ]= LINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEUSINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEUINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFESINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEDINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFELINT.ordinal()]= SAFELINT;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFELINT.ordinal() ][SAFELFIXED.ordinal()]= null;
		
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][USINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][UINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][UDINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SINT.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][INT.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][DINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][REAL.ordinal() ]= REAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][LFIXED.ordinal() ]= null;
		// A safe real with a safe integer of up to 16 bits stays SAFEREAL. A 32-bit safe integer
		// lifts the result to SAFELREAL.
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEUSINT.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEUINT.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEUDINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFESINT.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEINT.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEDINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEREAL.ordinal()]= SAFEREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFEREAL.ordinal() ][SAFELFIXED.ordinal()]= null;

		_smallestCommonTypeTable[SAFELREAL.ordinal() ][USINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][UINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][UDINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][INT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][DINT.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][REAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][LREAL.ordinal() ]= LREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][FIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][LFIXED.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEUSINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEUINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEUDINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFESINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEDINT.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFELREAL.ordinal()]= SAFELREAL;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFEFIXED.ordinal()]= null;
		_smallestCommonTypeTable[SAFELREAL.ordinal() ][SAFELFIXED.ordinal()]= null;

		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][USINT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][UINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SINT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][INT.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][DINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][FIXED.ordinal() ]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEUSINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEUINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFESINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEINT.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEDINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFEFIXED.ordinal()]= FIXED;
		_smallestCommonTypeTable[SAFEFIXED.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;

		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][USINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][UINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][UDINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][ULINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][INT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][DINT.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][LINT.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][REAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][LREAL.ordinal() ]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][FIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][LFIXED.ordinal() ]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEUSINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEUINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEUDINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEULINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFESINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEDINT.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFELINT.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFELREAL.ordinal()]= null;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFEFIXED.ordinal()]= LFIXED;
		_smallestCommonTypeTable[SAFELFIXED.ordinal() ][SAFELFIXED.ordinal()]= LFIXED;
		
		// TIME combines only with TIME and SAFETIME. Its cells against every numeric type are
		// never written, so they stay null. Mixing TIME with SAFETIME gives plain TIME.
		_smallestCommonTypeTable[TIME.ordinal() ][TIME.ordinal() ] = TIME;
		_smallestCommonTypeTable[TIME.ordinal() ][SAFETIME.ordinal()] = TIME;

		_smallestCommonTypeTable[SAFETIME.ordinal() ][TIME.ordinal() ] = TIME;
		_smallestCommonTypeTable[SAFETIME.ordinal() ][SAFETIME.ordinal()] = SAFETIME;

		// Bit types combine to the wider of the two: BOOL is 1 bit, BYTE 8, WORD 16, DWORD 32 and
		// LWORD 64. For example, BOOL with WORD gives WORD. Unlike the magnitude table, no bit
		// pair is null.
		_smallestCommonTypeBitTable[BOOL.ordinal()][BOOL.ordinal()] = BOOL;
		_smallestCommonTypeBitTable[BOOL.ordinal()][BYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BOOL.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][LWORD.ordinal()] = LWORD;
		// A plain bit operand paired with a safe one gives the plain type. BOOL with SAFEBOOL
		// gives BOOL.
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFEBOOL.ordinal()] = BOOL;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFEBYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFEWORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFEDWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[BOOL.ordinal()][SAFELWORD.ordinal()] = LWORD;

		_smallestCommonTypeBitTable[BYTE.ordinal()][BOOL.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BYTE.ordinal()][BYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BYTE.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFEBOOL.ordinal()] = BYTE;	
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFEBYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFEWORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFEDWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[BYTE.ordinal()][SAFELWORD.ordinal()] = LWORD;
		
		_smallestCommonTypeBitTable[WORD.ordinal()][BOOL.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][BYTE.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFEBOOL.ordinal()] = WORD;	
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFEBYTE.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFEWORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFEDWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[WORD.ordinal()][SAFELWORD.ordinal()] = LWORD;
		
		_smallestCommonTypeBitTable[DWORD.ordinal()][BOOL.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][BYTE.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][WORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFEBOOL.ordinal()] = DWORD;	
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFEBYTE.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFEWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFEDWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[DWORD.ordinal()][SAFELWORD.ordinal()] = LWORD;
		
		_smallestCommonTypeBitTable[LWORD.ordinal()][BOOL.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][BYTE.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][WORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][DWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFEBOOL.ordinal()] = LWORD;	
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFEBYTE.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFEWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFEDWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[LWORD.ordinal()][SAFELWORD.ordinal()] = LWORD;
		
		// Safe bit rows return a safe type only for a safe partner. A plain partner gives the
		// plain type of the wider width, so SAFEBOOL with BYTE gives BYTE.
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][BOOL.ordinal()] = BOOL;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][BYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFEBOOL.ordinal()] = SAFEBOOL;	
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFEBYTE.ordinal()] = SAFEBYTE;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFEWORD.ordinal()] = SAFEWORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFEDWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEBOOL.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
		
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][BOOL.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][BYTE.ordinal()] = BYTE;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFEBOOL.ordinal()] = SAFEBYTE;	
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFEBYTE.ordinal()] = SAFEBYTE;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFEWORD.ordinal()] = SAFEWORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFEDWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEBYTE.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
		
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][BOOL.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][BYTE.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][WORD.ordinal()] = WORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFEBOOL.ordinal()] = SAFEWORD;	
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFEBYTE.ordinal()] = SAFEWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFEWORD.ordinal()] = SAFEWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFEDWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEWORD.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
		
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][BOOL.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][BYTE.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][WORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][DWORD.ordinal()] = DWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFEBOOL.ordinal()] = SAFEDWORD;	
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFEBYTE.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFEWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFEDWORD.ordinal()] = SAFEDWORD;
		_smallestCommonTypeBitTable[SAFEDWORD.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
		
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][BOOL.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][BYTE.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][WORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][DWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][LWORD.ordinal()] = LWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFEBOOL.ordinal()] = SAFELWORD;	
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFEBYTE.ordinal()] = SAFELWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFEWORD.ordinal()] = SAFELWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFEDWORD.ordinal()] = SAFELWORD;
		_smallestCommonTypeBitTable[SAFELWORD.ordinal()][SAFELWORD.ordinal()] = SAFELWORD;
	}	
	
	/**
	 * Returns true only for a non-generic magnitude or bit type whose enum constant is declared
	 * after the last plain constant of its enum. Generic types, null-free names outside both enums
	 * and every other type return false.
	 */
	public boolean isSafe(IType type) {
		if (!isGenericType(type)) {
			AnyMagnitude anymag;
			AnyBit anybits;
			if (isAnyMagnitude(type)) {
				// valueOf matches the constant name exactly and case-sensitively, and throws
				// IllegalArgumentException otherwise. This relies on isAnyMagnitude accepting only
				// names that are AnyMagnitude constants.
				anymag = AnyMagnitude.valueOf(type.getTypeName());
				// This treats every AnyMagnitude constant declared after TIME as safe. The enum
				// must keep all safe types, and only those, after TIME; SAFETIME is included by
				// this rule.
				if (AnyMagnitude.TIME.ordinal() < anymag.ordinal()) {
					return true;
				}
			}else if (isAnyBit(type)) { 
				// As above, the type name must be exactly an AnyBit constant name, or valueOf
				// throws.
				anybits = AnyBit.valueOf(type.getTypeName());
				// This treats every AnyBit constant declared after LWORD as safe. The enum must
				// keep all safe bit types, and only those, after LWORD.
				if (AnyBit.LWORD.ordinal() < anybits.ordinal()) {
					return true;
				}
			}
		}
		// Reached for generic types and for plain types, that is, those at or before TIME or
		// LWORD.
		return false;
	}
	
	/**
	 * Returns true when the type name is listed under "LINT" in the warning-conversion map, or is
	 * LINT or SAFELINT. A null type or a null name returns false.
	 */
	public boolean isSignedInt(IType type) {
		// The map's "LINT" list is consulted first, so it is read even for a LINT argument. Its
		// contains() check is case-sensitive, while the LINT and SAFELINT comparisons ignore case.
		if ((type!=null) && (type.getTypeName()!=null) && (_typeWarningConvertionMap.get("LINT").contains(type.getTypeName()) || type.getTypeName().equalsIgnoreCase("LINT") || type.getTypeName().equalsIgnoreCase("SAFELINT"))) {
			return true;
		}
		return false;
	}
		
	/**
	 * Maps a generic type to a concrete type name. Tests run in order and the first match wins, so
	 * a type satisfying several predicates gets the default of the earliest one. Non-generic types
	 * return null.
	 */
	public String getDefaultTypeForGeneric(IType type) {
		if (isGenericType(type)) {
			if (isAnyBit(type)) {
				return "BOOL";
			}
			// Integer, numeric and magnitude generics all default to SINT. This test comes before
			// the real and fixed-point tests, so a type that is also reported as real or
			// fixed-point still gets SINT.
			if (isAnyInt(type) || isAnyNum(type) || isAnyMagnitude(type)) {
				return "SINT";
			}
			if (isAnyReal(type)) {
				return "REAL";
			}
			if (isAnyFixedPoint(type)) {
				return "FIXED";
			}
			// ANY_POINT is matched by its exact, case-sensitive name rather than by a predicate.
			// It shares FIXED's default.
			if ("ANY_POINT".equals(type.getTypeName())) {
				return "FIXED";
			}
			if (isAnyDate(type)) {
				return "DATE";
			}
			if (isAnyString(type)) {
				return "STRING";
			}
			// This comes after the specific families, so only an elementary or higher-level
			// generic that matched none of them defaults to BOOL.
			if (isAnyElementary(type) || isHigherLevelGenericType(type, false)) {
				return "BOOL";
			}
			// Derived generics have no default. Returning null here gives the same result as a
			// generic that matches no test at all.
			if (isAnyDerived(type)) {
				return null;	// nothing... no default 
			}
		}
		// Also returned for non-generic types, so callers cannot tell "not generic" from "no
		// default" by the result alone.
		return null;
	}
}
