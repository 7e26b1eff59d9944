/*
 * Access to a figure's variable containers: finding one by bit-variable flag or by variable-name
 * figure, and adding plain or sub-variable name labels with colouring to a container.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;

import org.eclipse.draw2d.Figure;

public interface IVarContainerFigureAccess {

	LDLabelDataContainer getVarContainer(Boolean isBitVar);

	Figure getVarContainer(VarNameFigure varnameFigure);

	void addPlainLabel(Figure varcontainer, String string, ColoringInfo col);

	LDLabelDataContainer addSubVarNameLabel(Figure varcontainer, boolean partOfOutVar, String qualifiedName, ColoringInfo col);

}
