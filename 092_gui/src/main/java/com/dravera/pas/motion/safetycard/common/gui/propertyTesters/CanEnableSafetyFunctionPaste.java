/*
 * Decides whether pasting safety function blocks is enabled by reading the default GEF clipboard.
 * The content must be a CutCopyPasteBlocksClipboardObject that holds at least one Function block.
 * test fetches the content and hands it to isEnable, which checks the type and leaves the block
 * scan to doesListContainSafetyFunctions. Both helpers are protected and can be overridden.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.safetycard.common.logic.model.CutCopyPasteBlocksClipboardObject;
import com.dravera.pas.motion.safetycard.common.model.diagram.Block;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.gef.ui.actions.Clipboard;

public class CanEnableSafetyFunctionPaste extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean canEnablePaste = false;
    final Clipboard clipboard = Clipboard.getDefault();
    final Object listObjects = clipboard.getContents();
    canEnablePaste = isEnable(listObjects);
    return canEnablePaste;
  }

  /**
   * Returns false for null content or content of any other type. Only a
   * CutCopyPasteBlocksClipboardObject reaches the block scan.
   */
  protected boolean isEnable(final Object listObjects) {
    boolean canEnablePaste = false;
    if (listObjects != null) {
      final Object clipboardContent = listObjects;
      CutCopyPasteBlocksClipboardObject cutCopyPasteBlocksClipboardObject;
      if (clipboardContent instanceof CutCopyPasteBlocksClipboardObject) {
        cutCopyPasteBlocksClipboardObject =
            (CutCopyPasteBlocksClipboardObject) clipboardContent;
        if (cutCopyPasteBlocksClipboardObject == clipboardContent) {
          canEnablePaste = doesListContainSafetyFunctions(cutCopyPasteBlocksClipboardObject);
        }
      }

    }
    return canEnablePaste;
  }

  /**
   * Scans the blocks in order and stops at the first Function. A clipboard object with no blocks,
   * or with only non-Function blocks, gives false.
   */
  protected boolean doesListContainSafetyFunctions(
      final CutCopyPasteBlocksClipboardObject clipBoardObject) {
    boolean contains = false;
    for (final Block object : clipBoardObject.getBlocks()) {
      if (object instanceof Function) {
        contains = true;
        break;
      }
    }
    return contains;
  }

}
