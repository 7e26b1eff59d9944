package com.dravera.pas.sspbuildsystem.logic.pasconnect;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.pasconnect.PASconnectException;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Interface to abstract support of PASconnect function, which allow direct
 * communication between the PCS and the PAS
 *
 */
public interface IPASconnectProviderInterface {

    /**
     * Set up pasconnect export variables
     *
     * @param pasProject
     */
    public Map<String, Link> collectExportVariables(IPasProject pasProject);

    /**
     *
     * @param pasProject
     * @param exportVariables
     *            export variables of the current pas project
     * @param mappingLinks
     *            mapping information links of project
     * @return
     */
    Map<String, List<IPASconnectVar>> getPasconnectVars(IPasProject pasProject, Map<String, Link> exportVariables, Collection<Link> mappingLinks);

    /**
     * Exports the collected PASconnect variables of the project and returns the result as a
     * string.
     */
    String export(IPasProject pasProject, Map<String, List<IPASconnectVar>> sspPasconnectVarMap);

    /**
     * Returns the version of the PAS connect
     */
    String getVersion();

    /**
     * Returns the File which contains the PAS connect information
     * @param project {@link IPasProject}
     * @return {@link File} file path of the PAS connect file
     * @throws PASconnectException
     */
    public File getPASconnectDataFile(IPasProject project) throws PASconnectException;

    /**
     * Include all PAS connect file derived from the project into the pas project
     * @param context {@link BuildContext}
     */
    public void includePASconnectDataInPAS(BuildContext<IMappingRegistry> context);

    /**
     * Whether the named variable is part of the PASconnect interface of the project
     */
    public boolean isVarInPasconnectInterface(IPasProject project, String varName);

    /**
     * Creates the CRC of the build results marker export file at the given path
     */
    void createBuildResultsMarkerExportFileCRC(String path);

    /**
     * Loads the PASconnect configuration data for the given root devices
     */
   public void loadPASconnectConfigurationData(IPasProject project, File hsdPASconnTemplate,
   		EList<PilzDevice> rootDevices, BuildContext<IMappingRegistry> buildContext) throws PASconnectException;

   /**
    * Returns the SID of the named device
    */
   public int getSidForDevice(String deviceName);

   /**
    * Returns the PASconnect mappings for the engineering mapping model
    */
   public List<Mapping> getPASconnectMappingsForEngMappingModel();

   /**
    * Resets the PASconnect model
    */
   public void resetPasConnectModel();
}
