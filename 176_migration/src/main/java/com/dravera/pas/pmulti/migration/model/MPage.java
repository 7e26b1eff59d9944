/*
 * A named page holding its blocks and connections, plus an MPageInfo record that carries grid
 * dimensions.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;

public interface MPage extends MNamedElement {
    public EList<MConnection> getConnections();

    public EList<MBlock> getBlocks();

    public MPageInfo getInfo();

    public void setInfo(MPageInfo value);
}
