package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.SfcPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementSFC;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.PfVarValueFigure;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.text.TextFlow;
import org.eclipse.gef.GraphicalEditPart;

/** This class is for a plain displayer for the power flow view inside of the SFC editor. */
public class PlainDisplayerSFC extends ADisplayerSFC implements IFormattableDisplay
{
	/** The figure from the SFC editor. */
	private PfVarValueFigure _pfLabelFigure;
	/** The edit part for the power flow view. */
	private GraphicalEditPart _editPart;
	/** The value to display.*/
	private AFormattableValue _value;
	/** The visitor to get the value. */
	private FormattableValueGetterVisitor _visitor=new FormattableValueGetterVisitor();
	/** The flow page of the SFC editor. */
	private SfcCustomFlowPage _flowPage;
	
	/**
	 * Same order as in the LED displayer: the old label is removed first, and a null element fails
	 * at getEditPart.
	 */
	@Override
	public void create(ActiveSourceElementSFC sourceElement)
	{
		dispose();

		if (sourceElement != null)
		{
			sourceElement.addDisplayer(this);
		}

		_editPart=sourceElement.getEditPart();
		_flowPage=sourceElement.getFlowPage();
		// The label goes after the last text flow; an empty list throws an
		// IndexOutOfBoundsException.
		TextFlow lastTextflowOfSource=(TextFlow)sourceElement.getTextFlowsForASTNode().get(sourceElement.getTextFlowsForASTNode().size()-1);
		_pfLabelFigure=_flowPage.addWatchedVarLabel(lastTextflowOfSource);
		_pfLabelFigure.addMouseMotionListener(new MouseMotionListener.Stub()
		{
			@Override
			public void mouseEntered(MouseEvent me)
			{
				_pfInstance.getView().displayerHighlighted(PlainDisplayerSFC.this);
			}

			@Override
			public void mouseExited(MouseEvent me)
			{
				((SfcPowerFlowView)_pfInstance.getView()).displayerUnhighlighted();
			}
		});
	}

	/** Sets the value from the download debug values.
	 * @param aValue The value. The value is set to the plain label, formated by the format type.
	 */
	@Override
	public void setValue(AValue aValue)
	{
		// No label means the displayer is not created or is disposed, so the value is not used at
		// all.
		if (_pfLabelFigure == null)
		{
			return;
		}
		
		// The visitor must run before _value is read, as it yields the formattable form of this
		// value.
		aValue.apply(_visitor);
		// Get the default format.
		if (_format == null && _value != null)
		{
			// This uses the value from the previous call, so the default format is first taken on
			// the second value.
			_format=_value.getDefaultFormat();
		}

		// The old text is kept so the label and edit part are only refreshed when the shown text
		// changes.
		String oldString=_pfLabelFigure.getVarValue();
		
		_value=_visitor.getFormattableValue();
		if (_format == null)
		{
			setDefaultFormatValue();
		}
		else
		{
			try
			{
				if (!oldString.equals(_value.getFormattedValue(_format)))
				{
					_pfLabelFigure.setVarValue(_value.getFormattedValue(_format));
					_editPart.refresh();		
				}
			}
			catch (InvalidFormatException e)
			{
				// Falls back to the value's own default format, which also replaces the stored
				// format.
				ExceptionLogger.handledException("InvalidFormatException: ignored, using default", e);
				setDefaultFormatValue();
			}
		}
	}

	/** Sets the format for plain type variables.
	 * @param format The format for plain type variables.
	 */
	@Override
	public void setFormat(FormatTypes format)
	{
		// Date and time formats are refused and the current format stays as it is.
		if (!checkAllowedFormatChange(format))
		{
			return;
		}
		_format=format;
	}
	
	/**
	 * Always sets the label and refreshes nothing else; _value and the label must both exist.
	 */
	public void setDefaultFormatValue()
	{
		try
		{
			// The stored format becomes the default, so later values use it unless setFormat
			// changes it.
			_format=_value.getDefaultFormat();
			_pfLabelFigure.setVarValue(_value.getFormattedValue(_format));
		}
		catch (InvalidFormatException e)
		{
			ExceptionLogger.handledException("InvalidFormatException: default format failed", e);
		}
	}
	


	/** Disposes the label of a plain displayer. */
	@Override
	public void dispose()
	{
		if (_pfLabelFigure != null)
		{
			_flowPage.remove(_pfLabelFigure);
			_pfLabelFigure=null;
		}
		sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
	}

	/** Gets the label for the power flow view.
	 * @return The label.
	 */
	@Override
	public Figure getPfVarValueFigure()
	{
		return _pfLabelFigure;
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

	/**
	 * Gets the current value
	 * @return The value.
	 */
	@Override
	public AFormattableValue getValue()
	{	
		return _value;
	}
}
