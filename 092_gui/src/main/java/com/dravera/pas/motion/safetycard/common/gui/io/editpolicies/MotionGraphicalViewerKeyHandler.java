/*
 * Keyboard handler for the graphical viewer that limits navigation to a filtered set of siblings
 * of the focused part. From the focus part's parent's children it keeps motion nodes and IO parts,
 * and keeps function placeholders only when their model is among the empty safety function
 * placeholder blocks. Any other child is left out.
 */
package com.dravera.pas.motion.safetycard.common.gui.io.editpolicies;

import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.io.PlaceHolderBlock;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.AMotionNodeEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.FunctionPlaceholderEditPart;
import com.dravera.pas.motion.safetycard.common.gui.io.editparts.IOEditPart;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;

public class MotionGraphicalViewerKeyHandler extends GraphicalViewerKeyHandler
{

	public MotionGraphicalViewerKeyHandler(GraphicalViewer viewer)
	{
		super(viewer);
	}

	
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler#getFocusEditPart()
	 */
	protected GraphicalEditPart getFocusEditPart()
	{
		// Returns the superclass's focus part unchanged.
		GraphicalEditPart focusedPart = super.getFocusEditPart();
		return focusedPart;
	}



	protected List<Object> getNavigationSiblings()
	{
		EditPart focusPart = getFocusEditPart();
		List<Object> list = new ArrayList<Object>();
		// Without a parent the list stays empty, so there are no siblings to move to.
		if (focusPart.getParent() != null)
		{
			List<Object> obj = focusPart.getParent().getChildren();

			for (Object object : obj)
			{
				if (object instanceof FunctionPlaceholderEditPart)
				{
					FunctionPlaceholderEditPart sfpep = (FunctionPlaceholderEditPart) object;

					// The empty placeholder blocks are fetched for each placeholder child, and
					// membership is decided by the model object.
					List<PlaceHolderBlock> s = GEFUtil.getAllEmptySafetyFunctionPlaceholderBlocks(true);
					if (s.contains(sfpep.getModel()))
					{
						list.add(object);
					}
				}
				else if (object instanceof AMotionNodeEditPart)
				{
					list.add(object);
				}
				else if (object instanceof IOEditPart)
				{
					list.add(object);
				}
			}

			return list;
		}
		return list;
	}

}
