package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

/**
 * Marks an operation after whose execution, undo or redo the hardware configuration's property
 * sheet is refreshed whatever its undo context.
 */
public interface IRefreshablePropertySheetMarker {
}
