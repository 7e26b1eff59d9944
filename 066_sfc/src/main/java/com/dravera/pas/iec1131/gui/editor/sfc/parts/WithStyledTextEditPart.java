/*
 * Edit parts implementing this supply a list of ColoringInfo entries.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.utilities.ColoringInfo;

import java.util.List;

public interface WithStyledTextEditPart {

	List<ColoringInfo> getColourInfoList();

}
