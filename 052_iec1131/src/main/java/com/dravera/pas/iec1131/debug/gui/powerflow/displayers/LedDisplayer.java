package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/** This class is for a LED displayer. */
public class LedDisplayer extends ADisplayer
{
	/** The control of a led. */
	private Canvas _control;
	/** The image of a led. */
	private Image _image;

	/**
	 * Starts in the dark state so the paint listener has an image before any value arrives.
	 */
	public LedDisplayer()
	{
		_image=DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled");
	}

	/** Disposes a LED displayer. */
	@Override
	public void dispose()
	{
		// Only notifies listeners when a control existed, so calling dispose before create sends
		// no event.
		if (_control != null)
		{
			_control.dispose();

			sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
		}
	}
	
	/** Sets the value from the download debug values.
	 * @param value The value.
	 */
	@Override
	public void  setValue(AValue value)
	{
		// Throws a NullPointerException if called before create, since _control is only made
		// there.
		if (_control.isDisposed())
		{
			return;
		}
		
		// Values of any other type leave the current image as it is, but the control is still
		// redrawn.
		if (value instanceof BoolValue)
		{
			BoolValue boolValue=(BoolValue)value;
			if (boolValue.getValue())
			{
				_image=DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled");
			}
			else
			{
				_image=DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled");
			}
		}

		_control.redraw();
	}


	/**
	 * Drops any earlier control first, so calling create again does not leave an old canvas
	 * behind.
	 */
	@Override
	public void create(Composite parent, ASourceElement sourceElement)
	{
		super.create(parent, sourceElement);
		
		dispose();

		if (sourceElement != null)
		{
			sourceElement.addDisplayer(this);
		}
		
		// NO_REDRAW_RESIZE avoids repainting the whole canvas on every resize; the paint listener
		// recenters the image.
		_control=new Canvas(parent, SWT.NO_REDRAW_RESIZE);

		_control.addPaintListener(new PaintListener()
		{
	        @Override
			public void paintControl(PaintEvent e)
	        {
	        	// Center the LED image vertically.
	        	int y = Math.max(0, _control.getSize().y - _image.getBounds().height)/2;
	        	e.gc.drawImage(_image, 0, y);
	        }
	    });
		
		_control.addMouseMoveListener(new MouseMoveListener()
		{
			@Override
			public void mouseMove(MouseEvent e)
			{
				// Needs the power flow instance to be set, or moving the mouse throws a
				// NullPointerException.
				_pfInstance.getView().displayerHighlighted(LedDisplayer.this);
			}
		});
		
		// Add context menu to the LED.
		createContextMenu(_control);
		addDefaultActions();
	}

	/** Create a context menu. 
	 * @param menuControl The control to create a context menu.
	 */
	protected void createContextMenu(Control menuControl)
	{
		// The remove action must exist before the menu listener adds it when the menu opens.
		addRemoveDisplayerAction();

    	MenuManager menuMgr=new MenuManager("#PopUp");
        // The menu is rebuilt on each opening, so the palette entry check is made again every
        // time.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener()
        {
        	@Override
			public void menuAboutToShow(IMenuManager mgr)
        	{
        		// Palette entries cannot be removed from their menu; only placed displayers offer
        		// the remove action.
        		if (!isPaletteEntry())
        		{
        			mgr.add(_removeAction);
        		}
        	}
        });

        Menu menu=menuMgr.createContextMenu(menuControl);
        menuControl.setMenu(menu);        
	}
	
	/** Sets the layout data for the LED.
	 * @param layout The layout data.
	 */
	@Override
	public void setLayoutData(Object layout)
	{
		// Layout data given before create or after dispose is dropped silently.
		if (_control==null || _control.isDisposed())
		{
			return;
		}
		
		// The control width is fixed to the image width so the LED takes no more room than its
		// image.
		if (layout instanceof FormData)
		{
			((FormData)layout).width=_image.getBounds().width;
		}
		_control.setLayoutData(layout);
	}

	/** Gets the control containing the display of the LED.
	 * @return The control containing the display of the LED.
	 */
	@Override
	public Control getControl()
	{
		return _control;
	}

	/** Darkens the LED. Does nothing. */
	@Override
	public void darken()
	{
		//NOP
	}

	/** Gets the drag image.
	 * @return The drag image.
	 */
	@Override
	public Image getDragImage()
	{
		return DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled");
	}

	/** Checks if the type of the value is supported by the LED.
	 * @param typeName The type of the value (BOOL or SAFEBOOL).
	 * @return TRUE -- The type is supported by LED. FALSE -- The type is not supported by LED.
	 */
	@Override
	public boolean isTypeSupported(String typeName)
	{
		// The match is case sensitive here, unlike the SFC LED displayer.
		if (typeName.equals("BOOL") || typeName.equals("SAFEBOOL"))
		{
			return true;
		}
		return false;
	}

	/** Uses a large LED. Does nothing. */
	@Override
	public void useLarge()
	{
		//NOP
	}

	/** Uses a small LED. Does nothing. */
	@Override
	public void useSmall()
	{
		//NOP
	}
	
	/**
	 * The check compares by identity, which holds because both images come from the same registry
	 * entry.
	 */
	public Boolean isGreenLED()
	{
		if (_image == DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
