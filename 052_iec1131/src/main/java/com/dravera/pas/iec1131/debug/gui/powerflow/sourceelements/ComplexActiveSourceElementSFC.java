/*
 * Active source element whose text flows also react to a double-click by passing the element and
 * the view's powerflow instance to a new PowerFlowDDTVWController.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerFlowDDTVWController;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;

import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.text.TextFlow;

public class ComplexActiveSourceElementSFC extends ActiveSourceElementSFC
{

	public ComplexActiveSourceElementSFC(TextNode node)
	{
		super(node);
	}

	@Override
	public String toString()
	{
		// Prefixes the inherited Object.toString result.
		return "Complex: " + super.toString();
	}
	
	@Override
	public void setUpTextFlows(SfcCustomFlowPage sfcCustomFlowPage)
	{
		// Must run first: it fills _textFlowsForNode, which the loop below iterates.
		super.setUpTextFlows(sfcCustomFlowPage);
		for (TextFlow textFlow : _textFlowsForNode)
		{
			textFlow.addMouseListener(new MouseListener.Stub()
			{

				@Override
				public void mouseDoubleClicked(MouseEvent me)
				{
					new PowerFlowDDTVWController().handleComplexElementAction(ComplexActiveSourceElementSFC.this, getView().getPowerflowInstance());
				}
			});
		}
	}
}
