package com.dravera.pas.motion.safetycard.stober.gui.properties.sx6;

import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.utils.SafetyCardStringUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.stober.gui.properties.StoberSafetyCardPropertiesItem;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Properties view items for Sx6 Safety cards
 *
 */
public class Sx6CardPropertiesItem extends StoberSafetyCardPropertiesItem
{

    /** Serial ID */
    private static final long serialVersionUID = -6779344450211522477L;

    /** The {@link TableItem} for the Card FSoE Address property */
    private TableItem _itemCardFSoE_Addr;

    /**
     * Indicates on if this properties item is valid for the passed {@link EObject}
     * 
     * @param modelObject
     *            The model object, to be checked
     * @return <code>true</code>, if the passed model object is a {@link SafetyCard} with order number 680120,
     *         otherwise <code>false</code>
     */
    @Override
    public boolean isValidPropertiesItem(EObject modelObject)
    {
        // Unlike the parent, a missing or blank order number is rejected here, so only cards with
        // order number 680120 use this item.
        if (modelObject instanceof SafetyCard sc)
        {
            String orderNumber = sc.getInformation().getOrderNumber();
            if(orderNumber != null && Objects.equals(orderNumber, "680120")) { //$NON-NLS-1$
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The parent rows are created first so the FSoE address row is appended after them.
     */
    @Override
    public void createTableItems(Table table)
    {
        if (isSafetyCardAndTableValid(table))
        {
            super.createTableItems(table);
            
            // The FSoE row exists only when the guard passed, so updateTableItemData relies on the
            // same guard before writing to it.
            _itemCardFSoE_Addr = new TableItem(table, SWT.NONE);
        }
    }

    @Override
    public void updateTableItemData(Table table)
    {
        if (isSafetyCardAndTableValid(table))
        {
            super.updateTableItemData(table);
            
            // The text is rebuilt from the selected card on each update, so changes to the address
            // show up on refresh.
            String fsoe = SafetyCardStringUtils.createFsoeAddressDisplayInfo(getSelectedSafetyCard());
            _itemCardFSoE_Addr.setText(new String[] { Messages.Safety_FSoE_Addr, fsoe });
        }
    }

    /**
     * Returns a list of all model objects that should be observed for this properties item
     * 
     * @return a list of all model objects that should be observed for this properties item
     */
    @Override
    public List<EObject> getModelObjectsToObserve()
    {
        // Extends the parent's list in place, so that list must be mutable.
        List<EObject> modelObjects = super.getModelObjectsToObserve();
        
        // Editor data is observed too, so edits to it refresh the FSoE row.
        modelObjects.add(getSelectedSafetyCard().getEditorData());
        
        return modelObjects;
    }

    /**
     * Returns the unique ID of this properties item
     * 
     * @return the unique ID of this properties item
     */
    public long getID()
    {
        // Uses the serialization id as the item id, so it stays distinct only while each item
        // class keeps its own value.
        return serialVersionUID;
    }
    
}
