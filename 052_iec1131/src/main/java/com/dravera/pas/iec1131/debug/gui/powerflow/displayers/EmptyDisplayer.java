/*
 * Placeholder displayer for the SWT powerflow rows: it creates a blank label so the row layout
 * keeps a slot, registers itself with its source element, and ignores every value. create disposes
 * any earlier label before making a new one. dispose sends DISPOSED to listeners only when a label
 * existed.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/** This class is for a displayer that shows nothing (structured variables): an empty control that only keeps the place in the row. */
public class EmptyDisplayer extends ADisplayer
{
	/** The empty control. */
	private Label _control;

	@Override
	public void create(Composite parent, ASourceElement sourceElement)
	{
		// The base class's create runs before the old label is dropped and the new one is made.
		super.create(parent, sourceElement);
		// Frees the label of an earlier create, if any; on the first call _control is null and
		// nothing happens.
		dispose();
		// A null source element still gets a label; only the registration is skipped.
		if (sourceElement != null)
		{
			sourceElement.addDisplayer(this);
		}
		// No style bits and no text, so the label shows nothing but still takes layout data.
		_control = new Label(parent, SWT.NONE);
	}

	/** Sets the value from the download debug values.
	 * @param value The value. This parameter is ignored.
	 */
	@Override
	public void setValue(AValue value)
	{
		// NOP
	}

	@Override
	public void dispose()
	{
		if (_control != null)
		{
			_control.dispose();
			// Sent after the label is gone, so listeners see a disposed control.
			sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
		}
	}

	/** Checks if a type is supported. The method returns always true.
	 * @param typeName Param is ignored.
	 * @return Always true.
	 */
	@Override
	public boolean isTypeSupported(String typeName)
	{
		// Accepts any type, so it can stand in for any variable, structured ones included.
		return true;
	}

	@Override
	public Control getControl()
	{
		return _control;
	}

	@Override
	public void setLayoutData(Object layout)
	{
		// Layout data sent before create or after dispose is dropped silently.
		if (_control != null && !_control.isDisposed())
		{
			_control.setLayoutData(layout);
		}
	}

	@Override
	public void darken()
	{
		// NOP
	}

	@Override
	public Image getDragImage()
	{
		// Null: this displayer offers no drag image.
		return null;
	}

	@Override
	public void useLarge()
	{
		// NOP
	}

	@Override
	public void useSmall()
	{
		// NOP
	}
}
