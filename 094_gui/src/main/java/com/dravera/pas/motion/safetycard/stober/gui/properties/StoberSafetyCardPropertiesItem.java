package com.dravera.pas.motion.safetycard.stober.gui.properties;

import com.dravera.pas.motion.safetycard.common.gui.properties.SafetyCardPropertiesItem;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Objects;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.TableItem;

/**
 * Properties view items for Stober safety cards
 *
 */
public class StoberSafetyCardPropertiesItem extends SafetyCardPropertiesItem
{

    private static final long serialVersionUID = -7769641633667570019L;

    /**
     * Returns an array of {@link TableItem} objects that shall be editable
     * 
     * @return an array of {@link TableItem} objects that shall be editable
     */
    @Override
    public TableItem[] getEditableTableItems()
    {
        // Empty array: no row of a Stober safety card is editable.
        return new TableItem[] {};
    }

    /**
     * Indicates on if this properties item is valid for the passed {@link EObject}
     * 
     * @param modelObject
     *            The model object, to be checked
     * @return <code>true</code>, if the passed model object is a {@link SafetyCard} without order number or with
     *         order number 680110, otherwise <code>false</code>
     */
    @Override
    public boolean isValidPropertiesItem(EObject modelObject)
    {
        // Accepts a card with no or blank order number so it still gets properties before the
        // number is entered; anything that is not a SafetyCard is rejected.
        if (modelObject instanceof SafetyCard sc)
        {
            String orderNumber = sc.getInformation().getOrderNumber();
            
            if(orderNumber == null || orderNumber.isBlank()) {
                // no order number entered yet
                return true;
            }
            
            // Only this exact order number matches; Sx6 cards with 680120 fall through and are
            // handled by the subclass.
            if(Objects.equals(orderNumber, "680110")) { //$NON-NLS-1$
                return true;
            }
        }
        return false;
    }
}
