package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Base class for Safety-controls that show their value in a text field.<br>
 * The parameter for setParameter of the ParameterManager is created by each caller of the<br>
 * constructor.
 * 
 */
public abstract class ASafetyField extends ASafetyControl
{
	protected static final String ERROR_DECORATOR_IMAGE = "images/warning.gif"; //$NON-NLS-1$
	protected Control[] _errorControlList;

	/**
	 * constructor with caption and parameter-string
	 * 
	 * @param parent
	 *            the parent-component
	 * @param name
	 *            the caption of the control
	 * @param parameter
	 *            the parameter-name of the setParameter-method of the
	 *            ParameterManager
	 */
	protected ASafetyField(Composite parent, String name,
			IBaseComponentController controller, ITitleArea ta, int emfFeatureID,
			String parameter)
	{
		super(parent, name, controller, ta, emfFeatureID, parameter);
	}
	

	protected abstract Label getNameLabel();
	
	protected abstract Text getField();

	/**
	 * add a key-listener-method
	 * @param kl the keyListener
	 */
	@Override
	public void addKeyListener(KeyListener kl)
	{
		if ((getField() != null) && (!getField().isDisposed())) {
			getField().addKeyListener(kl);
		}
	}

	@Override
	public void updateFromModel() {
		if (_controller != null) {
			// The parameter is looked up by EMF feature ID, so a field built with -1 reads
			// whatever the controller returns for that ID.
			Object val = _controller.getParameter(_emfFeatureID);
			if ((getField() != null) && (!getField().isDisposed())) {
				String currentText = getField().getText();
				// Text is only replaced when it differs, which avoids firing modify listeners and
				// moving the caret on every refresh; a null model value leaves the text unchanged.
				if ((val != null) && (!currentText.equals(val.toString()))) {
					getField().setText(val.toString());
				}
			}
		}
	}

	/**
	 * Returns the control that displays the parameter value.
	 * @return
	 */
	public abstract Control getParamValueControl();

	/**
	 * Simple convenience method to set the width hint of the field.
	 * @param newWidth
	 */
	public void setFieldWidth(int newWidth) {
		// Only GridData carries a width hint; with any other layout data the call does nothing,
		// and it does not relayout.
		if ((getField() != null) && (getField().getLayoutData() instanceof GridData)) {
			GridData layoutData = (GridData) getField().getLayoutData();
			layoutData.widthHint = newWidth;
		}
	}

	protected static Image getErrorDecorator() {
		return ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", ERROR_DECORATOR_IMAGE); //$NON-NLS-1$
	}

	/**
	 * Returns a new empty list on every call, so this field observes no model objects.
	 */
	public List<EObject> getModelObjectsToObserve() {
		return new ArrayList<EObject>();
	}

	@Override
	public void update(Observable o, Object arg) {
		
	}
}
