/*
 * Imports a project's ".migration" file when the project is activated, then finishes the migrated
 * model when the activate event reports a fresh migration. handleEvent calls
 * activateProjectInitialisation, which looks for the file in the project's src folder and then
 * beside the project folder, hands it to ProjectImporterFacade and removes it. For a just-migrated
 * project it then switches to the graduated editor, adds ladder sub-elements and moves file-based
 * and component-block-type comments into annotations. Last, three transactional commands fill
 * block names, merger/splitter safety types and the rows of protected aspect blocks, sharing one
 * set of pages that is saved once with link notification off. Import and comment failures surface
 * as MigrationException, while failures of the three commands are only logged.
 */
package com.dravera.pas.pmulti.migration.imp.notifier;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.MigrationToGraduatedEditorUtils;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.migration.MigrationPlugin;
import com.dravera.pas.pmulti.migration.comment.CommentException;
import com.dravera.pas.pmulti.migration.comment.CommentsContainer;
import com.dravera.pas.pmulti.migration.comment.MultiCommentsController;
import com.dravera.pas.pmulti.migration.imp.ProjectImporterFacade;
import com.dravera.pas.pmulti.migration.internal.resources.ResourceMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * This class is used to be notified when a project is used
 * It triggers the project migration if needed
 *
 */
public class MigrationProjectNotifier implements IPasEventListener
{
  /**
   * Shared logger for the import status and for workspace delete failures.
   */
  private static Logger _logger = PlatformCorePlugin
      .getLogger(MigrationProjectNotifier.class);

  /**
   * Imports the migration file of the project if one exists and removes it afterwards
   * @param pasProject the pas project
   */
  public void activateProjectInitialisation(IPasProject pasProject)
  {
    // The model name sets the migration file name in both candidate locations and is also passed
    // to the importer.
    String projectName = pasProject.getModel().getName();
    IFolder folder = pasProject.getFolder("src");

    // Without a src folder nothing is imported, even if a migration file sits beside the project.
    if (folder.exists())
    {
      // For a project named "Plant" this is src/Plant.migration inside the workspace project.
      IFile srcMigrationFile = folder.getFile(projectName + ".migration");

      // The second candidate is Plant.migration in the folder that holds the project folder, built
      // as a plain java.io.File rather than a workspace resource.
      File projectMigrationFile = pasProject.getProjectParentFolderLocation()
          .append(projectName).addFileExtension("migration").toFile();
      // When both files exist only the src one is imported and removed; the file beside the
      // project is left untouched.
      if (srcMigrationFile.exists())
      {
        // The importer receives the folder holding the file, not the file path, and the project
        // name separately.
        doImport(folder.getLocation().toOSString(), pasProject);
        // Removal happens only after doImport returns; an ERROR status throws first and leaves the
        // file in place.
        delete(srcMigrationFile);

      }
      else if (projectMigrationFile.exists())
      {
        doImport(projectMigrationFile.getParent(), pasProject);
        // This file goes through java.io, so the "test.mode" preference checked in delete does not
        // keep it, and the boolean result is ignored.
        projectMigrationFile.delete();
      }

    }
  }

  private void doImport(String location, IPasProject pasProject)
  {
    String projectName = pasProject.getModel().getName();
    // The global pre-graduated-editor flag is saved so it can be put back once the importer has
    // run with it set.
    boolean oldValue = MigrationToGraduatedEditorUtils.isPreGraduatedEditor();
    // set flag markers to pre graduated editor.
    MigrationToGraduatedEditorUtils.setPreGraduatedEditor(true);

    ProjectImporterFacade importer = new ProjectImporterFacade(location,
        projectName);
    importer.doImport(pasProject);

    // re-set flag to same status as it was.
    MigrationToGraduatedEditorUtils.setPreGraduatedEditor(oldValue);
    // The status is read only after the flag has been restored.
    IStatus migrationStatus = importer.getStatus();

    // The whole status is logged at info level whatever its severity.
    _logger.info(migrationStatus);

    // Only ERROR severity aborts activation; a null status, warnings and infos let processing go
    // on.
    if ((migrationStatus != null)
        && (migrationStatus.getSeverity() == IStatus.ERROR))
    {
      throw new MigrationException(migrationStatus.getMessage(), false);
    }
  }

