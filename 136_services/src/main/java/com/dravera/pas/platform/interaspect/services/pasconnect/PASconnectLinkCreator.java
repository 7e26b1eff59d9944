/*
 * Builds links in the PASCONNECT domain and maps between such links and interface objects.
 * createPASconnectLink makes a one-instance link from an execution name,
 * createPasConnectMappingLink encodes a device PDO element into the instance name, getLink reads
 * the link a PASconnectDomainObject already holds, and getIMInterface hands the reverse lookup to
 * LinkResolverService.
 */
package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

public class PASconnectLinkCreator implements IGetLinkForIMInterface {

    public Link createPASconnectLink(String variableExecName) {
        LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.PASCONNECT);

        linkBuilder.addInstance(variableExecName);

        return linkBuilder.toLink();
    }

    public Link createPasConnectMappingLink(String deviceName, Pdo_1_3 snpPdo, int elementIndex) {
        LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.PASCONNECT);
        // The instance name is device_direction_pid_index with a pasConnectMapping_ prefix; for
        // example device D1, direction literal L, PID 5 and index 2 give
        // pasConnectMapping_D1_L_5_2.
        StringBuilder builder = new StringBuilder();
        builder.append(deviceName);
        builder.append("_");
        builder.append(snpPdo.getPdoDirection().getLiteral());
        builder.append("_");
        builder.append(snpPdo.getPid());
        builder.append("_");
        builder.append(elementIndex);

        linkBuilder.addInstance("pasConnectMapping_" + builder.toString());
        return linkBuilder.toLink();
    }

    @Override
    public Link getLink(IPasProject project, IMInterface imInterface) {
        // Any other interface type yields null.
        if (imInterface instanceof PASconnectDomainObject) {
            PASconnectDomainObject pasConnectVar = (PASconnectDomainObject) imInterface;
            return pasConnectVar.getLink();
        }
        return null;
    }

    @Override
    public IMInterface getIMInterface(IPasProject project, Link link) {
        // Resolution and its error messages come from the shared resolver service; only the
        // resolved interface is passed back.
        LinkResolverService service = LinkResolverService.getInstance();
        LinkResult result = service.resolve(project, link);
        return result.getInterface();
    }

}
