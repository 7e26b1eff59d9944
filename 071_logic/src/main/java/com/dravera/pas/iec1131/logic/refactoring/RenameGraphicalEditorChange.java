/*
 * Applies one rename to the diagram model of a single LD or SFC program. The constructor picks an
 * LD or SFC handler by the program's language and keeps the diagram's EMF resource.
 * addGraphicalRenameEdit passes each matched node and the new name to that handler. commit then
 * runs the collected model updates in the project's transactional editing domain, refreshes the
 * editor, saves the resource and disposes the handler. All edits must be added before commit,
 * because commit leaves the handler null.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LDWithNameRefactorHandler;
import com.dravera.pas.iec1131.logic.sfc.SFCWithNameRefactorHandler;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

//This class has to be instantiated for every graphical POU having to be modified
public class RenameGraphicalEditorChange
{
	private final RenameInfo _info;
    private POU _pou;
    private WithNameRefactorHandler _wnRefactorHandler;
    private Resource _diagramResource;
    
    
	/**
	 * For a language other than LD or SFC, both the handler and the resource stay null, so the
	 * other methods need one of these two languages.
	 */
	public RenameGraphicalEditorChange(RenameInfo info, POU pou)
    {
        _info = info;
        _pou = pou;
        //Currently just LD and SFC are supported
       POULanguage pouLang = ((ProgramImpl)pou).getLanguage();
       if(pouLang == POULanguage.LD)
       {
        //Initialize LDWithNameRefactor with the POU's LD diagram
    	   LadderDiagram ldDiagram = SourceFileUtils.getLadderDiagramModel((Program)_pou);
    	   _wnRefactorHandler = new LDWithNameRefactorHandler(ldDiagram, _pou);
    	   _diagramResource = ldDiagram.eResource();
       }else if(pouLang == POULanguage.SFC)
       {
    	   SFCDiagram sfcDiagram = SourceFileUtils.getSfcDiagramModel((Program)_pou);
    	   _wnRefactorHandler = new SFCWithNameRefactorHandler(sfcDiagram, _pou);
    	   _diagramResource = sfcDiagram.eResource();
       }
        
    }

    public void addGraphicalRenameEdit(TextNode node)
    {
        _wnRefactorHandler.generateChange(node, _info.getNewName());
    }
    

    public void commit()
    {
    	IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
    	TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
    	// Model updates go through the project's editing domain before the editor refresh and
    	// before the save, so the resource saved below already holds the renamed elements.
    	_wnRefactorHandler.performModelUpdates(editingDomain);
    	_wnRefactorHandler.performEditorRefresh();
    	try
        {
            // The save options tag the write with the POU id and the name of the code section.
            Map<Object, Object> saveOptions = new HashMap<>();
            saveOptions.put("resId", _pou.getId());
            saveOptions.put("pouSection", EditorSections.CODE_SECTION.name());
            _diagramResource.save(saveOptions);
        }
        catch (IOException e)
        {
        	// A failed save is logged and rethrown unchecked, and the finally block still disposes
        	// the handler.
        	ExceptionLogger.logException(e);
            throw new RuntimeException(e);
        }  finally
        {
        	_wnRefactorHandler.dispose();
        	_wnRefactorHandler = null;
        }
    }
    
    
}
