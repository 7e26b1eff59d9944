/*
 * Builds and serves the block-instance tree of a project's multi program, with one controller per
 * project kept in a static map. The tree is built lazily by ensureTree and rebuilt by refreshTree,
 * which walks every program page and, recursively, the pages of component block types. Every block
 * instance is indexed by its link in _instancesByLink; interface instances are not indexed and are
 * reached through their owning instance. After each build, loadFromFile applies saved execution
 * numbers through that index, so it must run after registration. saveToFile writes the numbers
 * back as JAXB XML, and the synchronized methods share _programs and the index under the
 * controller's lock.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The instance tree of a project's multi program: one root instance per program, below it an
 * instance of every block of the program's page and, for a compound block, of every block of its
 * component block type's page, recursively. The tree is built on first use and again by
 * {@link #refreshTree()}; instances are found by their links. The execution order given to the
 * instances can be saved in the project folder and is read back when the tree is built.
 */
public class MultiInstanceController
{
	/**
	 * Holds one controller per project, created on the first request and guarded by the static
	 * synchronized getInstance; keys match by the project's own equals and hashCode.
	 */
	private static final Map<IPasProject, MultiInstanceController> controllers = new HashMap<IPasProject, MultiInstanceController>();

	private final IPasProject _project;

	/**
	 * Null means the tree was never built, and ensureTree relies on this. refreshTree always
	 * leaves a list, so a model with no program gives an empty list and is not rebuilt on every
	 * query.
	 */
	private List<TBlockInstance> _programs = null;

	/**
	 * Holds every block instance in build order: each root, then its subtree depth first.
	 * findAbstractBlockInstances relies on this order. An instance whose link equals an earlier
	 * one replaces it, and interface instances are never put here.
	 */
	private final Map<Link, ITInstance> _instancesByLink = new LinkedHashMap<Link, ITInstance>();

	/** File in the project folder that keeps the execution order of the instances. */
	private static final String CACHE_FILE_NAME = "MultiInstances.xml"; //$NON-NLS-1$

	/**
	 * The saved execution order: the execution sequence number of each instance, by its link.
	 */
	@XmlRootElement(name = "multiInstances")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class ExecutionOrder
	{
		/**
		 * Each entry becomes an instance element carrying link and executionSeqNum attributes.
		 */
		@XmlElement(name = "instance")
		List<Entry> entries = new ArrayList<Entry>();
	}

	/**
	 * Both values are strings: the link as Link.toString writes it, read back through new
	 * Link(String), and the sequence number exactly as the instance holds it.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class Entry
	{
		@XmlAttribute
		String link;

		@XmlAttribute
		String executionSeqNum;
	}

	private MultiInstanceController(IPasProject project)
	{
		_project = project;
	}

	/**
	 * Returns null when the project, its Eclipse project or its local location is missing; save,
	 * load and delete then do nothing.
	 */
	private File getCacheFile()
	{
		if (_project == null || _project.getEclipseProject() == null || _project.getEclipseProject().getLocation() == null)
		{
			return null;
		}
		return new File(_project.getEclipseProject().getLocation().toFile(), CACHE_FILE_NAME);
	}

	/**
	 * Saves the execution sequence numbers of the given programs and of all instances below them.
	 */
	public synchronized void saveToFile(List<TBlockInstance> roots) throws JAXBException
	{
		File file = getCacheFile();
		if (file == null)
		{
			return;
		}
		ExecutionOrder order = new ExecutionOrder();
		// Writes roots in order, each followed by its descendants in depth-first pre-order;
		// addEntry drops instances with no number.
		for (TBlockInstance root : roots)
		{
			addEntry(order, root);
			for (TBlockInstance child : findAllChildBlockInstances(root))
			{
				addEntry(order, child);
			}
		}
		// Replaces the whole file. A JAXB failure here goes to the caller, while loadFromFile only
		// logs one.
		JAXBContext.newInstance(ExecutionOrder.class).createMarshaller().marshal(order, file);
	}

