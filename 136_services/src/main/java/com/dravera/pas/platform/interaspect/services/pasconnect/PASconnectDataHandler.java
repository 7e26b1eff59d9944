/*
 * Caches, per project, the PASconnect variables read from the project's PASconnect export file.
 * getInstance keeps one handler on each IPasProject via mapObject; the getters parse the file
 * lazily on first use, filling a list of PASconnectDomainObject and a map from each to its device
 * information. A version string equal to "1.2.*" selects the older PneExport model, where the map
 * value is the remote product type; any other version uses the 1.3 model, where the value is the
 * Pdo_1_3 itself. resetPASconnectCache clears both collections so the next getter call reads the
 * file again.
 */
package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.common.engtoolexport.common.DataDirection;
import com.dravera.common.engtoolexport.common.SafetyType;
import com.dravera.common.engtoolexport.common.Variable;
import com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3;
import com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3;
import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;
import com.dravera.common.engtoolexport.logic.ResourceUtils;
import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;
import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;
import com.dravera.common.engtoolexport_1_3.logic.ResourceUtils_1_3;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;

/**
 * All global variables are stored in this class.
 */
public class PASconnectDataHandler {
  /**
   * Null means not loaded; both getters treat null as the trigger to parse the file.
   */
  private List<PASconnectDomainObject> _variables = null;

  /**
   * Values are typed Object because they are product-type strings for 1.2 files and Pdo_1_3
   * objects for other versions.
   */
  private HashMap<PASconnectDomainObject, Object> _variablesToPdos = null;

  private IPasProject _pasProject = null;

  /** Constant indicating no deviceType was specified in the data. */
  private static final String DEFAULT = "---";

  /**
   * Constructor which is private, instances are obtained per project via getInstance
   */
  private PASconnectDataHandler(IPasProject pasProject) {
    _pasProject = pasProject;
  }

  /**
   * returns the instance mapped to the given project, creating it if needed
   * 
   * @return PASconnectDataHandler
   */
  public static PASconnectDataHandler getInstance(IPasProject pasProject) {
    // The handler is stored on the project keyed by this class, so later calls for the same
    // project return the same instance and its cached data.
    PASconnectDataHandler pasCDH = (PASconnectDataHandler) pasProject.getMappedObject(PASconnectDataHandler.class);

    if (pasCDH == null) {
      pasCDH = new PASconnectDataHandler(pasProject);
      pasProject.mapObject(pasCDH);
    }

    return pasCDH;
  }

  /**
   * Loads all PASconnect-Variables
   */
  private void loadPASconnectVariables(IPasProject project) {

    // Parse failures raised as PASconnectException end in a marker and a log entry, while
    // CoreException is rethrown unchecked.
    try {
      // get file
      File file = PASconnectUtils.getPASconnectFileInPAS(project);

      // With no file the fields stay null, so every later getter call tries loading again and
      // returns a new empty collection.
      if (!file.exists()) {
        return;
      }

      // Both collections exist from here on, so a later parse failure leaves them non-null,
      // possibly partly filled, and no reload happens until resetPASconnectCache.
      _variables = new ArrayList<PASconnectDomainObject>();
      _variablesToPdos = new HashMap<PASconnectDomainObject, Object>();

      // The comparison is case-insensitive against the literal "1.2.*"; any other value, null
      // included, takes the 1.3 branch.
      if ("1.2.*".equalsIgnoreCase(PASconnectUtils.getPASconnectVersion(project))) {

        PneExport pneExport = null;

        // parse file
        try {
          // An IOException is logged and rethrown as PASconnectException, which the outer handler
          // turns into a marker.
          pneExport = ResourceUtils.INSTANCE.loadPNEExportModel(file.getAbsolutePath());
        } catch (IOException e) {
          ExceptionLogger.logException(e);
          throw new PASconnectException(e);
        }

        // get variables
        for (SnpDevice device : pneExport.getPneProject().getSnpDeviceList()) {
          for (Pdo pdo : device.getPdoList()) {
            // get name of the device-type
            String remoteProductType = pdo.getRemoteProductType();

            // A null or empty product type is stored as DEFAULT, "---".
            if (remoteProductType == null || remoteProductType.equalsIgnoreCase("")) {
              remoteProductType = DEFAULT;
            }
            
            for (Variable variable : pdo.getVariableList()) {
              // create Object
              Mapping mapping = (Mapping) variable.eContainer();
              PASconnectDomainObject domainObject =
                  createDomainObject(project, mapping.getRemoteVariable());

              _variablesToPdos.put(domainObject, remoteProductType);
              _variables.add(domainObject);
            }
          }
        }
      } else {

        PneExport_1_3 pneExport = null;

        // parse file
        try {
          pneExport = ResourceUtils_1_3.INSTANCE.loadPNEExportModel(file.getAbsolutePath());
        } catch (IOException e) {
          ExceptionLogger.logException(e);
          throw new PASconnectException(e);
        }

        // get variables
        if (pneExport.getPneProject().isLocationInfo()) {
          for (SnpDevice_1_3 device : pneExport.getPneProject().getSnpDeviceList()) {
            for (Pdo_1_3 pdo : device.getPdoList()) {
              EList<ConnectedLocalVarsList_1_3> pdoElements = pdo.getElementList();
              for (ConnectedLocalVarsList_1_3 element : pdoElements) {
                EList<Variable_1_3> variables = element.getVariables();
                for (Variable_1_3 variable : variables) {
                  Mapping_1_3 mapping = (Mapping_1_3) variable.eContainer();
                  Variable_1_3 variable1_3 = mapping.getRemoteVariable();
                  PASconnectDomainObject domainObject = createDomainObject(project, variable1_3);

                  // For 1.3 files the map keeps the whole Pdo_1_3 rather than a product-type
                  // string.
                  _variablesToPdos.put(domainObject, pdo);
                  _variables.add(domainObject);
                }
              }
            }
          }
        }
      }
    } catch (PASconnectException e) {
      // The exception is not rethrown, so the getters return whatever was collected before the
      // failure.
      PlatformMarkerUtil.createGeneralMarker(2,
          PASMessages.PASConnect_CannotParsePASConnectFile, -1, "GeneralMarker");

      ExceptionLogger.logException(e);
    } catch (CoreException e) {

      ExceptionLogger.logException(e);
      // A CoreException propagates out of the getters as an unchecked exception.
      throw new RuntimeException(e);
    }
  }

