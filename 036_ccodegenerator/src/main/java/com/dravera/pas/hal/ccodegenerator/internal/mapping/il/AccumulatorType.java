/*
 * Maps IEC type names to the accumulator member names written into generated C, matching the ACC_
 * strings in Consts. Each SAFE type shares the member of its plain type, so SAFEINT and INT both
 * give "crInt". Lookups go by constant name: get(IDataTypeEnum) converts a constant of another
 * type enum and valueOf(IType) converts a parsed type, both throwing on a name with no constant
 * here.
 */
package com.dravera.pas.hal.ccodegenerator.internal.mapping.il;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.IDataTypeEnum;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.ArrayList;
import java.util.List;

public enum AccumulatorType implements IDataTypeEnum{
	
	BOOL("crBool"),
	BYTE("crByte"),
	WORD("crWord"),
	DWORD("crDword"),
	LWORD("crLword"),
	SINT("crSint"),
	INT("crInt"),
	DINT("crDint"),
	LINT("crLint"),
	USINT("crUsint"),
	UINT("crUint"),
	UDINT("crUdint"),
	ULINT("crUlint"),
	REAL("crReal"),
	LREAL("crLreal"),
	TIME("crTime"),
	DATE("crDate"),
	TIME_OF_DAY("crTod"),
	DATE_AND_TIME("crDt"),
	FIXED("crFixed"),
	LFIXED("crLfixed"),
	
	SAFEBOOL("crBool"),
	SAFEBYTE("crByte"),
	SAFEWORD("crWord"),
	SAFEDWORD("crDword"),
	SAFELWORD("crLword"),
	SAFESINT("crSint"),
	SAFEINT("crInt"),
	SAFEDINT("crDint"),
	SAFELINT("crLint"),
	SAFEUSINT("crUsint"),
	SAFEUINT("crUint"),
	SAFEUDINT("crUdint"),
	SAFEULINT("crUlint"),
	SAFEREAL("crReal"),
	SAFELREAL("crLreal"),
	SAFETIME("crTime"),
	SAFEDATE("crDate"),
	SAFETIME_OF_DAY("crTod"),
	SAFEDATE_AND_TIME("crDt"),
	SAFEFIXED("crFixed"),
	SAFELFIXED("crLfixed"),
	
	INT16U("crEnum"),
	TADDRESS("crAddress"),
	GET_INSTANCE("");
    
	private final String cType;
	/**
	 * Each constant owns a separate list, which stays empty until getLongIntTypes fills it.
	 */
	ArrayList<AccumulatorType> longIntTypesList = new ArrayList<AccumulatorType>(4);
    
    private AccumulatorType(final String cType) {
        this.cType = cType;
    }
    
    public String get(){
    	return this.cType;
    }
	
	/**
	 * Resolves by name, so an enum constant named SAFEDINT yields "crDint"; a name with no match
	 * makes valueOf throw IllegalArgumentException.
	 */
	public static String get(IDataTypeEnum dtEnum){
    	return valueOf(dtEnum.toString()).get();
    }
	
	public static boolean hasConst(String identifier) {
        boolean result = false;
        for (AccumulatorType m : AccumulatorType.values()) {
            if (m.toString().equals(identifier)) {
                result = true;
                break;
            }
        }
        return result;
    }
	
	/**
	 * The receiving constant plays no part; the result depends only on the type's name, and a null
	 * type gives null instead of an exception.
	 */
	@Override
	public AccumulatorType valueOf(IType iecType) {
		if (iecType != null) {
			return valueOf(iecType.getTypeName());
		}
		return null;
	}
	/**
	 * Filled on the first call, then returned as is; the list itself goes back, so a caller's
	 * changes persist for later calls on the same constant.
	 */
	public List<AccumulatorType> getLongIntTypes(){
		if (longIntTypesList.isEmpty()){
			longIntTypesList.add(LINT);
			longIntTypesList.add(ULINT);
			longIntTypesList.add(SAFELINT);
			longIntTypesList.add(SAFEULINT);
		}
		return longIntTypesList; 
	}
}
