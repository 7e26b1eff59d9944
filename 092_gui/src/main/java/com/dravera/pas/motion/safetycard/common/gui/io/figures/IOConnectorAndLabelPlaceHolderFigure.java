package com.dravera.pas.motion.safetycard.common.gui.io.figures;

import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.swt.SWT;

/**
 * This holds at most one connector and one label in a two-column row. The caller decides the order
 * they are added, and with it which side the circle is on.
 */
public class IOConnectorAndLabelPlaceHolderFigure extends RectangleFigure
{
	/** The _connector. */
	private IOConnectorFigure _connector;
	
	/** The _label. */
	private IOConnectorLabelFigure _label;

	/** The Position to set the text to left, right or center*/
	private int _positionTextAlign;
	
	public IOConnectorAndLabelPlaceHolderFigure(int position) {
		
		// Alpha 0 hides the rectangle's own fill and outline; only the children show.
		setAlpha(0); // transparent
		_positionTextAlign = position;
		applyLayout();
	}

	/**
	 * Apply layout.
	 */
    private void applyLayout()
    {
    	  GridLayout layout = new GridLayout(2,false);
          
          
           layout.horizontalSpacing = 0;
           layout.verticalSpacing = 0;
           layout.marginHeight= 0;
           layout.marginWidth= 0;
          setLayoutManager(layout);
        
    }
    
    public void addConnectorFigure(IOConnectorFigure figure)
    {
    	_connector = figure;
    	// The connector keeps its natural width, while the label column takes up the remaining
    	// space.
    	add(figure, new GridData(SWT.LEFT, SWT.CENTER, false, true));
    }
    
    public void addConnectorLabel(IOConnectorLabelFigure label)
    {
    	_label = label;
    	// The label's horizontal alignment uses the SWT side this holder was created with.
    	add(label, new GridData(_positionTextAlign, SWT.CENTER, true, true));
    }

	@Override
	public void remove(IFigure figure) {
		super.remove(figure);
		// A removed connector or label no longer counts as held, so the slot reads as free.
		if (figure == _connector) {
			_connector = null;
		}
		if (figure == _label) {
			_label = null;
		}
	}

	public IOConnectorFigure getConnectorFigure() {
		return _connector;
	}
	
	public IOConnectorLabelFigure getLabelFigure() {
		return _label;
	}
    
 
}
