/*
 * Lets a figure take input and output socket figures at a given index and remove them.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.IFigure;

public interface ISocketFigure {

	void addInputSocket(IFigure inputSocket, int index);

	void addOutputSocket(IFigure outputSocket, int index);
	
	void removeSocket(IFigure socket);

}
