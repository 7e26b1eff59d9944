/*
 * Models a watchable variable in the textual powerflow view. The constructor resolves the
 * variable's elementary type through the AST, and that type decides the safe colouring. install
 * hooks mouse presses on the element's styled text to the inherited event handling: a left click
 * reports ELEMENT_HIGHLIGHTED, and a double click reports whatever getDoubleClickEvent returns,
 * which subclasses override. Drop registration in setView is skipped while getStyledText returns
 * null.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowRowComposite;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowView;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.RGB;

/**
 * A variable of the source whose value the powerflow view shows: its displayers stand to the
 * right of it. A click highlights it (and its expression), a double click asks for its default
 * displayer.
 */
public class ActiveSourceElement extends ASourceElement
{
	private boolean _isSafe;

	/**
	 * The type is set for variable references whose elementary type can be resolved.
	 */
	public ActiveSourceElement(TextNode node, POU pou)
	{
		super(node);
		// Only variable references get a type; for other nodes, or when no AST controller,
		// retrieved type or elementary type is found, setType is never called.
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
					// The resolver is handed the retrieved type, and only a non-null elementary
					// type it finds becomes the element's type.
					vrtr.getType().recogniseType(udtr);
					if (udtr.getElementaryType() != null)
					{
						setType(udtr.getElementaryType());
					}
				}
			}
		}
		// Case-insensitive prefix test: a type such as SAFEBOOL or safeint marks the element safe,
		// BOOL does not, and a null type gives false.
		_isSafe = getType() != null && getType().toUpperCase().startsWith("SAFE");
	}

	/** A piece of the variable cut to one source line. */
	public ActiveSourceElement(TextNode node, String text, Integer startPos, Integer endPos, Integer startLine, Integer endLine)
	{
		// This constructor resolves no type, so _isSafe stays false unless setIsSafe is called.
		super(text, startPos, endPos, startLine, endLine);
		_node = node;
	}

	public boolean getIsSafe()
	{
		return _isSafe;
	}

	public void setIsSafe(boolean isSafe)
	{
		_isSafe = isSafe;
	}

	@Override
	protected RGB getForegroundRGB()
	{
		return _isSafe ? SSPTextEditorColorProvider.SAFE_VARIABLE : SSPTextEditorColorProvider.STANDARD_VARIABLE;
	}

	@Override
	public void install(PowerflowRowComposite row)
	{
		super.install(row);
		getStyledText().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Only button 1 highlights; presses with other buttons are ignored by this
				// listener.
				if (e.button == 1)
				{
					handleSourceElementEvent(ActiveSourceElement.this, SourceElementEvent.ELEMENT_HIGHLIGHTED);
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent e)
			{
				// No button check here, so a double click with any button fires the event.
				handleSourceElementEvent(ActiveSourceElement.this, getDoubleClickEvent());
			}
		});
	}

	/** What a double click on the element asks for. */
	protected SourceElementEvent getDoubleClickEvent()
	{
		return SourceElementEvent.DISPLAYER_ADDED;
	}

	/**
	 * Once in its view the element takes displayers dropped on it.
	 */
	@Override
	public void setView(PowerflowView view)
	{
		super.setView(view);
		// Taking drops needs both a view and the styled text; while either is null the element is
		// not registered as a drop target.
		if (view != null && getStyledText() != null)
		{
			view.setDrop(this);
		}
	}
}
