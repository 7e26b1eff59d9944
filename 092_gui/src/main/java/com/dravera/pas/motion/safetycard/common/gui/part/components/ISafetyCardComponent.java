package com.dravera.pas.motion.safetycard.common.gui.part.components;

import com.dravera.pas.motion.safetycard.common.model.dis.SafetyComponentType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Interface for a Safety Card Component.
 */
public interface ISafetyCardComponent extends ISafetyBaseComponent {

    /**
     * Receives the composite that holds the component's controls.
     */
    public void initComponentComposite(Composite components);


	/**
	 * @return {@link SafetyComponentType}
	 */
	public SafetyComponentType getComponentType();

	/**
	 * @return Icon that will be shown in the outline.
	 */
	public Image getIcon();

	/**
	 * Method is called when the component form gets the focus. Use this method
	 * to update contents or do other stuff that is needed when you start
	 * editing the component. i.e. validate for IntegerTextInput field to set or
	 * remove the error marker
	 */
	void focusGained();
	
	/**
	 * Method is called when the user leaves the component form.
	 */
	void focusLost();

	/**
	 * @return the name that will be shown in outline.
	 */
	String getOutlineItemName();

	/**
	 * @return parent control
	 */
	Composite getControl();

	/**
	 * @return the properties item of this component
	 */
	EObject getPropertiesItem();
}
