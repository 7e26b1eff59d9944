/*
 * Supplies the IEC 1131 part of the safety build. Its main computation is a checksum over the
 * program units deployed to a given device, and its runtime-model step clears the degenerated
 * instance tree maps of the project's AST controller. getCrc asks getFSTaskList for the deployed
 * units; that method looks up the device's deployment target by name and resolves the target's IEC
 * 1131 leaf links into interfaces. CRCUtils turns those interfaces into a digest, which is folded
 * into a single int checksum. No state is kept between calls apart from the shared logger.
 */
package com.dravera.pas.iec1131.logic.build;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.IReverseBuildInterface;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.security.DigestException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class IEC1131BuildProvider implements IBuildInterface, IReverseBuildInterface {

  /**
   * Created on the first getLogger call and reused afterwards. Read it through getLogger, because
   * the field stays null until that first call.
   */
  private static Logger logger = null;
  public static Logger getLogger() {
      if(logger == null) {
          logger =  PlatformCorePlugin.getLogger(IEC1131BuildProvider.class);
      }
      return logger;
  }


  /*
   * (non-Javadoc)
   * @see com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface#getDataFlowDocuments(com.dravera.pas.platform.logic.buildsystemprovider.BuildContext, com.dravera.pas.sspbuildsystem.model.PilzDevice)
   */
  public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext, PilzDevice device) {
	return null;
	
  }

/**
 * Clears the maps of the degenerated instance tree of the project's AST controller.
 * @param buildContext
 * @param sspProject
 * @param callback
 */
public boolean buildRuntimeModel(BuildContext buildContext, NetworkRuntime sspProject,
      IBuildSystemCallback callback) {
    // Resolves the AST controller for the build project's model and empties the maps held by its
    // degenerated instance tree proxy. The method returns false whatever happens here.
    AstControllerFactory.getInstance().getAstController(buildContext.getProject().getModel()).getDegeneratedInstanceTreeProxy().clearMaps();
    return false;

}

public ArrayList<SSPDocumentType> buildXmlModels(BuildContext buildContext, PilzDevice device,
    IBuildSystemCallback callback) {
  return null;
}

public void postBuild(NetworkRuntime sspProject) {

}

public void preBuild(BuildContext buildContext, NetworkRuntime sspProject, IBuildSystemCallback callback) {

}

public void transformXMLtoRuntime(BuildContext<?> buildContext, ArrayList<SSPDocumentType> xmlDocuments, PilzDevice shadowDevice) throws SafetyLoopException {

}

/**
 * generate CRC of the code in the system project.
 */
public FSChecksums getCrc(BuildContext<?> buildContext, PilzDevice pilzDevice) {

  // Created fresh on each call and handed to CRCUtils, so no cached program text carries over from
  // an earlier checksum.
  final Map<PElem, String> programCache = new HashMap<PElem, String>();
  try {
    final IPasProject activeProject = buildContext.getProject();
    final Project originalActiveProject = activeProject.getModel();
    // May be an empty list when the device has no usable deployment target. It is still passed on
    // to CRCUtils unchanged.
    final List<IMInterface> taskList = getFSTaskList(activeProject, pilzDevice);
    byte[] md5 = CRCUtils.getCodeCrc(taskList, programCache, originalActiveProject);
    // A null digest skips this branch, and the method falls through to the shared
    // FSChecksums.ZEROED_IMMUTABLE instead of building a new object.
    if (md5 != null) {
      int crc = MD5Calculator.convertMd5ToInt(md5);
      // The folded digest becomes the first value, and the second value is always 0 here.
      return new FSChecksums(crc, 0);
    }
  }

  catch (NoSuchAlgorithmException e) {
      ExceptionLogger.logException(e);
      getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
      // Both checked digest failures are logged and then rethrown unchecked, so a failed
      // computation never reaches the caller as a zeroed checksum.
      throw new RuntimeException(e);
  }
  
  catch (DigestException e) {
      ExceptionLogger.logException(e);
      getLogger().error("Failed to generate CRC");
      throw new RuntimeException(e);
  }
  return FSChecksums.ZEROED_IMMUTABLE;
}

public boolean RTcompare(BuildContext<?> buildContext, PilzDevice originalDevice,
      PilzDevice shadowDevice) throws SafetyLoopException {
    return true;
}


public void transformRuntimeToEng(BuildContext<?> buildContext, PilzDevice RTdevice, Project EngShadowProject) {
    
}


public void EngCompare(BuildContext<?> buildContext, Project EngShadowProject, PilzDevice EngDevice, PilzDevice EngShadowDevice)
        throws SafetyLoopException {
    
}

private List<IMInterface> getFSTaskList(IPasProject project, PilzDevice device) {
    final String deviceName = device.getDeviceName();
    
    
    // The device name is the only key used to find the deployment target for this device.
    final AbstractDeploymentTarget target = DeploymentUtilities.findDeploymentTarget(project, deviceName);

    // A missing target, or a target without a resource, yields an empty list rather than null, so
    // getCrc can use the result without a null check.
    if(target == null || target.getResource(true) == null) {
        return Collections.emptyList();
    } else {
        // Of the target's deployed leaf links, only those in the IEC1131 domain are kept.
        final List<Link> deployedLeafLinks = DeploymentUtilities.getDeployedLeafLinks(target.getResource(true), Link.Domain.IEC1131);
           
        
        // Links that resolve to no interface are dropped, so this list can be shorter than
        // deployedLeafLinks.
        final List<IMInterface> deployedPOUs = LinkResult.getNonNullInterfaces(
                    LinkResolverService.getInstance().resolve(project, deployedLeafLinks));
        return deployedPOUs;
    }
}

public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> buildContext,
        PilzDevice device) {
    return null;
}

public void phaseThreeXmlModelCreation(BuildContext<?> buildContext,
        NetworkRuntime sspProject) {
    
}
}
