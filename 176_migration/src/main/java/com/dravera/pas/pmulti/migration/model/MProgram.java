/*
 * A page that adds expected sequence numbers and two decoration lists, one for expected loop-backs
 * and one for expected interRes entries.
 */
package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.common.util.EList;

public interface MProgram extends MPage {
    public EList<MExpectedSeqNum> getExpectedSeqNums();

    public EList<MInterfaceDecoration> getExpectedLoopBacks();

    public EList<MInterfaceDecoration> getExpectedInterRes();
}
