/*
 * Builds and queries a proxy graph that mirrors the ladder model. Conversion runs in two passes:
 * createModels walks the model from the first node through its outputs and makes one ProxyNode per
 * distinct node with the configured factory, then connectModels links the proxies through their
 * first input and output sockets. The query methods walk a built proxy graph with
 * ProxyDepthFirstIterator, and the transform and map helpers turn proxy lists and maps back into
 * collections keyed by the wrapped model objects.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.ConfigurationInjection;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyModelUtil {

  /**
   * Returns every proxy reachable through any output socket, firstNode included, each once and in
   * depth-first order, since the filter accepts every node.
   */
  public static List<ProxyNode> getAllNodesToRight(ProxyNode firstNode) {

    ProxyDepthFirstIterator iter = new ProxyDepthFirstIterator(firstNode);
    List<ProxyNode> withoutSockets = iter.filter(new ProxyDepthFirstIterator.IFilter<ProxyNode>() {

      @Override
      public boolean accept(ProxyNode object) {

        return true;
      }

      @Override
      public boolean stopOnRejected() {

        return false;
      }
    });

    return withoutSockets;
  }

  /**
   * Follows only first output sockets and stops at the first node whose model is a GroundRail.
   * That node is the single rejected one, so it is returned, or null when the walk ends without
   * meeting one.
   */
  public static ProxyNode findGroundRailProxyNode(ProxyNode firstNode) {

    ProxyDepthFirstIterator iter = new ProxyDepthFirstIterator(firstNode);
    iter.setUseFirstOutputSocketOnly(true);
    iter.filter(new ProxyDepthFirstIterator.IFilter<ProxyNode>() {

      @Override
      public boolean accept(ProxyNode object) {

        return !(object.getModel() instanceof GroundRail);
      }

      @Override
      public boolean stopOnRejected() {

        return true;
      }
    });

    return !iter.getRejectedNodes().isEmpty() ? iter.getRejectedNodes().get(0)
        : null;
  }

  public static ProxyNode convertModelToProxy(INode firstNode) {

    return convertModelToProxy(firstNode, null);
  }

  public static ProxyNode convertModelToProxy(INode firstNode,
      IBlockInterfaceVisibilityProvider visProvider) {

    // The cast holds because the factory creates ProxyNode instances for INode models.
    return (ProxyNode) convertModelToProxy3(firstNode, visProvider).get(firstNode);
  }

  public static Map<INode, ProxyModel> convertModelToProxy3(INode firstNode) {

    return convertModelToProxy3(firstNode, null);
  }

  public static Map<INode, ProxyModel> convertModelToProxy3(INode firstNode,
      IBlockInterfaceVisibilityProvider visProvider) {

    Map<INode, ProxyModel> createdPM = createModels(firstNode, visProvider);

    // Connect
    connectModels(createdPM);
    return createdPM;
  }

  private static Map<INode, ProxyModel> createModels(final INode firstNode,
      IBlockInterfaceVisibilityProvider visProvider) {

    // Create Models
    final ProxyModelFactory factory = ConfigurationInjection.getProxyModelFactory();
    // Set on every call, even to null, so a provider from an earlier conversion on the same
    // factory does not carry over.
    factory.setVisibilityProvider(visProvider);
    final Map<INode, ProxyModel> createdPM = new HashMap<INode, ProxyModel>();
    DepthFirstIterator iter = new DepthFirstIterator(firstNode);
    iter.visitOnce(new DepthFirstIterator.IVistor() {

      @Override
      public void accept(INode node) {

        ProxyNode pm = factory.create(node);
        // Keyed by the proxy's wrapped model, which is the node just visited.
        createdPM.put((INode) pm.getModel(), pm);
      }

    });
    return createdPM;
  }

  private static void connectModels(Map<INode, ProxyModel> createdPM) {

    // Each link is reached from both ends: connectSource calls connect from the output socket and
    // connectTarget from the input socket, so connect runs twice per link. Every neighbour must be
    // a key in the map, since its proxy is looked up there.
    for (INode node : createdPM.keySet()) {
      ProxyModel pmNode = createdPM.get(node);

      if (LadderModelUtil.hasOutputSlot(node)) {
        connectSource(pmNode, node, createdPM);
      }
      if (LadderModelUtil.hasInputSlot(node)) {
        connectTarget(pmNode, node, createdPM);
      }
    }
  }

  private static void connectTarget(ProxyModel pmNode, INode node,
      Map<INode, ProxyModel> createdPM) {

    // Get Target
    ProxySocket s = getInputSocket(pmNode);
    for (INode target : LadderModelUtil.getInputNodes(node)) {
      ProxyModel targetPM = createdPM.get(target);

      // Get Source
      ProxySocket t = getOutputSocket(targetPM);
      s.connect(t);
    }
  }

  private static void connectSource(ProxyModel pmNode, INode node,
      Map<INode, ProxyModel> createdPM) {

    // Get Source
    ProxySocket s = getOutputSocket(pmNode);
    for (INode target : LadderModelUtil.getOutputNodes(node)) {
      ProxyModel targetPM = createdPM.get(target);

      // Get Target
      ProxySocket t = getInputSocket(targetPM);
      s.connect(t);
    }
  }

  private static ProxySocket getOutputSocket(ProxyModel pmNode) {

    // All links use socket index 0, so a node with an output slot must have at least one output
    // socket.
    return ((ProxyNode) pmNode).getOutputSockets().get(0);
  }

  private static ProxySocket getInputSocket(ProxyModel pmNode) {

    return ((ProxyNode) pmNode).getInputSockets().get(0);
  }

  public static List<INode> transform(List<ProxyNode> proxies) {

    List<INode> nodes = new ArrayList<INode>(proxies.size());
    for (ProxyNode pm : proxies) {
      nodes.add((INode) pm.getModel());
    }
    return nodes;
  }

  /**
   * Rekeys by wrapped model; if two proxies wrap the same model, only one entry survives.
   */
  public static <T> Map<INode, T> transform(Map<ProxyNode, T> expectedRes) {

    Map<INode, T> map = new HashMap<INode, T>();
    for (Map.Entry<ProxyNode, T> set : expectedRes.entrySet()) {
      map.put((INode) set.getKey().getModel(), set.getValue());
    }
    return map;
  }

  public static <T extends ProxyModel> Map<INode, T> map(List<T> models) {

    Map<INode, T> map = new HashMap<INode, T>();
    for (T pn : models) {
      // Proxies whose model is not an INode are skipped; a repeated model keeps the later proxy.
      if(pn.getModel() instanceof INode) {
        map.put((INode) pn.getModel(), pn);
      }
    }
    return map;
  }

  public static <T extends ProxyModel> Map<PLadderObject, T> mapOfSockets(
      List<T> models) {

    Map<PLadderObject, T> map = new HashMap<PLadderObject, T>();
    for (T pn : models) {
      if ((pn.getModel() instanceof InputSocket)
          || pn.getModel() instanceof OutputSocket) {
        map.put((PLadderObject) pn.getModel(), pn);
      }
    }
    return map;
  }

}