  private void delete(IFile file)
  {
    IPreferenceStore preferenceStore = MigrationPlugin.getPlugin()
        .getPreferenceStore();
    // With the "test.mode" preference set, the src migration file is kept, so the same import can
    // run again.
    if (preferenceStore.getBoolean("test.mode"))
    {
      return;
    }

    try
    {
      // Deletion is forced; a CoreException is logged and not rethrown, so activation carries on.
      file.delete(true, new NullProgressMonitor());
    }
    catch (CoreException e)
    {
      _logger.error(e);
    }
  }

  /**
   * @see IPasEventListener#handleEvent(IPasEvent)
   */
  public void handleEvent(IPasEvent event)
  {
    // Events of any other type are ignored.
    if (event.getType().equals("com.dravera.pas.platform.logic.project.activate"))
    {
      // The import runs for every activate event, before checking whether the event is an
      // IActivateEvent.
      activateProjectInitialisation(event.getProject());
      if (event instanceof IProjectNotifier.IActivateEvent)
      {
        IProjectNotifier.IActivateEvent activateEvent = (IProjectNotifier.IActivateEvent) event;
        // The remaining steps run only when the event says the project was just migrated, in a
        // fixed order: graduated editor, ladder sub-elements, comments, then blocks.
        if (activateEvent.isJustMigrated())
        {
          MigrationToGraduatedEditorUtils.migrateToGraduatedEditor(event);
          // add sub elements of the ladder elements imported by migration.
          PmultiGUIUtil.updateLadderSubElements(event.getProject());
          try
          {
            //  move the comments from file based comment to annotation
            moveCommentsToAnnotation(event.getProject());
          }
          catch (CommentException e)
          {
            // A comment failure stops activation here, so updateBlocks is not reached.
            throw new MigrationException(
                ResourceMessages.COMMENTS_MIGRATION_FAILED, false);
          }
          finally
          {
            // The per-project comments controller is discarded whether or not moving the comments
            // succeeded.
            MultiCommentsController.removeInstance(event.getProject());
          }
          try
          {
            // updateBlocks switches link notification off and on itself; the finally below turns
            // it back on even if a step throws midway.
            updateBlocks(event.getProject());

          }
          finally 
          {
            // it must occur in any case. We can't continue with link notification OFF
            MultiModelUtils.turnOnLinkNotification(); 
          }
        }
      }
    }
  }

  /**
   * Each of the three commands adds the pages it changed to this set; as a HashSet it saves a page
   * touched by several commands only once.
   */
  private void updateBlocks(IPasProject project)
  {
    Set<Page> pagesToSave = new HashSet<Page>();
    // The three commands run in this order, each in its own transaction on the project's editing
    // domain.
    setParameterInstanceBlks(project, pagesToSave);
    setSafetyTypeOfMergerSpliter(project, pagesToSave);
    updateLayoutOfProtectedPOUs(project, pagesToSave);

    // Pages are saved with link notification off and passed false to savePage.
    MultiModelUtils.turnOffLinkNotification();

    for (Page page : pagesToSave)
    {
      MultiModelUtils.savePage(page, false);
    }

    MultiModelUtils.turnOnLinkNotification();
  }

  /**
   * Update the rows of the aspect blocks whose POU is protected
   * @param pasProject
   * @param pagesToSave
   */
  @SuppressWarnings("unchecked")
  private void updateLayoutOfProtectedPOUs(final IPasProject pasProject,
      final Set<Page> pagesToSave)
  {
    // The command carries the same label as the one in setParameterInstanceBlks.
    AbstractTransactionalCommand command = new AbstractTransactionalCommand(
        MultiModelUtils.getTransactionalEditingDomain(pasProject),
        "updateParameterForCompoundBlock", Collections.emptyList())
    {

      protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
          IAdaptable info) throws ExecutionException
      {

        TypesController typesController = TypesController
            .getInstance(pasProject.getEclipseProject());
        // Only aspect-block-category blocks are fetched; the instanceof check below keeps just
        // those that are AspectBlock.
        List<AbstractBlock> abBlocksList = typesController.getBlocksOfTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral(),
            pasProject.getModel());

        for (AbstractBlock abstractBlock : abBlocksList)
        {
          if (abstractBlock instanceof AspectBlock)
          {
            AspectBlock aspectBlock = (AspectBlock) abstractBlock;
            if(isAspectBlockProtected(aspectBlock))
            {
              // updateRowsForBlock reports whether the layout changed, so only pages whose rows
              // actually moved are saved.
              boolean isLayoutModified = PageUpdater.updateRowsForBlock(
                  aspectBlock, false);
              if(isLayoutModified)
              {
                pagesToSave.add(aspectBlock.getPage());
              }
            }
            
          }
        }
        // A null CommandResult is returned after the loop.
        return null;

      }

