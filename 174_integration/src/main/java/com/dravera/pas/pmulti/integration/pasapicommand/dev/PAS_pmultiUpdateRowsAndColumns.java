/*
 * Serves an API command that changes the row and column grid of a multi page and reports the grid
 * before and after the change. startCommand reads a program path, a cell position, an update type
 * name and row and column counts from the parameter map. It resolves the path as a block instance,
 * or else as a CB-type page name, hands the page to NewRowsAndColumnsUpdater, and then saves the
 * page definition. inspectCommand and stopCommand return null, so all the work happens in
 * startCommand.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool;
import com.dravera.pas.pmulti.diagram.custom.properties.NewRowsAndColumnsUpdater;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Point;

public class PAS_pmultiUpdateRowsAndColumns extends BasePMultiAPICommand{

	@Override
	public String getCommandNamespace() {
		
		return "pas.server.api.project.pmultiUpdateRowsAndColumns";
	}
	
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		final Map<String, Object> methodResult = new HashMap<>();	
		String programPath = (String)getParamData().get("ProgramPath");
		// Each value is cast to Integer and unboxed, so a missing PosX, PosY, Rows or Cols key
		// throws NullPointerException, and a value of another type throws ClassCastException.
		int posX = (Integer)getParamData().get("PosX");
		int posY = (Integer )getParamData().get("PosY");
		//User gives 1 to num of cells, while in code the inital is 0
		posX--;
		
		String updateTypeName = (String)getParamData().get("UpdateType");
		int rows = (Integer)getParamData().get("Rows");
		int cols = (Integer)getParamData().get("Cols");
		Page page = null;
		TBlockInstance bi = MultiInstanceController.getInstance(
				ProjectUtils.getActiveProject()).findBlockInstance(
				new Link(programPath));
		// A path that names no block instance is tried again as a CB-type page name. If that also
		// finds nothing, page stays null and the map holds only MethodResult false.
		if (bi==null)
		{
			//try to get the cbtype instead
			page = MultiModelUtils.getCBTypePageByName(programPath, ProjectUtils.getActivePasProject());
		}
		else
		{
			PageDefinition pageDef = getPageDefinition(bi, true);
			if (pageDef!=null)
			{
				page = (Page)pageDef.getPage();
			}
		}
		if (page != null)
		{
			// The before counts must be read here, because updateRowsAndColumns changes this same
			// page object and the after counts read it again below.
			methodResult.put("RowsBefore", page.getRows());
			methodResult.put("ColumnsBefore", page.getColumns());
			methodResult.put("ContainersBefore", page.getFunctionBlockContainers().size());
			
			NewRowsAndColumnsUpdater updateModel = new NewRowsAndColumnsUpdater(page);
			Point p = new Point(posX, posY);
			// valueOf throws IllegalArgumentException when UpdateType is not the exact name of a
			// ManageRowsColumnsToolType constant.
			ManageRowsColumnsTool.ManageRowsColumnsToolType updateType = ManageRowsColumnsTool.ManageRowsColumnsToolType.valueOf(updateTypeName);
			boolean status = updateModel.updateRowsAndColumns(p, rows, cols, updateType);
			methodResult.put("RowsAfter", page.getRows());
			methodResult.put("ColumnsAfter", page.getColumns());
			methodResult.put("Message", updateModel.getMessage());
			methodResult.put("MethodResult", status);			
			methodResult.put("ContainersAfter", page.getFunctionBlockContainers().size());
			// The page definition is saved whatever status the updater returned.
			savePage(page.getPageDefinition());					
			
		}
		else
			methodResult.put("MethodResult", false);
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	
	

	

}
