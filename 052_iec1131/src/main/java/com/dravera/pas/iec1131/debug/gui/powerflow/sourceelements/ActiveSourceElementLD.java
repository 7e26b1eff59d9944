/*
 * Models a watchable variable shown in a ladder symbol. The constructor takes its columns from the
 * AST node and resolves its elementary type the same way the textual element does, but it derives
 * no safe flag. install wires hovering and double clicks on the container figure to the LD view.
 * The container figure must be set before install, or no listeners are added; the view may be set
 * later, since every handler reads it when an event arrives.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.gef.GraphicalEditPart;

/**
 * A variable of a ladder symbol whose value the LD powerflow view shows; its displayer is put into
 * the figure holding the variable name (the container figure).
 */
public class ActiveSourceElementLD extends ASourceElementLD
{
	/**
	 * The figure whose mouse events the element listens to; set through setContainerFigure before
	 * install.
	 */
	private Figure _containerFigure;
	/** Whether the variable is an index of an array, shown inside the array's name. */
	private boolean _isArrayVarRef = false;

	/**
	 * The type is set only for variable references whose elementary type can be resolved.
	 */
	public ActiveSourceElementLD(TextNode node)
	{
		_node = node;
		// Columns come straight from the node; for an index of an array, adjustForArrayVar later
		// makes them relative to the array name.
		_startPos = node.getPos();
		_endPos = node.getPosEnd();
		if (node instanceof PVariableReference)
		{
			AstController astController = (AstController) node.getAstControllerFor();
			if (astController != null)
			{
				VariableRefTypeRetriever vrtr = new VariableRefTypeRetriever(astController);
				node.apply(vrtr);
				if (vrtr.getType() != null)
				{
					UserDefinedResolver udtr = new UserDefinedResolver(astController);
					vrtr.getType().recogniseType(udtr);
					if (udtr.getElementaryType() != null)
					{
						setType(udtr.getElementaryType());
					}
				}
			}
		}
	}

	public TextNode getNode()
	{
		return _node;
	}

	public boolean getIsArrayVarRef()
	{
		return _isArrayVarRef;
	}

	public void setIsArrayVarRef(boolean isArrayVarRef)
	{
		_isArrayVarRef = isArrayVarRef;
	}

	public Figure getContainerFigure()
	{
		return _containerFigure;
	}

	public void setContainerFigure(Figure containerFigure)
	{
		_containerFigure = containerFigure;
	}

	/**
	 * Turns the source columns of the element into columns within the name of the array holding it.
	 */
	public void adjustForArrayVar(int relOffSet)
	{
		// Example: with relOffSet 9, an index at source columns 12 to 13 ends up at columns 3 to 4
		// of the name; each further call subtracts the offset again.
		_startPos -= relOffSet;
		_endPos -= relOffSet;
	}

	/**
	 * Ties the element to the edit part of its symbol: hovering its name shows it in the quick
	 * look of the view, a double click asks for its default displayer.
	 */
	public void install(GraphicalEditPart editPart)
	{
		setEditPart(editPart);
		// Without a container figure only the edit part is recorded, and the element then reacts
		// to no mouse event.
		if (_containerFigure == null)
		{
			return;
		}
		_containerFigure.addMouseMotionListener(new MouseMotionListener.Stub()
		{
			@Override
			public void mouseEntered(MouseEvent me)
			{
				// The view is read when the event arrives, so a view set after install still gets
				// the events; with no view the hover is ignored.
				if (getView() != null)
				{
					getView().displayerHighlighted(ActiveSourceElementLD.this);
				}
			}

			@Override
			public void mouseExited(MouseEvent me)
			{
				if (getView() != null)
				{
					getView().displayerUnhighlighted();
				}
			}
		});
		_containerFigure.addMouseListener(new MouseListener.Stub()
		{
			@Override
			public void mouseDoubleClicked(MouseEvent me)
			{
				if (getView() != null)
				{
					// Unlike the hover handler, no element is passed on here.
					getView().checkComplexVarDbleClick();
				}
			}
		});
	}
}
