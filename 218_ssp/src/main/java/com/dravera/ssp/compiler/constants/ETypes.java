/*
 * Lists the data types the compiler knows, each tied to a frontend type class, a value range and a
 * signedness flag. Each constant picks one of three constructors by the Java type of its bounds
 * (long, double or BigInteger), and every constructor fills all five bound fields so the range can
 * be read in any of the three forms. Name, size, identifier and default value are read through to
 * the same-named ETypeData entry.
 */
package com.dravera.ssp.compiler.constants;

import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyBit;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyDerived;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyEnum;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyFixed;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyInt;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyReal;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.AnyString;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ClassUndefined;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.Date;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.DateAndTime;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.ITypeClass;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.Time;
import com.dravera.ssp.compiler.frontend.model.ast.types.typeClass.TimeOfDay;

import java.math.BigInteger;

public enum ETypes implements IAccessInfo
{
	/**
	 * Integer types pass long bounds and use the long constructor; signedness is given explicitly,
	 * not derived from a negative lower bound.
	 */
	SINT(AnyInt.getInstance(), -128L, 127L, true),
	INT(AnyInt.getInstance(), -32768L, 32767L, true),
	DINT(AnyInt.getInstance(), -2147483648L, 2147483647L, true),
	LINT(AnyInt.getInstance(), Long.MIN_VALUE, Long.MAX_VALUE, true),
	USINT(AnyInt.getInstance(), 0L, 255L, false),
	UINT(AnyInt.getInstance(), 0L, 65535L, false),
	UDINT(AnyInt.getInstance(), 0L, 4294967295L, false),
	/**
	 * A BigInteger is needed because 18446744073709551615 exceeds Long.MAX_VALUE; it selects the
	 * BigInteger constructor.
	 */
	ULINT(AnyInt.getInstance(), 0L, new BigInteger("18446744073709551615"), false),
	/**
	 * Double literals select the double constructor, whose casts to long saturate:
	 * (long)3.4028234663852886e+38 is Long.MAX_VALUE and the negative bound becomes
	 * Long.MIN_VALUE.
	 */
	REAL(AnyReal.getInstance(), -3.4028234663852886e+38, 3.4028234663852886e+38, true),
	LREAL(AnyReal.getInstance(), -1.797693134862315708e+308, 1.797693134862315708e+308, true),
	BOOL(AnyBit.getInstance(), 0L, 1L, false),
	BYTE(AnyBit.getInstance(), 0L, 255L, false),
	WORD(AnyBit.getInstance(), 0L, 65535L, false),
	DWORD(AnyBit.getInstance(), 0L, 4294967295L, false),
	LWORD(AnyBit.getInstance(), 0L, new BigInteger("18446744073709551615"), false),
	STRING(AnyString.getInstance(), 0L, 0L, false),
	WSTRING(AnyString.getInstance(), 0L, 0L, false),
	DATE(Date.getInstance(), 0L, Long.MAX_VALUE, true),
	TIME(Time.getInstance(), Long.MIN_VALUE, Long.MAX_VALUE, true),
	DATE_AND_TIME(DateAndTime.getInstance(), 0L, Long.MAX_VALUE, true),
	TIME_OF_DAY(TimeOfDay.getInstance(), 0L, 86399999999L, true),
	FIXED(AnyFixed.getInstance(), -2147483648L, 2147483647L, true),
	LFIXED(AnyFixed.getInstance(), Long.MIN_VALUE, Long.MAX_VALUE, true),
	/**
	 * With a null type class, isTypeClass(null) returns true for these constants and false for any
	 * non-null argument.
	 */
	DATE_STRING(null, 0L, 0L, false),
	DATE_AND_TIME_STRING(null, 0L, 0L, false),
	TIME_OF_DAY_STRING(null, 0L, 0L, false),
	FB_PTR(null, 0L, 0L, false),
	@Deprecated
	PTR(null, 0L, 0L, false),
	ACCUMULATOR(null, 0L, 0L, false),
	ENUM(AnyEnum.getInstance(), 0L, 4294967295L, false),
	UNDEFINED(ClassUndefined.getInstance(), 0L, 0L, false),
	ARRAY(AnyDerived.getInstance(), 0L, 0L, false),
	REDEFINED(AnyDerived.getInstance(), 0L, 0L, false),
	SUBRANGE(AnyDerived.getInstance(), 0L, 0L, false),
	POU(AnyDerived.getInstance(), 0L, 0L, false),
	STRUCT(AnyDerived.getInstance(), 0L, 0L, false),
	DIAG_ITEM(AnyDerived.getInstance(), 0L, 1L, false),
	FCT_PTR(null, 0L, 0L, false),
	DEFAULT(null, 0L, 0L, false),
	VALID_BIT(null, 0L, 0L, false),
	EXTERNAL_PTR(null, 0L, 0L, false),
	VAR_IN_OUT_PTR(null, 0L, 0L, false),
	TADDRESS(ClassUndefined.getInstance(), 0L, 0L, false);

