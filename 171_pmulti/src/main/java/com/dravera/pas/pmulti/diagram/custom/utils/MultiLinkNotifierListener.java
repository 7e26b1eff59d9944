/*
 * Reacts to platform link events by bringing Multi diagram pages, block types and open editors up
 * to date. handleEvent routes each event by its type string to one of four notify methods, and
 * each of those passes the event on to handlers that act only for their own link domain: IEC1131,
 * MULTI, MAPPING, DEPLOYMENT or DIAGNOSTICS. The IEC1131 handlers build a CompositeCommand of
 * model edits, and executeUpdate appends a final command that marks types dirty, clears caches,
 * validates and saves pages. Editors are then refreshed on the SWT display thread. The handlers
 * share state only through the Set and collection objects passed between them and the singletons
 * they call.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouTypeGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.ViewUtils;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.codegen.CompleteVisitor;
import com.dravera.pas.pmulti.codegen.MultiBlocksValidator;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.page.independence.MultiBlockIndependentController;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.UpdateBlockUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;
import com.dravera.pas.pmulti.validation.constraints.UnconnectBlockVisitor;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.CompositeCommand;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.widgets.Display;

/**
 * This class is a call back from the link notifier.
 */
public class MultiLinkNotifierListener implements IPasEventListener {

   /**
    * Called when objects changed.
    *
    * @param project
    *           The Pas project.
    * @param domain
    *           The link domain.
    * @param targets
    *           The link targets.
    */
   public void notifyObjectsChanged(final IPasProject project, final Link.Domain domain, final List<Link> targets) {
      // Both handlers get every event. Each checks the domain itself, so at most one of them does
      // work for a given call.
      on1131Change(project, domain, targets);
      onMultiBlockChange(project, domain, targets);
   }

   /**
    * Handler for Multi block addition/deletion
    * @param project
    * @param domain
    * @param targets
    */
   private void onMultiBlockChange(final IPasProject project, final Link.Domain domain, final List<Link> targets) {
      // The other domains are ignored here. The map is a LinkedHashMap, so editors are refreshed
      // in the order their pages were found in targets.
      if (domain == Link.Domain.MULTI) {
         final Map<Page, Set<Page>> pagesAndAffectedPagesToUpdate = new LinkedHashMap<>();
         for (final Link link_p : targets) {
            // Only links with an empty instance part are handled, so a link that names an instance
            // inside a type is skipped.
            if (link_p.getInstance().isEmpty()) {
               // Builds a fresh MULTI link from the target so that its type can be looked up as a
               // page type.
               final Link pageLink = new LinkBuilder(Link.Domain.MULTI).add(link_p).toLink();
               final Page page = TypesController.getInstance(project.getModel()).getPageOfType(pageLink.getType());
               // dirtyComponentsOfType is called before the null check, so other pages using the
               // type are marked dirty even when no page of that type is found.
               final Set<Page> otherPagesToRefresh = TypesController
                     .getInstance(project.getEclipseProject()).dirtyComponentsOfType(pageLink.getType());
               // A page is recorded only when it is found, and a later target for the same page
               // replaces the earlier set of affected pages in the map.
               if (page != null) {
                  TypesController.getInstance(project.getEclipseProject()).dirtyBlocksOnPage(page);
                  pagesAndAffectedPagesToUpdate.put(page, otherPagesToRefresh);
                  // This can throw a RuntimeException when marker deletion fails, which stops the
                  // loop and skips the editor refresh for every page.
                  validatePageReviewDetails(page);
               }
            }
         }
         // Refresh is handed to the UI thread once, after all targets have been processed.
         refreshRelatedEditors(pagesAndAffectedPagesToUpdate);
      }
   }

   /**
    * An empty map returns at once, so nothing is queued on the display thread.
    */
   private void refreshRelatedEditors(final Map<Page, Set<Page>> pagesAndAffectedPagesToUpdate) {
      if (pagesAndAffectedPagesToUpdate.isEmpty()) {
         return;
      }
      // asyncExec returns at once. The map is read later on the UI thread, so the caller must not
      // change it after this call.
      Display.getDefault().asyncExec(new Runnable() {

         @Override
         public void run() {
            // For each changed page: refresh its open editor, then live-validate each page that
            // uses its type and refresh that page's editor.
            for (final Map.Entry<Page, Set<Page>> pagesToRefresh : pagesAndAffectedPagesToUpdate.entrySet()) {
               PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(pagesToRefresh.getKey());
               if (editor != null) {
                  PmultiGUIUtil.refreshEditor(editor);
               }
               final Set<Page> affectedPagesToRefresh = pagesToRefresh.getValue();
               // The set comes from dirtyComponentsOfType and may be null or empty; then only the
               // page's own editor is refreshed.
               if (affectedPagesToRefresh != null && !affectedPagesToRefresh.isEmpty()) {
                  for (final Page pageRefresh : affectedPagesToRefresh) {
                     // Live validation runs for every affected page, even when it is the key page
                     // itself.
                     MultiLiveValidator.getSoleInstance().performLiveValidation(pageRefresh);
                     editor = PmultiGUIUtil.getOpenEditorWithGivenPage(pageRefresh);
                     // The key page's editor was already refreshed above, so it is skipped here to
                     // avoid a second refresh; validation above still ran.
                     if (editor != null && pageRefresh != pagesToRefresh.getKey()) {
                        PmultiGUIUtil.refreshEditor(editor);
                     }
                  }
               }
            }
         }
      });
   }