  /**
   * FS maps to SAFE and every other safety type to STANDARD; only an INPUT direction sets isInput,
   * so any other direction counts as output.
   */
  private PASconnectDomainObject createDomainObject(IPasProject project, Variable_1_3 var) {
    // is Var safety?
    Safetytype safetyType = Safetytype.STANDARD;

    if (var.getSafetyType().equals(SafetyType_1_3.FS)) {
      safetyType = Safetytype.SAFE;
    } else if (var.getSafetyType().equals(SafetyType_1_3.ST)) {
      safetyType = Safetytype.STANDARD;
    }

    // input/output?
    boolean isInput = false;

    if (var.getDataDirection().equals(DataDirection_1_3.INPUT)) {
      isInput = true;
    }

    // The 1.3 variable supplies its usr_prg namespace in the seventh constructor argument.
    PASconnectDomainObject domainObject = new PASconnectDomainObject(project, var.getParentName(),
        var.getName(), var.getEngLogicalAddress(), var.getRuntimeLogicalAddress(),
        var.getExecNamespace(), var.getUsr_prgNamespace(), var.getDataType().toString(),
        var.getUserNamespace(), safetyType, isInput);
    return domainObject;
  }

  private PASconnectDomainObject createDomainObject(IPasProject project, Variable var) {
    // is Var safety?
    Safetytype safetyType = Safetytype.STANDARD;

    if (var.getSafetyType().equals(SafetyType.FS)) {
      safetyType = Safetytype.SAFE;
    } else if (var.getSafetyType().equals(SafetyType.ST)) {
      safetyType = Safetytype.STANDARD;
    }

    // input/output?
    boolean isInput = false;

    if (var.getDataDirection().equals(DataDirection.INPUT)) {
      isInput = true;
    }

    // In the 1.2 model the user namespace is passed in both the usr_prg and the user namespace
    // positions.
    PASconnectDomainObject domainObject = new PASconnectDomainObject(project, var.getParentName(),
        var.getName(), var.getEngLogicalAddress(), var.getRuntimeLogicalAddress(),
        var.getExecNamespace(), var.getUserNamespace(), var.getDataType().toString(),
        var.getUserNamespace(), safetyType, isInput);
    return domainObject;
  }

  /**
   * Returns a list containing all PASconnect-Variables
   * 
   * @return List<PASconnectDomainObject>
   */
  public List<PASconnectDomainObject> getPASconnectVariables() {
    if (_variables == null) {
      loadPASconnectVariables(_pasProject);

      // Still null only when the file was missing; the empty list returned then is not stored.
      if (_variables == null) {
        return new ArrayList<PASconnectDomainObject>();
      }
    }

    // The cached list itself is returned, so changes made by a caller show up in later calls.
    return _variables;
  }

  /**
   * Returns a map containing all PASconnect-Variables and the corresponding deviceType
   * 
   * @return HashMap<PASconnectDomainObject, Object>
   */
  public HashMap<PASconnectDomainObject, Object> getPASconnectVariablesAndDevice() {
    // Either getter loads both collections, so calling one fills the cache for the other.
    if (_variablesToPdos == null) {
      loadPASconnectVariables(_pasProject);

      if (_variablesToPdos == null) {
        return new HashMap<PASconnectDomainObject, Object>();
      }
    }

    return _variablesToPdos;
  }

  /**
   * Resets the cache.
   */
  public void resetPASconnectCache() {
    // The next getter call reads the file again from disk.
    _variables = null;
    _variablesToPdos = null;
  }
}
