package com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.ITableLabelProvider;

/**
 * Abstract class for a label provider that can be used with ICM tables. This
 * is pretty much a convenience class to help in creating label providers for
 * the ICM. It employs the use of AbstractICMLabelProvider for mappings icons.
 */
public abstract class AbstractICMTableLabelProvider extends
        AbstractICMLabelProvider implements ITableLabelProvider {
    /** The PasProject in which this label provider belongs. */
    private final IPasProject pasProject;

    /**
     * Constructor.
     *
     * @param pasProject The PasProject the label provider is associated with
     */
    public AbstractICMTableLabelProvider(final IPasProject pasProject) {
        super();
        // Stored once and never replaced; subclasses read it through the getter when they render
        // cells.
        this.pasProject = pasProject;
    }

    /**
     * Returns the PasProject the label provider is associated with.
     *
     * @return The PasProject
     */
    protected IPasProject getPasProject() {
        return pasProject;
    }
}