   /**
    * Called when objects refactored.
    *
    * @param project
    *           The Pas project.
    * @param domain
    *           The link domain.
    * @param oldNewPairs
    *           The old/new link pairs.
    */
   public void notifyObjectsRefactored(final IPasProject project, final Link.Domain domain,
         final List<OldNewPair> oldNewPairs) {
      // Link notification stays off while the refactor edits run and is switched back on after
      // them. If onObjectRefactor throws, the call that turns it back on is not reached.
      MultiModelUtils.turnOffLinkNotification();
      onObjectRefactor(project, domain, oldNewPairs);
      MultiModelUtils.turnOnLinkNotification();
   }

   /**
    * Called when links were added.
    *
    * @param project
    *           The Pas project.
    * @param domain
    *           The link domain.
    * @param links
    *           The links.
    */
   public void notifyLinksAdded(final IPasProject project, final Link.Domain domain, final List<Link> links) {
      // The three handlers each check a different domain, so one call triggers at most one of
      // them.
      refreshDiagInfo(project, domain, links, true);
      refeshIOColorsOnMapping(project, domain, links);
      onDeployment(project, domain, links);
   }

   /**
    * Called when links were removed.
    *
    * @param project
    *           The Pas project.
    * @param domain
    *           The link domain.
    * @param links
    *           The links.
    */
   public void notifyLinksRemoved(final IPasProject project, final Link.Domain domain, final List<Link> links) {
      // Same dispatch as for added links; the handlers do not use the added/removed difference
      // except refreshDiagInfo's flag.
      refreshDiagInfo(project, domain, links, false);
      refeshIOColorsOnMapping(project, domain, links);
      onDeployment(project, domain, links);
   }

   /**
    * Used when page is modified and reset the review check-out status
    *
    * @param page
    */
   private static void validatePageReviewDetails(final Page page) {
      // WorkspaceSynchronizer maps the page's EMF resource to its workspace file. Pages with no
      // backing file, or whose file is gone, are left unchanged.
      final IFile file = WorkspaceSynchronizer.getFile(page.eResource());
      if (file != null && file.exists()) {
         try {
            // Removes markers of exactly this type (subtypes not included) from the file itself
            // only, depth zero, before the review details are validated again.
            file.deleteMarkers("com.dravera.pas.pmulti.diagram.pagenotreviewederror", false, 0);
         } catch (final CoreException e) {
            ExceptionLogger.logException(e);
            // The failure is logged and then rethrown unchecked, so it reaches the caller instead
            // of being swallowed.
            throw new RuntimeException(e);
         }
         final IPasProject pasPrj = PlatformLogicPlugin.getProjectManager().getPasProject(page);
         // Review details are checked afresh for the whole page, using a visitor tied to the page
         // and the project that owns it.
         new MultiBlocksValidator().validateReviewDetails(page, new UnconnectBlockVisitor(page, pasPrj));
      }
   }

   /**
    * Refresh Multi color status after mapping change.
    * @param project
    * @param domain
    * @param links
    */
   private void refeshIOColorsOnMapping(final IPasProject project, final Link.Domain domain, final List<Link> links) {
      // Mapping validation runs for every MAPPING event, whatever the links point at.
      if (domain.equals(Link.Domain.MAPPING)) {
         MultiLiveValidator.getSoleInstance().performMappingValidation(project, false);
         // The label colours are refreshed at most once per event: the loop stops at the first
         // link in the MULTI domain.
         for (final Link link : links) {
            if (link.getDomain().equals(Link.Domain.MULTI)) {
               PmultiGUIUtil.refeshInputOutputLabelColors();
               break;
            }
         }
      }
   }

   /**
    * Handler for deployment changes
    *
    * @param project
    * @param domain
    * @param links
    */
   private void onDeployment(final IPasProject project, final Link.Domain domain, final List<Link> links) {
      // Only links in the MULTI domain can name a deployed block instance. The set removes
      // duplicates, so each page is validated once.
      if (domain.equals(Link.Domain.DEPLOYMENT)) {
         final Set<Page> pagesAffected = new HashSet<>();
         for (final Link link : links) {
            if (link.getDomain().equals(Link.Domain.MULTI)) {
               // Links whose block instance cannot be found give null and are dropped.
               final Page page = getTopPage(project, link);
               if (page != null) {
                  pagesAffected.add(page);
               }
            }
         }

         // Caches and icons are reset once for the whole batch, not once per page, and only when
         // at least one page was found.
         if (!pagesAffected.isEmpty()) {
            PmultiGUIUtil.resetProjectExeOrderLeaveInstanceCache(project);
            MultiUtils.saveExeOrderReset();
            MultiModelUtils.setConverterDirty(true);
            // syncExec blocks until the navigator and title images are refreshed, so validation
            // below starts after the UI has updated.
            refreshDeployIcons(project);
            for (final Page page : pagesAffected) {
               // Deployment validation runs for each affected page, with a CompleteVisitor bound
               // to that page and project.
               MultiLiveValidator.getSoleInstance().performDeploymentValidation(new CompleteVisitor(page, project));
            }
         }
      }
   }

   /**
    * Get the page for Multi deployment
    *
    * @param project
    * @param link
    * @return
    */
   private Page getTopPage(final IPasProject project, final Link link) {
      Page result = null;
      Link multiLink = link;
      // A link that carries a domain goes through removeHead before its head is read. A link with
      // no domain is used as it is.
      if (multiLink.getDomain() != null) {
         multiLink = multiLink.removeHead();
      }
      final Link headLink = multiLink.getHead();
      // The head element identifies the block instance. The result is null when no instance
      // matches.
      final TBlockInstance tBlockInstance = MultiInstanceController.getInstance(project).findBlockInstance(headLink);
      if (tBlockInstance != null) {
         result = tBlockInstance.getPage();
      }
      return result;
   }

