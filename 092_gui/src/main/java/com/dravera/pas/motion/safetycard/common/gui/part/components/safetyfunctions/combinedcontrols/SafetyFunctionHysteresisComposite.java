package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.combinedcontrols;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.controls.ASafetyControl;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionBoolComboBox;
import com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.SafetyFunctionNumericField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import java.util.List;
import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Holds the optional hysteresis controls; it observes the model so the hysteresis field can be
 * forced off while the controller is read-only.
 */
public class SafetyFunctionHysteresisComposite extends Composite
implements IMotionObserver
{
	
	//==========
	// Fields
	//==========
	private SafetyParameterNames _hysteresisParameterName;
	/**
	 * A null or empty name means the function has no "use hysteresis" parameter; no controls are
	 * created in that case.
	 */
	private SafetyParameterNames _hysteresisActiveParameterName;
	/**
	 * Stays null unless both parameters are present, so every use must check for null.
	 */
	private SafetyFunctionNumericField _hysteresisField;
	private ISafetyFunctionController _controller;
	//============
	// Constructor
	//============
	
	/**
	 * Constructor, creates the group box that is the container for the controls
	 * and puts the controls into it.  
	 * @param parent - the parent composite in which to place the hysteresis composite
	 * @param useGroupBox - defines whether to use a group box as the parent of the controls
	 * @param safetyFunctionComponent - the GUI SF component containing the controller that will be the source of SafetyParameterHandler callbacks  
	 * @param hysteresisParameterName - the mapping name of the model parameter that carries the hysteresis value, null if no such parameter
	 * @param hysteresisActive - the mapping name of the model parameter that carries the "use hysteresis" boolean value, null if no such parameter
	 */
	public SafetyFunctionHysteresisComposite(Composite parent,boolean useGroupBox,ASafetyFunctionComponent safetyFunctionComponent
                                             ,SafetyParameterNames hysteresisParameterName,SafetyParameterNames hysteresisActive)
	{
		super(parent,SWT.NONE);
		
		_hysteresisParameterName     = hysteresisParameterName;
		_hysteresisActiveParameterName = hysteresisActive;
		GridLayout hysteresiGridLayout = null;
		
		Composite controlsParent = null;
		
		// With a group box, a FillLayout lets the titled group fill this composite; without one,
		// the controls sit directly in a zero-margin grid.
		if (useGroupBox)
		{
			setLayout(new FillLayout());
			Group hysteresiGroup     = new Group(this, SWT.NONE);
			hysteresiGroup.setText(Messages.SafetyFunctionHysteresisComposite_HysteresisGroupTitle);
			hysteresiGridLayout = LayoutUtils.createDefaultGroupGridLayout(1, true);
			hysteresiGroup.setLayout(hysteresiGridLayout);
			hysteresiGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL));
			controlsParent = hysteresiGroup;
			
		} else
		{
			GridLayout layout = LayoutUtils.createGridLayoutWithZeroMargins();
			layout.horizontalSpacing = 6;
			layout.verticalSpacing = 6;
			
			setLayout(layout);	
			setLayoutData(new GridData(SWT.FILL, SWT.FILL));
			controlsParent = this;
		}
		
		/*
		 * Create the controls within their container.
		 */
		ITitleArea titleArea = safetyFunctionComponent.getTitleArea();
		_controller = safetyFunctionComponent.getController();
		
		
		
		// The value field only exists together with the active combo; a hysteresis value without
		// an active parameter produces no controls at all.
		if (hasHysteresisActive())
		{
			new SafetyFunctionBoolComboBox(controlsParent,_hysteresisActiveParameterName, 
										                 _controller, titleArea,false);
		
			// The active parameter decides whether the value field is enabled, so the value field
			// must exist before the mapping is registered.
			if (hasHysteresis())
			{
				_hysteresisField = new SafetyFunctionNumericField(controlsParent, _controller,
           				titleArea, true, _hysteresisParameterName);
				// the active parameter enables or disables the hysteresis field
				safetyFunctionComponent.mapBooleanParamToControls(_hysteresisActiveParameterName.getParamName(),
	    		    new ASafetyControl[] {_hysteresisField}, ASafetyFunctionComponent.BooleanParamsEnableState.ENABLE_CONTROLS);
			}
		}
	
		
	}
	
	private boolean hasHysteresisActive()
	{
		// The null check comes before getParamName, so a null parameter name never calls into it.
		boolean hasHysteresisActive = _hysteresisActiveParameterName != null && !_hysteresisActiveParameterName.getParamName().isEmpty() ? true : false;
		return hasHysteresisActive;
	}
	
	private boolean hasHysteresis()
	{
		boolean hasHysteresisActive = _hysteresisParameterName != null && !_hysteresisParameterName.getParamName().isEmpty() ? true : false;
		return hasHysteresisActive;
	}
	
	@Override
	public void update(Observable o, Object arg)
	{
		
		// Observer callbacks may arrive off the UI thread; asyncExec runs the widget update on the
		// display thread.
		GUIUtils.getDisplay().asyncExec(()->updateFromModel());
	}

	@Override
	public void updateFromModel()
	{
		// Only disables the field in read-only mode; it never re-enables it, which is left to the
		// active-parameter mapping.
		if (_controller.isReadyOnly() && _hysteresisField != null)
		{
			_hysteresisField.setControlEnabled(false);
		}

	}

	/**
	 * Returns null rather than a list, so callers must handle a null result.
	 */
	public List<EObject> getModelObjectsToObserve()
	{
		return null;
	}

}
