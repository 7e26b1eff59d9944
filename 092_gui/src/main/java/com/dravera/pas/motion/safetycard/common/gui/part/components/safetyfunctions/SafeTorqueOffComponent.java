/*
 * Shows a page for a function with no parameters. The top section holds a single label: the
 * NO_CONFIGURABLE_PARAMS message filled with the user-friendly name of the controller's safety
 * function type. The other three sections stay empty. The controller is kept in its own field so
 * populateTopSection can look that type up.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.io.FunctionSupportManager;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SafeTorqueOffComponent extends ASafetyFunctionComponentWithSections
{

	/**
	 * Set once in the constructor to the same controller passed to super; only populateTopSection
	 * reads it.
	 */
	private ISafetyFunctionController _controller;

	/**
	 * Create the component.
	 * 
	 * @param controller
	 */
	public SafeTorqueOffComponent(ISafetyFunctionController controller)
	{
		super(controller);
		_controller = controller;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#getIcon()
	 */
	@Override
	public Image getIcon()
	{
		return getImageFromRegistry("/images/safetyfunctions/icons/STO.png");
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#populateTopSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateTopSection(Composite topSection)
	{
		Label label = new Label(topSection, SWT.NONE);

		// The type comes from the controller's current safety function, so the label names
		// whatever function type the controller holds rather than a fixed string.
		SafetyFunctionType type = _controller.getSafetyFunction().getSafetyFunctionType();
		// FunctionSupportManager maps the type to its display name, and this single argument is
		// substituted into the resource text by ResourceStringFormatter.
		String[] args = {FunctionSupportManager.getUserFriendlyName(type)};
		String text = ResourceStringFormatter.formatResource(Messages.NO_CONFIGURABLE_PARAMS, args);
		label.setText(text);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#populateLeftMiddleSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateLeftMiddleSection(Composite leftMiddleSection)
	{
		// Not implemented as STO doesn't have parameters.
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#populateRightMiddleSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateRightMiddleSection(Composite rightMiddleSection)
	{
		// Not implemented as STO doesn't have parameters.
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#populateBottomSection(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void populateBottomSection(Composite bottomSection)
	{
		// Not implemented as STO doesn't have parameters.
	}
}
