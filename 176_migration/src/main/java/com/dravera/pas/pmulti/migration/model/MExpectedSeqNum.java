/*
 * Holds an execution sequence number kept as a string, an end-block flag, an instance path, and a
 * list of interface decorations attached to this entry.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MExpectedSeqNum extends EObject {
    public String getExeSeqNum();

    public void setExeSeqNum(String value);

    public boolean isEndBlock();

    public void setEndBlock(boolean value);

    public EList<MInterfaceDecoration> getInterfaces();

    public String getInstancePath();

    public void setInstancePath(String value);
}
