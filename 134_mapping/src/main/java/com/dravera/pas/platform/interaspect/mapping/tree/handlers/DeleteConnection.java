package com.dravera.pas.platform.interaspect.mapping.tree.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.interaspect.services.internal.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Allows the user to delete mappings. 
 */
public class DeleteConnection extends AbstractHandler {

  private static Logger logger;

  /**
   * The logger is created lazily on first use.
   */
  private static Logger getLogger() {
    if (null == logger) logger = PlatformCorePlugin.getLogger(DeleteConnection.class);
    return logger;
  }

  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    ISelection sel = HandlerUtil.getCurrentSelection(event);
    if (sel instanceof StructuredSelection) {
      boolean showDlg = false;
      StructuredSelection structuredSel = (StructuredSelection) sel;
      PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting " + structuredSel); //$NON-NLS-1$ //$NON-NLS-2$
      List<BaseMapping> colMappingsToDelete = new ArrayList<BaseMapping>(structuredSel.size());
      IMapper mapper = null;
      for (Object obj : structuredSel.toList()) {
        if (obj instanceof ConnectionNodeWrapper) {
          ConnectionNodeWrapper wrapper = (ConnectionNodeWrapper) obj;
          IPasProject project = wrapper.getProject();
          BaseMapping baseMapping = wrapper.getMapping();
          if (baseMapping instanceof AgreeMapping) {
            colMappingsToDelete.add(baseMapping);
          } else {
            // Any wrapped mapping that is not an AgreeMapping is cast to Mapping, so another
            // BaseMapping subtype here would throw ClassCastException.
            Mapping mapping = (Mapping) baseMapping;
            // A mapping whose project marks it as a dummy mapping, or whose either side contains
            // the dummy link, is kept out of the deletion; it only triggers the warning, and the
            // remaining selected mappings are still deleted.
            if (PASconnectUtils.isDummyMapping(project, baseMapping) || mapping.getOne().contains(PASconnectUtils.getDummyLink()) || mapping.getTwo().contains(PASconnectUtils.getDummyLink())) {
              showDlg = true;
            } else {
              colMappingsToDelete.add(baseMapping);
            }
          }
          // The mapper comes from the first wrapper's project only; all collected mappings go to
          // that one mapper, even when the selection spans several projects.
          if (null == mapper) {
            mapper = MapperFactory.getMapper(project);
          }
        } else if (obj instanceof BaseMapping) {
          BaseMapping baseMapping = (BaseMapping) obj;
          colMappingsToDelete.add(baseMapping);
          // A raw BaseMapping has no project of its own, so the mapper is resolved from the active
          // editor; without a mapping editor input or project, mapper stays null and nothing is
          // deleted.
          if (null == mapper) {
            // Fallback: resolve the mapper from the active editor's project
            IEditorInput editorInput = HandlerUtil.getActiveEditorInput(event);
            if (editorInput instanceof ICMMappingEditorInput) {
              Project project = ((ICMMappingEditorInput) editorInput).getProject();
              if (project != null) {
                IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
                mapper = MapperFactory.getMapper(pasProject);
              }
            }
          }
        }
      }
      // The warning is shown once, however many selected mappings were skipped, and before the
      // deletion runs.
      if (showDlg) {
        MessageDialog.openWarning(Display.getDefault().getActiveShell(), Messages.PASconnect_CannotDeleteMappingsDialogTitle, Messages.PASconnect_CannotDeleteMappingsDialogMessage);
      }
      // And perform deletion
      if (null != mapper && !colMappingsToDelete.isEmpty()) {
        mapper.deleteMappings(colMappingsToDelete);
      }
    }
    // Returns null whether or not anything was deleted.
    return null;
  }

}
