/*
 * Holds what every V1 packet shares: its sort order, name, entries, length, timing values and
 * owner; subclass constructors pass their visitor here first.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

import java.util.Vector;

/**
 * Base packet for the V1 visitor. Name starts empty and entries starts as an empty Vector, so
 * neither is null after construction.
 */
class PacketBase
{
  long order;
  String name;
  Vector entries;
  long length;
  long lastSent;
  long lastRun;
  long offset;
  long cycleTime;
  long timeout;
  final NmSnetV1LoopVisitor owner;

  PacketBase(final NmSnetV1LoopVisitor _owner)
  {
    owner = _owner;
    name = "";
    entries = new Vector();
  }
}
