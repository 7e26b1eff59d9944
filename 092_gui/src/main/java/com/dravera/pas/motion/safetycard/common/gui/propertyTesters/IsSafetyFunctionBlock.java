/*
 * Reports whether safety function blocks are selected in a visible I/O editor. The active part
 * must be a SafetyCardEditorWrapper or an Sx6CardEditorWrapper, and GEFUtil must supply an
 * IOComponent whose control is visible. GEFUtil.getSelectedSafetyFunctionBlocks must then return
 * at least one block.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.IWorkbenchPart;

public class IsSafetyFunctionBlock extends PropertyTester {
  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {
    boolean isBlockSelected = false;
    final IWorkbenchPart activePart = GUIUtils.getActivePart();
    if (activePart != null && (activePart instanceof SafetyCardEditorWrapper
        || activePart instanceof Sx6CardEditorWrapper)) {
      final IOComponent ioComponent = GEFUtil.getIOComponent();
      if (ioComponent != null) {
        final boolean isIOComponentVisible = ioComponent.getControl().isVisible();
        // A hidden I/O component gives false even if blocks are still selected in it.
        // IsSafetyFunctionPropertyTester, by contrast, checks the block selection alone.
        if (isIOComponentVisible) {
          isBlockSelected = GEFUtil.getSelectedSafetyFunctionBlocks().size() > 0;
        }
      }
    }
    return isBlockSelected;
  }
}
