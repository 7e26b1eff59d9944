/*
 * Searches ladder diagram programs for a string and manages how the hits appear and open in the
 * search view. getMatchesFromDomain collects the LD programs reachable from the selection,
 * skipping read-protected ones, walks each diagram depth-first with a string-matching visitor and
 * keeps one result per matched node id. insertChild hangs each result under its project, POU
 * container and program in the results tree. handleOpen opens or activates the program's editor,
 * finds its LadderEditor part and selects the matched node on the UI thread. Results are ordered
 * by rung number through the sorter registered under the key that LadderSearchResultCollector also
 * carries.
 */
package com.dravera.pas.iec1131.gui.editor.ld.search;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.DepthFirstIterator;
import com.dravera.pas.iec1131.gui.search.EditorSearchAnnotationHandler;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.visitors.FindNodesWithStringCollector;
import com.dravera.pas.iec1131.logic.ld.visitors.LDFindAndReplaceMatch;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.search.ITreeStructureModifier;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.gui.search.ISearchHandler;
import com.dravera.pas.platform.gui.texteditor.EditorCollection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class LadderSearchHandler implements ISearchHandler {

	@Override
	public Collection<SearchInformation> getMatchesFromDomain(
			String searchString, Pattern searchPattern,
			Collection<PObject> selectedElements, boolean isCaseSentitive,
			IProgressMonitor monitor) {
		
		List<SearchInformation> matchers = new ArrayList<SearchInformation>();
		
		// An empty selection returns the empty list without touching any program.
		if(selectedElements.isEmpty()){
			return matchers;
		}
		
		// Programs are gathered into a set, so a program that is selected directly and also
		// reached through its selected project is searched once, provided both references are the
		// same object.
		Set<Program> resourcesToSearch = getDomainResourcesToSearch(selectedElements);
		for( Program pou : resourcesToSearch){
			matchers.addAll(createMatches(pou, searchString, isCaseSentitive));
		}	
		
		return matchers;
	}

	private List<SearchInformation> createMatches(Program program, String searchString, boolean caseSensitive){
		
		LadderDiagram ladderDiagram = SourceFileUtils.getLadderDiagramModel(program);
		FindNodesWithStringCollector<IWithID> findNodeVisitor = new FindNodesWithStringCollector<IWithID>(searchString, caseSensitive, false, false);
		DepthFirstIterator iter = new DepthFirstIterator(ladderDiagram);
		iter.visitOnce(findNodeVisitor);
		
		// The visitor fills its match list while the iterator walks the diagram, so it is read
		// only after visitOnce returns.
		List<LDFindAndReplaceMatch> visitorMatches = findNodeVisitor.getMatches();
		List<SearchInformation> matches = new ArrayList<SearchInformation>();
		// Only the first match for each node id becomes a result, so each node appears once in the
		// tree; matches with ids A, B, A give two results.
		Collection<String> previouslyCoveredIDs = new HashSet<String>();
		
		for(LDFindAndReplaceMatch item : visitorMatches){
			String currentId = item.getWithId().getId();
			if(!previouslyCoveredIDs.contains(currentId)){
				previouslyCoveredIDs.add(currentId);
				// A match without a rung is given rung 0 and is then ordered by the sorter like
				// any other rung number.
				int rungNumber = 0;
				if(item.getRung()!=null)
					rungNumber = item.getRung().getNumber();
				LadderSearchResultCollector hit = new LadderSearchResultCollector(program, item, rungNumber);
				matches.add(hit);
			}	
		}		
				
		return matches;
	}
	
	@Override
	public String getResultsTreeLabel(Object object) {
		// The label comes from dispatching on the matched node's type; objects that are not ladder
		// results get null.
		if(object instanceof LadderSearchResultCollector){
			IWithID withId = ((LadderSearchResultCollector)object).getMatch().getWithId();
			SearchResultLabelProvider labelProvider = new SearchResultLabelProvider(withId);
			labelProvider.doSwitch(withId);
			return labelProvider.getText();
		}
		return null;
	}

	@Override
	public Image getResultsTreeImage(Object object) {
		return null;
	}

	@Override
	public boolean useDefaultDisplay(AbstractTreeViewer viewer, Object object) {
		// Ladder nodes themselves are drawn by this handler, while every other object uses the
		// view's default display.
		if(object instanceof IWithID){
			return false;
		}
		return true;
	}

	@Override
	public void insertChild(Object child, ITreeStructureModifier treeModifier) {
		
		// The three inserts link project to container, container to program, and program to
		// result, so the hit sits three levels down in the tree.
		if(child instanceof LadderSearchResultCollector){
			LadderSearchResultCollector result = (LadderSearchResultCollector)child;
			
			EObject pou = result.getObject();
			Project project = PlatformLogicPlugin.getProjectManager().getPasProject(pou).getModel();
			// The cast assumes the project's POUContainer child is an IEC1131Container.
			IEC1131Container container = (IEC1131Container) project.getChild(POUContainer.class);
			
			treeModifier.insertChildIntoTree(project, container);
			treeModifier.insertChildIntoTree(container, pou);
			treeModifier.insertChildIntoTree(pou, result);
		}	
	}
	
	private Set<Program> getDomainResourcesToSearch(Collection<PObject> projectObjects) {
		
		Set<Program> resources = new HashSet<Program>();
		
		for(PObject object : projectObjects){
			if(object instanceof Project){
				// The collector gathers every Program under the project, and the stream then keeps
				// only the LD programs that canSearchPOU accepts.
				IPBaseObjectCollector<Program> programCollector = (IPBaseObjectCollector<Program>) new ChildrenByTypeCollector<Program>(Program.class);
				((Project)object).accept((Consumer) programCollector);
				resources.addAll(programCollector.getResult().stream().filter( p -> canSearchPOU.test(p, POULanguage.LD)).collect(Collectors.toSet()));
			} else if( object instanceof Program && canSearchPOU.test((Program)object, POULanguage.LD)){
				resources.add((Program)object);
			}	
		}
		
		return resources;
	}
	
	/**
	 * A program is searchable only when its language equals the given one and it is protected
	 * neither for READ nor for READ_CERTIFY; both callers pass POULanguage.LD.
	 */
	private BiPredicate<Program, POULanguage> canSearchPOU = (p, l) -> {
		if(	p.getLanguage() == l 
				&& ! POUProtectionUtils.isPOUProtected.test(p, ProtectionStatus.READ)
				&& ! POUProtectionUtils.isPOUProtected.test(p, ProtectionStatus.READ_CERTIFY))
			return true;
		return false;
	};
	
	@Override
	public boolean handleOpen(IStructuredSelection actuallySelectedObject, Collection<SearchInformation> matches) {
		
		// Without matches, nothing is opened and false is returned.
		if(matches==null || matches.isEmpty()){
			return false;
		}
		
		Program objectToOpen = null;
		Object obj = actuallySelectedObject.getFirstElement();
		// Only the first selected element is considered, and true is returned only when it is a
		// ladder result wrapping a Program.
		if(obj instanceof LadderSearchResultCollector){
			LadderSearchResultCollector match = (LadderSearchResultCollector)obj;
			
			if(match.getObject() instanceof Program){
				objectToOpen = (Program)match.getObject();
				openEditor(objectToOpen, match.getMatch());
				return true;
			}
		}
		return false;
	}

	private void selectNode(LDFindAndReplaceMatch match, LadderEditor editor) {
		// syncExec runs on the display thread and blocks the caller until the editor has focus and
		// the node with the matched id is selected.
		Display.getDefault().syncExec(()->{editor.setFocus();
											editor.selectLDNode(match.getWithId().getId(), false);});
	}
	
	private void openEditor(POU objectToOpen, LDFindAndReplaceMatch element) {
		
		// An editor already open for the program is activated without restoring it; otherwise a
		// new editor is opened.
		IEditorReference ref = EditorController.getCurrentEditorRef(objectToOpen);
		if (ref == null) {
			EditorHelper.openEditor(objectToOpen);
		} else {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(ref.getEditor(false));
		}

		// The reference is fetched again after opening and must now exist; getEditor(true)
		// restores the editor part if needed.
		IEditorPart part = EditorController.getCurrentEditorRef(objectToOpen).getEditor(true);
		// The opened part holds several sub-editors; the first LadderEditor among them receives
		// the selection, and if there is none no node is selected.
		EditorCollection editors = (EditorCollection) part.getAdapter(EditorCollection.class);
	
		LadderEditor ldEditor = null;
		for (IEditorPart editor : editors.getEditorParts()) {
			if (editor instanceof LadderEditor) {
				ldEditor = (LadderEditor) editor;
				break;
			}
		}

		if (ldEditor != null) {
			selectNode(element,ldEditor);
		}
	}

	@Override
	public void clearAnnotations() {
		EditorSearchAnnotationHandler handler = new EditorSearchAnnotationHandler();
		handler.clearAnnotations();
	}
	
	@Override
	public void configureViewerSorters(Map<String, ViewerSorter> sorterMap) {
		// Registering under the key that each ladder result carries is what makes the view apply
		// this sorter to those results.
		sorterMap.put(LadderSearchResultCollector.IEC1131_LADDER_EDITOR_SEARCH_SORTER_KEY, new LadderSearchResultsSorter());
	}
	
	private class LadderSearchResultsSorter extends ViewerSorter{
		
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			
			if(e1 instanceof LadderSearchResultCollector && e2 instanceof LadderSearchResultCollector){
				LadderSearchResultCollector i1 = (LadderSearchResultCollector)e1;
				LadderSearchResultCollector i2 = (LadderSearchResultCollector)e2;
				// Subtracting rung numbers orders ascending: rung 3 against rung 7 gives -4, so
				// rung 3 comes first; equal rungs fall back to the default label comparison.
				int order = i1.getRungNumber() - i2.getRungNumber();
				return order == 0 ? super.compare(viewer, e1, e2) : order;
			}
	        return super.compare(viewer, e1, e2);
		}
	}
}
