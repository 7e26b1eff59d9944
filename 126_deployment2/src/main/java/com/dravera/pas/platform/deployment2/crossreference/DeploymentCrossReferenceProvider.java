/*
 * Turns raw cross reference results into view categories, keeping only results that implement
 * IDeploymentCrossReferenceDataProvider, have contents, and relate to the deployment. Each kept
 * result becomes one DeploymentCrossReferenceCategory, in the order of the input list; an empty
 * input yields an empty list.
 */
package com.dravera.pas.platform.deployment2.crossreference;

import com.dravera.pas.platform.deployment2.logic.crossReference.DeploymentCrossReferenceBean;
import com.dravera.pas.platform.deployment2.logic.crossReference.DeploymentCrossReferenceUtilities;
import com.dravera.pas.platform.deployment2.logic.crossReference.IDeploymentCrossReferenceDataProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class DeploymentCrossReferenceProvider.
 */
public class DeploymentCrossReferenceProvider implements ICrossReferenceService {
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService#getCrossReferenceUIResults(java.util.List)
   */
  @Override
  public List<ICrossReferenceCategory> getCrossReferenceUIResults( List<ICrossReferenceResultData> dataObjects ) {
    List<ICrossReferenceCategory> objs = new ArrayList<ICrossReferenceCategory>();
    for ( ICrossReferenceResultData iCrossReferenceResultData : dataObjects ) {
      // Results of other kinds or without contents are dropped without further checks.
      if(iCrossReferenceResultData instanceof IDeploymentCrossReferenceDataProvider 
        && iCrossReferenceResultData.hasContents()){
        IPasProject project = iCrossReferenceResultData.getCrossReferenceRequestDetails().getProject();
        // First pass: the result goes on only if at least one content object is reported as
        // deployed in the result's project; isDeployed takes the project first, getDeployedNodes
        // below takes it second.
        boolean isInDeployment = false;
        for ( Object obj : iCrossReferenceResultData.getContents() ) {
          if(DeploymentCrossReferenceUtilities.isDeployed(project,obj)){
            isInDeployment = true;
            break;
          }
        }
        if(!isInDeployment){
          continue;
        }
        // Second pass: at least one content object must also yield deployed nodes. For contents
        // [a, b] where a is deployed but has no nodes and b has one node, the first pass stops at
        // a, the second finds b, and the category is added.
        boolean isDeploymentValid = false;
        //Sobald ein Objekt ein Deployment besitzt. ist es valid.
        for ( Object obj : iCrossReferenceResultData.getContents() ) {
          List<DeploymentCrossReferenceBean> deployedObjs = DeploymentCrossReferenceUtilities.getDeployedNodes(obj,project);
          if(!deployedObjs.isEmpty()){
            isDeploymentValid = true;
            break;
          }
        }
        if(isDeploymentValid){
          objs.add(new DeploymentCrossReferenceCategory(iCrossReferenceResultData));
        }
      }
      
    }
    
    return objs;
  }
  

}
