/*
 * Decides whether an interface is deployed by looking its name up in the set of deployed interface
 * names held statically by MultiFlatteningConverter.
 */
package com.dravera.pas.pmulti.codegen.converters;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IDeploymentService;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

public class DeploymentService implements IDeploymentService {

    public boolean isInterfaceDeployed(Map<IMInterface, Boolean> deployedCache, IPasProject project, IMInterface imInterface) {
        // Only ICM interfaces can count as deployed; any other kind yields false. The cache and
        // project arguments are not read.
        if (imInterface instanceof ICMInterface) {
            boolean isDeployed = MultiFlatteningConverter._deployedInterfaces.contains(imInterface.getInterfaceName());
            return isDeployed;
        }
        return false;
    }
}
