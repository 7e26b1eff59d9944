package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Comparator;

public class NmSnetV1LoopVisitor$PacketComparator implements Comparator
{
  final NmSnetV1LoopVisitor owner;

   public NmSnetV1LoopVisitor$PacketComparator(NmSnetV1LoopVisitor _owner)
  {
    owner = _owner;
  }

  public int compare(final Object _o1, final Object _o2)
  {
    NmSnetV1LoopVisitor$PacketBase p1 = (NmSnetV1LoopVisitor$PacketBase) _o1;
    NmSnetV1LoopVisitor$PacketBase p2 = (NmSnetV1LoopVisitor$PacketBase)_o2;
    // Orders packets by ascending order value. The long difference is cast to int, so gaps wider
    // than the int range wrap and give the wrong sign.
    return (int) (p1.order - p2.order);
  }
}
