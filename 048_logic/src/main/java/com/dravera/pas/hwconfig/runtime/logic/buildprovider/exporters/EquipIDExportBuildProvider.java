/*
 * Writes a tab-separated export that pairs OPC namespace entries with equipment IDs. The export
 * runs only on full builds, only when the project property for it is set, and only when the
 * project has an OPC server device. phaseThreeXmlModelCreation first builds a map from mapped
 * variable links to equipment IDs using the project's VAR_IO mappings and their location
 * information. It then builds a DA namespace graph limited to the IEC61131 and MULTI domains and
 * walks its leaves with NSLeafVertexNotifier, which feeds each leaf to EquipIDExportGraphVisitor.
 * The visitor's file is opened before the walk and closed after it. The other build-interface
 * hooks do no work here and return true or null.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.exporters;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.internal.semantics.typelibs.ElementaryTypesLib;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingLogicUtils;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildType;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice.OPCType;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipIDExportBuildProvider implements IBuildInterface {

  /**
   * Contributes nothing to the runtime model and reports success, so the export never blocks this
   * build step.
   */
  @Override
  public boolean buildRuntimeModel(BuildContext context, NetworkRuntime nwr,
      IBuildSystemCallback monitor) {
    return true;
  }

  @Override
  public void preBuild(BuildContext context, NetworkRuntime nwr, IBuildSystemCallback monitor) {
  }

  @Override
  public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> context, PilzDevice dev) {
    return null;
  }

  @Override
  public ArrayList<SSPDocumentType> buildXmlModels(BuildContext context, PilzDevice pilzDevice,
      IBuildSystemCallback monitor) {
    return null;
  }

  @Override
  public void postBuild(NetworkRuntime nwr) {
  }

  @Override
  public Collection<SSPDocumentType> phaseTwoXmlModelCreation(BuildContext<?> context,
      PilzDevice device) {
    return null;
  }

  @Override
  public void phaseThreeXmlModelCreation(BuildContext<?> context, NetworkRuntime nwr) {
    // Every build type other than Full skips the export before any project or service lookup.
    if (BuildManager.getBuildType() != BuildType.Full) {
      return;
    }
    IPasProject project = context.getProject();
    String optVal =
        project.getProperty(IPasProject.Prop.EXPORT_OPC_NAMESPACE_CSV);
    IOPCDeviceService srv =
        (IOPCDeviceService) PASServicePlugin.getPASService(IOPCDeviceService.class);
    IOPCDevice dev = srv.getOPCServerDevice(project);
    // The property must be exactly "Y": a null value, a lowercase "y" or any other value leaves
    // the export off, as does a project without an OPC server device.
    if ("Y".equals(optVal) && dev != null) {
      // Only these two namespace domains go into the graph, so variables of other domains never
      // reach the visitor or the file.
      Collection<NSDomain> allowedDomains = new ArrayList<>();
      allowedDomains.add(NSDomain.IEC61131);
      allowedDomains.add(NSDomain.MULTI);
      GraphWithRoot namespaces =
          NamespaceRetrievalService.generateNamespaceGraph(project, allowedDomains, OPCType.DA);
      // Get the maps
      Map<Link, Collection<String>> equipIdMap = buildEquipIdMap(project);
      EquipIDExportGraphVisitor visitor =
          new EquipIDExportGraphVisitor(equipIdMap, project.getName());
      // openFile creates the writer the visitor uses on each leaf, so it must run before
      // notifier.apply, and closeFile must run after the walk to flush and release the file.
      visitor.openFile();
      Map<NSDomain, INamespaceInfoResolver> resolvers =
          NamespaceRetrievalService.getNamespaceResolvers(namespaces);
      // Both this setting and the one on the notifier concern array indices. The resolvers print
      // indices in namespace strings, and the notifier visits array-indexed paths.
      resolvers.values().forEach(e -> e.setArrayIndexPrinting(true));
      NSLeafVertexNotifier notifier =
          new NSLeafVertexNotifier(project, namespaces, visitor, resolvers);
      notifier.setArrayIndexedPathVisitation(true);
      INSVertex root = (INSVertex) namespaces.getRootVertex();
      notifier.apply(root);
      visitor.closeFile();
    }
  }

  /**
   * Builds a map whose keys are the standard-link equivalent of a VAR_IO mapping's first side.
   * Each value lists the equipment IDs found in the location information of that mapping's second
   * side. Mappings that are not Mapping instances or not VAR_IO are skipped. So are those without
   * location information and those whose ID is null, empty or "---". For example, two VAR_IO
   * mappings whose first sides normalise to the same link L, with IDs "A1" and "B2", give L ->
   * [A1, B2]. A repeated ID is kept twice.
   */
  private Map<Link, Collection<String>> buildEquipIdMap(IPasProject project) {
    ElementaryTypesLib elTypes = AstControllerFactory.getInstance()
        .getAstController(project.getModel()).getLibManager().getElementaryTypesLib();
    Map<Link, Collection<String>> equipIdMap = new HashMap<>();
    // get all mappings
    Project projectModel = project.getModel();
    List<BaseMapping> mappings = MapperFactory.getMapper(project).getAllMappings();
    ILocationInformation locInfoService =
        (ILocationInformation) PASServicePlugin
            .getPASService(ILocationInformation.class.getName());

    for (BaseMapping mapping : mappings) {
      if (mapping instanceof Mapping) {
        Mapping mapping2 = (Mapping) mapping;
        if (MappingLogicUtils.getMappingType(mapping) == MappingType.VAR_IO) {
          LocationInformationBean locationInformationBean =
              locInfoService.getLocationInformation(projectModel,
                  ILocationInformation.LocationKey.MAPPING, mapping2.getTwo());
          if (locationInformationBean == null) {
            continue;
          }
          String equipId = locationInformationBean.getEquipmentId();
          if (equipId == null || equipId.isEmpty() || "---".equals(equipId)) {
            continue;
          }
          // The key is normalised here, so a lookup only matches when it uses a link in this same
          // standard form.
          Link standardLinkEquivalent =
              Utilities.getStandardLinkEquivalent(mapping2.getOne(), elTypes);

          // Gets or creates the list for the key, so several mappings onto one link add to a
          // single list instead of replacing it.
          Collection<String> equipCollection = equipIdMap.get(standardLinkEquivalent);
          if (equipCollection == null) {
            equipCollection = new ArrayList<>();
            equipIdMap.put(standardLinkEquivalent, equipCollection);
          }
          equipCollection.add(equipId);
        }
      }
    }

    return equipIdMap;
  }
}
