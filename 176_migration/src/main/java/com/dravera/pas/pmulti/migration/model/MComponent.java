/*
 * A page whose inputs and outputs are ladder points, each carrying a row.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;

public interface MComponent extends MPage {
    public EList<MLadderPoint> getInputs();

    public EList<MLadderPoint> getOutputs();
}
