/*
 * Enables paste only when a current SWT display exists, the all-mappings view can be found, and
 * the clipboard holds non-empty text; the receiver, property, arguments and expected value are
 * ignored.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings.propertytesters;

import com.dravera.pas.platform.interaspect.mapping.gui.allmappings.AllMappingsView;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;

/**
 * Property tester for the AllMappingsView.
 */
public class AllMappingsViewPastePropertyTester extends PropertyTester {

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    boolean result = false;
    Display display = Display.getCurrent();

    if ((display != null) && (AllMappingsView.find() != null)) {
      Clipboard clipboard = new Clipboard(display);
      Object contents = clipboard.getContents(TextTransfer.getInstance());
      result = (contents != null) && !contents.toString().isEmpty();
      // The clipboard is created for each test and disposed right after reading, so its native
      // resources are released.
      clipboard.dispose();
    }

    return result;
  }
}
