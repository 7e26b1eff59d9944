/*
 * Extends the active variable element for structured types and changes only what the user gets. A
 * double click reports DDT_DOUBLE_CLICK instead of DISPLAYER_ADDED, and the context menu gains a
 * ComplexDisplayerAction for the element. Type resolution, colouring and click handling come
 * unchanged from ActiveSourceElement.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.actions.ComplexDisplayerAction;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.jface.action.IMenuManager;

/**
 * A variable of a structured type (array, structure, function block): it gets no displayer of
 * its own; a double click or its context menu opens its elements in a variable list.
 */
public class ComplexActiveSourceElement extends ActiveSourceElement
{
	public ComplexActiveSourceElement(TextNode node, POU pou)
	{
		super(node, pou);
	}

	/** A piece of the variable cut to one source line. */
	public ComplexActiveSourceElement(TextNode node, String text, Integer startPos, Integer endPos, Integer startLine, Integer endLine)
	{
		super(node, text, startPos, endPos, startLine, endLine);
	}

	@Override
	protected SourceElementEvent getDoubleClickEvent()
	{
		return SourceElementEvent.DDT_DOUBLE_CLICK;
	}

	@Override
	protected void fillContextMenu(IMenuManager mgr)
	{
		super.fillContextMenu(mgr);
		// getView is dereferenced without a check, so the menu must only be filled once setView
		// has given the element a view.
		mgr.add(new ComplexDisplayerAction(getView().getPowerflowInstance(), this));
	}

	@Override
	public String toString()
	{
		return "Complex: " + super.toString();
	}
}
