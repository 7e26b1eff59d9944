/*
 * Writes a project's namespace variables, and optionally its network devices, as one JSON object
 * inside a single-entry zip file. export opens the archive and the top-level object, calls
 * writeDevices when a network is given and then writeNamespaces, so the keys come out as servers,
 * devices, variables. Both writers share the one JSONWriter and must run between object() and
 * endObject(). Failures are logged and returned as false instead of thrown.
 */
package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONException;
import org.json.JSONWriter;

public class ExportNamespaceItemsUtils
{
  public static final String VARIABLES              = "variables";
  public static final String DEVICES                = "devices";
  public static final String OPCSERVER              = "opcserver";
  public static final String SNTPSERVER             = "sntpserver";
  public static final String VISUDEPLOYED           = "visudeployed";
  public static final String VISUCAPABLE            = "visucapable";
  public static final String TYPE                   = "type";
  public static final String NAME                   = "name";
  public static final String IP                     = "ip";
  public static final String SERVERS                = "servers";

  /**
   * A null network skips the servers and devices keys, so the file holds only the variables array.
   */
  public boolean export(IPasProject project, String filename)
  {
    return export(project, null, filename);
  }

  public boolean export(IPasProject project, NetworkRuntime network, String filename)
  {
    boolean result = true;
    ZipOutputStream zos = null;

    try
    {
      zos = new ZipOutputStream(new FileOutputStream(filename));
      // The entry takes the archive's file name with .zip swapped for .json, e.g. out/ns.zip gives
      // ns.json; a name without .zip is used unchanged.
      zos.putNextEntry(new ZipEntry(new File(filename).getName().replace(".zip", ".json")));
      OutputStreamWriter ow = new OutputStreamWriter(zos);
      JSONWriter jsonWriter = new JSONWriter(ow);
      jsonWriter.object();
      if (network != null)
      {
        writeDevices(project, network, jsonWriter);
      }

      writeNamespaces(project, jsonWriter);

      jsonWriter.endObject();

      // Closing the writer flushes its buffered characters into the zip entry; without it the JSON
      // could be cut short.
      ow.close();
      zos.close();
    }
    catch (FileNotFoundException e)
    {
      ExceptionLogger.logException(e);
      result = false;
    }
    catch (IOException e)
    {
      ExceptionLogger.logException(e);
      result = false;
    }
    catch (JSONException e)
    {
      ExceptionLogger.logException(e);
      result = false;
    }
    catch (OutOfMemoryError oome)
    {
      ExceptionLogger.logException(oome);
      result = false;
    }
    finally
    {
      // Runs on every path so the archive is released after a failure; on success this closes an
      // already closed stream a second time.
      try
      {
        if (zos != null)
        {
          zos.close();
        }
      }
      catch (IOException e)
      {
        ExceptionLogger.logException(e);
        result = false;
      }
    }

    return result;
  }

  @SuppressWarnings("unchecked")
  private void writeNamespaces(IPasProject project, JSONWriter jsonWriter) throws JSONException
  {
    // Builds the namespace graph over all domains with DA as the OPC type; its root vertex is
    // where the traversal below starts.
    GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService.generateNamespaceGraph(project, INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.DA);

    @SuppressWarnings("rawtypes")
    Map<NSDomain, INamespaceInfoResolver> namespaceResolvers = NamespaceRetrievalService.getNamespaceResolvers(nsGraph);
    // Registers an old-format resolver for the IEC61131 domain, replacing any resolver the service
    // returned for that key.
    namespaceResolvers.put(NSDomain.IEC61131, new OldFQVNFormatNamespaceInfoResolver());

    // The array must be open before traversal because the dumper writes into it while the notifier
    // walks from the root; endArray closes it afterwards.
    jsonWriter.key(VARIABLES).array();
    JSONDumperVisitor dumper = new JSONDumperVisitor(jsonWriter);
    NSLeafVertexNotifier leafNotifier = new NSLeafVertexNotifier(project, nsGraph, dumper, namespaceResolvers);
    leafNotifier.apply((INSVertex) nsGraph.getRootVertex());
    jsonWriter.endArray();
  }

  private void writeDevices(IPasProject project, NetworkRuntime network, JSONWriter jsonWriter) throws JSONException
  {
    Collection<IOPCDevice> deployedServerLocations = VisuDeploymentUtils.getDeployedServerLocation(project);

    // Writes servers as an object holding only the SNTP address.
    jsonWriter.key(SERVERS).object().key(SNTPSERVER).value(VisuDeploymentUtils.getSntpIpAddress(project)).endObject();

    jsonWriter.key(DEVICES).array();
    // Each element is cast to the device type; devices without an engineering definition produce
    // no entry at all.
    for (Object deviceObj : network.getDevices().toArray())
    {
      final PilzDevice device = (PilzDevice) deviceObj;
      if (device.isEngineeringDefinitionExists())
      {
        jsonWriter.object();
        // ip
        jsonWriter.key(IP).value(device.getIpAddress());
        // name
        jsonWriter.key(NAME).value(device.getDeviceName());
        // type
        jsonWriter.key(TYPE).value(device.getProductType());

        if (deployedServerLocations != null)
        {
          for (IOPCDevice d : deployedServerLocations)
          {
            // The first OPC server whose name equals the device name supplies the opcserver
            // fields; break stops a later match from writing the same keys again in this object.
            if (d.isOPCServer() && d.getName().equals(device.getDeviceName()))
            {
              // opc server
              jsonWriter.key(OPCSERVER).value(d.getIpAddress());
              jsonWriter.key("opcserverPort").value(d.getPort());
              jsonWriter.key("opcserverAltIp").value(d.getOPCConnectionIPAddress());
              jsonWriter.key("opcserverReadOnlyEnabled").value(d.isReadOnlyAccessEnabled());
              jsonWriter.key("opcserverReadOnlyPort").value(d.getReadOnlyPort());
              jsonWriter.key("opcserverType").value(d.getOPCType().toString());
              break;
            }
          }
        }

        // visucapable
        jsonWriter.key(VISUCAPABLE).value(VisuDeploymentUtils.pilzdeviceSupportsVisu(project, device));
        // visudeployed
        jsonWriter.key(VISUDEPLOYED).value(false);

        // Arrays stay index based unless the device has server type 2, passes both support checks
        // and has a non-zero array access type; e.g. type 2, supported, access type 1 gives false,
        // while type 1 gives true whatever else holds.
        boolean isIndexBasedArrays = true;
        // OPC UA servers may be configured for non-index array access
        boolean configuredAsOpcUa = device.getOpcServerType() == 2;
        if (configuredAsOpcUa)
        {
          if (ExportVisuGraphNamespaceItemsUtils.deviceSupportsOpcUa(device)
              && ExportVisuGraphNamespaceItemsUtils.deviceSupportsOpcUaConfigurableArrayAccessType(device)
              && device.getOpcArrayAccessType() != 0)
          {
            isIndexBasedArrays = false;
          }
        }
        jsonWriter.key("indexBasedArrays").value(isIndexBasedArrays);
        jsonWriter.endObject();
      }
    }
    jsonWriter.endArray();
  }

}
