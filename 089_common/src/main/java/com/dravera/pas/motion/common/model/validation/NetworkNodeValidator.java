/*
 * Boolean checks for a network node: validate() overall, its parent and its child NetworkNode
 * values, which link nodes into a hierarchy, and the MotionDevice it holds.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.NetworkNode}.
 */
public interface NetworkNodeValidator {
  boolean validate();

  boolean validateParent(NetworkNode value);
  boolean validateChildNetworkNodes(EList<NetworkNode> value);
  boolean validateDevice(MotionDevice value);
}
