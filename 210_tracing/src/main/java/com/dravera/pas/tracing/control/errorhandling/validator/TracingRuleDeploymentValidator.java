package com.dravera.pas.tracing.control.errorhandling.validator;

import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.errorhandling.TRError;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRStartCondition;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TRVariable;

import java.util.HashSet;
import java.util.Set;

/**
 * This validator inspects every variable in the tracing rule and flags an error if the variable is not mapped
 * to the same Task as the master variable (specified in the start condition)<br></br>
 * If the variable (linked to a global variable) is deployed on several tasks, an error will also be flagged making
 * it impossible for the tracing rule to ever work
 */
public class TracingRuleDeploymentValidator extends TRStopConditionValidationBlocker
{
    /**
     * The master task stays null when the start operand is empty or its global is deployed on zero
     * or several tasks; createErrorIfRequired then skips the same-task check.
     */
    private Task _masterTask; //Task of the deployment of the master variable
    private Link _masterLink; //Link of the master variable

    @Override
    public void resetTransientContext()
    {
        // Both master fields must be cleared per rule, or a previous rule's master task would be
        // compared against this rule's variables.
        _masterLink=null;
        _masterTask=null;
        super.resetTransientContext();
    }
    
    /**
     * if we have a variable then we ensure it is deployed on the same task as the master variable
     */
    @Override
    public TRObject caseTRVariable(TRVariable variable)
    {
        createErrorIfRequired(variable, variable.getVarLink());
        return variable;
    }
    
    
    /**
     * Populate the Master Task
     */
    @Override
    public TRObject caseTRStartCondition(TRStartCondition startCond)
    {
        // Only the first comparison's left operand is taken as the master; other comparisons in
        // the start condition never set it.
        TROperand leftHandOperand =startCond.getFirstTRComparison().getLeftHandOperand();
        if (leftHandOperand.getOperand() != null && !leftHandOperand.getOperand().isEmpty()) 
        {
            _masterLink = new Link(startCond.getFirstTRComparison().getLeftHandOperand().getOperand());
            
            if(LogicUtils.isLinkToGlobalVar(_masterLink))
            {
                //Global Var Link. So we need to resolve it
                String globalVarname = _masterLink.removeDomain().removeHead().getHead().getInstance();
                Set<Task> gtasks = DeploymentUtilities.findTasksForGlobal(getPasProject(), globalVarname);
                // With zero deployments no error is raised here and the master task stays unset.
                if (gtasks.size()==1)
                {
                    _masterTask=gtasks.iterator().next();
                }
                else if(gtasks.size()>1)
                {
                    //Master is global with more than one deployment. So flag an error
                    TRError error =  new TRError(leftHandOperand.getId(), _masterLink, new TRErrorDetail(TRErrorCode.ERROR_DEPLOYMENT_GLOBAL));
                    error.populateDefaultErrorMessage(new String[]{LinkResolverService.getInstance().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, _masterLink)});
                    addError(error);
                }
            }
            else
            {
                _masterTask=DeploymentUtilities.findTask(getPasProject(), _masterLink);
            }
        }
        
        // The master is set before the parent call, so operands visited below the start condition
        // already compare against it.
        return super.caseTRStartCondition(startCond);
    }

    @Override
    public TRObject caseTRStopCondition(TRStopCondition stopCond)
    {
        // The parent call runs first so its verdict, read by shouldStopConditionBeValidated, is
        // current for this stop condition.
        super.caseTRStopCondition(stopCond);
        if (!shouldStopConditionBeValidated())
            return stopCond;
        
        TROperand leftHandOperand =stopCond.getFirstTRComparison().getLeftHandOperand();
        if (leftHandOperand.getOperand() != null && !leftHandOperand.getOperand().isEmpty()) 
        {
            // Unlike the start condition, the stop operand sets no task; only its global with
            // several deployments is flagged, with its own error code.
            Link stopLink = new Link(stopCond.getFirstTRComparison().getLeftHandOperand().getOperand());
            if(LogicUtils.isLinkToGlobalVar(stopLink))
            {
                //Global Var Link. So we need to resolve it
                String globalVarname = stopLink.removeDomain().removeHead().getHead().getInstance();
                Set<Task> gtasks = DeploymentUtilities.findTasksForGlobal(getPasProject(), globalVarname);
                if(gtasks.size()>1)
                {
                    //Global has more than one deployment. So flag an error
                    TRError error =  new TRError(leftHandOperand.getId(), stopLink, new TRErrorDetail(TRErrorCode.ERROR_DEPLOYMENT_GLOBAL_STOP));
                    error.populateDefaultErrorMessage(new String[]{LinkResolverService.getInstance().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, stopLink)});
                    addError(error);
                }
            }
        }
        
        return stopCond;
    }
    
    
    @Override 
    public TRObject caseTROperand(TROperand operand)
    {
        if (!shouldStopConditionBeValidated())
            return super.caseTROperand(operand);
        
        if (operand.getOperand()!=null && !operand.getOperand().isEmpty())
        {
            Link varLink = new Link(operand.getOperand());
            // Only operands in the IEC1131 domain are checked; literals and other domains carry no
            // deployment.
            if(varLink.getDomain()!=null && varLink.getDomain().equals(Link.Domain.IEC1131))
            {
                createErrorIfRequired(operand, new Link(operand.getOperand()));
            }
        }
        
        return super.caseTROperand(operand);
    }
    
    /**
     * Determines if a new error has to be generated and creates the error
     * @param trObject TRObject (operand or variable)
     * @param link link of the variable to be compared to the master
     */
    private void createErrorIfRequired(TRObject trObject, Link link)
    {
        // A set is used because a global can map to several tasks; the variable passes if any of
        // them equals the master task.
        Set<Task> linkTasks = new HashSet<>();
        if(LogicUtils.isLinkToGlobalVar(link))
        {
            //Global Var Link. So we need to resolve it
            String globalVarname = link.removeDomain().removeHead().getHead().getInstance();
            linkTasks.addAll(DeploymentUtilities.findTasksForGlobal(getPasProject(), globalVarname));
        }
        else
        {
            Task taskForVar=DeploymentUtilities.findTask(getPasProject(), link);
            if(taskForVar!=null)
            {
                linkTasks.add(taskForVar);
            }
        }
        
        //If no task was found then this variable is not deployed. 
        if(linkTasks.isEmpty())
        {
            String instancePath = LinkResolverService.getInstance().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, link);
            TRError undeployedIssue = new TRError(trObject.getId(), link, new TRErrorDetail(TRErrorCode.ERROR_VAR_NOT_DEPLOYED));
            undeployedIssue.populateDefaultErrorMessage(new String[]{instancePath});
            addError(undeployedIssue);
        }
        else
        {
            //If the Task found is different to the master task...
            if (_masterTask!=null && !linkTasks.contains(_masterTask))
            {
                TRError error = new TRError(trObject.getId(), link, new TRErrorDetail(TRErrorCode.ERROR_DEPLOYMENT));
                // Message arguments in order: variable path, master device, resource, task name,
                // master path.
                error.populateDefaultErrorMessage(new String[]{
                        LinkResolverService.getInstance().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, link), 
                        _masterTask.getDevice().getName(), 
                        _masterTask.getResource().getName(), 
                        _masterTask.getName(), 
                        LinkResolverService.getInstance().getDisplayableFormat(getPasProject(), ILinkResolver.DisplayFormat.INSTANCE_PATH, _masterLink)});
                addError(error);
            }
        }
        
    }

   
}
