/*
 * Resolves links in the Modbus sub-domain of a device. resolve turns a link into an interface
 * object, getDisplayableFormat turns a link into text, and getLinkFromDisplayableFormat turns text
 * back into a link. resolvePartialLink builds links from Modbus model objects. For generated-name
 * formats, display text first resolves the link back to an interface through
 * ModbusGetLinkForIMInterface and uses that interface's namespace name. Only if that yields
 * nothing is the text rebuilt from the raw link elements. That rebuild reads the device name at
 * index 1, the connection at 3, the function or register range at 4, Send/Receive at 5 and data at
 * 6, which is the order resolvePartialLink adds them after the domain.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.ISubDeviceDomainLinkResolver;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusCodeUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class ModbusIInterfaceLinkResolver implements ISubDeviceDomainLinkResolver {

    /**
     * Returns a generic resolution error when the tuple has no device or when no interface is
     * found. Otherwise it pairs the full link with the resolved interface.
     */
    public LinkResult resolve(IPasProject project, final DeviceDomainLogAddrTuple deviceToContent){
        if(deviceToContent.getDevice() == null)
            return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
        IMInterface resolvedObject = ModbusLinkResolver.resolveLinkToIMInterface(project,
                deviceToContent.getDevice(), 
                deviceToContent.getDomainLink());
        if (resolvedObject == null){
            return DeviceLinkResolverUtils.generateGenericLinkResolutionError(project, deviceToContent.getFullLink());
        }
        return new LinkResult(deviceToContent.getFullLink(), resolvedObject);
    }
    
    public String getDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat displayFormat, DeviceDomainLogAddrTuple deviceToContent)
    {
        Link fullLink = deviceToContent.getFullLink();
        // Generation and user-program formats go through interface resolution. Every other format,
        // including the default case, gets the link's plain string form.
        switch (displayFormat){
            case GEN_NAMESPACE_NAME:
            case GEN_NAMESPACE_NAME_NO_PROJ:
            case USER_PRG:
                return getDisplayableFormatGen(project, displayFormat, deviceToContent);
            case USER_READABLE_UNRESOLVED_LINK:
            case CONSISTENT_LANG_INDEPENDENT:
                // FIXME: just take a shortcut for now, later should implement this for readability
                return fullLink.toString();
            default:
                return fullLink.toString();
        }
    }

    private String getDisplayableFormatGen(IPasProject project, ILinkResolver.DisplayFormat displayFormat, DeviceDomainLogAddrTuple deviceToContent)
    {
        // The full link is parsed again here, not taken from the tuple's parts. A wrapper is
        // unwrapped so that the namespace name comes from the underlying variable.
        IMInterface inter = new ModbusGetLinkForIMInterface().getIMInterface(project, deviceToContent.getFullLink());
        if (inter instanceof ModbusAbsVarWrapper)
        	inter = ((ModbusAbsVarWrapper)inter).unWrapVariable();
        
        StringBuilder builder = new StringBuilder();
        // Fallback used when the link does not resolve to an interface: the text is assembled from
        // the link elements alone.
        if(inter == null)
            {
              Link[] elements = deviceToContent.getFullLink().getElements();
                     formulateStringFromElements(builder, elements);
              }
       
        else
        {
            builder.append(ModbusNameSpaceUtils.getGeneralNamespaceName(inter));
            
        }
        return builder.toString();
    }

    /**
     * Links with fewer than 5 elements append nothing, so the caller returns an empty string.
     * Otherwise the text starts with the device instance and a dot, and the type of element 3
     * picks one of three layouts: raw, TCP client or server table.
     */
    private void formulateStringFromElements(StringBuilder builder, Link[] elements)
    {
        //For Client and Raw - Domain address must be 5 elements
        if(elements.length >= 5){

            builder.append(elements[1].getInstance());
            builder.append("."); //$NON-NLS-1$
            // Any type beginning with raw takes the raw layout. Only the exact tcpclient type
            // takes the client layout, and every other type is read as a server-table address.
            if(elements[3].getType().startsWith(IModbusLinkConstants.RAW)){
                buildDisplayFormatforRaw(builder, elements);
            }
            else if (elements[3].getType().equals(IModbusLinkConstants.MODBUS_TCP_CLIENT)){
                buildDisplayFormatforTcpClient(builder, elements);
            }
            else {
            	// Server table address
                String serverRangeText = elements[4].getInstance();
                // we need to check the input address
                ModbusRegisterRanges serverRange = ModbusRegisterRanges.getByName(serverRangeText);
                // An unknown register range name gives device text followed by "?", e.g. "Dev.?",
                // and stops there.
                if (serverRange == null){
                    builder.append("?"); //$NON-NLS-1$
                    return;
                }
                String codex = ModbusCodeUtils.getModbusRegisterCodex(serverRange);
                String display = ModbusCodeUtils.getModbusRegisterUserView(serverRange);
                // Exactly 7 elements give the indexed form, e.g.
                // "Dev.Modbus.Server.<view>.<codex>[<element 6 instance>]". Any other length from
                // 5 up gives only "Dev.Modbus.Server.<view>".
                if(elements.length == 7){
                    builder.append(IModbusLinkConstants.MODBUS).append(".").append("Server"); //$NON-NLS-1$ //$NON-NLS-2$
		    builder.append(".").append(display); //$NON-NLS-1$
		    builder.append(".").append(codex); //$NON-NLS-1$
		    builder.append("["); //$NON-NLS-1$
		    builder.append(elements[6].getInstance()).append("]"); //$NON-NLS-1$
                }
                else {
                    builder.append(IModbusLinkConstants.MODBUS).append(".").append("Server"); //$NON-NLS-1$ //$NON-NLS-2$
                    builder.append(".").append(display); //$NON-NLS-1$
                }

            }
        }
    }
    
    /**
     * Example: 7 elements, connection "C1", element 5 "Receive", function READ_HOLDING_REGISTERS4X
     * gives "Modbus.Client.C1.Receive.4x[?]" after the device prefix.
     */
    private void buildDisplayFormatforTcpClient(StringBuilder builder, Link[] elements){
        builder.append(IModbusLinkConstants.MODBUS);
        builder.append(".")  .append(IModbusLinkConstants.CLIENT); //$NON-NLS-1$
        builder.append(".").append(elements[3].getInstance()); //$NON-NLS-1$
        builder.append(".");
        if(elements.length >= 6){
            builder.append(elements[5].getInstance());
            if(elements.length >= 7){
                builder.append(".");
                // The function name comes from element 4, and its register digit is followed by
                // "x[?]". An unknown name yields "-1x[?]".
                builder.append(extractFuncionCodeNumber(elements[4].getInstance()));
                builder.append("x[?]");
                
            }
        }
    }
    
    private void buildDisplayFormatforRaw(StringBuilder builder, Link[] elements){
        
        // Only rawudp and rawtcp get a protocol prefix (UDP or TCP); the connection name from
        // element 3 follows.
        if(elements[3].getType().equals(IModbusLinkConstants.RAW_UDP))
            builder.append(IModbusLinkConstants.UDP);
        else if(elements[3].getType().equals(IModbusLinkConstants.RAW_TCP))
            builder.append(IModbusLinkConstants.TCP);
        builder.append(".").append(elements[3].getInstance()); //$NON-NLS-1$
        builder.append(".");
        if(elements.length >= 6){
            builder.append(elements[5].getInstance());
            if(elements.length >= 7){
                builder.append(".");
                // The first character of element 6's type is kept and the rest is lower-cased, so
                // a type "INT" becomes "Int", giving e.g. "Dev.TCP.C1.Send.Int[?]".
                String type = elements[6].getType().substring(0,1) + elements[6].getType().substring(1).toLowerCase();
                builder.append(type);
                builder.append("[?]");
            }
        }
    
    }
    
    /**
     * Maps a function code name to the number of its register range, or -1 if unknown.
     */
    private int extractFuncionCodeNumber(String functionCode)
    {
        // A null lookup and any code not listed both give -1. Coil codes map to 0, discrete inputs
        // to 1, input registers to 3, and holding register read, write and read-write codes to 4.
        ModbusFunctionCodes mfc = ModbusFunctionCodes.get(functionCode);
        if (mfc != null){
            switch (mfc) {
                case READ_COILS0X:
                case WRITE_SINGLE_COIL0X:
                case WRITE_MULTIPLE_COILS0X:
                    return 0;
                case READ_DISCRETE_INPUTS1X:
                    return 1;
                case READ_INPUT_REGISTERS3X:
                    return 3;
                case READ_HOLDING_REGISTERS4X:
                case WRITE_SINGLE_REGISTER4X:
                case WRITE_MULTIPLE_REGISTERS4X:
                case READ_WRITE_MULTIPLE_REGISTERS4X:
                    return 4;
                default:
                    return -1;
            }
        }
        else
            return -1;
    }

    public Link getLinkFromDisplayableFormat(IPasProject project, ILinkResolver.DisplayFormat displayFormat, String io)
    {  
            // Generation and user-program text is parsed by ModbusNamespaceToLinkResolver and test
            // text by ModbusSspidToLinkResolver. Any other format returns null.
            switch (displayFormat) {
            case GEN_NAMESPACE_NAME:
            case GEN_NAMESPACE_NAME_NO_PROJ:
            case USER_PRG:
                return ModbusNamespaceToLinkResolver.doConvert(project, io);
            case PASSERVER_TEST:
                return new ModbusSspidToLinkResolver().convert(project, io);
            default:
                break;
            }
            return null;
    }

    /**
     * Identifies this resolver as the handler for the MODBUS sub-domain of device links.
     */
    public Link.Domain getSubDomain() {return Link.Domain.MODBUS;}

    /**
     * Each branch walks up the eContainer chain to the ModbusConfiguration and then to its Device.
     * It then builds a link of the DEVICE domain, the device name and a Modbus element, and adds
     * branch-specific elements. A missing container or device, or an unhandled class, returns a
     * DeviceLinkResult carrying a message instead of a link.
     */
    public DeviceLinkResult resolvePartialLink(Object o) {
    	
    	Device device = null;
        if (o instanceof ModbusConfiguration) {
    		ModbusConfiguration modbusConf = (ModbusConfiguration) o;     
	        device = ModbusModelUtils.getDevice(modbusConf);
	        if(device == null) {
		        return new  DeviceLinkResult("Could not determine the Device at this point in time!?");    	
		    }
	        
	        Link deviceLink;
	        LinkBuilder deviceLinkBuilder = new LinkBuilder();
	        deviceLinkBuilder.addDomain(Link.Domain.DEVICE);
	        deviceLinkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass() );
	        // The Modbus link class is used as both the instance and the type of this element.
	        deviceLinkBuilder.add(Link.Domain.MODBUS.getLinkClass(), Link.Domain.MODBUS.getLinkClass());
	        deviceLink = deviceLinkBuilder.toLink();
	        return new DeviceLinkResult(deviceLink, o);
    	}
        // a specific Modbus Server
        else if (o instanceof ModbusServerRange) {
        	ModbusServerRange modbusServer = (ModbusServerRange) o;
        	// The casts require a server range to sit directly in a server table, and that table
        	// directly in a configuration; any other parent throws ClassCastException.
        	ModbusServerTable modbusServerTable = (ModbusServerTable) modbusServer.eContainer();
        	if(modbusServerTable == null) {
            		return new  DeviceLinkResult("Could not determine the ServerTable at this point in time!?");    	
        	}
 
        	ModbusConfiguration modbusConf = (ModbusConfiguration) modbusServerTable.eContainer();
        	if(modbusConf == null) {
        		return new  DeviceLinkResult("Could not determine the ModbusConfiguration at this point in time!?");    	
    		}
            device = ModbusModelUtils.getDevice(modbusConf);
            if(device == null) {
                    return new  DeviceLinkResult("Could not determine the Device at this point in time!?");    	
                }
            
            Link deviceLink;
            LinkBuilder deviceLinkBuilder = new LinkBuilder();
            deviceLinkBuilder.addDomain(Link.Domain.DEVICE);
            deviceLinkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass() );
            deviceLinkBuilder.add(Link.Domain.MODBUS.getLinkClass(), Link.Domain.MODBUS.getLinkClass());
            // The range name is added twice, as a servertable element and as a function element.
            // The display code reads the second one (element 4) as the register range name.
            String function_code_type = modbusServer.getName();
		    deviceLinkBuilder.add(function_code_type, IModbusLinkConstants.MODBUS_SERVER_TABLE);
		    deviceLinkBuilder.add(function_code_type, IModbusLinkConstants.FUNCTION);
            deviceLink = deviceLinkBuilder.toLink();
            return new DeviceLinkResult(deviceLink, o);
        } 
        // a specific Modbus Connection
        else if(o instanceof Connection){
        	Connection connection = (Connection) o;
        	ModbusConfiguration modbusConf = (ModbusConfiguration) connection.eContainer();
        	if(modbusConf == null) {
        		return new  DeviceLinkResult("Could not determine the ModbusConfiguration at this point in time!?");    	
    		}
        	device = ModbusModelUtils.getDevice(modbusConf);
	        if(device == null) {
		        return new  DeviceLinkResult("Could not determine the Device at this point in time!?");    	
		    }
	        Link deviceLink ;
		    LinkBuilder deviceLinkBuilder = new LinkBuilder();
		    deviceLinkBuilder.addDomain(Link.Domain.DEVICE);
		    deviceLinkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass() );
		    deviceLinkBuilder.add(Link.Domain.MODBUS.getLinkClass(), Link.Domain.MODBUS.getLinkClass());
		    // The connection subtype selects the element type: rawudp, rawtcp or tcpclient. A
		    // Connection of any other subtype gets no connection element.
		    if (connection instanceof UDPConnection){
		        deviceLinkBuilder.add(connection.getConnectionName(), IModbusLinkConstants.RAW_UDP);
		    }
		    else if(connection instanceof TCPConnection){
		        deviceLinkBuilder.add(connection.getConnectionName(), IModbusLinkConstants.RAW_TCP);
		    }
		    else if(connection instanceof ModbusConnection){
		    	deviceLinkBuilder.add(connection.getConnectionName(), IModbusLinkConstants.MODBUS_TCP_CLIENT);
		    }
		    deviceLink = deviceLinkBuilder.toLink();
		    return new DeviceLinkResult(deviceLink, o);
        }
        // a specific Modbus Data
        else if(o instanceof ModbusDataAccess){
        	ModbusDataAccess dataAccess = (ModbusDataAccess) o;
        	// Inputs become Receive and outputs Send; ModbusLinkOracle later reads this element
        	// back to tell consumption from production.
        	String send_recieve = dataAccess.isInput() ? IModbusLinkConstants.RECEIVE :IModbusLinkConstants.SEND;
        	// The datatype is assumed to be an array type; its array type string becomes the type
        	// of the final element.
        	IfaceDataTypeArray dataType = (IfaceDataTypeArray) dataAccess.getDatatype();
		    String s = DatatypeUtilities.getArrayTypeStringForLink(dataType);

		    
		    Connection connection = null;
		    
		    // A data access may sit directly under its connection or one level deeper; any deeper
		    // nesting is reported as an unresolved connection.
		    if(dataAccess.eContainer() instanceof Connection) {
		        connection = (Connection) dataAccess.eContainer();
		    }
		    else if(dataAccess.eContainer().eContainer() instanceof Connection) {
		        connection = (Connection) dataAccess.eContainer().eContainer();
		    }
		    else {
		        return new  DeviceLinkResult("Could not determine the connection at this point in time!?");
		    }
		    ModbusConfiguration modbusConf = null;
		    modbusConf = (ModbusConfiguration) connection.eContainer();
		    if (modbusConf == null){
		        return new  DeviceLinkResult("Could not determine the ModbusConfiguration at this point in time!?");    
		    }
		    device = ModbusModelUtils.getDevice(modbusConf);
                    if(device == null) {
                        return new  DeviceLinkResult("Could not determine the Device at this point in time!?");    	
                    }
                    Link deviceLink;
                    LinkBuilder deviceLinkBuilder = new LinkBuilder();
                    deviceLinkBuilder.addDomain(Link.Domain.DEVICE);
                    deviceLinkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass() );
                    deviceLinkBuilder.add(Link.Domain.MODBUS.getLinkClass(), Link.Domain.MODBUS.getLinkClass());
                    			// Raw connections add their communication type name as the
                    			// function element. A client connection adds the function code
                    			// from its client settings.
                    			if (connection instanceof UDPConnection){
                    			    UDPConnection udpConnection = (UDPConnection) connection;
                    			    deviceLinkBuilder.add(udpConnection.getConnectionName(), IModbusLinkConstants.RAW_UDP);
                    		        deviceLinkBuilder.add(udpConnection.getCommunicationType().getName(), IModbusLinkConstants.FUNCTION);
                    		    }
                    		    else if(connection instanceof TCPConnection){
                    		        TCPConnection tcpConnection = (TCPConnection) connection;
                    		        deviceLinkBuilder.add(connection.getConnectionName(), IModbusLinkConstants.RAW_TCP);
                    		        deviceLinkBuilder.add(tcpConnection.getCommunicationType().getName(), IModbusLinkConstants.FUNCTION);
                    		    }
		    			else if(connection instanceof ModbusConnection){
                    		       ModbusConnection mbConnection = (ModbusConnection) connection;
                    		       deviceLinkBuilder.add(connection.getConnectionName(), IModbusLinkConstants.MODBUS_TCP_CLIENT);
                    		       String function = mbConnection.getModbusClientSettings().getFunctionCode().getName();
                    		       deviceLinkBuilder.add(function, IModbusLinkConstants.FUNCTION);
                    		   }
		    			// The final element's instance is Send or Receive, and its type is the
		    			// array type string computed above.
		    			deviceLinkBuilder.add(send_recieve, s);
                    		   deviceLink = deviceLinkBuilder.toLink();
                    return new DeviceLinkResult(deviceLink, o);		    
        }
    	return new  DeviceLinkResult("No case for - " + o.getClass().getName());
    }


}
