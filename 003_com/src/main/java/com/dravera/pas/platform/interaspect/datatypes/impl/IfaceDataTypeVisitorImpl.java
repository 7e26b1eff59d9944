/*
 * Base visitor over the interface data types. Every kind has an in, a visit and an out callback,
 * and each visit runs in, then defaultVisit, then out. The in and out callbacks fall through to
 * defaultIn and defaultOut. Each data type calls the visit method for its own kind from its apply
 * method, so the type chooses the callback and the visitor supplies the behaviour. Only
 * visitUserDefined recurses: it applies this visitor to each contained type in list order, which
 * gives a depth-first walk. Subclasses set _stopVisiting, and the walk reads it between children
 * to end early.
 */
package com.dravera.pas.platform.interaspect.datatypes.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeByte;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDWord;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDate;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeDateAndTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeReal;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTime;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeTimeOfDay;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUDInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUSInt;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeWord;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Iface Data Type Visitor</b></em>'.
 * <p>
 * The in and out callbacks of each kind of data type fall back on the default ones, and each visit
 * callback runs in, the default visit and out; a visitor overrides only what it looks at. The
 * default callbacks do nothing.
 * </p>
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeVisitorImpl#is_stopVisiting <em>stop Visiting</em>}</li>
 * </ul>
 * </p>
 */
public class IfaceDataTypeVisitorImpl extends EObjectImpl implements IfaceDataTypeVisitor {
	/**
	 * The default value of the '{@link #is_stopVisiting() <em>stop Visiting</em>}' attribute.
	 *
	 * @see #is_stopVisiting()
	 * @ordered
	 */
	protected static final boolean _STOP_VISITING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #is_stopVisiting() <em>stop Visiting</em>}' attribute. A
	 * subclass sets it to end the visit.
	 *
	 * @see #is_stopVisiting()
	 * @ordered
	 */
	protected boolean _stopVisiting = _STOP_VISITING_EDEFAULT;

	/**
	 * This is true if the stop Visiting attribute has been set.
	 *
	 * @ordered
	 */
	protected boolean _stopVisitingESet;

