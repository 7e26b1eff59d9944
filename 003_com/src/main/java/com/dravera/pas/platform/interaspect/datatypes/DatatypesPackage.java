/*
 * Describes the datatypes metamodel to EMF through its name, namespace URI and prefix, an integer
 * ID for each of its 38 classifiers and each feature, and getters returning the matching EClass,
 * EAttribute and EReference objects. The singleton eINSTANCE comes from
 * DatatypesPackageImpl.init(), and the nested Literals interface caches descriptors by calling the
 * getters on it. The ID constants and the getters are two parallel views of one model. The
 * constants are compile-time ints usable in switch statements, while the getters return the
 * reflective objects.
 */
package com.dravera.pas.platform.interaspect.datatypes;

import com.dravera.pas.platform.interaspect.datatypes.impl.DatatypesPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface DatatypesPackage extends EPackage {

    /**
     * eNS_URI is the namespace string EMF uses to tell packages apart, and it ends in a 1.0.0
     * segment. Editing it changes the model's identity, not just a label.
     */
    String eNAME = "datatypes";
    String eNS_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";
    String eNS_PREFIX = "com.dravera.pas.platform.interaspect.datatypes";
    DatatypesPackage eINSTANCE = DatatypesPackageImpl.init();
    /**
     * Classifier IDs run from 0 to 37 without gaps but are not declared in numeric order. The
     * visitable marker is 1, the abstract base declared below it is 0, and the switch is 2. Only
     * the values matter, so renumbering changes the meaning of every ID compared against these
     * constants.
     */
    int IIFACE_DATA_TYPE_VISITABLE = 1;
    int IIFACE_DATA_TYPE_VISITABLE_FEATURE_COUNT = 0;
    /**
     * The abstract base owns one feature, safe, at index 0. Each data type below repeats __SAFE =
     * 0 because it inherits that attribute first and numbers any features of its own after it.
     */
    int AIFACE_DATA_TYPE = 0;
    int AIFACE_DATA_TYPE__SAFE = 0;
    int AIFACE_DATA_TYPE_FEATURE_COUNT = 1;
    /**
     * Like the visitable marker, the switch has zero features, so it shifts no feature indices.
     */
    int IIFACE_DATA_TYPE_SWITCH = 2;
    int IIFACE_DATA_TYPE_SWITCH_FEATURE_COUNT = 0;
    /**
     * Every plain data type follows one triple: a classifier ID, the inherited safe at 0, and a
     * count of 1 because it adds nothing. A new type with only safe would copy this triple with ID
     * 38.
     */
    int IFACE_DATA_TYPE_BOOL = 3;
    int IFACE_DATA_TYPE_BOOL__SAFE = 0;
    int IFACE_DATA_TYPE_BOOL_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_SINT = 4;
    int IFACE_DATA_TYPE_SINT__SAFE = 0;
    int IFACE_DATA_TYPE_SINT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_INT = 5;
    int IFACE_DATA_TYPE_INT__SAFE = 0;
    int IFACE_DATA_TYPE_INT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_DINT = 6;
    int IFACE_DATA_TYPE_DINT__SAFE = 0;
    int IFACE_DATA_TYPE_DINT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_US_INT = 7;
    int IFACE_DATA_TYPE_US_INT__SAFE = 0;
    int IFACE_DATA_TYPE_US_INT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_UINT = 8;
    int IFACE_DATA_TYPE_UINT__SAFE = 0;
    int IFACE_DATA_TYPE_UINT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_UD_INT = 9;
    int IFACE_DATA_TYPE_UD_INT__SAFE = 0;
    int IFACE_DATA_TYPE_UD_INT_FEATURE_COUNT = 1;
    /**
     * The visitor breaks the pattern. Its sole feature, stopVisiting, sits at index 0 and there is
     * no __SAFE constant, so it does not carry the safe attribute the data types inherit.
     */
    int IFACE_DATA_TYPE_VISITOR = 10;
    int IFACE_DATA_TYPE_VISITOR__STOP_VISITING = 0;
    int IFACE_DATA_TYPE_VISITOR_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_BYTE = 11;
    int IFACE_DATA_TYPE_BYTE__SAFE = 0;
    int IFACE_DATA_TYPE_BYTE_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_WORD = 12;
    int IFACE_DATA_TYPE_WORD__SAFE = 0;
    int IFACE_DATA_TYPE_WORD_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_DWORD = 13;
    int IFACE_DATA_TYPE_DWORD__SAFE = 0;
    int IFACE_DATA_TYPE_DWORD_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_REAL = 14;
    int IFACE_DATA_TYPE_REAL__SAFE = 0;
    int IFACE_DATA_TYPE_REAL_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_TIME = 15;
    int IFACE_DATA_TYPE_TIME__SAFE = 0;
    int IFACE_DATA_TYPE_TIME_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_DATE = 16;
    int IFACE_DATA_TYPE_DATE__SAFE = 0;
    int IFACE_DATA_TYPE_DATE_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_TIME_OF_DAY = 17;
    int IFACE_DATA_TYPE_TIME_OF_DAY__SAFE = 0;
    int IFACE_DATA_TYPE_TIME_OF_DAY_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_DATE_AND_TIME = 18;
    int IFACE_DATA_TYPE_DATE_AND_TIME__SAFE = 0;
    int IFACE_DATA_TYPE_DATE_AND_TIME_FEATURE_COUNT = 1;
    /**
     * Own features follow safe consecutively: name at 1 and containedTypes at 2, giving a count of
     * 3. A further feature would take index 3 and raise the count to 4.
     */
    int IFACE_DATA_TYPE_USER_DEFINED = 19;
    int IFACE_DATA_TYPE_USER_DEFINED__SAFE = 0;
    int IFACE_DATA_TYPE_USER_DEFINED__NAME = 1;
    int IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES = 2;
    int IFACE_DATA_TYPE_USER_DEFINED_FEATURE_COUNT = 3;
    int IFACE_DATA_TYPE_LWORD = 20;
    int IFACE_DATA_TYPE_LWORD__SAFE = 0;
    int IFACE_DATA_TYPE_LWORD_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_LINT = 21;
    int IFACE_DATA_TYPE_LINT__SAFE = 0;
    int IFACE_DATA_TYPE_LINT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_UL_INT = 22;
    int IFACE_DATA_TYPE_UL_INT__SAFE = 0;
    int IFACE_DATA_TYPE_UL_INT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_FIXED = 23;
    int IFACE_DATA_TYPE_FIXED__SAFE = 0;
    int IFACE_DATA_TYPE_FIXED_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_LFIXED = 24;
    int IFACE_DATA_TYPE_LFIXED__SAFE = 0;
    int IFACE_DATA_TYPE_LFIXED_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_LREAL = 25;
    int IFACE_DATA_TYPE_LREAL__SAFE = 0;
    int IFACE_DATA_TYPE_LREAL_FEATURE_COUNT = 1;
    /**
     * Arrays use the same layout: safe 0, arrayType 1, arraySize 2, count 3.
     */
    int IFACE_DATA_TYPE_ARRAY = 26;
    int IFACE_DATA_TYPE_ARRAY__SAFE = 0;
    int IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE = 1;
    int IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE = 2;
    int IFACE_DATA_TYPE_ARRAY_FEATURE_COUNT = 3;
    int IFACE_DATA_TYPE_ANY = 27;
    int IFACE_DATA_TYPE_ANY__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_BIT = 28;
    int IFACE_DATA_TYPE_ANY_BIT__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_BIT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_ELEMENTARY = 29;
    int IFACE_DATA_TYPE_ANY_ELEMENTARY__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_ELEMENTARY_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_INT = 30;
    int IFACE_DATA_TYPE_ANY_INT__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_INT_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_DATE = 31;
    int IFACE_DATA_TYPE_ANY_DATE__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_DATE_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_REAL = 32;
    int IFACE_DATA_TYPE_ANY_REAL__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_REAL_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_NUM = 33;
    int IFACE_DATA_TYPE_ANY_NUM__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_NUM_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_MAGNITUDE = 34;
    int IFACE_DATA_TYPE_ANY_MAGNITUDE__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_MAGNITUDE_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_DERIVED = 35;
    int IFACE_DATA_TYPE_ANY_DERIVED__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_DERIVED_FEATURE_COUNT = 1;
    int IFACE_DATA_TYPE_ANY_POINT = 36;
    int IFACE_DATA_TYPE_ANY_POINT__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_POINT_FEATURE_COUNT = 1;
    /**
     * The highest classifier ID is 37, so the package holds 38 classifiers.
     */
    int IFACE_DATA_TYPE_ANY_FIXED = 37;
    int IFACE_DATA_TYPE_ANY_FIXED__SAFE = 0;
    int IFACE_DATA_TYPE_ANY_FIXED_FEATURE_COUNT = 1;

    /**
     * These getters return the reflective objects matching the ID constants above. Literals calls
     * exactly these methods on eINSTANCE.
     */
    EClass getAIfaceDataType();

    EAttribute getAIfaceDataType_Safe();

    EClass getIIfaceDataTypeVisitable();

    EClass getIIfaceDataTypeSwitch();

    EClass getIfaceDataTypeBool();

    EClass getIfaceDataTypeSInt();

    EClass getIfaceDataTypeInt();

    EClass getIfaceDataTypeDInt();

    EClass getIfaceDataTypeUSInt();

    EClass getIfaceDataTypeUInt();

    EClass getIfaceDataTypeUDInt();

    EClass getIfaceDataTypeVisitor();

    /**
     * This name has a double underscore, unlike the single one in the other feature getters.
     * Literals.IFACE_DATA_TYPE_VISITOR__STOP_VISITING depends on this exact spelling.
     */
    EAttribute getIfaceDataTypeVisitor__stopVisiting();

    EClass getIfaceDataTypeByte();

    EClass getIfaceDataTypeWord();

    EClass getIfaceDataTypeDWord();

    EClass getIfaceDataTypeReal();

    EClass getIfaceDataTypeTime();

    EClass getIfaceDataTypeDate();

    EClass getIfaceDataTypeTimeOfDay();

    EClass getIfaceDataTypeDateAndTime();

    EClass getIfaceDataTypeUserDefined();

    EAttribute getIfaceDataTypeUserDefined_Name();

    /**
     * containedTypes is an EReference, so it points to other model objects, while name is a plain
     * EAttribute value.
     */
    EReference getIfaceDataTypeUserDefined_ContainedTypes();

    EClass getIfaceDataTypeLWord();

    EClass getIfaceDataTypeLInt();

    EClass getIfaceDataTypeULInt();

    EClass getIfaceDataTypeFixed();

    EClass getIfaceDataTypeLFixed();

    EClass getIfaceDataTypeLReal();

    EClass getIfaceDataTypeArray();

    /**
     * The element type is an EReference to another model object, whereas the size is an EAttribute
     * holding a plain value.
     */
    EReference getIfaceDataTypeArray_ArrayType();

    EAttribute getIfaceDataTypeArray_ArraySize();

    EClass getIfaceDataTypeAny();

    EClass getIfaceDataTypeAnyBit();

    EClass getIfaceDataTypeAnyElementary();

    EClass getIfaceDataTypeAnyInt();

    EClass getIfaceDataTypeAnyDate();

    EClass getIfaceDataTypeAnyReal();

    EClass getIfaceDataTypeAnyNum();

    EClass getIfaceDataTypeAnyMagnitude();

    EClass getIfaceDataTypeAnyDerived();

    EClass getIfaceDataTypeAnyPoint();

    EClass getIfaceDataTypeAnyFixed();

    /**
     * Together with DatatypesFactory.getDatatypesPackage, this lets either singleton reach the
     * other.
     */
    DatatypesFactory getDatatypesFactory();

    /**
     * These fields are not compile-time constants, so Java initializes this nested interface only
     * when one of them is first read. Each field then calls a getter on
     * DatatypesPackage.eINSTANCE, so the first read forces the package singleton to be
     * initialized.
     */
    interface Literals {

        /**
         * Field names repeat the outer ID constants. For example,
         * DatatypesPackage.IFACE_DATA_TYPE_BOOL is the int 3, while Literals.IFACE_DATA_TYPE_BOOL
         * is the EClass itself.
         */
        EClass AIFACE_DATA_TYPE = DatatypesPackage.eINSTANCE.getAIfaceDataType();
        /**
         * Besides the 38 EClass fields, six feature descriptors are cached: safe, stopVisiting,
         * name, containedTypes, arrayType and arraySize. Each is typed as EAttribute or
         * EReference, matching its getter.
         */
        EAttribute AIFACE_DATA_TYPE__SAFE = DatatypesPackage.eINSTANCE.getAIfaceDataType_Safe();
        EClass IIFACE_DATA_TYPE_VISITABLE = DatatypesPackage.eINSTANCE.getIIfaceDataTypeVisitable();
        EClass IIFACE_DATA_TYPE_SWITCH = DatatypesPackage.eINSTANCE.getIIfaceDataTypeSwitch();
        EClass IFACE_DATA_TYPE_BOOL = DatatypesPackage.eINSTANCE.getIfaceDataTypeBool();
        EClass IFACE_DATA_TYPE_SINT = DatatypesPackage.eINSTANCE.getIfaceDataTypeSInt();
        EClass IFACE_DATA_TYPE_INT = DatatypesPackage.eINSTANCE.getIfaceDataTypeInt();
        EClass IFACE_DATA_TYPE_DINT = DatatypesPackage.eINSTANCE.getIfaceDataTypeDInt();
        EClass IFACE_DATA_TYPE_US_INT = DatatypesPackage.eINSTANCE.getIfaceDataTypeUSInt();
        EClass IFACE_DATA_TYPE_UINT = DatatypesPackage.eINSTANCE.getIfaceDataTypeUInt();
        EClass IFACE_DATA_TYPE_UD_INT = DatatypesPackage.eINSTANCE.getIfaceDataTypeUDInt();
        EClass IFACE_DATA_TYPE_VISITOR = DatatypesPackage.eINSTANCE.getIfaceDataTypeVisitor();
        EAttribute IFACE_DATA_TYPE_VISITOR__STOP_VISITING = DatatypesPackage.eINSTANCE.getIfaceDataTypeVisitor__stopVisiting();
        EClass IFACE_DATA_TYPE_BYTE = DatatypesPackage.eINSTANCE.getIfaceDataTypeByte();
        EClass IFACE_DATA_TYPE_WORD = DatatypesPackage.eINSTANCE.getIfaceDataTypeWord();
        EClass IFACE_DATA_TYPE_DWORD = DatatypesPackage.eINSTANCE.getIfaceDataTypeDWord();
        EClass IFACE_DATA_TYPE_REAL = DatatypesPackage.eINSTANCE.getIfaceDataTypeReal();
        EClass IFACE_DATA_TYPE_TIME = DatatypesPackage.eINSTANCE.getIfaceDataTypeTime();
        EClass IFACE_DATA_TYPE_DATE = DatatypesPackage.eINSTANCE.getIfaceDataTypeDate();
        EClass IFACE_DATA_TYPE_TIME_OF_DAY = DatatypesPackage.eINSTANCE.getIfaceDataTypeTimeOfDay();
        EClass IFACE_DATA_TYPE_DATE_AND_TIME = DatatypesPackage.eINSTANCE.getIfaceDataTypeDateAndTime();
        EClass IFACE_DATA_TYPE_USER_DEFINED = DatatypesPackage.eINSTANCE.getIfaceDataTypeUserDefined();
        EAttribute IFACE_DATA_TYPE_USER_DEFINED__NAME = DatatypesPackage.eINSTANCE.getIfaceDataTypeUserDefined_Name();
        EReference IFACE_DATA_TYPE_USER_DEFINED__CONTAINED_TYPES = DatatypesPackage.eINSTANCE.getIfaceDataTypeUserDefined_ContainedTypes();
        EClass IFACE_DATA_TYPE_LWORD = DatatypesPackage.eINSTANCE.getIfaceDataTypeLWord();
        EClass IFACE_DATA_TYPE_LINT = DatatypesPackage.eINSTANCE.getIfaceDataTypeLInt();
        EClass IFACE_DATA_TYPE_UL_INT = DatatypesPackage.eINSTANCE.getIfaceDataTypeULInt();
        EClass IFACE_DATA_TYPE_FIXED = DatatypesPackage.eINSTANCE.getIfaceDataTypeFixed();
        EClass IFACE_DATA_TYPE_LFIXED = DatatypesPackage.eINSTANCE.getIfaceDataTypeLFixed();
        EClass IFACE_DATA_TYPE_LREAL = DatatypesPackage.eINSTANCE.getIfaceDataTypeLReal();
        EClass IFACE_DATA_TYPE_ARRAY = DatatypesPackage.eINSTANCE.getIfaceDataTypeArray();
        EReference IFACE_DATA_TYPE_ARRAY__ARRAY_TYPE = DatatypesPackage.eINSTANCE.getIfaceDataTypeArray_ArrayType();
        EAttribute IFACE_DATA_TYPE_ARRAY__ARRAY_SIZE = DatatypesPackage.eINSTANCE.getIfaceDataTypeArray_ArraySize();
        EClass IFACE_DATA_TYPE_ANY = DatatypesPackage.eINSTANCE.getIfaceDataTypeAny();
        EClass IFACE_DATA_TYPE_ANY_BIT = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyBit();
        EClass IFACE_DATA_TYPE_ANY_ELEMENTARY = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyElementary();
        EClass IFACE_DATA_TYPE_ANY_INT = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyInt();
        EClass IFACE_DATA_TYPE_ANY_DATE = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyDate();
        EClass IFACE_DATA_TYPE_ANY_REAL = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyReal();
        EClass IFACE_DATA_TYPE_ANY_NUM = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyNum();
        EClass IFACE_DATA_TYPE_ANY_MAGNITUDE = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyMagnitude();
        EClass IFACE_DATA_TYPE_ANY_DERIVED = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyDerived();
        EClass IFACE_DATA_TYPE_ANY_POINT = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyPoint();
        EClass IFACE_DATA_TYPE_ANY_FIXED = DatatypesPackage.eINSTANCE.getIfaceDataTypeAnyFixed();

    }

}
