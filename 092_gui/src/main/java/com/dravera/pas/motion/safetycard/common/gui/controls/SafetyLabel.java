package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;

import java.util.List;
import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A label control having a label, where another control can be observed for its changes.
 */
public class SafetyLabel extends ASafetyControl
{
    /**
     * The label showing the parameter value; created in addContents.
     */
    private Label _parameterLabel;
    
    protected boolean _layoutParentOnUpdate;

    /**
     * Constructor, which needs name and controller.
     *  
     * @param parent - the parent of this container; {@code null} not allowed.
     * @param name - the name of the parameter.
     * @param controller - the controller of the control, not {@code null}.
     * @param ta - the title area.
     * @param emfFeatureID - the EMF feature ID for the parameter for validation purposes.
     * @param layoutParentOnUpdate - {@code true} if the parent should be laid out if {@link #updateFromModel()} is called.
     */
    public SafetyLabel(final Composite parent, final String name, final IBaseComponentController controller,
    		final ITitleArea ta, final int emfFeatureID, final boolean layoutParentOnUpdate)
    {
        // A label has no parameter name, so an empty string is passed for it.
        super(parent, name, controller, ta, emfFeatureID, "");
        addContents();
        // Set after addContents, which does not read this flag.
        this._layoutParentOnUpdate = layoutParentOnUpdate;
    }

    @Override
    public void setReadOnly(final boolean isReadOnly)
    {
    	// not applicable to a label
    }

    @Override
    public void updateFromModel()
    {
        if (this._controller != null)
        {
            final Object val = this._controller.getParameter(this._emfFeatureID);
            
            // A null model value leaves the previous text in place.
            if ((this._parameterLabel != null) 
            		&& !this._parameterLabel.isDisposed() 
            		&& (val != null))
            {
                final String valStr = getValueAsString(val);
                this._parameterLabel.setText(valStr);
                
                if (this._layoutParentOnUpdate)
                {
                    // lay out the parent so that it reflects the changed label text
                	getParent().layout(true);
                }
            }
        }
    }

    /**
     * Returns the string representation of the given object to be shown in this control.
     * <p>
     * <b>Note:</b>
     * This can be overwritten.
     * </p>
     * 
     * @param value - the object to be translated; not {@code null}.
     * @return the string representation of the value; never {@code null}.
     */
    protected String getValueAsString(final Object value)
    {
        return value.toString();
    }

    public List<EObject> getModelObjectsToObserve()
    {
        return null;
    }

    @Override
    public void addContents()
    {
    	this.setLayout(LayoutUtils.createGridLayoutWithZeroMargins());
    	this.setLayoutData(LayoutUtils.getFilledGridData());

    	this._parameterLabel = new Label(this, SWT.NONE);
    }
    
    /**
     * Returns the displayed text, not the model value.
     */
    @Override
    protected Object getValue()
    {
        return this._parameterLabel.getText();
    }
    
    @Override
    public void update(final Observable o, final Object arg)
    {
        // updates are performed via #updateFromModel()
    }
    
    /**
     * Gets the internal label.
     * 
     * @return the label value.
     */
    public Label getLabel()
    {
        return this._parameterLabel;
    }
    
    @Override
    protected boolean validateControl()
    {
    	// nothing to do
        return true;
    }
    
    @Override
    protected Control getControl()
    {
        return this._parameterLabel;
    }
}
