package com.dravera.pas.device.gui.internal.ui.tester;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * This tester is for checking if an object is inside the currently active project.
 * 
 *
 */
public class IsObjectInActiveProjectTester extends PropertyTester{

  /*
   * (non-Javadoc)
   * @see org.eclipse.core.expressions.PropertyTester#test(java.lang.Object, java.lang.String, java.lang.Object[], java.lang.Object)
   */
  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
    // Only PBaseObject receivers are checked and anything else yields false. The property, args
    // and expected value are ignored.
    if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(receiver)) {
      PBaseObject baseObject = (PBaseObject) receiver;
      return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(baseObject);
    }
    return false;
  }

}
