/*
 * Shows a variable's value as text in a bordered SWT label in the powerflow row, in a format that
 * the user can pick. A new AValue goes through the visitor to become a formattable value, and the
 * first one fixes the format if none was chosen. showValue then formats it, falls back to the
 * default format on failure, sets the full text as the tooltip and shortens the label text in
 * small mode. The context menu is rebuilt every time it opens from the current value and format.
 * Hovering turns the label light blue and reports it to the view; darken turns it grey again.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ChangeDisplayerFormat;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.gui.utilities.FontUtilities;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/** This class is for a plain displayer: the value of the variable as text in a chosen format, right of the variable. */
public class PlainDisplayer extends ADisplayer implements IFormattableDisplay
{
	/** Values longer than this are cut while the small displayers are used. */
	private static final int SMALL_LENGTH = 10;

	/** The label showing the value. */
	private Label _control;
	/** The value shown. */
	private AFormattableValue _value;
	/** The format the value is shown in; null until chosen or taken from the first value. */
	private FormatTypes _format;
	/** The visitor to get the value. */
	private FormattableValueGetterVisitor _visitor = new FormattableValueGetterVisitor();
	/** Whether the value is shown at full length. */
	private boolean _large = false;

	/**
	 * Drops any earlier label first, so calling create again does not leave an old one behind.
	 */
	@Override
	public void create(Composite parent, ASourceElement sourceElement)
	{
		// The base class's create runs first; the mouse listener below uses _pfInstance.
		super.create(parent, sourceElement);

		// Drops the label of an earlier create so only one label stays in the parent.
		dispose();

		if (sourceElement != null)
		{
			sourceElement.addDisplayer(this);
		}

		// A single space as the first text, so the label has a size before any value arrives.
		_control = new Label(parent, SWT.BORDER);
		_control.setFont(JFaceResources.getFont(FontUtilities.getPreferenceName()));
		_control.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("grey"));
		_control.setText(" ");
		_control.addMouseMoveListener(new MouseMoveListener()
		{
			@Override
			public void mouseMove(MouseEvent e)
			{
				// Highlights on every mouse move; it stays light blue until darken() is called.
				_control.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("lightblue"));
				_pfInstance.getView().displayerHighlighted(PlainDisplayer.this);
			}
		});

		// The menu is attached before addDefaultActions runs.
		createContextMenu(_control);
		addDefaultActions();
	}

	/** Create a context menu: remove the displayer and choose the format of the value.
	 * @param menuControl The control to create a context menu.
	 */
	protected void createContextMenu(Control menuControl)
	{
		// Creates _removeAction, which the menu listener adds below.
		addRemoveDisplayerAction();

		MenuManager menuMgr = new MenuManager("#PopUp");
		// Items are cleared each time the menu opens, so the listener rebuilds them from the
		// current _value and _format.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener()
		{
			@Override
			public void menuAboutToShow(IMenuManager mgr)
			{
				// No remove entry while isPaletteEntry() is true.
				if (!isPaletteEntry())
				{
					mgr.add(_removeAction);
				}
				// The allowed formats come from the value, so the format submenu only appears once
				// a value has arrived.
				if (_value != null)
				{
					MenuManager formatMenu = new MenuManager(ResourceMessages.MFormat_LABEL);
					for (FormatTypes format : _value.getAllowedFormats())
					{
						ChangeDisplayerFormat action = new ChangeDisplayerFormat(PlainDisplayer.this, format);
						// Ticks the format in use; for example, if _format is the value's default
						// format, that entry is ticked.
						action.setChecked(format.equals(_format));
						formatMenu.add(action);
					}
					mgr.add(formatMenu);
				}
			}
		});
		// Attaches the menu to the control passed in, which create passes as the label.
		menuControl.setMenu(menuMgr.createContextMenu(menuControl));
	}

	/** Sets the value from the download debug values.
	 * @param aValue The value, shown in the format of the displayer.
	 */
	@Override
	public void setValue(AValue aValue)
	{
		// Does nothing before create, after dispose, or for a null value.
		if (_control == null || _control.isDisposed() || aValue == null)
		{
			return;
		}
		// The visitor turns the raw value into a formattable one; _value is overwritten even when
		// the result is null, which also hides the format submenu.
		aValue.apply(_visitor);
		_value = _visitor.getFormattableValue();
		if (_value == null)
		{
			return;
		}
		// Only the first value sets the format; later values keep the chosen or earlier format.
		if (_format == null)
		{
			_format = _value.getDefaultFormat();
		}
		showValue();
	}

	/** Shows the value in the label; a format the value does not take falls back to its default. */
	private void showValue()
	{
		String text;
		try
		{
			// Formats with the current format, which may have been chosen for another value type.
			text = _value.getFormattedValue(_format);
		}
		catch (InvalidFormatException e)
		{
			ExceptionLogger.handledException("InvalidFormatException: ignored, using default", e);
			// The default becomes the stored format, so later values skip the failed format.
			_format = _value.getDefaultFormat();
			try
			{
				text = _value.getFormattedValue(_format);
			}
			catch (InvalidFormatException e1)
			{
				ExceptionLogger.handledException("InvalidFormatException: default format failed", e1);
				// If even the default fails, the label keeps its old text and tooltip.
				return;
			}
		}
		// The tooltip always holds the full text, even when the label shows a shortened one.
		_control.setToolTipText(text);
		// Small mode cuts text longer than SMALL_LENGTH: "0x0000ABCD12" has 12 characters, so the
		// label shows "0x0000ABCD...". In large mode the full text is kept.
		if (!_large && text.length() > SMALL_LENGTH)
		{
			text = text.substring(0, SMALL_LENGTH) + "..."; //$NON-NLS-1$
		}
		// Only changed text triggers setText and resize, so a value that repeats does not trigger
		// a new layout.
		if (!text.equals(_control.getText()))
		{
			_control.setText(text);
			resize();
		}
	}

	/** Sets the format for plain type variables; date and time formats are refused.
	 * @param format The format for plain type variables.
	 */
	@Override
	public void setFormat(FormatTypes format)
	{
		// A refused format leaves the current one unchanged.
		if (!checkAllowedFormatChange(format))
		{
			return;
		}
		_format = format;
		// With a value already shown, the new format applies at once; otherwise it waits for the
		// next value.
		if (_value != null && _control != null && !_control.isDisposed())
		{
			showValue();
		}
	}

	@Override
	public FormatTypes getFormat()
	{
		return _format;
	}

	@Override
	public AFormattableValue getValue()
	{
		return _value;
	}

	/** Disposes the label of a plain displayer. */
	@Override
	public void dispose()
	{
		// Listeners get DISPOSED only when a label was created.
		if (_control != null)
		{
			_control.dispose();
			sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
		}
	}

	/** Checks if a type is supported. The method returns always true.
	 * @param typeName Param is ignored
	 * @return true
	 */
	@Override
	public boolean isTypeSupported(String typeName)
	{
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
		if (_control == null || _control.isDisposed())
		{
			return;
		}
		_control.setLayoutData(layout);
	}

	@Override
	public void darken()
	{
		// Resets the light blue hover colour to the grey set in create.
		if (_control != null && !_control.isDisposed())
		{
			_control.setBackground(DebugUIPlugin.getDefault().getColorRegistry().get("grey"));
		}
	}

	@Override
	public Image getDragImage()
	{
		// The drag image matches the current size mode.
		return DebugUIPlugin.getDefault().getImageRegistry().get(_large ? DebugUIPlugin.PLAIN_DISPLAYER_LARGE_ID : DebugUIPlugin.PLAIN_DISPLAYER_ID);
	}

	@Override
	public void useLarge()
	{
		// Shows the value again at once so the label switches to full-length text.
		_large = true;
		if (_value != null && _control != null && !_control.isDisposed())
		{
			showValue();
		}
	}

	@Override
	public void useSmall()
	{
		// Shows the value again so text over SMALL_LENGTH is cut right away.
		_large = false;
		if (_value != null && _control != null && !_control.isDisposed())
		{
			showValue();
		}
	}
}
