package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IParameterMapHolderController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;

import java.util.List;
import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A custom SafetyChekbox-control <br>
 * There has to be an attribute for the name and the displayed caption<br>
 * of each Safety-control, the text-value and the parameter for setParameter
 */

public class SafetyCheckbox extends ASafetyControl 
{   
    //  #####################  constants  ##########################    
    private static final int MARGIN = 0;   //    margin for the layout of the composite  
    
    /**
     * member attribute for the checkbox
     */
    protected Button _checkbox;     

    
    /**
     * constructor with label caption and parameter-string
     * 
     * @param parent
     * 				the parent-component
     * @param name String to display as label and checkbox text
     *            
     * @param controller
     *            The controller class to connect to the model information.
     * @param ta
     *            the title-area for displaying formatted
     * @param emfFeatureID the feature ID from the EMF model.
     * 
     * @param parameter
     *            the parameter-name for setParameter and getParameter of the ParameterManager
     */
    public SafetyCheckbox(Composite parent, String name, 
			IBaseComponentController controller, ITitleArea ta, int emfFeatureID,
            String parameter)
    {
    	super(parent, name, controller, ta, emfFeatureID, parameter);
    	// Contents are built in the constructor after super() returns; _checkbox is null until
    	// then, so init() cannot enable or disable it.
    	addContents();
    	// Listeners are attached only after addContents, because addSelectionListener needs the
    	// checkbox to exist.
    	addPredefiniedListeners();
    }
    
    /**
     * constructor with caption and parameter-string
     * 
     * @param parent
     * 				the parent-component
     * 
     * @param name String to display as label and checkbox text
     * 
     * @param controller
     *            The controller class to connect to the model information.
     *
     * @param ta
     *            the title-area for displaying formatted
     * @param parameter
     *            the parameter-name for setParameter and getParameter of the ParameterManager
     */
    public SafetyCheckbox(Composite parent, String name, IBaseComponentController controller,
			ITitleArea ta, String parameter) {
    	// Without a feature ID the base class treats this checkbox as a safe-parameter control.
    	this(parent, name, controller, ta, NON_FEATURE_ID_BASED_CONTROL, parameter);
	}

    /**
     * getSelection()
     * 
     * @return boolean - the checkbox's status
     */
    public boolean getSelection()
    {
        return _checkbox.getSelection();
    }
    
    /**
     * setSelection()
     * 
     * @param selected - value the checkbox status should be forced to
     */
    public void setSelection(boolean selected) 	{
		_checkbox.setSelection(selected);
		// A programmatic change is written to the model at once, just like a click.
		updateModel();
	}
	
	/**
	 * setText()
	 * 
	 * @param text - text to append to the checkbox
	 */
	public void setText(String text) {
		_checkbox.setText(text);
	}
	
    /**
     * "visitor"-method for adding the contents to the Safe control
     */
	@Override
	public void addContents() {
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginHeight = MARGIN;
		gridLayout.marginWidth = MARGIN;
		this.setLayout(gridLayout);

		// put a button in here and add a listener to it
		_checkbox = new Button(this, SWT.CHECK);
		_checkbox.setLayoutData(new GridData(SWT.LEFT,
				SWT.CENTER, true, false, 1, 1));

		_checkbox.setText(_displayName);
		
	}
    
    /**
     * addPredefiniedListeners()
     * 
     * add the necessary listeners to the checkbox
     */
	private void addPredefiniedListeners() {
		// add a "global" selection listener
		addSelectionListener(new SelectionAdapter()
		{
		    @Override
		    public void widgetSelected(SelectionEvent e)
		    {
		    	displayDefaultMessage();
		        /* 
		         *	Non-observer based controls need to update the model themselves
		         */
		        updateModel();
		    }
		});
	}
	
	/**
	 * addSelectionListener
	 * 
	 * @param listener - SelectionListener to add to the checkbox 
	 */
	public void addSelectionListener(SelectionListener listener) {
		_checkbox.addSelectionListener(listener);
	}
	
	/**
	 * getValue()
	 * 
	 * @return Object - the boolean equivalent of the form of the checkbox - Object wrapped therein 
	 */
	@Override
	protected Boolean getValue() {
		// A disposed or missing checkbox reports false rather than failing.
		Boolean value = Boolean.FALSE;
		if ((_checkbox != null) && (!_checkbox.isDisposed())) {
			value = new Boolean(_checkbox.getSelection());
		}
		return value;
	}

	public boolean getModelValue() {
		// The controller value is unboxed on return; a null model value throws
		// NullPointerException here. A control without a feature ID reads its safe parameter by name.
		Boolean modelValue = isSafeParameterModelUpdate()
				? SafetyCardConfigUtil.getParameterBooleanValue(((IParameterMapHolderController) _controller).getParameterMapHolder(), _function_parameterDDF)
				: (Boolean) _controller.getParameter(_emfFeatureID);
		return modelValue;
	}
	
	@Override
	public void updateFromModel() {
		if (_controller != null) {
			Boolean val = getModelValue();
			if ((_checkbox != null) && (!_checkbox.isDisposed())) {
				// getModelValue is evaluated before the disposal check, so a null model value
				// fails even when the checkbox is gone.
				_checkbox.setSelection(val);
			}
		}
	}
	
	
	
	/**
	 * Returns a list of objects in the model to observe.  By default these will not be model objects since we need to 
	 * support safety controls (which use the parameter manager to get to these objects).
	 */
	public List<EObject> getModelObjectsToObserve() {
		// this class doesn't update the model via the observer pattern, so return null;
		return null;
	}
	
	/**
	 * Update this field with data from objects which it is observing.
	 */
	@Override
	public void update(Observable o, Object arg) {
		
	}

	@Override
	protected boolean validateControl() {
		boolean valid = true;
		// For now, it is assumed that this does not have any validation.

		return valid;
	}

	/**
	 * Return a reference to the main control, the checkbox.
	 */
	@Override
	public Button getControl() {
		return _checkbox;
	}

}
