/*
 * Declares how objects of the datatypes model are created: one no-argument method per concrete
 * data type, a shared singleton, and a link back to the package metadata. Callers take the
 * singleton from eINSTANCE, call a create method to get a model object, and reach the matching
 * EClass descriptors through getDatatypesPackage. Three classifiers listed in DatatypesPackage
 * have no create method here, so this factory cannot produce them: the abstract base, the
 * visitable marker and the switch.
 */
package com.dravera.pas.platform.interaspect.datatypes;

import com.dravera.pas.platform.interaspect.datatypes.impl.DatatypesFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DatatypesFactory extends EFactory {

    /**
     * Assigned once, from DatatypesFactoryImpl.init(), when the JVM initializes this interface.
     * Every reader of eINSTANCE then gets that same reference.
     */
    DatatypesFactory eINSTANCE = DatatypesFactoryImpl.init();

    IfaceDataTypeBool createIfaceDataTypeBool();

    IfaceDataTypeSInt createIfaceDataTypeSInt();

    IfaceDataTypeInt createIfaceDataTypeInt();

    IfaceDataTypeDInt createIfaceDataTypeDInt();

    IfaceDataTypeUSInt createIfaceDataTypeUSInt();

    IfaceDataTypeUInt createIfaceDataTypeUInt();

    IfaceDataTypeUDInt createIfaceDataTypeUDInt();

    IfaceDataTypeVisitor createIfaceDataTypeVisitor();

    IfaceDataTypeByte createIfaceDataTypeByte();

    IfaceDataTypeWord createIfaceDataTypeWord();

    IfaceDataTypeDWord createIfaceDataTypeDWord();

    IfaceDataTypeReal createIfaceDataTypeReal();

    IfaceDataTypeTime createIfaceDataTypeTime();

    IfaceDataTypeDate createIfaceDataTypeDate();

    IfaceDataTypeTimeOfDay createIfaceDataTypeTimeOfDay();

    IfaceDataTypeDateAndTime createIfaceDataTypeDateAndTime();

    IfaceDataTypeUserDefined createIfaceDataTypeUserDefined();

    IfaceDataTypeLWord createIfaceDataTypeLWord();

    IfaceDataTypeLInt createIfaceDataTypeLInt();

    IfaceDataTypeULInt createIfaceDataTypeULInt();

    IfaceDataTypeFixed createIfaceDataTypeFixed();

    IfaceDataTypeLFixed createIfaceDataTypeLFixed();

    IfaceDataTypeLReal createIfaceDataTypeLReal();

    IfaceDataTypeArray createIfaceDataTypeArray();

    IfaceDataTypeAny createIfaceDataTypeAny();

    IfaceDataTypeAnyBit createIfaceDataTypeAnyBit();

    IfaceDataTypeAnyElementary createIfaceDataTypeAnyElementary();

    IfaceDataTypeAnyInt createIfaceDataTypeAnyInt();

    IfaceDataTypeAnyDate createIfaceDataTypeAnyDate();

    IfaceDataTypeAnyReal createIfaceDataTypeAnyReal();

    IfaceDataTypeAnyNum createIfaceDataTypeAnyNum();

    IfaceDataTypeAnyMagnitude createIfaceDataTypeAnyMagnitude();

    IfaceDataTypeAnyDerived createIfaceDataTypeAnyDerived();

    IfaceDataTypeAnyPoint createIfaceDataTypeAnyPoint();

    IfaceDataTypeAnyFixed createIfaceDataTypeAnyFixed();

    /**
     * Gives the inverse of DatatypesPackage.getDatatypesFactory, so code holding the factory can
     * reach the EClass and feature descriptors for what it creates.
     */
    DatatypesPackage getDatatypesPackage();

}
