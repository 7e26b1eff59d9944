package com.dravera.pas.platform.deployment.model;

/**
 * A unit of a project that is deployed to a device, such as a program block. Listeners of the
 * platform are told which deployable units changed their resources.
 */
public interface IDeployableUnit {
}
