/*
 * Selects every connection listed on the connection master page of a ModbusFormEditor and passes
 * that full list to updateEditorsAfterAdd.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.ui.editors.ModbusConnectionMaster;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.modbus.ui.internal.resources.Messages;

import java.util.List;

import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.forms.editor.FormEditor;

public class SelectAllAction extends CommandActionHandler
{

   private Viewer _viewer;

   private ModbusFormEditor _editor;


   public SelectAllAction(Viewer viewer, FormEditor part)
   {
      // The cast to ModbusFormEditor has to succeed to get the editing domain for the EMF command
      // handler, before any field is set.
      super(((ModbusFormEditor) part).getEditingDomain());
      _viewer = viewer;
      _editor = (ModbusFormEditor) part;
      setText(Messages.SelectAllAction_ModbusTable_MENU_SelectAll);
      setToolTipText(Messages.SelectAllAction_ModbusTable_MENU_SelectAll_TOOLTIP);
   }

   public SelectAllAction()
   {
      // Creates the action with no editing domain, viewer, editor or menu text.
      super(null);
   }

   @Override
   public void run()
   {
      ModbusConnectionMaster mcm = ((ModbusConnectionMaster) _editor.getModbusConnectionMasterDetailsPage().getModbusConnectionMaster());
      List<Connection> connections = mcm.getModbusConnections();
      // An empty connection list skips both calls, so the selection and the editors are left as
      // they were.
      if(connections.size() > 0)
      {
         mcm.setSelectedConnections(connections);
         mcm.updateEditorsAfterAdd(connections);
      }
   }
}
