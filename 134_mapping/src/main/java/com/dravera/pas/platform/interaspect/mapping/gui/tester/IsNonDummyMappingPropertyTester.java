/*
 * The test goes through a selection list and succeeds on the first element that is not a wrapper
 * or that wraps a mapping which is not a dummy.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Tests if a selection contains a non-dummy {@link BaseMapping mapping} or an element that is no
 * {@link ConnectionNodeWrapper}.
 */
public class IsNonDummyMappingPropertyTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {

    // A receiver that is not a list falls through to true.
    if (receiver instanceof List<?>) {
      for (final Object next : (List<?>) receiver) {
        if (!(next instanceof ConnectionNodeWrapper)) {
          return true;
        }
        // Wrappers whose mapping is null are skipped, so a list holding one wrapper with a dummy
        // mapping and one with a null mapping gives false.
        BaseMapping mapping = ((ConnectionNodeWrapper) next).getMapping();
        if (mapping != null) {
          // The dummy check needs the project that owns the mapping, which the project manager
          // looks up from the mapping itself.
          IPasProject owner = PlatformLogicPlugin.getProjectManager().getPasProject(mapping);
          if (!PASconnectUtils.isDummyMapping(owner, mapping)) {
            return true;
          }
        }
      }
      // Reached by an empty list and by lists whose every element is a wrapper with a dummy or
      // null mapping.
      return false;
    }
    return true;
  }
}
