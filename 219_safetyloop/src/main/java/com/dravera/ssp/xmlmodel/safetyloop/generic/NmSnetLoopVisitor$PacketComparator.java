/*
 * Orders NmSnetLoopVisitor$PacketBase objects by pid: compare casts both arguments to that type
 * and returns the first pid minus the second, cast to int.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Comparator;

public class NmSnetLoopVisitor$PacketComparator implements Comparator
{
  final NmSnetLoopVisitor owner;

   public NmSnetLoopVisitor$PacketComparator(NmSnetLoopVisitor _owner)
  {
    owner = _owner;
  }

  public int compare(final Object _o1, final Object _o2)
  {
    NmSnetLoopVisitor$PacketBase p1 = (NmSnetLoopVisitor$PacketBase) _o1;
    NmSnetLoopVisitor$PacketBase p2 = (NmSnetLoopVisitor$PacketBase)_o2;
    return (int) (p1.pid - p2.pid);
  }
}
