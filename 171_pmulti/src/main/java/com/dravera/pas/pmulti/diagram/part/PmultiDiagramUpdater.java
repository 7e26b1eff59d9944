package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputContainerEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.SensorBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The views of a multi page. The diagram of a page is not stored: it is made from the page when
 * the page is shown and follows the page's changes. A node per container (the input and output
 * rows and the grid cells), in it a node per block, in that a node per shown interface; an edge
 * per connection, from the node of its input interface (source) to the node of its output interface.
 * <p>
 * The views live in a resource of their own (never saved) in the resource set of the page's
 * editing domain; they are changed in the write transaction that changes the model when there is
 * one, else in a transaction of their own that is not recorded for undo.
 * 
 * @generated NOT
 */
public class PmultiDiagramUpdater {

	private PmultiDiagramUpdater() {
	}

	/**
	 * @return a new diagram of the page, with its views
	 */
	public static Diagram createDiagram(final Page page) {
		final Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setType(PageEditPart.MODEL_ID);
		diagram.setElement(page);
		diagram.setName(page.getName());
		final TransactionalEditingDomain domain = MultiModelUtils.getTransactionalEditingDomain(page);
		inWriteTransaction(domain, new Runnable() {
			public void run() {
				Resource resource = new XMIResourceImpl(URI.createURI("pmulti-diagram:/" + page.getId() + "/" + System.identityHashCode(diagram))); //$NON-NLS-1$ //$NON-NLS-2$
				domain.getResourceSet().getResources().add(resource);
				resource.getContents().add(diagram);
				synchronizeViews(diagram);
			}
		});
		return diagram;
	}

	/**
	 * Removes the diagram's resource from its resource set (the diagram is no longer shown).
	 */
	public static void disposeDiagram(final Diagram diagram) {
		final Resource resource = diagram.eResource();
		if (resource == null || resource.getResourceSet() == null) {
			return;
		}
		TransactionalEditingDomain domain = TransactionUtil.getEditingDomain(resource);
		inWriteTransaction(domain, new Runnable() {
			public void run() {
				resource.getContents().clear();
				resource.getResourceSet().getResources().remove(resource);
			}
		});
	}

