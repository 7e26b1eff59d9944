/*
 * Describes a runtime module by a master module name, a slave module name and three integer
 * octets, each exposed as a get/set pair.
 */
package com.dravera.pas.profisafe.runtime.model;

import org.eclipse.emf.ecore.EObject;

public interface ProfisafeRuntimeModule extends EObject {

    String getMasterModuleName();

    void setMasterModuleName(String value);

    int getOctet1();

    void setOctet1(int value);

    int getOctet2();

    void setOctet2(int value);

    int getOctet3();

    void setOctet3(int value);

    String getSlaveModuleName();

    void setSlaveModuleName(String value);
}
