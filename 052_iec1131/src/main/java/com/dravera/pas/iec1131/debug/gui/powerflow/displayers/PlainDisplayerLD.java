/*
 * Shows a variable's value as text in a VarValueFigure added next to the variable name inside its
 * ladder symbol. create asks the symbol figure to add the value figure: a socket figure of a call
 * symbol gets it through its edit part, any other symbol through its InvisibleRectangleFigure.
 * setValue converts the AValue with the visitor, takes the format from the first value, and writes
 * the text only when it changed; a format that fails falls back to the value's default, which then
 * becomes the format. dispose removes the figure the same way it was added and nulls it, after
 * which setValue and the size methods do nothing. Width changes come from useLarge and useSmall,
 * not from cutting the text.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.figures.InterfaceFigurePF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ActiveSourceElementLD;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.FormattableValueGetterVisitor;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LDLabelDataContainer;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.VarValueFigure;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;

/** This class is for a plain displayer of the LD powerflow view: the value as text next to the variable name in its ladder symbol. */
public class PlainDisplayerLD extends ADisplayerLD implements IFormattableDisplay
{
	/** The width of the value figure for small displayers. */
	private static final int SMALL_WIDTH = InvisibleRectangleFigure.PLUS_VALUE_WIDTH;
	/** The width of the value figure for large displayers. */
	private static final int LARGE_WIDTH = 2 * InvisibleRectangleFigure.PLUS_VALUE_WIDTH;

	/** The value figure in the ladder symbol. */
	private VarValueFigure _valueFigure;
	/** The value to display.*/
	private AFormattableValue _value;
	/** The visitor to get the value. */
	private FormattableValueGetterVisitor _visitor = new FormattableValueGetterVisitor();

	/**
	 * The value figure goes into the figure of the variable name: of the socket of a call symbol
	 * or of a contact, coil or compare symbol.
	 */
	@Override
	public void create(ActiveSourceElementLD sourceElement)
	{
		// Removes any figure from an earlier create; dispose always sends DISPOSED, so listeners
		// hear it even on the first create.
		dispose();

		// The source element must not be null here, unlike in EmptyDisplayerLD.
		sourceElement.addDisplayer(this);
		_editPart = sourceElement.getEditPart();
		_containerFigure = sourceElement.getContainerFigure();

		// The symbol figure decides how the value figure is added.
		IFigure symbolFigure = _editPart.getFigure();
		// Sockets of call symbols need the anchor edit part as well as the name figure to place
		// the label.
		if (_editPart instanceof AnchorEditPartPF && symbolFigure instanceof InterfaceFigurePF)
		{
			_valueFigure = (VarValueFigure) ((InterfaceFigurePF) symbolFigure).addWatchedVarLabel((AnchorEditPartPF) _editPart, _containerFigure);
		}
		else
		{
			// Every other symbol figure must be an InvisibleRectangleFigure, or this cast fails.
			_valueFigure = (VarValueFigure) ((InvisibleRectangleFigure) symbolFigure).addWatchedVarLabel(_containerFigure);
		}
		// Entering the value figure highlights this displayer in the ladder view and leaving it
		// clears the highlight, so the view must be a LadderPowerFlowView.
		_valueFigure.addMouseMotionListener(new MouseMotionListener.Stub()
		{
			@Override
			public void mouseEntered(MouseEvent me)
			{
				((LadderPowerFlowView) _pfInstance.getView()).displayerHighlighted(PlainDisplayerLD.this);
			}

			@Override
			public void mouseExited(MouseEvent me)
			{
				((LadderPowerFlowView) _pfInstance.getView()).displayerUnhighlighted();
			}
		});
	}

	/** Sets the value from the download debug values.
	 * @param aValue The value, shown in the format of the displayer.
	 */
	@Override
	public void setValue(AValue aValue)
	{
		// Does nothing before create or after dispose, since dispose sets _valueFigure to null.
		if (_valueFigure == null || aValue == null)
		{
			return;
		}
		aValue.apply(_visitor);
		// _value is overwritten even when the visitor yields null.
		_value = _visitor.getFormattableValue();
		if (_value == null)
		{
			return;
		}
		// Only the first value fixes the format, unless setFormat chose one earlier.
		if (_format == null)
		{
			_format = _value.getDefaultFormat();
		}
		try
		{
			String text = _value.getFormattedValue(_format);
			// Skips setVarValue when the figure already shows the same text.
			if (!text.equals(_valueFigure.getVarValue()))
			{
				_valueFigure.setVarValue(text);
			}
		}
		catch (InvalidFormatException e)
		{
			ExceptionLogger.handledException("InvalidFormatException: ignored, using default", e);
			// Shows the value in its default format and keeps that format for later values.
			setDefaultFormatValue();
		}
	}

	/**
	 * Shows the value in its default format, which becomes the format of the displayer.
	 */
	private void setDefaultFormatValue()
	{
		try
		{
			// Set before formatting, so the default stays the format even if formatting then
			// fails.
			_format = _value.getDefaultFormat();
			_valueFigure.setVarValue(_value.getFormattedValue(_format));
		}
		catch (InvalidFormatException e)
		{
			// If the default fails too, the figure keeps its old text.
			ExceptionLogger.handledException("InvalidFormatException: default format failed", e);
		}
	}

	/** Sets the format for plain type variables; date and time formats are refused.
	 * @param format The format for plain type variables.
	 */
	@Override
	public void setFormat(FormatTypes format)
	{
		if (!checkAllowedFormatChange(format))
		{
			return;
		}
		// Unlike PlainDisplayer, the figure is not redrawn here; the new format shows with the
		// next setValue.
		_format = format;
	}

	@Override
	public AFormattableValue getValue()
	{
		// The last value from the visitor; null before any value arrives.
		return _value;
	}

	/** Removes the value figure from the ladder symbol. */
	@Override
	public void dispose()
	{
		if (_valueFigure != null)
		{
			// Removal mirrors create: socket figures remove the label through removeWatched, and
			// other figures remove it through its parent.
			IFigure symbolFigure = _editPart.getFigure();
			// The removeWatched path also needs the name figure to be an LDLabelDataContainer.
			if (_editPart instanceof AnchorEditPartPF && symbolFigure instanceof InterfaceFigurePF
					&& _containerFigure instanceof LDLabelDataContainer)
			{
				((InterfaceFigurePF) symbolFigure).removeWatched((AnchorEditPartPF) _editPart, (LDLabelDataContainer) _containerFigure);
			}
			else if (_valueFigure.getParent() != null)
			{
				_valueFigure.getParent().remove(_valueFigure);
			}
			// Nulling makes a second dispose skip removal and makes setValue do nothing.
			_valueFigure = null;
		}
		// Sent on every call, even when no figure existed.
		sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
	}

	@Override
	public Figure getFigure()
	{
		// Null before create and after dispose.
		return _valueFigure;
	}

	/** Checks if a type is supported. The method returns always true.
	 * @param typeName Param is ignored
	 * @return true
	 */
	@Override
	public boolean isTypeSupported(String typeName)
	{
		// Accepts any type; formats the value cannot take are handled by the fallback in setValue.
		return true;
	}

	@Override
	public void useLarge()
	{
		if (_valueFigure != null)
		{
			// The large width is twice the small one; only the figure width changes, and the text
			// itself is not shortened here.
			_valueFigure.changeWidth(LARGE_WIDTH);
		}
	}

	@Override
	public void useSmall()
	{
		if (_valueFigure != null)
		{
			// Ignored while no value figure exists.
			_valueFigure.changeWidth(SMALL_WIDTH);
		}
	}
}
