package com.dravera.pas.motion.safetycard.stober.gui.properties;

import com.dravera.pas.motion.common.gui.properties.ProjectPropertiesItem;

import org.eclipse.swt.widgets.TableItem;

/**
 * Properties view items.
 *
 */
public class StoberProjectPropertiesItem extends ProjectPropertiesItem
{

    private static final long serialVersionUID = 6039326000141384917L;

    /**
     * Returns an array of {@link TableItem} objects that shall be editable
     * 
     * @return an array of {@link TableItem} objects that shall be editable
     */
    @Override
    public TableItem[] getEditableTableItems()
    {
        // Empty array: no row of a Stober project is editable.
        return new TableItem[] {};
    }

}
