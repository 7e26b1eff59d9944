package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;

/**
 * This class represents the variable name part of an interface.
 * It uses a text-label to show the variable name.
 */
public class InterfaceVarNameFigure extends Figure implements IVarName {
	private ULabelPrime _varName;
	
	/**
	 * The Constructor
	 * @param socketType Spcifies the types whether it is an intput/output socket.
	 */
	public InterfaceVarNameFigure(InterfaceFigure.SocketType socketType) {
		super();
		// A BorderLayout lets the label be pinned to one side of the available width.
		setLayoutManager(new BorderLayout());

		// create label
		ULabelPrime varNameLabel = new ULabelPrime(false);
		varNameLabel.setBorder(new MarginBorder(0,InterfaceFigure.LABELS_MARGIN_INSET,0,InterfaceFigure.LABELS_MARGIN_INSET));
		// The field is assigned before the switch so getters work right after construction.
		setVarNameLabel(varNameLabel);

		// add label to appropriate layout-constraint based on input/output nature of the socket
		switch (socketType) {
			// Input names sit right, toward the socket; output names sit left; other socket types
			// leave the label unadded.
			case INPUT:
				varNameLabel.setLabelAlignment(PositionConstants.RIGHT);
				add(varNameLabel, BorderLayout.RIGHT);
				break;
			case OUTPUT:
				varNameLabel.setLabelAlignment(PositionConstants.LEFT);
				add(varNameLabel, BorderLayout.LEFT);
				break;
		}
	}
	
	/**
	 * Get the variable name text.
	 */
	@Override
	public String getVarName() {
		return _varName.getText();
	}
	
	/**
	 * Set the specified name as the text for variable label
	 * 
	 * @param name
	 *            The variable name
	 */
	@Override
	public void setVarName(String name) {
		_varName.setText(name);
	}
	
	@Override
	public ULabelPrime getVarNameLabel() {
		return _varName;
	}
	
	@Override
	public IFigure getContainer() {
		// The container is the parent figure, which is null until this figure is added.
		return this.getParent();
	}
	
	/**
	 * Set the label to hold variable name
	 * @param varNameLabel
	 */
	public void setVarNameLabel(ULabelPrime varNameLabel) {
		// Only the field changes; the label already added as a child is not replaced.
		_varName = varNameLabel;
	}
}
