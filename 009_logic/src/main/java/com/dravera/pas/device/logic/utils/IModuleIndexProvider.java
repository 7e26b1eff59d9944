/*
 * Supplies a capability number and rebuilds cached data for one project device.
 */
package com.dravera.pas.device.logic.utils;

public interface IModuleIndexProvider
{
    int getCapability();

    void rebuildCache(String projectName, String devName);
}
