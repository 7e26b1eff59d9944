/*
 * Mirror of the left-hand check that inspects the second link of each MappingImpl in the
 * selection. It returns false as soon as such a link is in the PASCONNECT domain, and true for any
 * receiver that is not a list, for an empty list and for lists without MappingImpl.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.logicaladdress.mapping.model.impl.MappingImpl;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

public class CanGoToDatumRightTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {

    if (receiver instanceof List) {

      @SuppressWarnings("unchecked")
      final List<Object> selection = (List<Object>) receiver;

      for (final Object next : selection) {
        if (next instanceof MappingImpl) {
          final MappingImpl mapping = ((MappingImpl) next);
          final Link link = mapping.getTwo();

          // A single PASCONNECT link on the right-hand side blocks the command for the whole
          // selection.
          if (link.getDomain().equals(Link.Domain.PASCONNECT)) {
            return false;
          }
        }
      }
    }

    return true;
  }
}
