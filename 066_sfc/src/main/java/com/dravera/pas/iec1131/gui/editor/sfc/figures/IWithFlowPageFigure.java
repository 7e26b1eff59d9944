package com.dravera.pas.iec1131.gui.editor.sfc.figures;

/**
 * <p>
 * This is interface used by figures that have a flow page inside.
 * </p>
 */
public interface IWithFlowPageFigure {

	/**
	 * <p>
	 * Used to get the used flow page.
	 * </p>
	 * 
	 * @return the default flow page.
	 */
	public SfcCustomFlowPage getFlowPage();
	
}