      // READ, WRITE and READ_CERTIFY count as protected; any other status, or a block with no POU,
      // does not.
      private boolean isAspectBlockProtected(AspectBlock aspectBlock)
      {
        boolean isProtected = false;
        Program pou = (Program)aspectBlock.getPOU();
        if(pou != null)
        {
          ProtectionStatus protectionStatus = pou.getPouProtectionProperty()
              .getProtectionStatus();
          switch (protectionStatus)
          {
            case READ:
            case WRITE:
            case READ_CERTIFY:
              isProtected = true;
              break;
            default:
              break;
          }
        }
        return isProtected;
      }

    };
    try
    {
      // The command runs with no monitor and no adaptable; an ExecutionException is logged and the
      // remaining commands still run.
      command.execute(null, null);
    }

    catch (ExecutionException e)
    {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * set the parameter named "name" for all CBs and aspects
   */
  @SuppressWarnings("unchecked")
  private void setParameterInstanceBlks(final IPasProject pasProject,
      final Set<Page> pagesToSave)
  {
    AbstractTransactionalCommand command = new AbstractTransactionalCommand(
        MultiModelUtils.getTransactionalEditingDomain(pasProject),
        "updateParameterForCompoundBlock", Collections.emptyList())
    {
      protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
          IAdaptable info) throws ExecutionException
      {
        TypesController typesController = TypesController
            .getInstance(pasProject.getEclipseProject());
        // Aspect blocks are appended to the list returned for compound blocks, so that list must
        // accept addAll.
        List<AbstractBlock> abBlocksList = typesController.getBlocksOfTypeCategory(TypeCategory.COMPOUND_BLOCK.getLiteral(),
            pasProject.getModel());
        abBlocksList.addAll(typesController.getBlocksOfTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral(),
            pasProject.getModel()));
        for (AbstractBlock abstractBlock : abBlocksList)
        {          
          // Blocks that already have a "name" parameter keep it; for example, a block of type
          // "Pump" without one gets name "Pump", and only its page is marked for saving.
          if (!abstractBlock.getParameters().containsKey("name"))
          {
            abstractBlock.getParameters().put("name",
                abstractBlock.getBlockTypeName());
            pagesToSave.add(abstractBlock.getPage());
          }
        }
        return null;
      }
    };
    try
    {
      command.execute(null, null);
    }
    catch (ExecutionException e)
    {
      // As in the other commands, a failure is logged and does not stop the next command.
      ExceptionLogger.logException(e);
    }
  }
  
  /**
   * Set the safetytype of all mergers/splitters
   * @param pasProject
   */
  
  @SuppressWarnings("unchecked")
  private void setSafetyTypeOfMergerSpliter(final IPasProject pasProject,
      final Set<Page> pagesToSave)
  {
    AbstractTransactionalCommand command = new AbstractTransactionalCommand(
        MultiModelUtils.getTransactionalEditingDomain(pasProject),
        "updateMergerSplitterSafetyType", Collections.emptyList())
    {
      protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
          IAdaptable info) throws ExecutionException
      {
        TypesController typesController = TypesController
            .getInstance(pasProject.getEclipseProject());
        // Unlike the other lookups, these take a type name and no project model.
        List<AbstractBlock> aBListMerger = typesController.getBlocksOfType(
            TypeCategory.FUNCTION_BLOCK.getLiteral(), "IO_DatatypeMerger");
        for (AbstractBlock abstractBlock : aBListMerger)
        {
          // The value of getSafety is copied into safetytype, and every merger and splitter page
          // is marked for saving even when the value was already equal.
          abstractBlock.setSafetytype(abstractBlock.getSafety());
          pagesToSave.add(abstractBlock.getPage());
        }
        
        List<AbstractBlock> aBListSplitter = typesController.getBlocksOfType(
            TypeCategory.FUNCTION_BLOCK.getLiteral(), "IO_DatatypeSplitter");
        for (AbstractBlock abstractBlock : aBListSplitter)
        {
          abstractBlock.setSafetytype(abstractBlock.getSafety());
          pagesToSave.add(abstractBlock.getPage());
        }
        return null;
      }
    };
    try
    {
      command.execute(null, null);
    }
    catch (ExecutionException e)
    {
      ExceptionLogger.logException(e);
    }
  }

  /**
   * move the comments to annotations
   * @param pasProject
   * @throws CommentException 
   */
  private void moveCommentsToAnnotation(IPasProject pasProject)
      throws CommentException
  {
    // With no model, nothing runs, not even the page save.
    if (pasProject.getModel() != null)
    {
      Project project = pasProject.getModel();
      // Component-block-type comments are moved first, into this same set of modified pages.
      Set<Page> modifiedPages = new HashSet<Page>();
      
      // Move comments from Component block type to Annotation
      moveCbTypeComment(project, modifiedPages);
      
      // Move comments from Aspect and Compound to Annotation
      MultiInstanceController instanceController = MultiInstanceController
          .getInstance(project);
      MultiCommentsController commentController = MultiCommentsController
          .getInstance(project);
      // Names come from src/NonCRC/multi_comments; with no such folder the list is empty and only
      // the component-block-type pages are saved.
      List<String> fileNames = getAllCommentsFileName(pasProject);
      
      // project with comments
      if (fileNames.size() > 0)
      {
        // The TreeMap walks instance paths in sorted order; when two files yield the same key, the
        // later file's comment wins.
        Map<String, String> comments = new TreeMap<String, String>();
        // Get All comments from files
        for (String fileName : fileNames)
        {
          // Every ".cmnt" is stripped, so "P1.cmnt" becomes "P1", the key used to load the
          // comments container.
          fileName = fileName.replace(".cmnt", "");
          // Keys in "AstRoot" files are used unchanged; in other files they get the file name
          // prefixed, so block "Argr" in "P1.cmnt" becomes "P1.Argr".
          if (fileName.contains("AstRoot"))
          {
            CommentsContainer container = commentController
                .getCommentsContainer(fileName);
            for (String progName : container.getComments().keySet())
            {
              comments.put(progName, container.getComments().get(progName));
            }
          }
          else
          {
            CommentsContainer container = commentController
                .getCommentsContainer(fileName);
            for (String blkName : container.getComments()
                .keySet())
            {
              comments.put(fileName + "." + blkName,
                  container.getComments().get(blkName));
            }
          }
        }
        for (String instancePath : comments.keySet())
        {
          // A path that does not resolve to a link is skipped without notice.
          Link link = findLink(pasProject, instancePath);
          if (link != null)
          {
            String comment =comments.get(instancePath);
            // Null or empty comments are skipped.
            if(comment != null && !comment.isEmpty()){
              TBlockInstance blockInstance = instanceController
                  .findBlockInstance(link);
              if (blockInstance != null)
              {
                AbstractBlock abstractBlock = blockInstance.getAbstractBlock();
                // A block instance with an abstract block gets its annotation and its page saved;
                // otherwise the comment goes onto the instance's page, which is not added to
                // modifiedPages.
                if (abstractBlock != null)
                {
                  updateInstanceComments(abstractBlock, instancePath,
                  comment);
                  modifiedPages.add(abstractBlock.getPage());
                }
                else
                {
                  PageUpdater.updateComment(
                      blockInstance.getPage(), comment);
                }
              }
            }
          }
        }
        // delete the comments file
        deleteComments(pasProject);
      }
      // Runs even when there were no comment files, so component-block-type comment pages are
      // still saved.
      savePagesWithoutNotificatio(pasProject, modifiedPages);
    }
  }

  /**
   * Notification is off while pages are saved; the component block types container and the
   * instance tree are saved and refreshed only when at least one page was saved.
   */
  private static void savePagesWithoutNotificatio(IPasProject pasProject,
      Set<Page> modifiedPages)
  {
    MultiModelUtils.turnOffLinkNotification();

    for (Page pageToSave : modifiedPages)
    {
      MultiModelUtils.savePage(pageToSave, false);
    }

    if (!modifiedPages.isEmpty())
    {
      PasMultiProgram multiRoot = MultiModelUtils.getMultiRoot(pasProject);
      if (multiRoot != null)
      {
        ComponentBlockTypesContainer cbtc = multiRoot
            .getComponentBlockTypesContainer();
        try
        {
          // The container's own resource is saved with the project save options; an IOException is
          // logged and saving continues.
          cbtc.eResource().save(MultiModelUtils.getSaveOptions());
        }
        catch (IOException e)
        {
          ExceptionLogger.logException(e);
        }
      }
      MultiInstanceController.getInstance(pasProject).refreshTree();
    }
    MultiModelUtils.turnOnLinkNotification();
  }

  private void moveCbTypeComment(Project project, Set<Page> modifiedPages)
  {
    // The cast assumes the project has a PasMultiProgram child.
    PasMultiProgram multiProgram = (PasMultiProgram) project
        .getChild(PasMultiProgram.class);
    ComponentBlockTypesContainer componentBlockTypesContainer = multiProgram.getComponentBlockTypesContainer();
    EList<PBaseObject> baseObjects = componentBlockTypesContainer.getChildren();
    for (PBaseObject pBaseObject : baseObjects)
    {
      // Children that are not ComponentBlockType are skipped.
      if (pBaseObject instanceof ComponentBlockType)
      {
        ComponentBlockType cb = (ComponentBlockType)pBaseObject;
        Page page = cb.getWrappedObject().getPage();
        String comment = cb.getComment();
        // A non-empty type comment is written onto the page of the wrapped object, and that page
        // is queued for saving; the type's own comment is not cleared.
        if(comment != null && !comment.isEmpty()){
          PageUpdater.updateComment(page, comment, false);
          modifiedPages.add(page);
        }
      }
    }
  }

  /**
   * Get All comments file name in a list
   * @param pasProject
   * @return
   */
  private List<String> getAllCommentsFileName(IPasProject pasProject)
  {
    // Every entry in the folder is listed, whatever its extension.
    List<String> fileNames = new ArrayList<String>();
    String projectPath = pasProject.getEclipseProject().getLocation()
        .toOSString();
    // get the comments folder path
    String commentsPath = projectPath + File.separator
        + "src" + File.separator + "NonCRC" + File.separator
        + "multi_comments";
    File commentsFolder = new File(commentsPath);
    // the project must have a folder multi_comments
    if (commentsFolder.exists())
    {
      File[] contents = commentsFolder.listFiles();
      for (File file : contents)
      {
        fileNames.add(file.getName());
      }
      return fileNames;
    }
    return fileNames;
  }

  /**
   * Find a link
   * @param pasProject
   * @param instancePath may be a connection end
   * @return
   */
  private Link findLink(IPasProject pasProject, String instancePath)
  {
    // Returns null when the resolver reports any non-empty error.
    Link link = null;
    // replace the dots of the path with the link element separator
    if (instancePath.contains("."))
    {
      // Dots become link element separators, so "P1.Argr.IN" turns into three link elements.
      instancePath = instancePath.replaceAll("\\.", Link.ELEMENT_SEP_STR);
    }
    // The link is built in the MULTI domain without type information and resolved by the pmulti
    // resolver.
    Link typeLessLink = new LinkBuilder(Link.Domain.MULTI).add(new Link(
        instancePath)).toLink();
    LinkResult result = new PmultiLinkResolverProvider().resolve(pasProject, typeLessLink);
    if (result.getError() == null || result.getError().isEmpty())
    {
      link = result.getInterface().getLink();
    }
    return link;
  }

  /**
   * @param block Aspect or Compound block
   * @param instancePath
   * @param instanceComment
   */
  private void updateInstanceComments(AbstractBlock block,
      String instancePath, String instanceComment)
  {
    // The annotation is rebuilt from the block comment and one instance comment.
    String annotationComment = "";
    String blockComment = block.getComment();
    // The annotation will look like
    // CBcomment 
    //
    // P1.Argr.IN : localComment
    if (blockComment != null && !blockComment.isEmpty())
    {
      annotationComment = blockComment + "\n\n";
    }
    // With no block comment and a two-segment path such as "P1.Argr", the annotation is just the
    // instance comment; with block comment "Valve" it becomes "Valve", a blank line, then "P1.Argr
    // : text".
    if (annotationComment.isEmpty()
        && instancePath.split("\\.").length == 2)
    {
      annotationComment = instanceComment;
    }
    else
    {
      annotationComment += instancePath + " : " + instanceComment;
    }
    BlockUpdater.updateBlockAnnotation(block, annotationComment);
  }

  /**
   * delete the comment file
   * @param pasProject
   */
  private void deleteComments(IPasProject pasProject)
  {
    // Same folder as getAllCommentsFileName: each entry is deleted, then the folder itself, and
    // every boolean result is ignored.
    String projectPath = pasProject.getEclipseProject().getLocation()
        .toOSString();
    // get the comments folder path
    String commentsPath = projectPath + File.separator 
        + "src" + File.separator + "NonCRC" + File.separator
        + "multi_comments";
    File commentFilesFolder = new File(commentsPath);
    if (commentFilesFolder.exists())
    {
      File[] contents = commentFilesFolder.listFiles();
      if (contents != null)
      {
        for (File file : contents)
        {
          file.delete();
        }
      }
      commentFilesFolder.delete();
    }
  }
}