	private boolean 		_signedType;
	private final ETypeData	typeData;
	private final long 		lowerBoundLong;
	private final long		upperBoundLong;
	private final double	lowerBoundDouble;
	private final double	upperBoundDouble;
	private final BigInteger upperBoundBigInt;	
	/**
	 * Public and read directly as well as through isTypeClass; null for entries without a frontend
	 * type class.
	 */
	public final ITypeClass _typeClass;
	
	private ETypes(ITypeClass typeClass, long lowerBound, long upperBound, boolean signedType)
	{
		this._typeClass = typeClass;		
		// Looks up ETypeData by this constant's own name, so each constant needs a same-named
		// entry there; getTypeName, getTypeSize, getDefaultValueObject and getIdentifier all read
		// through this reference.
		this.typeData = ETypeData.valueOf(this.name());
		this.lowerBoundLong = lowerBound;
		this.upperBoundLong = upperBound;
		this.lowerBoundDouble = lowerBound;
		this.upperBoundDouble = upperBound;		
		// For long bounds the BigInteger bound is exact, e.g. 4294967295 for UDINT.
		this.upperBoundBigInt = BigInteger.valueOf(upperBound);
		this._signedType = signedType;
	}
	
	private ETypes(ITypeClass typeClass, double lowerBound, double upperBound, boolean signedType)
	{
		this._typeClass = typeClass;
		this.typeData = ETypeData.valueOf(this.name());
		this.lowerBoundDouble = lowerBound;
		this.upperBoundDouble = upperBound;
		this.lowerBoundLong = (long)lowerBound;
		this.upperBoundLong = (long)upperBound;
		// Built from the saturated long, so REAL and LREAL report Long.MAX_VALUE as their
		// BigInteger upper bound.
		this.upperBoundBigInt = BigInteger.valueOf((long)upperBound);
		this._signedType = signedType;
	}
	
	private ETypes(ITypeClass typeClass, long lowerBound, BigInteger upperBound, boolean signedType)
	{
		this._typeClass = typeClass;
		this.typeData = ETypeData.valueOf(this.name());
		this.lowerBoundDouble = lowerBound;
		this.upperBoundDouble = upperBound.doubleValue();
		this.lowerBoundLong = lowerBound;
		// longValue keeps only the low 64 bits, so for 18446744073709551615 upperBoundLong is -1
		// and upperBoundDouble is about 1.8446744073709552e19; only upperBoundBigInt holds the
		// exact bound.
		this.upperBoundLong = upperBound.longValue();
		this.upperBoundBigInt = upperBound;	
		this._signedType = signedType;
	}
	
	public long getLowerBoundLong()
	{
		return lowerBoundLong;
	}
	
	public long getUpperBoundLong()
	{
		return upperBoundLong;
	}
	
	public double getLowerBoundDouble()
	{
		return lowerBoundDouble;
	}
	
	public double getUpperBoundDouble()
	{
		return upperBoundDouble;
	}
	
	public BigInteger getUpperBoundBigInt()
	{
		return upperBoundBigInt;
	}

	public String getTypeName()
	{
		return this.typeData.getTypeName();
	}
	
	public int getTypeSize()
	{
		return this.typeData.getSize();
	}
	
	public boolean isSignedType()
	{
		return this._signedType;
	}
	
	/**
	 * Compares by reference, so it matches only the same ITypeClass object the constant was built
	 * with.
	 */
	public boolean isTypeClass(final ITypeClass itc)
	{
		return this._typeClass == itc;
	}
	
	public Number getDefaultValueObject()
	{
		return this.typeData.getDefaultValueObject();
	}
	
	public ETypeData getTypeData()
	{
		return this.typeData;
	}

	public int getIdentifier()
	{
		return this.typeData.getIdentifier();
	}

	/**
	 * Returns the same value as getTypeName.
	 */
	public String getName()
	{
		return this.typeData.getTypeName();
	}
}
