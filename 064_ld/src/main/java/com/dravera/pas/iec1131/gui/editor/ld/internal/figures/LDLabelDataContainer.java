/*
 * Stacks variable-name, value and LED figures vertically as the label area of ladder nodes, with a
 * margin that depends on what it holds. Containers can nest, and decorateVarParts recurses into
 * nested ones to recolor each name label. The isSplit flag is set by callers and tells
 * decoratePFLabelData whether to recolor all parts or only the single name label.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;

import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Insets;

public class LDLabelDataContainer extends Figure {

	private boolean isSplit = false;
	
	public LDLabelDataContainer() {
		setBorder(new ConditionalMarginBorder());
		
		// When false, the contents of the layout will be arranged vertically
		ToolbarLayout toolbarLayout = new ToolbarLayout(false);
		// Children are spaced 2 pixels apart.
		toolbarLayout.setSpacing(2);
		
		toolbarLayout.setMinorAlignment(0);
		setLayoutManager(toolbarLayout);
	}
	
	/**
	 * Margin chosen by the number of children and whether the first child
	 * is an interface variable name figure.
	 */
	private class ConditionalMarginBorder extends MarginBorder {
		
		public ConditionalMarginBorder() {
			super(0);
		}
		
		/**
		 * Needs at least one child, since get(0) on an empty container throws
		 * IndexOutOfBoundsException. A lone ladder name gets the top offset; a ladder name
		 * followed by other figures does not.
		 */
		public Insets getInsets(IFigure figure) {
			Object firstChild = figure.getChildren().get(0);
			boolean isPartOfInterfaceFigurePF = firstChild instanceof InterfaceVarNameFigure;

		
			if (figure.getChildren().size() == 1) {
			  if (isPartOfInterfaceFigurePF) {
				return OffsetFromTop.INTERFACE_NODE_CENTRED_OFFSET.getInsets();
			  }
				return OffsetFromTop.LADDER_NODE_WITH_TOP_OFFSET.getInsets();
			  
			} else {
			  if (isPartOfInterfaceFigurePF) { // Interface figure
				return OffsetFromTop.INTERFACE_NODE_DEFAULT_OFFSET.getInsets();
			  }
			  else { // Ladder figure
                return OffsetFromTop.LADDER_NODE_WITHOUT_TOP_OFFSET.getInsets();
		      }
			}
				
			
		}
	}
	
	public boolean getIsSplit() {
		return isSplit;
	}
	
	public void setIsSplit(boolean isSplit) {
		this.isSplit = isSplit;
	}
	
	/**
	 * Adds the preferred widths of value figures and the image widths of LED figures, ignoring all
	 * other children. Two 50-pixel values and a 16-pixel LED give 116. Each LED needs an image.
	 */
	protected int calcVarValueWidths() {
		int additionalWidth = 0;
		
		for (Object child : getChildren()) {
			if (child instanceof VarValueFigure) {
				additionalWidth += ((VarValueFigure) child).getPreferredSize().width;
			} else if (child instanceof VarValueLEDFigure) {
				additionalWidth += ((VarValueLEDFigure) child).getVarLEDImage().getBounds().width;
			}
		}
		
		return additionalWidth;
	}
	
	/**
	 * Returns the first child of this container if it is an IVarName,
	 * otherwise null.
	 */
	public IVarName getDefaultVarNameFigure() {
		List objectList = getChildren();

		if (objectList.isEmpty()) {
			return null;
		}
		
		Object child = objectList.get(0);
		
		if (!(child instanceof IVarName)) {
			return null;
		}
		
		return (IVarName) child;
	}
	
	/**
	 * Applies the coloring to all labels in this container, recursively.
	 * 
	 * @param colorInfo
	 */
	protected void decorateVarParts(ColoringInfo colorInfo) {
		for (Object child : getChildren()) {
			// Recurses into nested containers, such as those made by addSubVarNameLabel; children
			// of other types are left unchanged.
			if (child instanceof LDLabelDataContainer) {
				((LDLabelDataContainer) child).decorateVarParts(colorInfo);
			} else if (child instanceof ULabel){	
				((ULabel)child).setProperties(colorInfo);	
			} else if (child instanceof VarNameFigure){
				ULabel label = ((VarNameFigure) child).getVarNameLabel();
				
				label.setProperties(colorInfo);
			}
		}
	}
	
	/**
	 * A null flag throws on unboxing. When the flag is true, a default ToolbarLayout replaces the
	 * vertical spacing-2 layout, which also undoes a horizontal switch made by addSubVarNameLabel.
	 */
	public void removeAll(Boolean isAnchorEditPartPFContainer) {
		super.removeAll();
		
		if (isAnchorEditPartPFContainer) {
			setLayoutManager(new ToolbarLayout());
		}
	}
}
