/*
 * Base for hardware search tasks: subclasses fill the network node created at construction, and
 * getDetectedDevices returns that same node.
 */
package com.dravera.pas.motion.common.logic.terminal.commontasks;

import com.dravera.pas.motion.common.logic.network.NetworkNodeCreator;
import com.dravera.pas.motion.common.logic.terminal.ACommunicationTask;
import com.dravera.pas.motion.common.model.NetworkNode;

public abstract class AFindHWTask extends ACommunicationTask {
  
  protected NetworkNode _motionNetwork = NetworkNodeCreator.createNetworkNode();

  public NetworkNode getDetectedDevices() {
    return _motionNetwork;
  }
}
