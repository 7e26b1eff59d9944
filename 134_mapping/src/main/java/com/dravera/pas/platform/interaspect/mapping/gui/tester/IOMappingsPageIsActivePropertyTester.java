/*
 * Property tester that is true only when the receiver is a MappingMultiPageEditor whose active
 * page is the first one, at index 0.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;

import org.eclipse.core.expressions.PropertyTester;

public class IOMappingsPageIsActivePropertyTester extends PropertyTester {

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    if (!(receiver instanceof MappingMultiPageEditor)) {
      return false;
    }

    final MappingMultiPageEditor editor = (MappingMultiPageEditor) receiver;

    // Any other page index, including a negative one, gives false.
    if (editor.getActivePage() == 0) {
      return true;
    } else {
      return false;
    }
  }

}
