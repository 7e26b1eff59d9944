/*
 * Plugs SFC programs into the platform search: getMatchesFromDomain narrows the selected project
 * objects to searchable SFC programs, walks each program's diagram and wraps every hit in an
 * SfcSearchResultCollector. The platform then calls insertChild to hang each result under its
 * project and POU container, getResultsTreeLabel to label it, and the sorter registered in
 * configureViewerSorters to order it. handleOpen opens or activates the program's editor and
 * selects the matching node on the display thread.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.search;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.sfc.SFCEditor;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithID;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.IWithLabel;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.util.SfcDepthFirstIterator;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindAndReplaceMatcher;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindNodesWithStringCollector;
import com.dravera.pas.iec1131.gui.search.EditorSearchAnnotationHandler;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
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

public class SfcSearchHandler implements ISearchHandler {

	/*
	 * @see
	 * com.dravera.pas.platform.gui.search.ISearchHandler#getMatchesFromDomain(java
	 * .lang.String, java.util.regex.Pattern, java.util.Collection, boolean,
	 * org.eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public Collection<SearchInformation> getMatchesFromDomain(
			final String searchString,
			final Pattern searchPattern, 
			final Collection<PObject> selectedElements,
			final boolean isCaseSentitive,
			final IProgressMonitor monitor) {
		// Results are built from searchString and the case flag only; an empty selection yields an
		// empty list without any model access.
		List<SearchInformation> matchers = new ArrayList<>();

		if (selectedElements.isEmpty()) {
			return matchers;
		}
		// Each program is searched once, because the candidates come back as a set.
		for (Program pou : getDomainResourcesToSearch(selectedElements)) {
			matchers.addAll(createMatches(pou, searchString, isCaseSentitive));
		}

		return matchers;
	}

	@Override
	public String getResultsTreeLabel(Object object) {
		// Objects that are not SFC results get no label from this handler and null is returned.
		if (object instanceof SfcSearchResultCollector) {
			SfcSearchResultCollector collector = (SfcSearchResultCollector) object;
			IWithLabel withLabel = collector.getMatch().getWithLabel();
			// The switch sets the label according to the kind of element matched, using the match
			// offsets for transitions and actions.
			SfcSearchResultLabelProvider labelProvider = new SfcSearchResultLabelProvider(withLabel,
					collector.getMatch().getMatchOffsets());
			labelProvider.doSwitch(withLabel);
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
		// Elements carrying an ID are drawn by this handler; everything else falls back to the
		// platform display.
		if (object instanceof IWithID) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void insertChild(Object child, ITreeStructureModifier treeModifier) {
		if (child instanceof SfcSearchResultCollector) {
			SfcSearchResultCollector result = (SfcSearchResultCollector) child;
			EObject pou = result.getObject();
			// The result is inserted under a chain project, POU container, program, so the tree
			// shows where each hit lives; the container is looked up from the project that owns
			// the program.
			Project project = PlatformLogicPlugin.getProjectManager().getPasProject(pou).getModel();
			IEC1131Container container = (IEC1131Container) project.getChild(POUContainer.class);
			treeModifier.insertChildIntoTree(project, container);
			treeModifier.insertChildIntoTree(container, pou);
			treeModifier.insertChildIntoTree(pou, result);
		}
	}

	@Override
	public boolean handleOpen(IStructuredSelection actuallySelectedObject, Collection<SearchInformation> matches) {
		// A null or empty match collection means nothing can be opened, reported as false.
		if (matches == null || matches.isEmpty()) {
			return false;
		}
		Program objectToOpen = null;
		Object obj = actuallySelectedObject.getFirstElement();
		// Only the first selected element is considered, and only results that belong to a Program
		// open an editor; anything else returns false.
		if (obj instanceof SfcSearchResultCollector) {
			SfcSearchResultCollector match = (SfcSearchResultCollector) obj;
			if (match.getObject() instanceof Program) {
				objectToOpen = (Program) match.getObject();
				openEditor(objectToOpen, match.getMatch());
				return true;
			}
		}
		return false;
	}

	@Override
	public void clearAnnotations() {
		EditorSearchAnnotationHandler handler = new EditorSearchAnnotationHandler();
		handler.clearAnnotations();
	}

	private List<SearchInformation> createMatches(Program program, String searchString, boolean caseSensitive) {
		// The diagram is loaded from the program's source, visited depth first exactly once, and
		// the collector gathers one matcher per hit.
		SFCDiagram sfcDiagram = SourceFileUtils.getSfcDiagramModel(program);
		SFCFindNodesWithStringCollector<IWithID> findNodeVisitor = new SFCFindNodesWithStringCollector<>(
				searchString, caseSensitive, false, false);
		SfcDepthFirstIterator iter = new SfcDepthFirstIterator(sfcDiagram, caseSensitive);
		iter.visitOnce(findNodeVisitor);

		List<SFCFindAndReplaceMatcher> visitorMatches = findNodeVisitor.getMatches();
		List<SearchInformation> matches = new ArrayList<>();

		// Every matcher becomes its own result tied to the program, so one program can yield
		// several entries.
		for (SFCFindAndReplaceMatcher item : visitorMatches) {
			SfcSearchResultCollector hit = new SfcSearchResultCollector(program, item);
			matches.add(hit);
		}

		return matches;
	}

	private Set<Program> getDomainResourcesToSearch(Collection<PObject> projectObjects) {
		Set<Program> resources = new HashSet<>();
		for (PObject object : projectObjects) {
			if (object instanceof Project) {
				// A selected project contributes all its Program children that pass canSearchPOU;
				// a selected program is added directly if it passes; other object types are
				// ignored.
				IPBaseObjectCollector<Program> programCollector = new ChildrenByTypeCollector<>(Program.class);
				((Project) object).accept(programCollector);
				resources.addAll(programCollector.getResult().stream().filter(p -> canSearchPOU.test(p, POULanguage.SFC))
						.collect(Collectors.toSet()));
			} else if (object instanceof Program && canSearchPOU.test((Program)object, POULanguage.SFC)) {
				resources.add((Program) object);
			}
		}

		return resources;
	}

	/**
	 * Quick Lambda expression to decide whether or not to visit a node
	 * <p>
	 * Programs in another language and read-protected programs are not
	 * searched.
	 */
	private BiPredicate<Program, POULanguage> canSearchPOU = (p, l) -> {
		// True only for programs in the requested language that are protected neither for reading
		// nor for read-certify.
		if (p.getLanguage() == l && !POUProtectionUtils.isPOUProtected.test(p, ProtectionStatus.READ)
				&& !POUProtectionUtils.isPOUProtected.test(p, ProtectionStatus.READ_CERTIFY)) {
			return true;
		}

		return false;
	};

	private void selectNode(final SFCFindAndReplaceMatcher match, final SFCEditor editor) {
		// syncExec runs focusing and selection on the display thread and blocks until both finish,
		// so the node is selected before this returns.
		Display.getDefault().syncExec(() -> {
			editor.setFocus();
			editor.selectSfcNode(match, false);
		});
	}

	/**
	 * Opens the editor for the given POU. If the editor is already open then
	 * focus will be set on the element. Itherwise the editor is first opened
	 * and then the element is selected.
	 * 
	 * @param objectToOpen
	 *            the POU of the element
	 * @param element
	 *            the element to select
	 */
	private void openEditor(POU objectToOpen, SFCFindAndReplaceMatcher element) {
		// An already open editor is activated; otherwise the editor for the POU is opened first.
		IEditorReference ref = EditorController.getCurrentEditorRef(objectToOpen);
		if (ref == null) {
			EditorHelper.openEditor(objectToOpen);
		} else {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(ref.getEditor(false));
		}
		// The reference is looked up again so that a freshly opened editor is also found;
		// getEditor(true) restores the part if needed.
		IEditorPart part = EditorController.getCurrentEditorRef(objectToOpen).getEditor(true);
		EditorCollection editors = (EditorCollection) part.getAdapter(EditorCollection.class);
		SFCEditor sfcEditor = null;
		// The first SFCEditor inside the editor collection is used; if none exists, nothing is
		// selected.
		for (IEditorPart editor : editors.getEditorParts()) {
			if (editor instanceof SFCEditor) {
				sfcEditor = (SFCEditor) editor;
				break;
			}
		}
		if (sfcEditor != null) {
			selectNode(element, sfcEditor);
		}
	}

	private class SfcSearchResultsSorter extends ViewerSorter {
		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			// Results are ordered by the offset of their first match; for offsets 12 and 5 the
			// difference is 7, so the second sorts first.
			if (e1 instanceof SfcSearchResultCollector && e2 instanceof SfcSearchResultCollector) {
				SfcSearchResultCollector i1 = (SfcSearchResultCollector) e1;
				SfcSearchResultCollector i2 = (SfcSearchResultCollector) e2;

				int order = (int) i1.getMatch().getMatchOffsets().get(0)
						- (int) i2.getMatch().getMatchOffsets().get(0);
				// Equal offsets, and pairs that are not both SFC results, use the default
				// ViewerSorter comparison.
				return order == 0 ? super.compare(viewer, e1, e2) : order;
			} else {
				return super.compare(viewer, e1, e2);
			}
		}
	}

	@Override
	public void configureViewerSorters(Map<String, ViewerSorter> sorterMap) {
		// Registered under the same key each result passes to its SearchInformation, which ties
		// results to this sorter.
		sorterMap.put(
				SfcSearchResultCollector.IEC1131_SFC_EDITOR_SEARCH_SORTER_KEY,
				new SfcSearchResultsSorter());
	}
}
