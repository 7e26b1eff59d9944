package com.dravera.pas.platform.interaspect.datatypes;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Iface Data Type
 * Visitor</b></em>'.
 * <p>
 * For each kind of data type with a handler there are three callbacks, in, visit and out; the
 * default callbacks cover the other kinds. A visitor stops early once its stop-visiting flag is
 * set.
 * </p>
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor#is_stopVisiting <em>stop Visiting</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeVisitor()
 * @model
 */
public interface IfaceDataTypeVisitor extends EObject, IIfaceDataTypeSwitch {
	/**
	 * Returns the value of the '<em><b>stop Visiting</b></em>' attribute: set by a visitor that
	 * has found what it looks for, so that no further contained types are visited.
	 *
	 * @return the value of the '<em>stop Visiting</em>' attribute.
	 * @see #isSet_stopVisiting()
	 * @see com.dravera.pas.platform.interaspect.datatypes.DatatypesPackage#getIfaceDataTypeVisitor__stopVisiting()
	 * @model unsettable="true" changeable="false"
	 */
	boolean is_stopVisiting();

	/**
	 * Returns whether the value of the '{@link com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeVisitor#is_stopVisiting <em>stop Visiting</em>}' attribute is set.
	 *
	 * @return whether the value of the '<em>stop Visiting</em>' attribute is set.
	 * @see #is_stopVisiting()
	 */
	boolean isSet_stopVisiting();

	/**
	 * @model
	 */
	void inBool(IfaceDataTypeBool bool_p);

	/**
	 * @model
	 */
	void visitBool(IfaceDataTypeBool bool_p);

	/**
	 * @model
	 */
	void outBool(IfaceDataTypeBool bool_p);

	/**
	 * @model
	 */
	void inInt(IfaceDataTypeInt int_p);

	/**
	 * @model
	 */
	void visitInt(IfaceDataTypeInt int_p);

	/**
	 * @model
	 */
	void outInt(IfaceDataTypeInt int_p);

	/**
	 * @model
	 */
	void inSInt(IfaceDataTypeSInt int_p);

	/**
	 * @model
	 */
	void visitSInt(IfaceDataTypeSInt int_p);

	/**
	 * @model
	 */
	void outSInt(IfaceDataTypeSInt int_p);

	/**
	 * @model
	 */
	void inDInt(IfaceDataTypeDInt int_p);

	/**
	 * @model
	 */
	void visitDInt(IfaceDataTypeDInt int_p);

	/**
	 * @model
	 */
	void outDInt(IfaceDataTypeDInt int_p);

	/**
	 * @model
	 */
	void inUSInt(IfaceDataTypeUSInt int_p);

	/**
	 * @model
	 */
	void visitUSInt(IfaceDataTypeUSInt int_p);

	/**
	 * @model
	 */
	void outUSInt(IfaceDataTypeUSInt int_p);

	/**
	 * @model
	 */
	void inUInt(IfaceDataTypeUInt int_p);

	/**
	 * @model
	 */
	void visitUInt(IfaceDataTypeUInt int_p);

	/**
	 * @model
	 */
	void outUInt(IfaceDataTypeUInt int_p);

	/**
	 * @model
	 */
	void inUDInt(IfaceDataTypeUDInt int_p);

	/**
	 * @model
	 */
	void visitUDInt(IfaceDataTypeUDInt int_p);

	/**
	 * @model
	 */
	void outUDInt(IfaceDataTypeUDInt int_p);

	/**
	 * @model
	 */
	void defaultIn(AIfaceDataType type_p);

	/**
	 * @model
	 */
	void defaultVisit(AIfaceDataType type_p);

	/**
	 * @model
	 */
	void defaultOut(AIfaceDataType type_p);

	/**
	 * @model
	 */
	void inByte(IfaceDataTypeByte byte_p);

	/**
	 * @model
	 */
	void visitByte(IfaceDataTypeByte byte_p);

	/**
	 * @model
	 */
	void outByte(IfaceDataTypeByte byte_p);

	/**
	 * @model
	 */
	void inWord(IfaceDataTypeWord word_p);

	/**
	 * @model
	 */
	void visitWord(IfaceDataTypeWord word_p);

	/**
	 * @model
	 */
	void outWord(IfaceDataTypeWord word_p);

	/**
	 * @model
	 */
	void inDWord(IfaceDataTypeDWord word_p);

	/**
	 * @model
	 */
	void visitDWord(IfaceDataTypeDWord word_p);

	/**
	 * @model
	 */
	void outDWord(IfaceDataTypeDWord word_p);

	/**
	 * @model
	 */
	void inReal(IfaceDataTypeReal word_p);

	/**
	 * @model
	 */
	void visitReal(IfaceDataTypeReal word_p);

	/**
	 * @model
	 */
	void outReal(IfaceDataTypeReal word_p);

	/**
	 * @model
	 */
	void inTime(IfaceDataTypeTime word_p);

	/**
	 * @model
	 */
	void visitTime(IfaceDataTypeTime word_p);

	/**
	 * @model
	 */
	void outTime(IfaceDataTypeTime word_p);

	/**
	 * @model
	 */
	void inDate(IfaceDataTypeDate word_p);

	/**
	 * @model
	 */
	void visitDate(IfaceDataTypeDate word_p);

	/**
	 * @model
	 */
	void outDate(IfaceDataTypeDate word_p);

	/**
	 * @model
	 */
	void inTimeOfDay(IfaceDataTypeTimeOfDay word_p);

	/**
	 * @model
	 */
	void visitTimeOfDay(IfaceDataTypeTimeOfDay word_p);

	/**
	 * @model
	 */
	void outTimeOfDay(IfaceDataTypeTimeOfDay word_p);

	/**
	 * @model
	 */
	void inDateAndTime(IfaceDataTypeDateAndTime word_p);

	/**
	 * @model
	 */
	void visitDateAndTime(IfaceDataTypeDateAndTime word_p);

	/**
	 * @model
	 */
	void outDateAndTime(IfaceDataTypeDateAndTime word_p);

	/**
	 * @model
	 */
	void inUserDefined(IfaceDataTypeUserDefined userdefined_p);

	/**
	 * @model
	 */
	void visitUserDefined(IfaceDataTypeUserDefined userdefined_p);

	/**
	 * @model
	 */
	void outUserDefined(IfaceDataTypeUserDefined userdefined_p);

} // IfaceDataTypeVisitor
