package com.dravera.pas.platform.deployment2.logic.validation;

/**
 * Contributes deployment validation markers through the marker provider context.
 */
public interface IDeploymentProblemProvider {
	
	/**
	 * Extension point id under which implementations of this interface are registered.
	 */
	public static final String PROVIDER_EXT_PT = "com.dravera.pas.platform.deployment.deploymentProblemProvider";
	
	/**
	 * Calculates the problem markers. 
	 * They can be created by {@link IMarkerProviderContext#createProblemMarker}. 
	 * 
	 * @param context the marker provider context.
	 */
	void calculateProblemMarkers(IMarkerProviderContext context);
	
	/**
	 * Calculates the build markers. 
	 * 
	 * @param context the marker provider context.
	 */
	void calculateBuildMarkers(IMarkerProviderContext context);
}
