/*
 * Picks the diagnostics that go with what a diagram shows. All lookups go through getDiagnostics,
 * which asks DiagnosticLogicalAddressUtils once per interface and keeps the answer in a map until
 * clearNestedPOUCache is called. The block and page filters keep the diagnostics whose
 * set-condition variable, as a string, equals a link address of a block interface. The nested
 * lookup walks the blocks inside an interface, follows those whose type has a domain interface,
 * and gathers their diagnostics in the order they are first found.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Picks the diagnostics that belong to what is shown in a diagram: those of an interface, of a
 * multi page's component, or those whose condition variable is an interface of a block. The
 * diagnostics per interface are cached until {@link #clearNestedPOUCache()}.
 */
public class DiagnosticFilterUtils {

	private static final DiagnosticFilterUtils INSTANCE = new DiagnosticFilterUtils();

	/**
	 * Entries never expire on their own, and empty lists are cached too, so after diagnostics are
	 * added or removed, clearNestedPOUCache must run or the old lists keep being returned.
	 */
	private final Map<IMInterface, List<DiagnosticItem>> _cache = new HashMap<IMInterface, List<DiagnosticItem>>();

	public static DiagnosticFilterUtils getInstance() {
		return INSTANCE;
	}

	private DiagnosticFilterUtils() {
	}

	public void clearNestedPOUCache() {
		_cache.clear();
	}

	/** the diagnostics connected to the interface */
	public List<DiagnosticItem> getDiagnostics(IMInterface im) {
		if (im == null) {
			// A null interface gives a fresh empty list and is never put in the cache.
			return new ArrayList<DiagnosticItem>();
		}
		List<DiagnosticItem> diagnostics = _cache.get(im);
		if (diagnostics == null) {
			diagnostics = DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(im);
			_cache.put(im, diagnostics);
		}
		return diagnostics;
	}

	/**
	 * the diagnostics of the interface and, with nested, those of the interfaces of the blocks used
	 * inside it
	 */
	public List<DiagnosticItem> getTopLevelForDiagnostics(IMInterface im, boolean nested) {
		// A LinkedHashSet keeps the interface's own diagnostics first and drops a diagnostic that
		// turns up again through a nested block.
		Set<DiagnosticItem> result = new LinkedHashSet<DiagnosticItem>(getDiagnostics(im));
		if (nested && im != null) {
			collectNested(im, result, new HashSet<IMInterface>());
		}
		return new ArrayList<DiagnosticItem>(result);
	}

	private void collectNested(IMInterface im, Set<DiagnosticItem> result, Set<IMInterface> visited) {
		// Each interface is walked only once, so a block type that is used twice, or nesting that
		// leads back to an interface already visited, ends the walk instead of repeating it.
		if (!visited.add(im)) {
			return;
		}
		for (Object child : im.getAllNestedChildren(AbstractBlock.class)) {
			// Only blocks whose type is an AspectBlockType with a domain interface add
			// diagnostics; the walk does not descend into other blocks.
			IMInterface domainObject = getDomainObject((AbstractBlock) child);
			if (domainObject != null) {
				result.addAll(getDiagnostics(domainObject));
				collectNested(domainObject, result, visited);
			}
		}
	}

	/** the diagnostics of the page's component whose condition variable is an interface of the block */
	public List<DiagnosticItem> getLadderBlockDiagnostics(AbstractBlock block) {
		List<DiagnosticItem> result = new ArrayList<DiagnosticItem>();
		Page page = block.getPage();
		// Without a page whose component type is an interface there is nothing to match, so the
		// result is empty.
		if (page == null || !(page.getCbType() instanceof IMInterface)) {
			return result;
		}
		Set<String> addresses = getInterfaceAddresses(block);
		for (DiagnosticItem item : getDiagnostics((IMInterface) page.getCbType())) {
			// For example, a block with an input linked to address A and an output linked to B
			// keeps the page's diagnostics whose condition variable is A or B. A diagnostic
			// without a set condition gives null, and the set holds no null, so it never matches.
			if (addresses.contains(getConditionVariable(item))) {
				result.add(item);
			}
		}
		return result;
	}

	/** the diagnostics of the page shown in the active editor: all of its component, or of this page only */
	public List<DiagnosticItem> getDiagramDiagnostics(boolean showAllPageDiagnostics) {
		Page page = getActivePage();
		if (page == null) {
			return new ArrayList<DiagnosticItem>();
		}
		return getPageDiagnostics(page, showAllPageDiagnostics);
	}

	/** the diagnostics of an interface, a block or a page */
	public List<DiagnosticItem> getDiagnosticsForObject(Object object) {
		// Blocks are checked before pages and interfaces. A page given here always yields all
		// diagnostics of its component, not only those of its blocks.
		if (object instanceof AbstractBlock) {
			return getLadderBlockDiagnostics((AbstractBlock) object);
		}
		if (object instanceof Page) {
			return getPageDiagnostics((Page) object, true);
		}
		if (object instanceof IMInterface) {
			return getDiagnostics((IMInterface) object);
		}
		return new ArrayList<DiagnosticItem>();
	}

	private List<DiagnosticItem> getPageDiagnostics(Page page, boolean all) {
		List<DiagnosticItem> result = new ArrayList<DiagnosticItem>();
		if (!(page.getCbType() instanceof IMInterface)) {
			return result;
		}
		List<DiagnosticItem> diagnostics = getDiagnostics((IMInterface) page.getCbType());
		if (all) {
			// A copy is returned, so callers can change the result without touching the cached
			// list.
			return new ArrayList<DiagnosticItem>(diagnostics);
		}
		// When all is false, the addresses of every block on the page are pooled and matched in
		// the same way as for a single block.
		Set<String> addresses = new HashSet<String>();
		for (AbstractBlock block : page.getBlocks()) {
			addresses.addAll(getInterfaceAddresses(block));
		}
		for (DiagnosticItem item : diagnostics) {
			if (addresses.contains(getConditionVariable(item))) {
				result.add(item);
			}
		}
		return result;
	}

	private static Set<String> getInterfaceAddresses(AbstractBlock block) {
		Set<String> addresses = new HashSet<String>();
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		interfaces.addAll(block.getInputInterfaces());
		interfaces.addAll(block.getOutputInterfaces());
		for (BlockInterface blockInterface : interfaces) {
			if (blockInterface.getLinkAddress() != null) {
				addresses.add(blockInterface.getLinkAddress());
			}
		}
		return addresses;
	}

	private static String getConditionVariable(DiagnosticItem item) {
		Link link = item.getSetCondition() == null ? null : item.getSetCondition().getVariableLogicalAddress();
		// The Link's toString form is what gets compared with the link addresses of the blocks.
		return link == null ? null : link.toString();
	}

	private static IMInterface getDomainObject(AbstractBlock block) {
		return block.getType() instanceof AspectBlockType ? ((AspectBlockType) block.getType()).getDomainObject() : null;
	}

	private static Page getActivePage() {
		// Outside a running workbench, or without an active window, there is no editor, so this
		// returns null and getDiagramDiagnostics returns an empty list.
		if (!PlatformUI.isWorkbenchRunning() || PlatformUI.getWorkbench().getActiveWorkbenchWindow() == null) {
			return null;
		}
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart editor = page == null ? null : page.getActiveEditor();
		return editor == null ? null : Adapters.adapt(editor, Page.class);
	}
}
