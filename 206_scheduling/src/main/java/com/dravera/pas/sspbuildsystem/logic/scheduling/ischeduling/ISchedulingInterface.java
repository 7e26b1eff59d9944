/*
 * Declares the single entry point for running a scheduling algorithm over a network runtime, with
 * a build context and a flag requesting a mock implementation.
 */
package com.dravera.pas.sspbuildsystem.logic.scheduling.ischeduling;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;

// Interface for the scheduling algorithm implementation.

public interface ISchedulingInterface {

    public void executeSchedulingAlgorithm(NetworkRuntime networkRuntime, BuildContext<IMappingRegistry> buildContext, boolean mockImplementation);

}
