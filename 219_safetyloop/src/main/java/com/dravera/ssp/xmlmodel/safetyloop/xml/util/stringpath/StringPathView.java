/*
 * Read-only access to an ordered path of string segments, indexed from zero.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath;

public interface StringPathView {
    boolean matches(StringPathView other);
    int getSize();
    String getSegment(int index);
}
