/*
 * Finds the formattable wrapper for a HAL value by visiting it. Each handler for a leaf value type
 * first lets the depth-first base class visit the node. It then asks the FormattableValuesFactory
 * singleton for the wrapper that matches that type, stores it in _value and raises the inherited
 * _stopVisiting flag. The caller runs the visit and then reads the result with
 * getFormattableValue. Every handler overwrites _value, so a visitor that is reused holds only the
 * wrapper from the latest match.
 */
package com.dravera.pas.iec1131.debug.model.values;

import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.hal.debug.adapter.model.values.ByteValue;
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
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.UDIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.UIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.ULIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.USIntValue;
import com.dravera.pas.hal.debug.adapter.model.values.WordValue;
import com.dravera.pas.hal.debug.adapter.model.values.visitor.DepthFirstValuesVisitor;

/**
 * Visitor implementation to obtain the {@link AFormattableValue} linked to a
 * given {@link com.dravera.pas.hal.debug.adapter.model.values.AValue}
 */
public class FormattableValueGetterVisitor extends DepthFirstValuesVisitor {

	/**
	 * Stays null when no handler in this class has run, for example when the visited value is of a
	 * type that is not overridden here.
	 */
	private AFormattableValue _value = null;
	
	@Override
	public void visitBoolValue(BoolValue node_p) {
		// The base visit runs before the wrapper is built. The stop flag is raised only after that
		// call returns, so it cannot cut short the base class's own handling of this node.
		super.visitBoolValue(node_p);
		_value = FormattableValuesFactory.getFactory().createBoolFormattableValue(node_p);
		// Signals the depth-first traversal that a wrapper has been found. Every handler below
		// follows the same three steps in the same order.
		_stopVisiting = true;
	}

	@Override
	public void visitByteValue(ByteValue node_p) {
		super.visitByteValue(node_p);
		_value = FormattableValuesFactory.getFactory().createByteFormattableValue(node_p);
		_stopVisiting = true;
	}	

	@Override
	public void visitIntValue(IntValue node_p) {
		// Which handler runs depends only on the node's concrete type, so the order of the methods
		// in this class has no effect.
		super.visitIntValue(node_p);
		_value = FormattableValuesFactory.getFactory().createIntFormattableValue(node_p);
		_stopVisiting = true;
	}


	/**
	 * Gives the wrapper stored by the last handler that ran, or null if none ran. It is meaningful
	 * only after a visit has been made.
	 */
	public AFormattableValue getFormattableValue() {
		return _value;
	}


	@Override
	public void visitLWordValue(LWordValue node_p) {
		super.visitLWordValue(node_p);
		// Unlike DWORD and WORD just below, LWORD has its own factory method, so each width gets
		// its own wrapper.
		_value = FormattableValuesFactory.getFactory().createLWordFormattableValue(node_p);
		_stopVisiting = true;
	}
	
	@Override
	public void visitDWordValue(DWordValue node_p) {
		super.visitDWordValue(node_p);
		_value = FormattableValuesFactory.getFactory().createDWordFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitWordValue(WordValue node_p) {
		super.visitWordValue(node_p);
		_value = FormattableValuesFactory.getFactory().createWordFormattableValue(node_p);
		_stopVisiting = true;
	}
	
	@Override
	public void visitSIntValue(SIntValue node_p) {
		super.visitSIntValue(node_p);
		_value = FormattableValuesFactory.getFactory().createSIntFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitDIntValue(DIntValue node_p) {
		super.visitDIntValue(node_p);
		_value = FormattableValuesFactory.getFactory().createDIntFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitLIntValue(LIntValue node_p) {
		super.visitLIntValue(node_p);
		_value = FormattableValuesFactory.getFactory().createLIntFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitULIntValue(ULIntValue node_p) {
		super.visitULIntValue(node_p);
		// Each signed and unsigned integer width has its own handler and factory method. The
		// wrapper therefore knows its type without inspecting the value.
		_value = FormattableValuesFactory.getFactory().createULIntFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitUSIntValue(USIntValue node_p) {
		super.visitUSIntValue(node_p);
		_value = FormattableValuesFactory.getFactory().createUSIntFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitUIntValue(UIntValue node_p) {
		super.visitUIntValue(node_p);
		_value = FormattableValuesFactory.getFactory().createUIntFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitUDIntValue(UDIntValue node_p) {
		super.visitUDIntValue(node_p);
		_value = FormattableValuesFactory.getFactory().createUDIntFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitRealValue(RealValue node_p) {
		super.visitRealValue(node_p);
		// REAL and LREAL are dispatched the same way as the integer types. The floating-point
		// handling is left to the wrappers the factory returns.
		_value = FormattableValuesFactory.getFactory().createRealFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitLRealValue(LRealValue node_p) {
		super.visitLRealValue(node_p);
		_value = FormattableValuesFactory.getFactory().createLRealFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitTimeValue(TimeValue node_p) {
		super.visitTimeValue(node_p);
		// The time and date types each have their own factory call. None of them shares a wrapper
		// type with the numeric handlers.
		_value = FormattableValuesFactory.getFactory().createTimeFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitDateTimeValue(DateTimeValue node_p) {
		super.visitDateTimeValue(node_p);
		_value = FormattableValuesFactory.getFactory().createDateTimeFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitDateValue(DateValue node_p) {
		super.visitDateValue(node_p);
		_value = FormattableValuesFactory.getFactory().createDateFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitTimeOfDayValue(TimeOfDayValue node_p) {
		super.visitTimeOfDayValue(node_p);
		_value = FormattableValuesFactory.getFactory().createTimeOfDayFormattableValue(node_p);
		_stopVisiting = true;
	}


	@Override
	public void visitFixedValue(FixedValue node_p) {
		super.visitFixedValue(node_p);
		// A FIXED node is turned into a wrapper by the factory. Formatting in
		// AFixedFormattableValue casts the wrapped value to AIntegerValue, so what is passed here
		// must be an integer-backed value.
		_value = FormattableValuesFactory.getFactory().createFixedFormattableValue(node_p);
		_stopVisiting = true;
	}	

	@Override
	public void visitLFixedValue(LFixedValue node_p) {
		super.visitLFixedValue(node_p);
		// LFIXED has a separate handler from FIXED because the two are different visited types
		// with different factory methods. The base formatter picks the 32-bit or 64-bit
		// two's-complement offset from the VarTypes that the wrapper was built with.
		_value = FormattableValuesFactory.getFactory().createLFixedFormattableValue(node_p);
		_stopVisiting = true;
	}
}
