package com.dravera.pas.platform.deployment2.logic.crossReference;

/**
 *   This interface should be implemented by the project which wants to use the 
 *   cross reference utilities, provided by {@link DeploymentCrossReferenceUtilities}
 */
public interface IDeploymentCrossReferenceDataProvider 
{
} // interface IDeploymentCrossReferenceDataProvider
