/*
 * Event that carries old/new pairs for items whose id changed, for one project and link domain.
 * After the superclass has checked the domain, a null list is rejected with
 * IllegalArgumentException.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.event;

import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

/**
 * Event for signaling that some items have changed id.
 */
public class ObjectsRefactoredEvent extends LinkEvent
{

  private List<OldNewPair> oldNewPairs;

  public ObjectsRefactoredEvent(String type, IPasProject project, Link.Domain domain, List<OldNewPair> oldNewPairs)
  {
    super(type, project, domain);
    if (oldNewPairs == null)
    {
      throw new IllegalArgumentException("oldNewPairs cannot be null");
    }
    // The list reference is kept as given, not copied, so the event and whoever created it share
    // the same list.
    this.oldNewPairs = oldNewPairs;
  }

  public List<OldNewPair> getOldNewPairs()
  {
    return oldNewPairs;
  }

  public void setOldNewPairs(List<OldNewPair> oldNewPairs)
  {
    this.oldNewPairs = oldNewPairs;
  }
}
