/*
 * Supplies viewer filters for the mapping editor's common viewers. The provider claims every
 * AbstractMappingCommonViewerOperation, and getFilters builds a fresh list on each call from the
 * mapping type and side. PLC resources are filtered out in every case. Devices and device
 * containers are also hidden on both sides for variable-to-variable mapping, and only on the left
 * side for the IO and fieldbus mapping types.
 */
package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.AbstractMappingCommonViewerOperation;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.MappingCommonViewerProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.jface.viewers.Viewer;

/**
 * 
 * CompleteMapping
 * 
 * Device
 *
 */
public class DeviceMappingCommonViewerProvider extends AbstractProvider implements MappingCommonViewerProvider
{
   @Override
   public boolean provides(IOperation operation)
   {
      // Any subclass of AbstractMappingCommonViewerOperation is accepted, whatever its mapping
      // type or side.
      return (operation instanceof AbstractMappingCommonViewerOperation);
   }

   @Override
   public List<AbstractMappingCommonViewerFilter> getFilters(CompleteMappingEditorConstants.MappingType mappingType, MappingSide side)
   {
      List<AbstractMappingCommonViewerFilter> filters = new ArrayList<AbstractMappingCommonViewerFilter>();
      // The resource filter is added before the switch, so every returned list starts with it.
      filters.add(new RemoveResourcesDeviceFilter());

      // Mapping types not listed here fall through the switch and keep only the resource filter.
      switch (mappingType)
      {
         case VAR_IO :
         case VAR_MODBUS :
         case VAR_PROFIBUS :
         case VAR_ETHIP :
         case VAR_PROFINET:
         {
            // For the IO and fieldbus types, the right side keeps devices visible, so only the
            // left side drops them.
            if (side == MappingSide.LEFT)
            {
               filters.add(new RemoveDeviceFilter());
            }
            break;
         }
         case VAR_VAR :
         {
            filters.add(new RemoveDeviceFilter());
            break;
         }
      }

      return filters;
   }

   /**
    * Filter유틸리티
    */
   private static class RemoveDeviceFilter extends AbstractMappingCommonViewerFilter
   {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         // Returning false excludes the element, so any Device or DeviceContainer is hidden while
         // every other element passes.
         return !(element instanceof Device) && !(element instanceof DeviceContainer);
      }
   }

   /**
    * Filter유틸리티
    */
   private static class RemoveResourcesDeviceFilter extends AbstractMappingCommonViewerFilter
   {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element)
      {
         // Only PLCResource elements are excluded; devices stay visible unless the other filter is
         // also in the list.
         return !(element instanceof PLCResource);
      }
   }
}
