/*
 * EMF factory for the migration model, with one create method for each model type, from MElement
 * up to MProject. Callers obtain the shared instance through eINSTANCE and build model objects
 * with these methods.
 */
package com.dravera.pas.pmulti.migration.model;

import com.dravera.pas.pmulti.migration.model.impl.MigrationFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MigrationFactory extends EFactory {
    /**
     * Set once by MigrationFactoryImpl.init() when the interface is first initialized, so every
     * caller shares this one factory.
     */
    MigrationFactory eINSTANCE = MigrationFactoryImpl.init();

    MComponent createMComponent();

    MBlock createMBlock();

    MPou createMPou();

    MProject createMProject();

    MProgram createMProgram();

    MLadderPoint createMLadderPoint();

    MConnection createMConnection();

    MExpectedSeqNum createMExpectedSeqNum();

    MDeployment createMDeployment();

    MDevice createMDevice();

    MInterfaceDecoration createMInterfaceDecoration();

    MPageInfo createMPageInfo();

    MPage createMPage();

    MInfo createMInfo();

    MNamedElement createMNamedElement();

    MNamedSafeElement createMNamedSafeElement();

    MInterface createMInterface();

    MBlockType createMBlockType();

    MElement createMElement();

    /**
     * Returns the package that describes the model types this factory creates.
     */
    MigrationPackage getMigrationPackage();
}
