/*
 * Declares the interface-model root: an IMInterface and PBaseObject that holds an editable list of
 * child interfaces and accepts an IMSwitch.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

public interface InterfaceModelRoot extends PBaseObject,IMInterface {
    EList<IMInterface> getInterfaces();

    boolean addInterface(IMInterface imInterfaces);

    @Override
    void apply(IMSwitch imSwitch);

    void removeInterface(IMInterface imInterfaces);
}
