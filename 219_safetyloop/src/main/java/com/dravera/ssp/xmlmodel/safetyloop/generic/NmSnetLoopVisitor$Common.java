/*
 * Holds the cycle, safe-ID, project, timeout-tolerance and receive-threshold settings that
 * NmSnetLoopVisitor reads once and shares across packet builders.
 */
package com.dravera.ssp.xmlmodel.safetyloop.generic;

class NmSnetLoopVisitor$Common {
    long baseCycleTime;

    long safeId;

    String projectId;

    long timeoutTolerance;

    long receiveThreshold;

    final NmSnetLoopVisitor visitor;

    NmSnetLoopVisitor$Common(NmSnetLoopVisitor visitor) {
        this.visitor = visitor;
        projectId = "";
    }
}
