/*
 * Each visit method stores the IEC 1131 constant that matches the kind of value node it receives
 * in a single field, and getSSPType returns that field afterwards. A visit must therefore come
 * before the read. The scalar kinds each map to one fixed constant. String and wide-string visits
 * clear the result, while container and watch-list visits leave it as it was.
 */
package com.dravera.pas.hal.debug.core.values;

import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
import com.dravera.pas.hal.debug.adapter.model.values.ContainerValue;
import com.dravera.pas.hal.debug.adapter.model.values.DIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.DWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.FixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.IntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LFixedValue;
import com.dravera.pas.hal.debug.adapter.model.values.LIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.LRealValue;
import com.dravera.pas.hal.debug.adapter.model.values.LWordValue;
import com.dravera.pas.hal.debug.adapter.model.values.RealValue;
import com.dravera.pas.hal.debug.adapter.model.values.SIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WStringValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.ValuesVisitor;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * This visitor enables you to get the SSP Type for a given
 * value.
 *
 */
public class SSPTypeFromValueVisitor extends ValuesVisitor {
	/**
	 * Holds the result of the last visit that assigned it. It is null on a fresh visitor and after
	 * a string or wide-string visit. Container and watch-list visits do not touch it, so a reused
	 * visitor keeps the type from an earlier visit.
	 */
	private SSPAnyTypes _type;
	
	@Override
	public void visitBoolValue(BoolValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_BOOL;
	}

	@Override
	public void visitByteValue(ByteValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_BYTE;
	}

	/**
	 * Leaves _type untouched rather than clearing it, so after a container visit getSSPType
	 * returns whatever an earlier visit set, or null on a fresh visitor.
	 */
	@Override
	public void visitContainerValue(ContainerValue node_p) {
		// no explicit value type is needed here
		// do nothing
	}

	@Override
	public void visitDateTimeValue(DateTimeValue node_p) {
		// Date-and-time nodes map to DATE_AND_TIME (code 19), never to DATE_AND_TIME_STRING (code
		// 22).
		_type = SSPAnyTypes.SFW_ANY_1131_DATE_AND_TIME;
	}

	@Override
	public void visitDateValue(DateValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_DATE;
	}

	@Override
	public void visitDIntValue(DIntValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_DINT;
	}

	@Override
	public void visitDWordValue(DWordValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_DWORD;
	}

	@Override
	public void visitIntValue(IntValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_INT;
	}

	@Override
	public void visitLIntValue(LIntValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_LINT;
	}

	@Override
	public void visitLRealValue(LRealValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_LREAL;
	}

	@Override
	public void visitLWordValue(LWordValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_LWORD;
	}

	@Override
	public void visitRealValue(RealValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_REAL;
	}

	@Override
	public void visitSIntValue(SIntValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_SINT;
	}

	/**
	 * Unlike the container case, this clears the field, so a null result cannot by itself tell a
	 * string apart from a visitor that was never used.
	 */
	@Override
	public void visitStringValue(StringValue node_p) {
		// strings don't have a value type, since this is defined
		// dynamically for an strings
		_type = null;
	}

	@Override
	public void visitTimeOfDayValue(TimeOfDayValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_TIME_OF_DAY;
	}

	@Override
	public void visitTimeValue(TimeValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_TIME;
	}

	@Override
	public void visitUDIntValue(UDIntValue node_p) {
		_type =  SSPAnyTypes.SFW_ANY_1131_UDINT;
	}

	@Override
	public void visitUIntValue(UIntValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_UINT;
	}

	@Override
	public void visitULIntValue(ULIntValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_ULINT;
	}

	@Override
	public void visitUSIntValue(USIntValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_USINT;
	}

	/**
	 * Like the container case, this keeps any result set by an earlier visit.
	 */
	@Override
	public void visitWatchList(WatchedValues root_p) {
		// no explicit value type is needed here
		// do nothing		
	}

	@Override
	public void visitWordValue(WordValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_WORD;
	}

	@Override
	public void visitWStringValue(WStringValue node_p) {
		// Wide strings are treated like strings and clear the field, so no constant is reported
		// for them, not even SFW_ANY_1131_UNDEFINED_WSTRING.
		_type = null;
	}
	
	@Override
	public void visitFixedValue(FixedValue node_p) {
		// FIXED and LFIXED map to codes 24 and 25, above the range 0 to 20 that covers the other
		// scalar constants chosen here.
		_type = SSPAnyTypes.SFW_ANY_1131_FIXED;	
	}

	@Override
	public void visitLFixedValue(LFixedValue node_p) {
		_type = SSPAnyTypes.SFW_ANY_1131_LFIXED;	
	}	

	/**
	 * Returns the constant from the most recent visit that set one. Null means no visit yet, a
	 * string or wide-string visit, or only container and watch-list visits on a fresh visitor.
	 */
	public SSPAnyTypes getSSPType() {
		return _type;
	}

}
