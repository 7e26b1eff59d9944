/*
 * Lists a device's deployment targets by converting it to its concrete device model and offering
 * each of its resources as a target.
 */
package com.dravera.pas.device.services.finddeployabletargets.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.services.core.logic.interfaces.IFindPASDeployableTargets;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;

public class FindDeployableTargets implements IFindPASDeployableTargets {

    @Override
    public ArrayList<IMExecution> getDeployableTargets(ISSPDevice device) {

        // The cast requires the conversion to return a Device; any other type fails here with a
        // ClassCastException.
        Device actualDevice = (Device) device.convertToIPASDevice();
        ArrayList<IMExecution> deployableTargets = new ArrayList<IMExecution>();

        // * Find all existing resources
        for (Resource res : actualDevice.getResources()){
             // * Add every resource as a possible deployment target.
            deployableTargets.add(res);
        }
        // A device with no resources yields an empty list, not null, and each call returns a new
        // list.
        return deployableTargets;
    }
}
