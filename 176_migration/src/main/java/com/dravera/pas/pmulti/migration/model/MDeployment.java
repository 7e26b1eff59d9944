/*
 * Holds an instance path, a device name and a standard flag. The device is referenced by its name
 * string, not by an MDevice object.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.ecore.EObject;

public interface MDeployment extends EObject {
    public String getInstancePath();

    public void setInstancePath(String value);

    public String getDeviceName();

    public void setDeviceName(String value);

    public boolean isStandard();

    public void setStandard(boolean value);
}
