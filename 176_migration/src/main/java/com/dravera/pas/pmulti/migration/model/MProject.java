/*
 * Root of a migration model: a named project holding lists of programs, MPou entries, components,
 * deployments and devices, plus a project-level info record. The lists have no setters, so callers
 * fill them by editing the returned lists.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;

public interface MProject extends MNamedElement {
    public EList<MProgram> getPrograms();

    public EList<MPou> getPous();

    public EList<MComponent> getComponents();

    public EList<MDeployment> getDeployments();

    public EList<MDevice> getDevices();

    public MInfo getInfo();

    public void setInfo(MInfo value);
}
