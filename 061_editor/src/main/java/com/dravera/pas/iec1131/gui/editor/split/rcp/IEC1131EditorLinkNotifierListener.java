/*
 * Refreshes the open IEC 1131 editors when platform events report link or application-parameter
 * changes. For diagnostics-domain link events, each IEC1131 link is resolved to a ProgramImpl, and
 * the source editors in that program's open editor collection are gathered and re-fancified once
 * each through their Reconciler. For deployment-domain link events, the GUI properties and title
 * icon are updated through SplitEditorMain for each matching program. Application-parameter added
 * or removed events are turned into a set of POUs, and any open text editors for those POUs are
 * re-fancified. Editors are always looked up with getEditor(false), so editors that are not yet
 * instantiated are left alone.
 */
package com.dravera.pas.iec1131.gui.editor.split.rcp;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.aparameters.control.event.APEvent;
import com.dravera.pas.iec1131.aparameters.control.filter.IsGlobalPredicate;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.util.APModelUtil;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.gui.editor.split.SplitEditorSite;
import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksAddedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinksRemovedEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.model.Project;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public class IEC1131EditorLinkNotifierListener implements IPasEventListener
{
	/**
	 * Each domain check stands alone, and any domain other than DIAGNOSTICS or DEPLOYMENT is
	 * ignored.
	 */
	public void notifyLinksAdded(IPasProject project, Domain domain, List<Link> links)
	{
		if(domain.equals(Domain.DIAGNOSTICS))
		{
			onDiagnosticEvent(project, links);
		}
		if(domain.equals(Domain.DEPLOYMENT))
		{
			onDeploymentEvent(project, links);
		}
	}
	
	/**
	 * Dispatches exactly like notifyLinksAdded; the handlers do not tell additions from removals
	 * and only refresh the affected editors.
	 */
	public void notifyLinksRemoved(IPasProject project, Domain domain, List<Link> links)
	{
		if(domain.equals(Domain.DIAGNOSTICS))
		{
			onDiagnosticEvent(project, links);
		}
		if(domain.equals(Domain.DEPLOYMENT))
		{
			onDeploymentEvent(project, links);
		}
	}

	private void onDiagnosticEvent(IPasProject project, List<Link> links)
	{
		IEC1131DomainResolver linkResolver = new IEC1131DomainResolver();

		// Keyed by editor, so an editor reached through several links is fancified once; if the
		// keys repeat, the POU from the last link wins.
		Map<ASourceEditor, ProgramImpl> editorsToBeUpdated = new HashMap<ASourceEditor, ProgramImpl>();

		for(Link link : links)
		{
			// Null entries in the event's link list are skipped.
			if(link == null)
			{
				continue;
			}
			// The event domain is DIAGNOSTICS, but each link's own domain must be IEC1131 to be
			// resolved here.
			if(link.getDomain().equals(Domain.IEC1131))
			{
				LinkResult linkResult = linkResolver.resolve(project, link);
				if(linkResult.getInterface() == null)
				{
					continue;
				}
				IMInterface imInterface = linkResult.getInterface();
				// Only program interfaces are handled; other resolved interfaces are ignored.
				if(imInterface instanceof ProgramImpl)
				{
					ProgramImpl pou = (ProgramImpl) imInterface;

					IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
					// getEditor(false) does not restore a lazily opened editor, so editors that
					// were never instantiated are not created just to refresh them.
					if(editorRef != null && editorRef.getEditor(false) != null)
					{
						EditorCollection editorCollection = (EditorCollection) editorRef.getEditor(false).getAdapter(EditorCollection.class);
						List<IEditorPart> editors = editorCollection.getEditorParts();
						for(IEditorPart editor : editors)
						{
							if(editor instanceof ASourceEditor)
							{
								editorsToBeUpdated.put((ASourceEditor) editor, pou);
							}
						}
					}

				}
			}
		}
		// Fancification runs only after all links are processed, so each distinct editor is
		// refreshed at most once per event.
		for(ASourceEditor aSourceEditor : editorsToBeUpdated.keySet())
		{
			Reconciler rec = ((Reconciler) aSourceEditor.getReconciler());
			rec.fancify(editorsToBeUpdated.get(aSourceEditor), (A1131TextEditor) aSourceEditor, false);
		}
	}

	/**
	 * Unlike the diagnostics path, there is no batching here: the update runs once for each
	 * matching link.
	 */
	private void onDeploymentEvent(IPasProject project, List<Link> links)
	{
		IEC1131DomainResolver linkResolver = new IEC1131DomainResolver();
		for(Link link : links)
		{
			if(link.getDomain().equals(Domain.IEC1131))
			{
				LinkResult linkResult = linkResolver.resolve(project, link);
				if(linkResult.getInterface() == null)
				{
					continue;
				}
				IMInterface imInterface = linkResult.getInterface();
				if(imInterface instanceof ProgramImpl)
				{
					ProgramImpl pou = (ProgramImpl) imInterface;
					IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
					if(editorRef != null && editorRef.getEditor(false) != null)
					{
						EditorCollection editorCollection = (EditorCollection) editorRef.getEditor(false).getAdapter(EditorCollection.class);
						List<IEditorPart> editors = editorCollection.getEditorParts();
						// Only the first part of the collection is checked; the update happens
						// only when it is a VariableTextEditor whose site belongs to a
						// SplitEditorMain.
						if(editors != null && editors.get(0) instanceof VariableTextEditor)
						{
							VariableTextEditor vte = (VariableTextEditor) editors.get(0);
							Object editor = ((SplitEditorSite) vte.getEditorSite()).get_splitEditor();
							if(editor instanceof SplitEditorMain)
							{
								SplitEditorMain.updateTheGUIPropertiesAndTitleIcon(Collections.singletonList(pou));
							}

						}

					}
				}
			}
		}
	}




	/**
	 * Dispatches on the event type string and casts to the matching event class; event types not
	 * listed are ignored.
	 */
	@Override
	public void handleEvent(IPasEvent event)
	{
		switch(event.getType())
		{
		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent":
			LinksAddedEvent e2 = (LinksAddedEvent) event;
			notifyLinksAdded(e2.getProject(), e2.getDomain(), e2.getLinks());
			break;

		case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent":
			LinksRemovedEvent e1 = (LinksRemovedEvent) event;
			notifyLinksRemoved(e1.getProject(), e1.getDomain(), e1.getLinks());
			break;

		// Additions and removals share one handler because both only trigger a refresh of the
		// editors concerned.
		case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.added":
		case "com.dravera.pas.iec1131.aparameters.control.event.ap.object.removed":
			APEvent e3 = (APEvent)event;
			handleParametersAddedOrRemoved(e3);
			break;
		}
	}

	/**
	 * Example: for a global parameter g and a local parameter p whose path names FB1 and MAIN, the
	 * POUs refreshed are FB1, MAIN and the global variables POU, if each of them exists.
	 */
	private void handleParametersAddedOrRemoved(APEvent e)
	{
		IPasProject pasProject = e.getProject();
		Project projectModel = pasProject.getModel();
		AstController astController = AstControllerFactory.getInstance().getAstController(projectModel);
		
		// A set, so POU names shared by several parameters are looked up only once.
		Set<String> pouNamesOfInterest = new HashSet<>();
		
		IsGlobalPredicate isGlobalPredicate = new IsGlobalPredicate();
		List<ApplicationParameter> nonGlobalParameters = e.getParameters().stream().filter(isGlobalPredicate.negate()).collect(Collectors.toList());
		
		for(ApplicationParameter p : nonGlobalParameters)
		{
			pouNamesOfInterest.addAll(APModelUtil.getAllPOUNamesInPath(astController, p));
		}
		
		// Names that ProjectNavigation cannot resolve to a POU are dropped by the null filter.
		Set<POU> pous = pouNamesOfInterest.stream()
				.map(pouName -> ProjectNavigation.getPOUByName(projectModel, pouName))
				.filter(Objects::nonNull)
				.collect(Collectors.toSet());
		
		// Global parameters add the single global variables POU instead of path-derived POU names.
		if(e.getParameters().stream().anyMatch(isGlobalPredicate))
		{
			GlobalVariables globalVariable = ProjectNavigation.getGlobalVariable(projectModel);
			if(globalVariable != null)
			{
				pous.add(globalVariable);
			}
		}
		fancifyIfOpen(pous);
	
	}

	/**
	 * Follows the same collect-then-fancify pattern as onDiagnosticEvent, keeping only
	 * A1131TextEditor parts, so each editor is refreshed once.
	 */
	private void fancifyIfOpen(Set<POU> pous)
	{
		Map<A1131TextEditor, POU> editorsToBeFancified = new HashMap<A1131TextEditor, POU>();

		for(POU pou : pous)
		{
			IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
			if(editorRef != null && editorRef.getEditor(false) != null)
			{
				EditorCollection editorCollection = (EditorCollection) editorRef.getEditor(false).getAdapter(EditorCollection.class);
				List<IEditorPart> editors = editorCollection.getEditorParts();
				editors.stream()
					.filter(e -> e instanceof A1131TextEditor)
					.forEach(e -> {
						editorsToBeFancified.put((A1131TextEditor) e, pou);
					});
			}
		}
		for(A1131TextEditor e : editorsToBeFancified.keySet())
		{
			Reconciler reconciler = (Reconciler) e.getReconciler();
			reconciler.fancify(editorsToBeFancified.get(e), e, false);
		}
	}
}
