/*
 * Enables paste only when all of these hold: the active editor is a SafetyCardEditorWrapper or an
 * Sx6CardEditorWrapper, GEFUtil provides an IOComponent, and the project manager does not hold
 * focus. The visibility of that component's control then gives the result.
 */
package com.dravera.pas.motion.safetycard.common.gui.propertyTesters;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.io.GEFUtil;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.io.IOComponent;
import com.dravera.pas.motion.safetycard.common.gui.sx6.Sx6CardEditorWrapper;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.ui.IEditorPart;

/**
 * Class to visually disable the paste button in Safety card IO editor.
 *
 */
public class IsPasteSafetyFunctionAllowed extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args,
      final Object expectedValue) {

    boolean allowPaste = false;
    final IEditorPart activeEditor = GUIUtils.getActiveEditor();
    if ((activeEditor instanceof SafetyCardEditorWrapper)
        || (activeEditor instanceof Sx6CardEditorWrapper)) {
      final IOComponent ioComponent = GEFUtil.getIOComponent();
      // Focus in the project manager gives false even while a safety card editor is active. A
      // missing IOComponent also gives false, so the visibility check is never reached.
      if (ioComponent != null && !GUIUtils.hasProjectManagerFocusControl()) {
        allowPaste = ioComponent.getControl().isVisible();
      }

    }
    return allowPaste;
  }

}