	/**
	 * Runs the work in the write transaction of this thread if there is one, else in a new write
	 * transaction that is not recorded for undo (the views are not part of the model).
	 */
	private static void inWriteTransaction(TransactionalEditingDomain domain, final Runnable work) {
		if (domain == null) {
			work.run();
			return;
		}
		Transaction active = ((InternalTransactionalEditingDomain) domain).getActiveTransaction();
		if (active != null && !active.isReadOnly() && active.getOwner() == Thread.currentThread()) {
			work.run();
			return;
		}
		try {
			Transaction transaction = ((InternalTransactionalEditingDomain) domain).startTransaction(false,
					Collections.singletonMap(Transaction.OPTION_UNPROTECTED, Boolean.TRUE));
			try {
				work.run();
			} finally {
				transaction.commit();
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (RollbackException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Brings the views of the diagram in line with its page: views of elements that are gone are
	 * removed, views of new elements are added. Views that stay keep their edit parts.
	 */
	public static void synchronize(final Diagram diagram) {
		if (!(diagram.getElement() instanceof Page)) {
			return;
		}
		inWriteTransaction(TransactionUtil.getEditingDomain(diagram), new Runnable() {
			public void run() {
				synchronizeViews(diagram);
			}
		});
	}

	private static void synchronizeViews(Diagram diagram) {
		Page page = (Page) diagram.getElement();
		Map<EObject, View> interfaceViews = new HashMap<EObject, View>();

		List<AbstractContainer> containers = new ArrayList<AbstractContainer>();
		containers.addAll(page.getInputContainers());
		containers.addAll(page.getOutputContainers());
		containers.addAll(page.getFunctionBlockContainers());
		Map<EObject, View> containerViews = childViews(diagram, containers);
		for (AbstractContainer container : containers) {
			View containerView = containerViews.get(container);
			if (containerView == null) {
				containerView = createNode(diagram, container, getContainerType(container));
			}
			List<AbstractBlock> blocks = new ArrayList<AbstractBlock>();
			if (container.getBlock() != null && getBlockType(container.getBlock()) != null) {
				blocks.add(container.getBlock());
			}
			Map<EObject, View> blockViews = childViews(containerView, blocks);
			for (AbstractBlock block : blocks) {
				View blockView = blockViews.get(block);
				if (blockView == null || !getBlockType(block).equals(blockView.getType())) {
					if (blockView != null) {
						containerView.removeChild(blockView);
					}
					blockView = createNode(containerView, block, getBlockType(block));
				}
				List<BlockInterface> interfaces = getShownInterfaces(block);
				Map<EObject, View> ifViews = childViews(blockView, interfaces);
				for (BlockInterface blockInterface : interfaces) {
					View ifView = ifViews.get(blockInterface);
					if (ifView == null) {
						ifView = createNode(blockView, blockInterface, blockInterface instanceof InputInterface
								? InputInterfaceEditPart.VISUAL_ID : OutputInterfaceEditPart.VISUAL_ID);
					}
					interfaceViews.put(blockInterface, ifView);
				}
			}
		}

		// the edges: one per connection whose two ends are shown
		Map<EObject, Edge> edges = new LinkedHashMap<EObject, Edge>();
		for (Object edge : new ArrayList<Object>(diagram.getEdges())) {
			Edge e = (Edge) edge;
			if (!page.getConnections().contains(e.getElement()) || edges.containsKey(e.getElement())) {
				removeEdge(diagram, e);
			} else {
				edges.put(e.getElement(), e);
			}
		}
		for (Connection connection : page.getConnections()) {
			OutputInterface out = connection.getOutputInterface();
			InputInterface in = connection.getInputInterface();
			// the wire's edge runs from the input interface (source) to the output interface (target)
			View source = in == null ? null : interfaceViews.get(in);
			View target = out == null ? null : interfaceViews.get(out);
			Edge edge = edges.get(connection);
			if (source == null || target == null) {
				if (edge != null) {
					removeEdge(diagram, edge);
				}
				continue;
			}
			if (edge == null) {
				edge = NotationFactory.eINSTANCE.createEdge();
				edge.setType(ConnectionEditPart.VISUAL_ID);
				edge.setElement(connection);
				diagram.insertEdge(edge);
			}
			if (edge.getSource() != source) {
				edge.setSource(source);
			}
			if (edge.getTarget() != target) {
				edge.setTarget(target);
			}
		}
	}

	/**
	 * Removes the edge from the diagram and from the views at its ends, whose wires it no longer is.
	 */
	private static void removeEdge(Diagram diagram, Edge edge) {
		edge.setSource(null);
		edge.setTarget(null);
		diagram.removeEdge(edge);
	}

	/**
	 * @return the interfaces of the block that have a view: the shown inputs and outputs
	 */
	public static List<BlockInterface> getShownInterfaces(AbstractBlock block) {
		List<BlockInterface> interfaces = new ArrayList<BlockInterface>();
		if (block instanceof InputMulti) {
			if (((InputMulti) block).getOutput() != null) {
				interfaces.add(((InputMulti) block).getOutput());
			}
		} else if (block instanceof OutputMulti) {
			if (((OutputMulti) block).getInput() != null) {
				interfaces.add(((OutputMulti) block).getInput());
			}
		} else {
			interfaces.addAll(block.getVisibleInputInterfaces());
			interfaces.addAll(block.getVisibleOutputInterfaces());
		}
		return interfaces;
	}

	/**
	 * Removes the child views whose elements are not among the given ones.
	 * 
	 * @return the remaining child views by element
	 */
	private static Map<EObject, View> childViews(View parent, List<? extends EObject> elements) {
		Map<EObject, View> views = new HashMap<EObject, View>();
		for (Object child : new ArrayList<Object>(parent.getChildren())) {
			View view = (View) child;
			if (!elements.contains(view.getElement()) || views.containsKey(view.getElement())) {
				parent.removeChild(view);
			} else {
				views.put(view.getElement(), view);
			}
		}
		return views;
	}

	private static Node createNode(View parent, EObject element, String type) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType(type);
		node.setElement(element);
		parent.insertChild(node);
		return node;
	}

	private static String getContainerType(AbstractContainer container) {
		if (container instanceof InputContainer) {
			return InputContainerEditPart.VISUAL_ID;
		} else if (container instanceof OutputContainer) {
			return OutputContainerEditPart.VISUAL_ID;
		}
		return FunctionBlockContainerEditPart.VISUAL_ID;
	}

	/**
	 * @return the view type of the block
	 */
	private static String getBlockType(AbstractBlock block) {
		if (block instanceof InputMulti) {
			return InputMultiEditPart.VISUAL_ID;
		} else if (block instanceof OutputMulti) {
			return OutputMultiEditPart.VISUAL_ID;
		} else if (block instanceof SensorBlock) {
			return SensorBlockEditPart.VISUAL_ID;
		} else if (block instanceof CompoundBlock) {
			return CompoundBlockEditPart.VISUAL_ID;
		} else if (block instanceof AspectBlock) {
			return AspectBlockEditPart.VISUAL_ID;
		}
		return FunctionBlockEditPart.VISUAL_ID;
	}
}