   /**
    * Refresh the Multi tree
    *
    * @param project
    */
   private void refreshDeployIcons(final IPasProject project) {
      // syncExec runs the runnable on the UI thread and waits for it, because navigator and editor
      // title updates must happen on that thread.
      Display.getDefault().syncExec(new Runnable() {

         @Override
         public void run() {
            // Only the PasMultiProgram child of the project model is refreshed in the navigator.
            ViewUtils.refreshProjectNavigator(project.getModel().getChild(PasMultiProgram.class));
            PmultiGUIUtil.updateTitleImages();

         }
      });

   }

   /**
    * Refresh diagnostic status for editors
    *
    * @param project
    *           The Pas project.
    * @param domain
    *           The link domain.
    * @param links
    *           The links.
    * @param diagAdded
    *           true if links were added otherwise false
    */
   private void refreshDiagInfo(final IPasProject project, final Link.Domain domain, final List<Link> links,
         final boolean diagAdded) {
      // Only the domain decides the outcome: every open Multi editor refreshes its diagnostic
      // status for any DIAGNOSTICS event, whichever links or direction.
      if (domain.equals(Link.Domain.DIAGNOSTICS)) {
         PmultiGUIUtil.refreshDiagStatusForMultiEditors();
      }
   }

   /**
    * Handler for 1131 POU code change
    *
    * @param project
    * @param domain
    * @param targets
    */
   private void on1131Change(final IPasProject project, final Link.Domain domain, final List<Link> targets) {
      // Other domains are ignored here; MULTI changes go to onMultiBlockChange instead.
      if (domain.equals(Link.Domain.IEC1131)) {
         handleChange(project, targets);
      }
   }

   /**
    * Handler for the POU/DDT major change
    *
    * @param project
    * @param targets
    */
   private void handleChange(final IPasProject project, final List<Link> targets) {
      // Each target link is treated on its own, with a fresh set that getDepsForMulti fills with
      // the POUs depending on that type.
      final TypesController tc = TypesController.getInstance(project.getEclipseProject());
      for (final Link type : targets) {
         final Set<String> allDependentPOUs = new HashSet<String>();
         final IEC1131MultiFacade.MultiFacadePouTypeStatus status = IEC1131MultiFacade.getInstance(project)
               .getDepsForMulti(project, type.getType(), allDependentPOUs);
         // The facade's status decides the path: DDT goes to handleDDTChange and DroppablePOU goes
         // to handlePOUChange. Every other status is treated as a deletion of the POU or DDT.
         if (status.equals(IEC1131MultiFacade.MultiFacadePouTypeStatus.DDT)) {
            handleDDTChange(project, allDependentPOUs, type.getType());
         } else if (status.equals(IEC1131MultiFacade.MultiFacadePouTypeStatus.DroppablePOU)) {
            handlePOUChange(project, allDependentPOUs, type.getType());
         } else {
            handleDeletePOUorDDT(project, allDependentPOUs, tc, type);
         }
      }
   }

