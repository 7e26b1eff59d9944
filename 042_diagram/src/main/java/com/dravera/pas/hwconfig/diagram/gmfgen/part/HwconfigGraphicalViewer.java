package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramGraphicalViewer;

/**
 * The graphical viewer of the hardware configuration diagram editor.
 * 
 * @generated
 */
public class HwconfigGraphicalViewer extends DiagramGraphicalViewer {
}
