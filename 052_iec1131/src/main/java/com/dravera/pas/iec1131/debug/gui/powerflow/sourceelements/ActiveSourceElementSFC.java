/*
 * Source element for one expression node on an SFC power-flow page. The constructor works out an
 * elementary type for variable references. setUpTextFlows ties the element to the text flows that
 * render its node, builds its text from them and reports mouse hover to the view.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.gui.editor.sfc.figures.SfcCustomFlowPage;

import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.text.TextFlow;

public class ActiveSourceElementSFC extends ASourceElementSFC
{

	public ActiveSourceElementSFC(TextNode node)
	{
		_node = node;
		// The type stays unset unless the node is a variable reference with an AST controller, a
		// resolved type, and an elementary type from the user-defined resolver.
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
						super.setType(udtr.getElementaryType());
				}
			}
		}
	}

	public void setUpTextFlows(SfcCustomFlowPage sfcCustomFlowPage)
	{
		_flowPage = sfcCustomFlowPage;
		_textFlowsForNode = sfcCustomFlowPage.findTextFlowsForNode(getAstNodeExpression());
		String nodeText = "";
		for (TextFlow textFlow : _textFlowsForNode)
		{
			// Flow texts are joined in list order with no separator, so flows "x" and ".y" give
			// "x.y".
			nodeText += textFlow.getText();
			textFlow.addMouseMotionListener(new MouseMotionListener.Stub()
			{
				
				@Override
				public void mouseMoved(MouseEvent me)
				{
				}

				@Override
				public void mouseEntered(MouseEvent me)
				{
					// getView() is read only when the mouse event fires, so setView must have been
					// called before the user hovers.
					getView().displayerHighlighted(ActiveSourceElementSFC.this);
				}

				@Override
				public void mouseExited(MouseEvent me)
				{
					getView().displayerUnhighlighted();
				}
			});
		}
		setText(nodeText);
	}
}
