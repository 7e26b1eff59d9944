/*
 * Property tester that is true only when the receiver is a ConnectionNodeWrapper whose opposite
 * link lies in the PASCONNECT domain.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.tester;

import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.expressions.PropertyTester;

public class IsLinkPASconnectReservedTester extends PropertyTester {

  @Override
  public boolean test(final Object receiver, final String property, final Object[] args, final Object expectedValue) {

    if (receiver instanceof ConnectionNodeWrapper) {
      final ConnectionNodeWrapper cnw = (ConnectionNodeWrapper) receiver;

      // The opposite link is used without a null check, so the wrapper must always provide one.
      final Link oppositeLink = cnw.getOppositeLink();

      if (oppositeLink.getDomain().equals(Link.Domain.PASCONNECT)) {
        return true;
      }
    }

    return false;
  }
}
