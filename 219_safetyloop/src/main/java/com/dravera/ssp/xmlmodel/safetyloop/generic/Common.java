/*
 * Holds a label, counters, and start, end and cycle times tied to one owning visitor; the numbers
 * start at 0.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

/**
 * Shared timing record for the V1 visitor. Only label is given a non-null default.
 */
class Common
{
  String label;
  long ticks;
  long startTime;
  long endTime;
  long count;
  long cycleTime;
  final NmSnetV1LoopVisitor owner;

  Common(final NmSnetV1LoopVisitor _owner)
  {
    owner = _owner;
    label = "";
  }
}
