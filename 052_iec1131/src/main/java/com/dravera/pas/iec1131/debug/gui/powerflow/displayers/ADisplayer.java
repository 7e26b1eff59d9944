/*
 * Base of the textual powerflow displayers, each an SWT control placed in the row of its source
 * element. Subclasses supply the control, its sizing and its highlighting. This class keeps the
 * element and the remove action, and turns resize and redraw into plain SWT calls on the control.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.iec1131.debug.gui.powerflow.actions.RemoveDisplayerAction;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** This abstract class is the base of the displayers of the textual (ST, IL) powerflow view: SWT controls in the row of their source element. */
public abstract class ADisplayer extends AADisplayer
{
	/** The source element the displayer shows the value of. */
	protected ASourceElement _element;
	/** The menu action removing the displayer. */
	protected RemoveDisplayerAction _removeAction;

	/** Creates the control of the displayer in the row of the source element.
	 * @param parent The row.
	 * @param sourceElement The source element, null for a displayer that shows no variable.
	 */
	public void create(Composite parent, ASourceElement sourceElement)
	{
		// Only records the element; the control itself is left to the subclass.
		_element = sourceElement;
	}

	/** Gets the source element of the displayer.
	 * @return The source element.
	 */
	public ASourceElement getElement()
	{
		return _element;
	}

	/** Gets the control of the displayer.
	 * @return The control.
	 */
	public abstract Control getControl();

	/** Sets the layout data of the control.
	 * @param layout The layout data.
	 */
	public abstract void setLayoutData(Object layout);

	/** Shows the displayer as not highlighted. */
	public abstract void darken();

	/** Gets the image shown while the displayer is dragged.
	 * @return The image.
	 */
	public abstract Image getDragImage();

	/** Shows the value at full length. */
	public abstract void useLarge();

	/** Shows the value at its short length. */
	public abstract void useSmall();

	/** Makes the menu action that removes the displayer. */
	protected void addRemoveDisplayerAction()
	{
		// Passes the powerflow instance inherited from AADisplayer as it stands at this call.
		_removeAction = new RemoveDisplayerAction(this, _pfInstance);
	}

	/** Add default menus related to the displayer. */
	@Override
	protected void addDefaultActions()
	{
		// NOP: the context menu is made with the control
	}

	/** Lays out the row again after the size of the control changed. */
	@Override
	public void resize()
	{
		Control control = getControl();
		// A control that is not created yet or is already disposed is skipped, so resize and
		// redraw do nothing before create and after disposal.
		if (control != null && !control.isDisposed())
		{
			// The parent row is laid out with changed set to true, so cached sizes are dropped and
			// the neighbouring elements move to fit the new width.
			control.getParent().layout(true);
		}
	}

	/** Redraws the control. */
	@Override
	public void redraw()
	{
		Control control = getControl();
		if (control != null && !control.isDisposed())
		{
			control.redraw();
		}
	}
}