   /**
    * Handler for POU major change
    * @param project
    * @param allDependentPOUs
    * @param pouName
    */
   private void handlePOUChange(final IPasProject project, final Set<String> allDependentPOUs, final String pouName) {
      // Collects the changed POU and its dependents that are used in Multi diagrams, then runs one
      // update over them and the compound block types whose pages contain them.
      final TypesController tc = TypesController.getInstance(project.getEclipseProject());
      final List<String> updatedPous = new ArrayList<String>();
      boolean refresh = false;
      // When no IEC1131 types are recorded as used, the update goes ahead only if an aspect block
      // of this POU exists; otherwise the method returns. The POU name itself is added only in
      // this branch.
      if (tc.getIEC1131TypesUsed().isEmpty()) {
         if (tc.hasBlockOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), pouName)
               || tc.getIEC1131TypesUsed().contains(pouName)) {
            refresh = true;
            updatedPous.add(pouName);
         }
         if (updatedPous.isEmpty()) {
            return;
         }
      }
      // The composite starts empty; executeUpdate adds the refresh and validate command to it.
      final CompositeCommand pouChange = new CompositeCommand("Update Multi on 1131 change"); //$NON-NLS-1$
      for (final String type : allDependentPOUs) {
         // A dependent is included if an aspect block of its type exists or it appears in the
         // used-types set.
         if (tc.hasBlockOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), type)
               || tc.getIEC1131TypesUsed().contains(type)) {
            refresh = true;
            updatedPous.add(type);
         }
      }
      if (refresh) {
         // Each block of an updated POU that sits on a page owned by a component block type adds
         // that type's name, so that type is updated too.
         final Set<String> affectedCBTypes = new HashSet<String>();
         for (String type : updatedPous) {
            for (AbstractBlock ab : tc.getAbstractBlocksForType(type)) {
               Page page = ab.getPage();
               if (page != null && page.getCbType() != null) {
                  affectedCBTypes.add(page.getCbType().getName());
               }
            }
         }
         // No dirty pages are known yet, so an empty set is passed; the update command fills it as
         // block sizes change.
         executeUpdate(project, updatedPous, affectedCBTypes, new HashSet<Page>(), pouChange);
      }
   }

   /**
    * Handler for DDT major change
    *
    * @param project
    * @param pouNames
    * @param ddtName
    *
    */
   private void handleDDTChange(final IPasProject project, final Set<String> pouNames, final String ddtName) {
      final TypesController controller = TypesController.getInstance(project.getEclipseProject());
      // The DDT is marked as edited in the controller before any pages are looked up or commands
      // built.
      controller.setDDTEdited(ddtName);
      final Set<String> affectedCBTypes = new HashSet<String>();
      Set<Page> dirtyPages = new HashSet<Page>();
      // Each component block type using the DDT contributes its name and the page it wraps. Both
      // are updated and that page is refreshed.
      final Collection<ComponentBlockType> typesUsingDDT = controller.getComponentBlockTypesUsingDDT(ddtName);
      for (final ComponentBlockType type : typesUsingDDT) {
         affectedCBTypes.add(type.getName());
         dirtyPages.add(type.getWrappedObject().getPage());
      }
      // The dependent POU names are copied into a list because executeUpdate takes a Collection of
      // affected IEC1131 types.
      final List<String> affected1131Types = new ArrayList<String>();
      for (String pou : pouNames) {
         affected1131Types.add(pou);
      }
      final CompositeCommand compositeCommand = new CompositeCommand("Update Multi on 1131 DDT change"); //$NON-NLS-1$
      // The interface refresh command is added before executeUpdate adds its update command, so
      // interfaces are rebuilt before types are marked dirty and pages validated.
      final AbstractTransactionalCommand atc = MultiModelUtils.getInterfaceRefreshCommand(project, dirtyPages, true);
      compositeCommand.add(atc);
      executeUpdate(project, affected1131Types, affectedCBTypes, dirtyPages, compositeCommand);
   }

   /**
    * pagesToValidate is a Set<Object> filled from TypesController results and Page sets. Every
    * element must be a Page, or the cast throws ClassCastException.
    */
   private void refreshEditorsFromObject(final Set<Object> affectedPages) {
      final Set<Page> pageList = new HashSet<Page>();
      for (Object obj : affectedPages) {
         pageList.add((Page) obj);
      }
      refreshEditors(pageList);
   }

   /**
    * Must run on the UI thread. Pages without an open editor are skipped.
    */
   private void refreshEditors(final Set<Page> affectedPages) {
      for (final Page page : affectedPages) {
         final PmultiDiagramEditor editor = PmultiGUIUtil.getOpenEditorWithGivenPage(page);
         if (editor != null) {
            PmultiGUIUtil.refreshEditor(editor);
         }
      }
   }

   /**
    * TYPE_RENAME is a link with a single element (the POU name). VARIABLE_RENAME is a link with
    * more elements, naming something inside the POU.
    */
   private enum RefactorType {
      VARIABLE_RENAME, TYPE_RENAME
   }

   /**
    * Represents the kind of 1131 POU name refactoring which has
    * occurred in the project.
    */
   private class RefactorTypeInfo {
      private RefactorType _refactorType;
      private PouSpecificType _pouType;

      public RefactorTypeInfo(final RefactorType refactorType, final PouSpecificType pouType) {
         _refactorType = refactorType;
         _pouType = pouType;
      }

      protected RefactorType getRefactorType() {
         return _refactorType;
      }

      protected PouSpecificType getPouSpecificType() {
         return _pouType;
      }

      /**
       * True only for a FUNCTION whose own name changed. getPouInterfaces then leaves out input
       * interfaces.
       */
      protected boolean isFunctionTypeRename() {
         if (_pouType == PouSpecificType.FUNCTION && _refactorType == RefactorType.TYPE_RENAME) {
            return true;
         }
         return false;
      }
   }

   /**
    * Takes the given link pair and if it refers to a 1131 item, works out if this is a 
    * variable or pou refactor.
    * @param project the Pas project.
    * @param oldNewPair the old/new link pair without domain.
    * @return the type of refactoring which has happened, or null if the POU type is unknown.
    */
   private RefactorTypeInfo deriveRefactorTypeInfo(final IPasProject project, final OldNewPair oldNewPair) {
      final Link newLink = oldNewPair.getNewLink();
      // Example: new link elements [Pump] give TYPE_RENAME; [Pump, speed] gives VARIABLE_RENAME.
      final RefactorType refactorType = (newLink.getElements().length == 1) ? RefactorType.TYPE_RENAME
            : RefactorType.VARIABLE_RENAME;
      // The POU is looked up by its new name, since the AST already holds the renamed POU.
      final String typeName = newLink.getHead().getType();

      final AstController astController = AstControllerFactory.getInstance().getAstController(project.getModel());
      final NamedPouGetter npg = new NamedPouGetter(typeName);
      // NamedPouGetter walks the project AST for the POU with that name. When none matches,
      // getNamedPouAsElem returns null and so does this method.
      astController.apply(npg);
      final PElem pElem = npg.getNamedPouAsElem();
      if (pElem != null) {
         final PouTypeGetter pouTypeGetter = new PouTypeGetter();
         // PouTypeGetter reads the POU's kind from its AST element. A null kind also makes this
         // method return null.
         pElem.apply(pouTypeGetter);
         final PouSpecificType pouType = pouTypeGetter.getPouType();
         if (pouType != null) {
            return new RefactorTypeInfo(refactorType, pouType);
         }
      }
      return null;
   }

   private void onObjectRefactor(final IPasProject project, final Link.Domain domain,
         final List<OldNewPair> oldNewPairs) {
      // Only IEC1131 refactors with at least one pair are handled; each pair is processed on its
      // own, in list order.
      if (domain.equals(Link.Domain.IEC1131) && !oldNewPairs.isEmpty()) {
         for (final OldNewPair oldNew : oldNewPairs) {

            //Strip off the IEC1131 domain
            final OldNewPair oldNewPair = getStrippedLinkPair(oldNew);
            final RefactorTypeInfo refactorTypeInfo = deriveRefactorTypeInfo(project, oldNewPair);
            if (refactorTypeInfo == null) {
               // A pair whose POU type cannot be found is skipped, and the pairs after it in the
               // list are still handled.
               continue;
            }

            // Functions and function blocks have their block names or connections updated. TYPE
            // entries are DDT renames. Any other POU kind is left unchanged.
            switch (refactorTypeInfo.getPouSpecificType()) {
            case FUNCTION_BLOCK:
            case FUNCTION:
               handlePOURefactor(project, oldNewPair, refactorTypeInfo);
               break;
            case TYPE:
               handleDDTRefactor(project, oldNewPair);
            default:

            }
         }
      }
   }

   /**
    * Both links lose their domain part, so getHead and getElements in the handlers start at the
    * POU or DDT name.
    */
   private OldNewPair getStrippedLinkPair(final OldNewPair oldNewPair) {
      final Link oldLink = oldNewPair.getOldLink().removeDomain();
      final Link newLink = oldNewPair.getNewLink().removeDomain();
      return new OldNewPair(oldLink, newLink);
   }

   private void handlePOURefactor(final IPasProject project, final OldNewPair oldNewPair,
         final RefactorTypeInfo refactorTypeInfo) {
      // dirtyPages is captured by the commands below and filled only when the composite executes.
      // executeUpdate gets the same Set, so its update command sees those pages.
      final Set<String> refactoredPous = new HashSet<String>();
      final Set<Page> dirtyPages = new HashSet<Page>();
      final CompositeCommand pouRefactorCommand = new CompositeCommand("Update Multi on 1131 refactor"); //$NON-NLS-1$
      final TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(project.getModel());
      final TypesController typesCtrl = TypesController.getInstance(project.getModel());
      // Always included, so executeUpdate runs for every POU refactor.
      final String newPouName = oldNewPair.getNewLink().getHead().getType();
      refactoredPous.add(newPouName);

      AbstractTransactionalCommand cmd = null;
      // For a type rename, every aspect block of the old name is renamed when the command
      // executes.
      if (refactorTypeInfo.getRefactorType() == RefactorType.TYPE_RENAME) {
         cmd = new AbstractTransactionalCommand(ted, "updatePouName", null) { //$NON-NLS-1$
            @Override
            protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info)
                  throws ExecutionException {
               dirtyPages.addAll(updatePouName(typesCtrl, oldNewPair));
               return null;
            }
         };
         pouRefactorCommand.add(cmd);
      }

      // Connections are updated for variable renames and for any FUNCTION. A renamed function
      // therefore gets both commands, name first, so getPouInterfaces finds its blocks under the
      // new name.
      if (refactorTypeInfo.getRefactorType() == RefactorType.VARIABLE_RENAME
            || refactorTypeInfo.getPouSpecificType() == PouSpecificType.FUNCTION) {
         cmd = new AbstractTransactionalCommand(ted, "updateInterfaceConnections", null) { //$NON-NLS-1$
            @Override
            protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info)
                  throws ExecutionException {
               dirtyPages.addAll(updatePouConnections(typesCtrl, oldNewPair, refactorTypeInfo));
               return null;
            }
         };
         pouRefactorCommand.add(cmd);
         final Set<String> allDependentPOUs = new HashSet<String>();
         // POUs depending on the refactored one are also refreshed, but only in this branch; a
         // plain function block rename updates the renamed POU alone.
         IEC1131MultiFacade.getInstance(project).getDepsForMulti(project, newPouName, allDependentPOUs);
         refactoredPous.addAll(allDependentPOUs);
      }

      if (!refactoredPous.isEmpty()) {
         executeUpdate(project, refactoredPous, Collections.emptySet(), dirtyPages, pouRefactorCommand);
      }
   }

   private void executeUpdate(final IPasProject project, final Collection<String> affectedPOUs,
         final Collection<String> affectedCBTypes, final Set<Page> dirtyPages,
         final CompositeCommand compositeCommand) {
      // Filled by the update command while it executes, then read on the UI thread to choose the
      // editors to refresh.
      final Set<Object> pagesToValidate = new HashSet<Object>();
      final AbstractTransactionalCommand cmd = getUpdateCommand(project, affectedPOUs, affectedCBTypes, dirtyPages,
            pagesToValidate);
      // Added last, so it runs after every edit command the caller put into the composite.
      compositeCommand.add(cmd);
      try {
         // Runs without a progress monitor or adaptable. A failure is only printed, and the UI
         // refresh below still runs.
         compositeCommand.execute(null, null);
      } catch (final ExecutionException e) {
         e.printStackTrace();
      }
      // syncExec waits for editor and project view refreshes to finish before this method returns.
      Display.getDefault().syncExec(new Runnable() {
         @Override
         public void run() {
            refreshEditorsFromObject(pagesToValidate);
            ProjectViewManager.refreshViewer();
         }
      });
   }

   private AbstractTransactionalCommand getUpdateCommand(final IPasProject project,
         final Collection<String> affectedPOUs, final Collection<String> affectedCBTypes, final Set<Page> dirtyPages,
         final Set<Object> pagesToValidate) {
      final AbstractTransactionalCommand cmd = new AbstractTransactionalCommand(
            MultiModelUtils.getTransactionalEditingDomain(project.getModel()), "Refresh'n Validate Editors", null) //$NON-NLS-1$
      {
         @Override
         protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info)
               throws ExecutionException {

            // Marks the affected aspect and compound types dirty first, collecting the pages that
            // contain their blocks.
            dirtyTypes(affectedCBTypes, affectedPOUs, pagesToValidate);

            // Execution order and converter caches are reset, as in onDeployment, because block
            // types may have changed.
            clearCaches(project);

            // The pages edited by earlier commands are validated along with those found above.
            pagesToValidate.addAll(dirtyPages);
            new CompleteValidator(project).arePagesVaild(pagesToValidate);

            // Runs after validation. Pages it adds to pagesToValidate are refreshed in the UI but
            // were not part of the validation just done.
            updatePagesForNewBlockSize(affectedPOUs, affectedCBTypes, dirtyPages, pagesToValidate);

            // Pages are saved only when some page is dirty and no block independence action is
            // running. Otherwise only the instance tree is refreshed.
            if (!dirtyPages.isEmpty() && !MultiModelUtils.isBlockIndependenceAction()) {
               MultiModelUtils.savePages(dirtyPages);
            } else {
               MultiInstanceController.getInstance(project).refreshTree();
            }
            return null;
         }

         private void dirtyTypes(final Collection<String> affectedCBTypes, final Collection<String> affected1131Types,
               final Set<Object> pagesToValidate) {
            final TypesController tc = TypesController.getInstance(project.getEclipseProject());

            // Each IEC1131 name goes in under the ASPECT_BLOCK category and each compound type
            // under COMPOUND_BLOCK.
            for (String iec1131Type : affected1131Types) {
               pagesToValidate.addAll(tc.dirtyTypeAndBlocks(TypeCategory.ASPECT_BLOCK, iec1131Type));
            }

            for (String cbType : affectedCBTypes) {
               pagesToValidate.addAll(tc.dirtyTypeAndBlocks(TypeCategory.COMPOUND_BLOCK, cbType));
            }
         }

         private void updatePagesForNewBlockSize(final Collection<String> affectedPOUs,
               final Collection<String> affectedCBTypes, final Set<Page> dirtyPages,
               final Set<Object> pagesToValidate) {
            final TypesController tc = TypesController.getInstance(project.getEclipseProject());
            // A HashSet of names, so a name listed as both a POU and a compound type is handled
            // once.
            final Set<String> allTypes = new HashSet<String>();
            allTypes.addAll(affectedPOUs);
            allTypes.addAll(affectedCBTypes);
            for (final String pouName : allTypes) {
               for (final AbstractBlock ab : tc.getAbstractBlocksForType(pouName)) {
                  final Page page = ab.getPage();
                  if (page != null) {
                     pagesToValidate.add(page);
                     // Each block's page is refreshed. It is also marked dirty, and so saved, only
                     // when updateRowsForBlock reports that the block's rows changed.
                     if (PageUpdater.updateRowsForBlock(ab)) {
                        dirtyPages.add(page);
                     }
                  }
               }
            }
         }

         // Hides the outer project parameter with the same value, so it resets the same project's
         // caches.
         private void clearCaches(final IPasProject project) {
            PmultiGUIUtil.resetProjectExeOrderLeaveInstanceCache(project);
            MultiUtils.saveExeOrderReset();
            MultiModelUtils.setConverterDirty(true);
         }
      };
      return cmd;
   }

   private Set<Page> updatePouName(final TypesController typesController, final OldNewPair change) {
      final Set<Page> dirtyPages = new HashSet<Page>();
      final String newName = change.getNewLink().getHead().getType();
      final String oldName = change.getOldLink().getHead().getType();

      // An empty new name leaves every block unchanged and returns an empty set.
      if (newName.length() > 0) {
         // Blocks are found by the old name, since they still carry it before setTypeId below.
         final List<AbstractBlock> blocks = typesController.getBlocksOfType(TypeCategory.ASPECT_BLOCK.getLiteral(),
               oldName);
         LinkedHashSet<Page> dependentPages = new LinkedHashSet<Page>();
         // During a block independence action only blocks on newly created dependent pages are
         // renamed. Otherwise the set stays empty and every block is renamed.
         if (MultiModelUtils.isBlockIndependenceAction()) {
            dependentPages = MultiBlockIndependentController.getNewlyCreatedDependentPages();
         }
         for (final AbstractBlock bi : blocks) {
            final Page page = MultiModelUtils.getPageFromChild(bi);
            if (dependentPages.isEmpty() || dependentPages.contains(page)) {
               bi.setTypeId(newName);
               // The name parameter is reset from getBlockTypeName after the type id changes, so
               // it matches the new type.
               bi.getParameters().put("name", bi.getBlockTypeName()); //$NON-NLS-1$
               if (page != null) {
                  dirtyPages.add(page);
               }
            }
         }
      }
      return dirtyPages;
   }

   private Set<Page> updatePouConnections(final TypesController typesController, final OldNewPair change,
         final RefactorTypeInfo refactorTypeInfo) {
      final Set<Page> dirtyPages = new HashSet<Page>();
      // The instance part of the new link is the new interface name. An empty one means nothing is
      // renamed.
      final String newInterfaceName = change.getNewLink().getInstance();

      if (newInterfaceName.length() > 0) {
         final List<BlockInterface> bis = getPouInterfaces(typesController, change, refactorTypeInfo);
         for (final BlockInterface bi : bis) {
            // updateInterfaceConnections gives the page that was changed, or null, which is not
            // recorded.
            final Page page = UpdateBlockUtils.updateInterfaceConnections(bi, newInterfaceName);
            if (page != null) {
               dirtyPages.add(page);
            }
         }
      }
      return dirtyPages;
   }

   private List<BlockInterface> getPouInterfaces(final TypesController typesController, final OldNewPair change,
         final RefactorTypeInfo refactorTypeInfo) {
      final List<BlockInterface> foundIfces = new ArrayList<BlockInterface>();
      // Blocks are found by the new POU name and interfaces by the old instance name. Example: old
      // link Pump.spd and new link Pump.speed match interfaces named spd, SPD and so on, because
      // the match ignores case.
      final String pouName = change.getNewLink().getHead().getType();
      final String ifceName = change.getOldLink().getInstance();

      for (final AbstractBlock ab : typesController.getAbstractBlocksForType(pouName)) {
         final List<BlockInterface> blockInterfaces = new ArrayList<BlockInterface>();
         // We do not want to check for any input to the function.
         if (!refactorTypeInfo.isFunctionTypeRename()) {
            // Input interfaces are searched except for a function type rename; output interfaces
            // are always searched.
            blockInterfaces.addAll(ab.getInputInterfaces());
         }
         blockInterfaces.addAll(ab.getOutputInterfaces());
         for (final BlockInterface bi : blockInterfaces) {
            if (ifceName.equalsIgnoreCase(bi.getName())) {
               foundIfces.add(bi);
            }
         }
      }
      return foundIfces;
   }
   @Override
   public void handleEvent(final IPasEvent event) {
      // Dispatch depends only on the event type string; the cast relies on that string matching
      // the event class. Unknown types are ignored.
      if (event.getType().equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent")) { //$NON-NLS-1$
         final ObjectsChangedEvent linkEvent = (ObjectsChangedEvent) event;
         notifyObjectsChanged(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getTargets());
      } else {
         if (event.getType()
               .equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent")) { //$NON-NLS-1$
            final ObjectsRefactoredEvent linkEvent = (ObjectsRefactoredEvent) event;
            notifyObjectsRefactored(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getOldNewPairs());
         } else {
            if (event.getType()
                  .equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent")) { //$NON-NLS-1$
               final LinksRemovedEvent linkEvent = (LinksRemovedEvent) event;
               notifyLinksRemoved(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
            } else {
               if (event.getType()
                     .equals("com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent")) { //$NON-NLS-1$
                  final LinksAddedEvent linkEvent = (LinksAddedEvent) event;
                  notifyLinksAdded(linkEvent.getProject(), linkEvent.getDomain(), linkEvent.getLinks());
               }
            }
         }
      }
   }

   /**
    * Handle POU deletion.
    *
    * @param project
    * @param dependentPOUs
    * @param tc
    * @param type
    */
   private void handleDeletePOUorDDT(final IPasProject project, final Set<String> dependentPOUs,
         final TypesController tc, final Link type) {
      // Collects the aspect blocks of the deleted type and of every dependent POU, and the
      // compound types using it as a DDT, then runs one update over all of them.
      final CompositeCommand pouChange = new CompositeCommand("Update Multi on 1131 change(delete)"); //$NON-NLS-1$
      final Set<AbstractBlock> blocksAffected = new HashSet<AbstractBlock>();
      blocksAffected.addAll(tc.getBlocksOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), type.getType()));
      final List<String> updatedPous = new ArrayList<String>();
      updatedPous.add(type.getType());
      for (String pou : dependentPOUs) {
         updatedPous.add(pou);
         blocksAffected.addAll(tc.getBlocksOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), pou));
      }
      // Set from aspect blocks alone, before compound blocks are added below, so it tells whether
      // the deleted name had IEC1131 blocks.
      boolean isIec1131 = false;
      if (!blocksAffected.isEmpty()) {
         isIec1131 = true;
      }
      // The name is marked as an edited DDT whether it was a POU or a DDT, before component block
      // types using it are looked up.
      tc.setDDTEdited(type.getType());
      final Collection<ComponentBlockType> cbTypes = tc.getComponentBlockTypesUsingDDT(type.getType());
      final Collection<String> updatedCBTypes = new HashSet<String>();
      final Set<Page> dirtyPages = new HashSet<Page>();
      for (final ComponentBlockType cbType : cbTypes) {
         updatedCBTypes.add(cbType.getName());
         blocksAffected.addAll(tc.getBlocksOfType(TypeCategory.COMPOUND_BLOCK.getLiteral(), cbType.getName()));
         // The page wrapped by each component block type is treated as dirty and goes to the
         // interface refresh.
         dirtyPages.add(cbType.getWrappedObject().getPage());
      }

      // Nothing is done when no aspect block, compound block or component block type refers to the
      // deleted name.
      if (!blocksAffected.isEmpty() || !updatedCBTypes.isEmpty()) {
         if (isIec1131) {
            final BlockType blockType = tc.getTypeFromName(TypeCategory.ASPECT_BLOCK.getLiteral(), type.getType());
            // The aspect block type is removed from the controller only when IEC1131 blocks were
            // found. The lookup result is cast to IEC1131BlockType.
            tc.removeAspectBlockType((IEC1131BlockType) blockType);
         }
         // The flag is false here, unlike true in handleDDTChange.
         final AbstractTransactionalCommand atc = MultiModelUtils.getInterfaceRefreshCommand(project, dirtyPages,
               false);
         pouChange.add(atc);
         executeUpdate(project, updatedPous, updatedCBTypes, dirtyPages, pouChange);
      }
   }

   private Collection<ComponentBlockType> getComponentBlockType(final TypesController controller,
         final String oldDDTName) {
      // Looked up by the old name, since component types still refer to it before the refactor is
      // applied.
      Collection<ComponentBlockType> cbTypesUsingDDT = controller.getComponentBlockTypesUsingDDT(oldDDTName);
      if (MultiModelUtils.isBlockIndependenceAction()) {
         // During a block independence action the result is narrowed to types whose name equals a
         // newly created dependent page's name.
         final Set<String> dependentPageNames = MultiBlockIndependentController.getNewlyCreatedDependentPages().stream()
               .map(p -> p.getName()).collect(Collectors.toSet());
         cbTypesUsingDDT = cbTypesUsingDDT.stream().filter(c -> dependentPageNames.contains(c.getName()))
               .collect(Collectors.toSet());
      }
      return cbTypesUsingDDT;
   }

   /**
    * Handle DDT refactor
    *
    * @param project
    * @param oldNewPair
    */
   private void handleDDTRefactor(final IPasProject project, final OldNewPair oldNewPair) {
      final TypesController controller = TypesController.getInstance(project.getModel());
      final String oldDDTName = oldNewPair.getOldLink().getHead().getType();
      final String newDDTName = oldNewPair.getNewLink().getHead().getType();
      // Both names are marked edited, the new one only when it differs from the old.
      controller.setDDTEdited(oldDDTName);
      if (!oldDDTName.equals(newDDTName)) {
         controller.setDDTEdited(newDDTName);
      }
      final Collection<ComponentBlockType> cbTypesUsingDDT = getComponentBlockType(controller, oldDDTName);
      // POUs are queried by the new DDT name; component block types were queried by the old one
      // above.
      final Collection<String> iec1131TypesUsingDDT = get1131TypesUsingDDT(controller, project, newDDTName);
      // When no component type and no POU with blocks uses the DDT, no command runs and nothing is
      // refreshed.
      if (!cbTypesUsingDDT.isEmpty() || !iec1131TypesUsingDDT.isEmpty()) {
         final TransactionalEditingDomain editingDomain = MultiModelUtils
               .getTransactionalEditingDomain(project.getModel());
         final Set<Page> dirtyPages = new HashSet<Page>();
         final AbstractTransactionalCommand command = new AbstractTransactionalCommand(editingDomain,
               "updateInterfaceDatatypes", null) //$NON-NLS-1$
         {
            @Override
            protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info)
                  throws ExecutionException {
               // Runs inside the transaction; the dirty pages it finds are seen by executeUpdate's
               // later command, which shares the same Set.
               dirtyPages.addAll(updateInterfaceDatatypes(cbTypesUsingDDT, iec1131TypesUsingDDT, controller, oldDDTName,
                     newDDTName));
               // Returns an OK result, unlike the other commands here, which return null.
               return CommandResult.newOKCommandResult();
            }
         };
         final CompositeCommand compositeCommand = new CompositeCommand("Update Multi on DDT name refactor");
         compositeCommand.add(command);
         final Set<String> affectedCBTypes = new HashSet<String>();
         for (ComponentBlockType cbt : cbTypesUsingDDT) {
            affectedCBTypes.add(cbt.getName());
         }
         executeUpdate(project, iec1131TypesUsingDDT, affectedCBTypes, dirtyPages, compositeCommand);
      }
   }

   private Collection<String> get1131TypesUsingDDT(final TypesController controller, final IPasProject pasProject,
         final String ddtName) {
      // Only POUs that use the DDT and also have an aspect block in Multi diagrams are returned.
      final Collection<String> result = new HashSet<String>();
      final IEC1131MultiFacade facade = IEC1131MultiFacade.getInstance(pasProject);
      final Collection<String> pousUsingDDT = facade
            .getPOUsUsingDDT(IEC1131MultiFacade.create1131DDTLinkFromDDTName(ddtName));
      for (final String pou : pousUsingDDT) {
         if (controller.hasBlockOfType(TypeCategory.ASPECT_BLOCK.getLiteral(), pou)) {
            result.add(pou);
         }
      }
      return result;
   }

   /**
    * Update the datatype and label of each interface of each type that uses the old ddt name
    *
    * @param cbTypes
    * @param iec1131Types
    * @param controller
    * @param oldType
    * @param newType
    * @return the dirty pages.
    */
   private Set<Page> updateInterfaceDatatypes(final Collection<ComponentBlockType> cbTypes,
         final Collection<String> iec1131Types, final TypesController controller, final String oldType,
         final String newType) {
      final Set<Page> dirtyPages = new HashSet<Page>();
      if (!cbTypes.isEmpty()) {
         for (final ComponentBlockType componentBlockType : cbTypes) {
            final Collection<BlockInterface> blockInterfaces = new HashSet<BlockInterface>();
            // An input block's output interface and an output block's input interface carry the
            // page's interface types. A HashSet avoids updating any interface twice.
            for (final InputMulti ladderBlock : componentBlockType.getWrappedObject().getPage().getInputBlocks()) {
               blockInterfaces.add(ladderBlock.getOutput());
            }
            for (final OutputMulti ladderBlock : componentBlockType.getWrappedObject().getPage().getOutputBlocks()) {
               blockInterfaces.add(ladderBlock.getInput());
            }
            for (final BlockInterface blockInterface : blockInterfaces) {
               // Only interfaces whose type uses the old DDT are updated. Example: with oldType
               // MOTOR_T, an interface typed MOTOR_T gets newType, while a BOOL one is left as it
               // is.
               if (StructUtils.blockInterfaceUsesDDT(blockInterface, oldType)) {
                  updateBlockInterfaceDataType(blockInterface, newType);
               }
            }
            // The wrapped page is marked dirty even when none of its interfaces changed, as are
            // the pages with components of this type.
            dirtyPages.add(componentBlockType.getWrappedObject().getPage());
            dirtyPages.addAll(controller.dirtyComponentsOfType(componentBlockType.getName()));
         }
      }
      if (!iec1131Types.isEmpty()) {
         for (final String iec1131TypeName : iec1131Types) {
            // Pages holding aspect blocks of each affected POU are marked dirty with the type.
            dirtyPages.addAll(controller.dirtyTypeAndBlocks(TypeCategory.ASPECT_BLOCK, iec1131TypeName));
         }
      }
      return dirtyPages;
   }

   /**
    * Update the blockInterface with new datatype reference
    *
    * @param blockInterface
    * @param newType
    */
   private void updateBlockInterfaceDataType(final BlockInterface blockInterface, final String newType) {
      // The datatype and the type name are both set before addSubInterfaces runs, so the
      // sub-interfaces are rebuilt for the new type.
      blockInterface.setDatatype(DatatypeUtilities.getDatatypeForString(newType));
      blockInterface.setType(newType);
      StructUtils.addSubInterfaces(blockInterface);
   }
}
