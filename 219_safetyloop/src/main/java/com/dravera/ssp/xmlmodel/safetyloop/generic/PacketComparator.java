/*
 * Sorts PacketBase objects by their order field, e.g. orders 3 and 7 give -4, so 3 comes first;
 * any other object type fails the cast with a ClassCastException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Comparator;

public class PacketComparator implements Comparator
{
  final NmSnetV1LoopVisitor owner;

   public PacketComparator(NmSnetV1LoopVisitor _owner)
  {
    owner = _owner;
  }

  public int compare(final Object _o1, final Object _o2)
  {
    PacketBase p1 = (PacketBase) _o1;
    PacketBase p2 = (PacketBase)_o2;
    // Orders packets by ascending order value. The long difference is cast to int, so gaps wider
    // than the int range wrap and give the wrong sign.
    return (int) (p1.order - p2.order);
  }
}
