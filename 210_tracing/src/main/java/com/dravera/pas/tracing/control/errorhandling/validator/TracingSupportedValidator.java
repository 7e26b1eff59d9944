package com.dravera.pas.tracing.control.errorhandling.validator;

import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.tracing.control.errorhandling.TRError;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRVariable;

import java.util.HashSet;
import java.util.Set;

/**
 * This validator inspects every variable in the tracing rule and flags an error if any of the variables
 * are deployed on a resource that does not support tracing 
 */
public class TracingSupportedValidator extends TRStopConditionValidationBlocker
{
    /**
     * Device names already checked in this run, so each device gets at most one unsupported-device
     * error however many variables sit on it.
     */
    private Set<String> _checkedDevices=new HashSet<String>();

    @Override
    public void resetTransientContext()
    {
        // Cleared per rule so a device is checked again, and its error raised again, for every
        // rule.
        _checkedDevices.clear();
        super.resetTransientContext();
    }
    
    @Override
    public TRObject caseTRVariable(TRVariable variable)
    {
        createErrorIfRequired(variable, variable.getVarLink());
        return variable;
    }
    
    @Override 
    public TRObject caseTROperand(TROperand operand)
    {
        if (!shouldStopConditionBeValidated())
            return super.caseTROperand(operand);
        
        if (operand.getOperand()!=null && !operand.getOperand().isEmpty())
        {
            Link varLink = new Link(operand.getOperand());
            if(varLink.getDomain()!=null && varLink.getDomain().equals(Link.Domain.IEC1131))
            {
                // Only IEC1131-domain operands are resolved; other operands have no deployment
                // resource.
                createErrorIfRequired(operand, new Link(operand.getOperand()));
            }
        }
        
        return super.caseTROperand(operand);
    }


    /**
     * Determines if a new error has to be generated and creates the error
     * @param trObject TRObject (operand or variable)
     * @param link link of the variable to resolve
     */
    private void createErrorIfRequired(TRObject trObject, Link link)
    {
        //Verify the device on which we are linked to supports tracing
        PLCResource resource = DeploymentUtilities.getResource(getPasProject(), link);
        // A variable with no resource is skipped here; the not-deployed case is reported by the
        // deployment validator.
        if (resource!=null)
        {
            String device = resource.getDevice().getName();
            if (!_checkedDevices.contains(device))
            {
                if (!doesDeviceSupportTracing(getPasProject(), device))
                {
                    TRError error = new TRError(trObject.getId(), link, new TRErrorDetail(TRErrorCode.ERROR_UNSUPPORTED_DEPLOYMENT));
                    error.populateDefaultErrorMessage(new String[]{device});
                    addError(error);
                }
                
            }
            // The device is recorded whether it passed or failed, so later variables on it are
            // neither rechecked nor reported.
            _checkedDevices.add(device);
        }
    }
    
    /**
     * Checks that a device supports tracing
     * @param currentProject project containing the device
     * @param deviceName name of the device
     * @return true if the device supports variable tracing
     */
    public static boolean doesDeviceSupportTracing(IPasProject currentProject, String deviceName)
    {
        ISSPDevice sspDevice = ((ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class)).getSSPDevice(currentProject,  deviceName);
        IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        // Support depends on the device's order number and release cycle number, not on its name.
        return ddfService.isVariableTracingSupported(sspDevice.getOrderNo(), sspDevice.getReleaseCycleNumber());
    }

}
