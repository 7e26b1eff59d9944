/*
 * Supplies pairs of an engineering name and a parameter-placement ID for Modbus connections. As a
 * GMF provider it answers only ParameterPlacementOperation. getAllParameterPlacement reads the
 * network runtime held by BuildManager and, for every ModbusTCPSystemEntity on every device,
 * creates one placement per Modbus TCP, raw UDP, raw TCP and UDP-using-blocks connection, in that
 * order. ParameterPlacementIDGenerator builds each ID from the entity and a key: IP_CON with the
 * connection ID for the first three kinds, or TASKBYUID with a task key for UDP using blocks.
 */
package com.dravera.pas.modbus.runtime.buildProvider;

import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IEng2RTMapping;
import com.dravera.pas.services.core.logic.parameterPlacement.ParameterPlacementOperation;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.ParameterPlacementIDGenerator;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

/**
 * Engineering ID to parameter ID mapping provider for eng. view <-> parameter placement
 */
public class ModbusEng2RTMappingProvider extends AbstractProvider implements IEng2RTMapping
{
   private static final String TASK_BY_UID_KEY = "TASKBYUID";
   /**
    * Joins the task key and task ID, so a fail-safe resource with task ID 3 yields "FS_3".
    */
   private static final String SEPARATOR = "_";
   private static final String IP_CON_KEY = "IP_CON";

   public static Logger getLogger()
   {
      return PlatformCorePlugin.getLogger(ModbusEng2RTMappingProvider.class);
   }
   
   @Override
   public boolean provides(IOperation operation)
   {
      return operation instanceof ParameterPlacementOperation;
   }

   /**
    * Every device and every system entity of the current runtime is visited, and all four
    * connection kinds are included for each entity.
    */
   @Override
   public List<ParameterPlacement> getAllParameterPlacement(boolean sendUDP)
   {

      List<ParameterPlacement> placementList = new ArrayList<>();
      NetworkRuntime networkRuntime = BuildManager.getNetworkRuntime();

      Iterator<PilzDevice> devicesIt = networkRuntime.getDevices().iterator();
      while (devicesIt.hasNext())
      {
         PilzDevice device = devicesIt.next();
         Iterator<ISystemEntity> systemEntitiesIt = device.getSystemEntities().iterator();

         while (systemEntitiesIt.hasNext())
         {
            ISystemEntity systemEntity = systemEntitiesIt.next();
            // Entities of other types contribute no placements.
            if (isModbusTCPEntity(systemEntity))
            {
               placementList.addAll(createPlacements((ModbusTCPSystemEntity) systemEntity));
            }
         }
      }

      return placementList;
   }

   private Collection<? extends ParameterPlacement> createPlacements(ModbusTCPSystemEntity modbusTCPEntity)
   {
      List<ParameterPlacement> placements = new ArrayList<>();

      //TCP connection parameter placements
      Iterator<ModbusTCPConnection> it = modbusTCPEntity.getModbusTCPConnectionList().iterator();
      while (it.hasNext())
      {
         ModbusTCPConnection connnection = it.next();
         // Modbus TCP, raw UDP and raw TCP connections all use IP_CON_KEY with their connection
         // ID. The engineering side of each placement is the connection's name.
         String paramPlacementID = ParameterPlacementIDGenerator.generateID(modbusTCPEntity, IP_CON_KEY,
               Integer.toString(connnection.getConnectionID()));
         ParameterPlacement placement = new ParameterPlacement(connnection.getName(), paramPlacementID);
         placements.add(placement);
         getLogger().debug("PP => eng: " + placement.getEngineeringData() + ", id: " + placement.getParameterPlacementID());
      }

      //RawUDP connection parameter placements
      Iterator<RawUDPConnection> itRUDP = modbusTCPEntity.getRawUDPConnectionList().iterator();
      while (itRUDP.hasNext())
      {
         RawUDPConnection connnection = itRUDP.next();
         String paramPlacementID = ParameterPlacementIDGenerator.generateID(modbusTCPEntity, IP_CON_KEY,
               Integer.toString(connnection.getConnectionID()));
         ParameterPlacement placement = new ParameterPlacement(connnection.getName(), paramPlacementID);
         placements.add(placement);
         getLogger().debug("PP => eng: " + placement.getEngineeringData() + ", id: " + placement.getParameterPlacementID());
      }

      //RawTCP connection parameter placements
      Iterator<RawTCPConnection> itRTCP = modbusTCPEntity.getRawTCPConnectionList().iterator();
      while (itRTCP.hasNext())
      {
         RawTCPConnection connection = itRTCP.next();
         String paramPlacementID = ParameterPlacementIDGenerator.generateID(modbusTCPEntity, IP_CON_KEY,
               Integer.toString(connection.getConnectionID()));
         ParameterPlacement placement = new ParameterPlacement(connection.getName(), paramPlacementID);
         placements.add(placement);
         getLogger().debug("PP => eng: " + placement.getEngineeringData() + ", id: " + placement.getParameterPlacementID());
      }

      //UDP Using Blocks connection parameter placements
      Iterator<UdpUsingBlocksConnection> itUDPB = modbusTCPEntity.getUdpUsingBlocksConnectionList().iterator();
      while (itUDPB.hasNext())
      {
         UdpUsingBlocksConnection connection = itUDPB.next();
         // UDP-using-blocks placements are keyed by task rather than by connection. The key is
         // "FS" when isFsResource is true and "ST" otherwise, followed by the separator and the
         // task ID. Example: an ST task with ID 12 gives "ST_12" under TASKBYUID, and its
         // engineering side is the task name.
         String taskKey = "";
         if (connection.isFsResource())
         {
            taskKey = "FS";
         }
         else
         {
            taskKey = "ST";
         }
         String paramPlacementID = ParameterPlacementIDGenerator.generateID(modbusTCPEntity, TASK_BY_UID_KEY, taskKey + SEPARATOR + connection.getTaskID());
         ParameterPlacement placement = new ParameterPlacement(connection.getTaskName(), paramPlacementID);
         placements.add(placement);
         getLogger().debug("PP => eng: (SendUDP) " + placement.getEngineeringData() + ", id: " + placement.getParameterPlacementID());
      }
      return placements;
   }


   private boolean isModbusTCPEntity(ISystemEntity systemEntity)
   {
      return systemEntity instanceof ModbusTCPSystemEntity;
   }
}