	private static void addEntry(ExecutionOrder order, TBlockInstance instance)
	{
		// Writes only instances that have a number. After a reload, the new instances start at "",
		// so an instance absent from the file stays "".
		if (instance.getExecutionSeqNum() != null && !instance.getExecutionSeqNum().isEmpty())
		{
			Entry entry = new Entry();
			entry.link = instance.getLink().toString();
			entry.executionSeqNum = instance.getExecutionSeqNum();
			order.entries.add(entry);
		}
	}

	/**
	 * Gives the instances the execution sequence numbers saved for them, if any are.
	 */
	private void loadFromFile()
	{
		File file = getCacheFile();
		if (file == null || !file.isFile())
		{
			return;
		}
		try
		{
			// Applies numbers through _instancesByLink, which is why refreshTree calls this only
			// after all instances are registered.
			ExecutionOrder order = (ExecutionOrder) JAXBContext.newInstance(ExecutionOrder.class).createUnmarshaller()
					.unmarshal(file);
			for (Entry entry : order.entries)
			{
				// Skips entries whose link is no longer in the tree, such as a block removed since
				// the save. The index holds only block instances, so the instanceof test also
				// screens out a null result.
				ITInstance instance = _instancesByLink.get(new Link(entry.link));
				if (instance instanceof TBlockInstance)
				{
					((TBlockInstance) instance).setExecutionSeqNum(entry.executionSeqNum);
				}
			}
		}
		catch (JAXBException e)
		{
			// An unreadable file is logged and the tree keeps its empty numbers; the build itself
			// still completes.
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Deletes the saved execution order.
	 */
	public synchronized void deleteCacheFile()
	{
		File file = getCacheFile();
		// If the delete fails, for example because the file is locked, the file is marked for
		// deletion when the JVM exits.
		if (file != null && file.isFile() && !file.delete())
		{
			file.deleteOnExit();
		}
	}

	public static synchronized MultiInstanceController getInstance(IPasProject project)
	{
		MultiInstanceController controller = controllers.get(project);
		if (controller == null)
		{
			controller = new MultiInstanceController(project);
			controllers.put(project, controller);
		}
		return controller;
	}

	public static MultiInstanceController getInstance(Project project)
	{
		// Maps the model project to its IPasProject through the project manager, so both overloads
		// share the same per-project controller.
		return getInstance(PlatformLogicPlugin.getProjectManager().getPasProject(project));
	}

	/**
	 * Builds the instance tree again from the model.
	 */
	public synchronized void refreshTree()
	{
		// Resets the list and index before the model is read, so a missing program leaves an empty
		// tree rather than the previous one.
		_programs = new ArrayList<TBlockInstance>();
		_instancesByLink.clear();
		PasMultiProgram program = getMultiProgram();
		if (program == null || program.getProgramsContainer() == null)
		{
			return;
		}
		for (PageDefinition pageDefinition : program.getProgramsContainer().getPageDefinitions())
		{
			// Each page definition gives one root, and that root's page supplies its direct
			// children.
			TBlockInstance root = new TBlockInstance(pageDefinition.getPage(), _project);
			_programs.add(root);
			register(root);
			// Uses a fresh path set per root, because the recursion guard only concerns the chain
			// of types below this root.
			addChildren(root, root.getPage(), new HashSet<ComponentBlockType>());
		}
		loadFromFile();
	}

	private PasMultiProgram getMultiProgram()
	{
		// Takes the first PasMultiProgram among the model's children; returns null when there is
		// none.
		Project model = _project == null ? null : _project.getModel();
		if (model == null)
		{
			return null;
		}
		for (PBaseObject child : model.getChildren())
		{
			if (child instanceof PasMultiProgram)
			{
				return (PasMultiProgram) child;
			}
		}
		return null;
	}

	/**
	 * A component block type that contains itself, directly or further down, is not expanded again
	 * on the same path.
	 */
	private void addChildren(TBlockInstance parent, Page page, Set<ComponentBlockType> path)
	{
		// A block that has no page gets no children: a plain block, or a compound block whose type
		// wraps nothing.
		if (page == null)
		{
			return;
		}
		for (AbstractBlock block : page.getBlocks())
		{
			TBlockInstance instance = new TBlockInstance(parent, block, _project);
			register(instance);
			if (block instanceof CompoundBlock)
			{
				ComponentBlockType cbType = ((CompoundBlock) block).getCbType();
				// path.add returns false when the type is already on the current chain. For
				// example, if type A holds a block of type A, the inner instance is registered but
				// not expanded, which ends the recursion. Removing the type afterwards lets
				// sibling branches expand it again.
				if (cbType != null && path.add(cbType))
				{
					addChildren(instance, instance.getPage(), path);
					path.remove(cbType);
				}
			}
		}
	}

	private void register(TBlockInstance instance)
	{
		_instancesByLink.put(instance.getLink(), instance);
	}

	private void ensureTree()
	{
		// The first query builds the tree, so callers never need to call refreshTree first.
		if (_programs == null)
		{
			refreshTree();
		}
	}

	/**
	 * The root instances, one per program.
	 */
	public synchronized List<TBlockInstance> getPrograms()
	{
		ensureTree();
		// Returns a copy, so callers cannot change the controller's list, but the instances
		// themselves are shared.
		return new ArrayList<TBlockInstance>(_programs);
	}

	/**
	 * The root instance of the program whose page this is; null for any other page.
	 */
	public synchronized TBlockInstance findRootInstance(Page page)
	{
		ensureTree();
		for (TBlockInstance program : _programs)
		{
			// Compares pages by identity, not by equals.
			if (program.getPage() == page)
			{
				return program;
			}
		}
		return null;
	}

	public ITInstance findInstance(Link link)
	{
		return findInstance(link, true);
	}

	/**
	 * The block or interface instance of the link, or null. With refresh, a link not in the tree
	 * makes the tree be built again once before the answer is given.
	 */
	public synchronized ITInstance findInstance(Link link, boolean refresh)
	{
		if (link == null)
		{
			return null;
		}
		ensureTree();
		// With refresh, a link to a block added since the last build is found after one rebuild. A
		// link that stays unknown triggers a full rebuild on every such call.
		ITInstance found = lookup(link);
		if (found == null && refresh)
		{
			refreshTree();
			found = lookup(link);
		}
		return found;
	}

	/**
	 * A block instance by its link; an interface instance by the instance of its owner (the link
	 * without its last element) and its name.
	 */
	private ITInstance lookup(Link link)
	{
		ITInstance found = _instancesByLink.get(link);
		// A one-element link cannot name an interface, so a miss ends the search there.
		if (found != null || link.getElements().length < 2)
		{
			return found;
		}
		// If removeTail returns an equal link, recursing would never shorten it, so the search
		// stops instead.
		Link ownerLink = link.removeTail();
		if (ownerLink.equals(link))
		{
			return null;
		}
		// Recursive, because the owner may itself be an interface instance. For example,
		// block/iface/sub resolves block from the index, then iface among its interfaces, then sub
		// among iface's interfaces.
		ITInstance owner = lookup(ownerLink);
		List<TInterfaceInstance> candidates = null;
		if (owner instanceof TBlockInstance)
		{
			// getInterfaceInstances creates the block's interface instances on first use.
			candidates = ((TBlockInstance) owner).getInterfaceInstances();
		}
		else if (owner instanceof TInterfaceInstance)
		{
			candidates = ((TInterfaceInstance) owner).getInterfaceInstances();
		}
		if (candidates != null)
		{
			for (TInterfaceInstance candidate : candidates)
			{
				if (link.equals(candidate.getLink()))
				{
					return candidate;
				}
			}
		}
		return null;
	}

	public TBlockInstance findBlockInstance(Link link)
	{
		ITInstance found = findInstance(link);
		return found instanceof TBlockInstance ? (TBlockInstance) found : null;
	}

	public TInterfaceInstance findInterfaceInstance(Link link)
	{
		ITInstance found = findInstance(link);
		return found instanceof TInterfaceInstance ? (TInterfaceInstance) found : null;
	}

	/**
	 * Every instance of the block: one per program or compound block instance whose page holds it.
	 */
	public synchronized List<TBlockInstance> findAbstractBlockInstances(AbstractBlock block)
	{
		ensureTree();
		List<TBlockInstance> instances = new ArrayList<TBlockInstance>();
		// Scans every registered instance and matches blocks by identity. A block on the page of a
		// type used by three compound blocks yields three instances.
		for (ITInstance instance : _instancesByLink.values())
		{
			if (instance instanceof TBlockInstance && ((TBlockInstance) instance).getAbstractBlock() == block)
			{
				instances.add((TBlockInstance) instance);
			}
		}
		return instances;
	}

	/**
	 * All instances below the given one, at any depth.
	 */
	public List<TBlockInstance> findAllChildBlockInstances(TBlockInstance instance)
	{
		List<TBlockInstance> children = new ArrayList<TBlockInstance>();
		// Builds the list in pre-order: each child is followed by all its descendants before its
		// next sibling. This method reads only the instances' own lists and does not build the
		// tree.
		for (TBlockInstance child : instance.getBlockInstances())
		{
			children.add(child);
			children.addAll(findAllChildBlockInstances(child));
		}
		return children;
	}

	/**
	 * Every instance of the block and every instance below those, at any depth.
	 */
	public List<TBlockInstance> findAbstractBlockChildInstances(AbstractBlock block)
	{
		List<TBlockInstance> instances = new ArrayList<TBlockInstance>();
		for (TBlockInstance instance : findAbstractBlockInstances(block))
		{
			instances.add(instance);
			instances.addAll(findAllChildBlockInstances(instance));
		}
		return instances;
	}

	/**
	 * The instances of the interface: one in each instance of its block.
	 */
	@SuppressWarnings("rawtypes")
	public List<TInterfaceInstance> findInterfaceInstances(BlockInterface blockInterface)
	{
		List<TInterfaceInstance> instances = new ArrayList<TInterfaceInstance>();
		// Returns an empty list, never null, when the interface or its block is missing.
		if (blockInterface == null || blockInterface.getBlock() == null)
		{
			return instances;
		}
		for (TBlockInstance blockInstance : findAbstractBlockInstances(blockInterface.getBlock()))
		{
			for (TInterfaceInstance interfaceInstance : blockInstance.getInterfaceInstances())
			{
				// Matches interfaces by identity, so each block instance contributes at most the
				// one instance made for this interface.
				if (interfaceInstance.getBlockInterface() == blockInterface)
				{
					instances.add(interfaceInstance);
				}
			}
		}
		return instances;
	}

	/**
	 * The program (page definition) or component block type of the link; null when there is none.
	 */
	public synchronized IMInterface findTypeObject(Link link)
	{
		// Reads the model directly and never builds the instance tree. Page definitions are
		// checked before component block types, so a link matching both returns the page
		// definition.
		PasMultiProgram program = getMultiProgram();
		if (link == null || program == null)
		{
			return null;
		}
		if (program.getProgramsContainer() != null)
		{
			for (PageDefinition pageDefinition : program.getProgramsContainer().getPageDefinitions())
			{
				if (link.equals(pageDefinition.getLink()))
				{
					return pageDefinition;
				}
			}
		}
		if (program.getComponentBlockTypesContainer() != null)
		{
			for (PBaseObject child : program.getComponentBlockTypesContainer().getChildren())
			{
				if (child instanceof ComponentBlockType && link.equals(((ComponentBlockType) child).getLink()))
				{
					return (ComponentBlockType) child;
				}
			}
		}
		return null;
	}

	/**
	 * Gives the copy of an instance (and the copies below it, matched by their blocks) the
	 * execution order of the instance it copies.
	 */
	public void copyExecutionOrder(TBlockInstance copy, TBlockInstance original)
	{
		if (copy == null || original == null)
		{
			return;
		}
		// Copies the end-block flag together with the number.
		copy.setExecutionSeqNum(original.getExecutionSeqNum());
		copy.setEndBlock(original.isEndBlock());
		for (TBlockInstance copyChild : copy.getBlockInstances())
		{
			for (TBlockInstance originalChild : original.getBlockInstances())
			{
				// Pairs children by identical block and uses the first match. A copy child with no
				// match in the original keeps its own values.
				if (originalChild.getAbstractBlock() == copyChild.getAbstractBlock())
				{
					copyExecutionOrder(copyChild, originalChild);
					break;
				}
			}
		}
	}
}
