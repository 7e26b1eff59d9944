package com.dravera.pas.network.runtime.logic.metrics;

import com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.Messages;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Represents one project attribute group for the network config project size
 * information dialog.
 */
public class ProjectSizeInformation implements IProjectSizeInformation {

  /** shown instead of a number while the project must be built first */
  private static final String BUILD_REQUIRED = Messages.ProjectSize_BuildRequired;

  /** the project which is referenced by this instance */
  private IPasProject pasProject = null;

  /**
   * Standard constructor.
   *
   * @param p_pasProject
   *          the project for which the constructor is called.
   */
  public ProjectSizeInformation( IPasProject p_pasProject ) {
    pasProject = p_pasProject;
  }

  /**
   * Returns the label of the network group.
   */
  @Override
  public String getName() {
    return Messages.ProjectSize_NetworkGroup_Label;
  }

  /**
   * Contains all data fields.
   *
   * @return a Map containing the data which should be presented about the
   *         project in this particular group.
   */
  @Override
  public Map<String, Object> getData() {

    // A LinkedHashMap keeps insertion order, so the received-PDO row is listed before the
    // PASconnect row.
    LinkedHashMap<String, Object> projectSizeData = new LinkedHashMap<>();

    String numberOfReceivedPDOs = getNumberOfReceivedPDOs( pasProject );
    String numberOfPASConnectPDOs = getNumberOfPASconnectPDOs( pasProject );
    projectSizeData.put( Messages.ProjectSize_ReceivedPDO_Label, numberOfReceivedPDOs );
    projectSizeData.put( Messages.ProjectSize_ReceivedPASconnectPDO_Label, numberOfPASConnectPDOs );
    return projectSizeData;
  }

  /**
   * @param pasProject
   * @return the number of received PDOs from PasConnect
   */
  protected String getNumberOfReceivedPDOs( IPasProject pasProject ) {
    // While a build is required, and also when the property is missing or empty, the
    // BUILD_REQUIRED placeholder is shown instead of a count.
    String numberOfReceivedPDOs = BUILD_REQUIRED;
    // The stored property is read only when no build is pending, so a stale count from an earlier
    // build is never shown.
    if (!pasProject.isBuildRequired()) {
      String pdosReceived = PASconnectUtils.getPASconnectProperty( pasProject,
          "receivedPDOs" ); //$NON-NLS-1$
      if (pdosReceived != null && !pdosReceived.isEmpty()) {
        numberOfReceivedPDOs = pdosReceived;
      }
    }
    return numberOfReceivedPDOs;
  }

  /**
   * @param pasProject
   * @return the number of PASconnect PDOs to PasConnect
   */
  private String getNumberOfPASconnectPDOs( IPasProject pasProject ) {
    // The same rules apply as for received PDOs: the placeholder is kept unless there is no
    // pending build and the property is non-empty.
    String numberOfPASconnectPDOs = BUILD_REQUIRED;
    if (!pasProject.isBuildRequired()) {
      String pdosSend = PASconnectUtils.getPASconnectProperty( pasProject,
          "pasConnectPDOs" ); //$NON-NLS-1$
      if (pdosSend != null && !pdosSend.isEmpty()) {
        numberOfPASconnectPDOs = pdosSend;
      }
    }
    return numberOfPASconnectPDOs;
  }

}
