package com.dravera.pas.iec1131.gui.editor.sfc.layout;

import java.util.Map;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * Interface for providing layout data to the {@link SFCLayoutManager}
 *
 */
public interface ILayoutDataProvider {

	/**
	 * @return source node from which the layout can be processed.
	 */
	public EObject getSourceNode() ;

	/**
	 * Preferred size per model node; the coordinate generator uses these as the rectangle sizes.
	 */
	public Map<EObject,Dimension> getChildSizes();
	
	/**
	 * Figure that receives the computed constraint for the given model node.
	 */
	public IFigure getAssociatedFigure( EObject sfcChild );
	
}