	/**
	 * Creates an instance; from outside use {@link com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory#createIfaceDataTypeVisitor()}
	 * or a subclass.
	 */
	protected IfaceDataTypeVisitorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DatatypesPackage.Literals.IFACE_DATA_TYPE_VISITOR;
	}

	@Override
	public boolean is_stopVisiting() {
		// This returns the field directly. Nothing in this class writes the field, so it changes
		// only when a subclass assigns _stopVisiting.
		return _stopVisiting;
	}

	@Override
	public boolean isSet_stopVisiting() {
		// This class never touches _stopVisitingESet, so this returns false even after a subclass
		// sets _stopVisiting by direct assignment, as the test's visitor does.
		return _stopVisitingESet;
	}

	@Override
	public void inBool(IfaceDataTypeBool bool_p) {
		// Overriding inBool without calling super removes the defaultIn call for booleans only;
		// every other kind keeps it.
		defaultIn(bool_p);
	}

	@Override
	public void visitBool(IfaceDataTypeBool bool_p) {
		// The three steps always run in this order. _stopVisiting never skips them; the flag
		// matters only between the children of a user-defined type.
		inBool(bool_p);
		defaultVisit(bool_p);
		outBool(bool_p);
	}

	@Override
	public void outBool(IfaceDataTypeBool bool_p) {
		defaultOut(bool_p);
	}

	@Override
	public void inInt(IfaceDataTypeInt int_p) {
		defaultIn(int_p);
	}

	@Override
	public void visitInt(IfaceDataTypeInt int_p) {
		// A subclass that overrides inInt, as the test's counting visitor does, still gets
		// defaultVisit and outInt for an INT. A count kept in defaultVisit therefore covers INT as
		// well.
		inInt(int_p);
		defaultVisit(int_p);
		outInt(int_p);
	}

	@Override
	public void outInt(IfaceDataTypeInt int_p) {
		defaultOut(int_p);
	}

	@Override
	public void inSInt(IfaceDataTypeSInt int_p) {
		defaultIn(int_p);
	}

	@Override
	public void visitSInt(IfaceDataTypeSInt int_p) {
		// SInt has callbacks separate from Int. A subclass that watches integers must override
		// each integer kind it cares about, because the kinds share no hook besides the three
		// defaults.
		inSInt(int_p);
		defaultVisit(int_p);
		outSInt(int_p);
	}

	@Override
	public void outSInt(IfaceDataTypeSInt int_p) {
		defaultOut(int_p);
	}

	@Override
	public void inDInt(IfaceDataTypeDInt int_p) {
		defaultIn(int_p);
	}

	@Override
	public void visitDInt(IfaceDataTypeDInt int_p) {
		inDInt(int_p);
		defaultVisit(int_p);
		outDInt(int_p);
	}

	@Override
	public void outDInt(IfaceDataTypeDInt int_p) {
		defaultOut(int_p);
	}

	@Override
	public void inUSInt(IfaceDataTypeUSInt int_p) {
		defaultIn(int_p);
	}

	@Override
	public void visitUSInt(IfaceDataTypeUSInt int_p) {
		inUSInt(int_p);
		defaultVisit(int_p);
		outUSInt(int_p);
	}

	@Override
	public void outUSInt(IfaceDataTypeUSInt int_p) {
		defaultOut(int_p);
	}

	@Override
	public void inUInt(IfaceDataTypeUInt int_p) {
		defaultIn(int_p);
	}

	@Override
	public void visitUInt(IfaceDataTypeUInt int_p) {
		inUInt(int_p);
		defaultVisit(int_p);
		outUInt(int_p);
	}

	@Override
	public void outUInt(IfaceDataTypeUInt int_p) {
		defaultOut(int_p);
	}

	@Override
	public void inUDInt(IfaceDataTypeUDInt int_p) {
		defaultIn(int_p);
	}

	@Override
	public void visitUDInt(IfaceDataTypeUDInt int_p) {
		inUDInt(int_p);
		defaultVisit(int_p);
		outUDInt(int_p);
	}

	@Override
	public void outUDInt(IfaceDataTypeUDInt int_p) {
		defaultOut(int_p);
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	@Override
	public void defaultIn(AIfaceDataType type_p) {
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	@Override
	public void defaultVisit(AIfaceDataType type_p) {
	}

	/**
	 * Hook for subclasses; does nothing by default.
	 */
	@Override
	public void defaultOut(AIfaceDataType type_p) {
	}

	@Override
	public void inByte(IfaceDataTypeByte byte_p) {
		defaultIn(byte_p);
	}

	@Override
	public void visitByte(IfaceDataTypeByte byte_p) {
		inByte(byte_p);
		defaultVisit(byte_p);
		outByte(byte_p);
	}

	@Override
	public void outByte(IfaceDataTypeByte byte_p) {
		defaultOut(byte_p);
	}

	@Override
	public void inWord(IfaceDataTypeWord word_p) {
		defaultIn(word_p);
	}

	@Override
	public void visitWord(IfaceDataTypeWord word_p) {
		inWord(word_p);
		defaultVisit(word_p);
		outWord(word_p);
	}

	@Override
	public void outWord(IfaceDataTypeWord word_p) {
		defaultOut(word_p);
	}

	@Override
	public void inDWord(IfaceDataTypeDWord word_p) {
		defaultIn(word_p);
	}

	@Override
	public void visitDWord(IfaceDataTypeDWord word_p) {
		inDWord(word_p);
		defaultVisit(word_p);
		outDWord(word_p);
	}

	@Override
	public void outDWord(IfaceDataTypeDWord word_p) {
		defaultOut(word_p);
	}

	@Override
	public void inReal(IfaceDataTypeReal word_p) {
		defaultIn(word_p);
	}

	@Override
	public void visitReal(IfaceDataTypeReal word_p) {
		inReal(word_p);
		defaultVisit(word_p);
		outReal(word_p);
	}

	@Override
	public void outReal(IfaceDataTypeReal word_p) {
		defaultOut(word_p);
	}

	@Override
	public void inTime(IfaceDataTypeTime word_p) {
		defaultIn(word_p);
	}

	@Override
	public void visitTime(IfaceDataTypeTime word_p) {
		inTime(word_p);
		defaultVisit(word_p);
		outTime(word_p);
	}

	@Override
	public void outTime(IfaceDataTypeTime word_p) {
		defaultOut(word_p);
	}

	@Override
	public void inDate(IfaceDataTypeDate word_p) {
		defaultIn(word_p);
	}

	@Override
	public void visitDate(IfaceDataTypeDate word_p) {
		inDate(word_p);
		defaultVisit(word_p);
		outDate(word_p);
	}

	@Override
	public void outDate(IfaceDataTypeDate word_p) {
		defaultOut(word_p);
	}

	@Override
	public void inTimeOfDay(IfaceDataTypeTimeOfDay word_p) {
		defaultIn(word_p);
	}

	@Override
	public void visitTimeOfDay(IfaceDataTypeTimeOfDay word_p) {
		inTimeOfDay(word_p);
		defaultVisit(word_p);
		outTimeOfDay(word_p);
	}

	@Override
	public void outTimeOfDay(IfaceDataTypeTimeOfDay word_p) {
		defaultOut(word_p);
	}

	@Override
	public void inDateAndTime(IfaceDataTypeDateAndTime word_p) {
		defaultIn(word_p);
	}

	@Override
	public void visitDateAndTime(IfaceDataTypeDateAndTime word_p) {
		inDateAndTime(word_p);
		defaultVisit(word_p);
		outDateAndTime(word_p);
	}

	@Override
	public void outDateAndTime(IfaceDataTypeDateAndTime word_p) {
		defaultOut(word_p);
	}

	@Override
	public void inUserDefined(IfaceDataTypeUserDefined userdefined_p) {
		defaultIn(userdefined_p);
	}

	/**
	 * Visits the user-defined type and then each of its contained types, stopping early once
	 * {@link #is_stopVisiting()} is set.
	 */
	@Override
	public void visitUserDefined(IfaceDataTypeUserDefined userdefined_p) {
		// in and defaultVisit run before any child, and out runs after the last child visited. A
		// subclass therefore sees a structure both on entry and on exit, around its children.
		inUserDefined(userdefined_p);
		defaultVisit(userdefined_p);
		// Children are visited in list order. Each child's apply picks its own visit method, and a
		// nested user-defined type recurses through this method again.
		for (AIfaceDataType containedType : userdefined_p.getContainedTypes()) {
			// The flag is checked before each child, so the child that sets it still finishes its
			// own visit. Example: with root ALL_TYPES and first child BOOL, stopping at BOOL gives
			// two defaultVisit calls, one for the root and one for BOOL, and no more.
			if (_stopVisiting) {
				// After a break inside a nested structure the flag is still set. Each enclosing
				// loop therefore also breaks at its next check, and the walk unwinds without
				// visiting more types.
				break;
			}
			containedType.apply(this);
		}
		// out runs even when the loop was cut short, so paired in and out bookkeeping in a
		// subclass stays balanced. The flag is left set, so reusing the same instance skips all
		// children unless something clears it.
		outUserDefined(userdefined_p);
	}

	@Override
	public void outUserDefined(IfaceDataTypeUserDefined userdefined_p) {
		defaultOut(userdefined_p);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_VISITOR__STOP_VISITING:
				// Reflective access returns the current field value, whether or not the ESet
				// marker is set.
				return is_stopVisiting();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DatatypesPackage.IFACE_DATA_TYPE_VISITOR__STOP_VISITING:
				// This reports the ESet marker, not the value, so a flag set by direct assignment
				// still reads as unset here.
				return isSet_stopVisiting();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (_stopVisiting: ");
		// Prints <unset> whenever the ESet marker is false, even if _stopVisiting is true.
		if (_stopVisitingESet) result.append(_stopVisiting); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} // IfaceDataTypeVisitorImpl
