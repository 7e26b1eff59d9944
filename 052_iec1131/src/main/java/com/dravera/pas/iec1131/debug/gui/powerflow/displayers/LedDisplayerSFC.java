package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.VarValueLED;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.GraphicalEditPart;

/** This class is for the LED displayer inside the SFC editor. */
public class LedDisplayerSFC extends ADisplayerSFC
{
	/** The image from a LED. */
	private ImageFigure _imageFigure;
	/** The LED figure from the SFC editor. */
	private VarValueLED _ledFigure;
	/** The flow page of the SFC editor. */
	private SfcCustomFlowPage _flowPage;
	/** The edit part for the power flow view. */
	private GraphicalEditPart _editPart;

	/**
	 * The image figure is made once and kept across create calls; only the LED figure around it is
	 * rebuilt.
	 */
	public LedDisplayerSFC()
	{
		_imageFigure=new ImageFigure(DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled"));
	}

	/** Creates a LED displayer.
	 * @param sourceElement The source element for which to create the displayer.
	 */
	@Override
	public void create(ActiveSourceElementSFC sourceElement)
	{
		// Removes any earlier LED figure from its flow page before a new one is added.
		dispose();

		if (sourceElement != null)
		{
			sourceElement.addDisplayer(this);
		}

		// The null check above does not guard these lines; a null element throws a
		// NullPointerException here.
		_editPart=sourceElement.getEditPart();
		_flowPage=sourceElement.getFlowPage();
		// The LED is placed after the last text flow of the source element; an empty list throws
		// an IndexOutOfBoundsException.
		TextFlow lastTextflowOfSource=(TextFlow)sourceElement.getTextFlowsForASTNode().get(sourceElement.getTextFlowsForASTNode().size()-1);
		_ledFigure=_flowPage.addWatchedVarLED(_imageFigure, lastTextflowOfSource);
		_ledFigure.addMouseMotionListener(new MouseMotionListener.Stub()
		{
			@Override
			public void mouseEntered(MouseEvent me)
			{
				_pfInstance.getView().displayerHighlighted(LedDisplayerSFC.this);
			}

			@Override
			public void mouseExited(MouseEvent me)
			{
				((SfcPowerFlowView)_pfInstance.getView()).displayerUnhighlighted();
			}
		});
	}
	
	/** Sets the value from the download debug values.
	 * @param value The value.
	 */
	@Override
	public void  setValue(AValue value)
	{
		// Other value types keep the current image, but the edit part is still refreshed.
		if (value instanceof BoolValue)
		{
			BoolValue boolValue=(BoolValue)value;

			if (boolValue.getValue())
			{
				_imageFigure.setImage(DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled"));
			}
			else
			{
				_imageFigure.setImage(DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled"));
			}
		}

		// Requires create to have run; otherwise _editPart is null.
		_editPart.refresh();
	}

	@Override
	public void dispose()
	{
		// Clearing the field makes a second dispose skip the removal, yet listeners are told on
		// every call.
		if (_ledFigure != null)
		{
			_flowPage.remove(_ledFigure);
			_ledFigure=null;
		}
		sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
	}

	/** Gets the LED figure.
	 * @return The LED figure.
	 */
	@Override
	public Figure getPfVarValueFigure()
	{
		return _ledFigure;
	}

	/** Checks if a type is supported. Only BOOL and SAFEBOOL are supported, ignoring case.
	 * @param typeName The type of the value.
	 * @return TRUE -- The type of the value is supported. FALSE -- The type of the value is not supported.
	 */
	@Override
	public boolean isTypeSupported(String typeName)
	{
		// Unlike LedDisplayer, this check ignores case, so "bool" is accepted too.
		if (typeName.equalsIgnoreCase("BOOL") || typeName.equalsIgnoreCase("SAFEBOOL"))
		{
			return true;
		}

		return false;
	}
}
