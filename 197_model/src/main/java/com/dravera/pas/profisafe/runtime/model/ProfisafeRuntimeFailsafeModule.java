/*
 * Extends a runtime module with nested sub-modules, a list of integer config bytes and an integer
 * FDestAddr value.
 */
package com.dravera.pas.profisafe.runtime.model;

import org.eclipse.emf.common.util.EList;

public interface ProfisafeRuntimeFailsafeModule extends ProfisafeRuntimeModule {

    EList<ProfisafeRuntimeModule> getSubModules();

    EList<Integer> getConfigBytes();

    int getFDestAddr();

    void setFDestAddr(int value);

}
