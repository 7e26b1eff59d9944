/*
 * Declares boolean checks for a networks container: validate() overall, and one check over its
 * EList of NetworkNode networks.
 */
package com.dravera.pas.motion.common.model.validation;

import com.dravera.pas.motion.common.model.NetworkNode;

import org.eclipse.emf.common.util.EList;

/**
 * A validator interface for {@link com.dravera.pas.motion.common.model.NetworksContainer}.
 */
public interface NetworksContainerValidator {
  boolean validate();

  boolean validateNetworks(EList<NetworkNode> value);
}
