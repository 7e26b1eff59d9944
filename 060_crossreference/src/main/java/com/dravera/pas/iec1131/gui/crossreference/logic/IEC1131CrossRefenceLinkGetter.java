/*
 * Turns the AST node selected in a POU into a single Link, which is used as the cross-reference
 * target. Global and external variables get a link headed by VAR_GLOBAL. Local variables are
 * resolved through the POU instance tree from the IEC 1131 data service, and struct elements and
 * struct or array types get links built from type names. A later step checks whether the node sits
 * inside a variable reference, and a function var section is resolved through its return variable.
 * The first collected link is returned; otherwise a POU with the element's name is tried, and null
 * is returned if none exists.
 */
package com.dravera.pas.iec1131.gui.crossreference.logic;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.LinkFromASTNodesUtility;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;

/**
 * Determines the cross reference link for an IEC 1131 AST node.
 */
public class IEC1131CrossRefenceLinkGetter
{

  /**
   * @param project the project containing the POU
   * @param pouName name of the POU containing the node
   * @param node the selected AST node
   * @param name name of the selected element
   * @return a link, or null if none could be determined
   */
  public Link getLinkToCrossRef(IPasProject project, String pouName, TextNode node, String name)
  {
    
    // Collects candidate links. Later steps either append to this list or replace it, and only the
    // first entry is returned.
    ArrayList<Link> links = new ArrayList<Link>();
    if (node instanceof PVariable)
    {
      VarContextGetter vcg = new VarContextGetter();
      // The parent is visited to learn which declaration section the variable belongs to.
      node.parent().apply(vcg);
      if (vcg.getVariableContext() == VarContextGetter.VariableContext.GLOBAL_VAR)
      {
        return buildGlobalLink(name, ((PVariable) node).getType());
      }
      
      PElem containingElem = Utilities.getContainingElem(node);
      if (containingElem instanceof AFunctionElem && ((AFunctionElem) containingElem).getVarSection() != null
              && ((AFunctionVarSection) ((AFunctionElem) containingElem).getVarSection()).getName() != null)
      {
        // Inside a function, the instance tree is looked up by the function's own name. This
        // reassignment also changes the lookups made further down.
        pouName = ((AFunctionVarSection) ((AFunctionElem) containingElem).getVarSection()).getName().getText();
      }
      
      // If the service is missing, the list stays empty and the later steps or the POU fallback
      // decide the result.
      IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
      if (service != null)
      {
        IPlatformInstanceTreeNode itNode = service.getInstanceTreeForPou(pouName, project);
        // This replaces the list instead of appending to it.
        links = LinkFromASTNodesUtility.getLinksForVariable(itNode, node, name);
      }
    }
    else if (node instanceof PExternalVariable && ((PExternalVariable) node).getGlobalDecl() != null)
    {
      return buildGlobalLink(name, ((PExternalVariable) node).getType());
    }
    else if (node.parent() instanceof PStructElementDeclaration)
    {
      // This branch relies on the node being both an ITypeReference and an IType. A null type adds
      // nothing.
      IType type = ((ITypeReference) node).getType();
      if (type != null)
      {
        String nodeType = ((IType) node).getTypeName();
        LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.IEC1131);
        // Produces a two-segment link: the POU name used as both name and type, then the node's
        // type name paired with the referenced type's name.
        linkBuilder.add(pouName, pouName);
        linkBuilder.add(nodeType, type.getTypeName());
        Link structElemLink = linkBuilder.toLink();
        links.add(structElemLink);
      }
    }
    else if (node instanceof AStructureType || node instanceof AArrayType)
    {
      LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.IEC1131);
      String typeName = ((IType) node).getTypeName();
      // Produces a one-segment link whose name and type are both the type name.
      linkBuilder.add(typeName, typeName);
      Link typeOnlyLink = linkBuilder.toLink();
      links.add(typeOnlyLink);
    }
    // This step runs after the branches above even if they already added links, so links appended
    // here only win when nothing was collected before.
    if (Utilities.reverseUpToContainingVarRef(node) instanceof PVariableReference)
    {
      VariableRefDeclWithRoleVisitor roleVisitor = new VariableRefDeclWithRoleVisitor();
      Utilities.reverseUpToContainingVarRef(node).apply(roleVisitor);
      PExternalVariable exnode = roleVisitor.getExternalVariableDecl();
      // A reference that is neither external nor in a global context is resolved through the POU
      // instance tree.
      if (exnode == null && roleVisitor.getVarContext() != VarContextGetter.VariableContext.GLOBAL_VAR)
      {
        IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
        if (service != null)
        {
          IPlatformInstanceTreeNode pitNode = service.getInstanceTreeForPou(pouName, project);
          links.add(LinkFromASTNodesUtility.getLinkForVarReference(pitNode, node, false));
        }
      }
      else
      {
        Link linkForVarRef = LinkFromASTNodesUtility.getLinkForVarRef(node);
        if (linkForVarRef != null)
        {
          LinkBuilder lb = new LinkBuilder();
          lb.addDomain(Link.Domain.IEC1131);
          lb.add("VAR_GLOBAL", "VAR_GLOBAL"); //$NON-NLS-1$ //$NON-NLS-2$
          // The reference link loses its head twice and is appended under a VAR_GLOBAL segment.
          // The result is returned at once, bypassing any links collected earlier.
          return lb.concatenateLink(linkForVarRef.removeHead().removeHead(), true).toLink();
        }
      }
    }
    // for a function, we have to analyze the return variable node for a link
    if (node instanceof AFunctionVarSection)
    {
      // For a function, the links are replaced by those of its return variable, looked up with the
      // selected element's name.
      PVariable retvar = ((AFunctionVarSection) node).getReturnVariable();
      IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
      if (service != null)
      {
        IPlatformInstanceTreeNode itNode = service.getInstanceTreeForPou(pouName, project);
        links = LinkFromASTNodesUtility.getLinksForVariable(itNode, retvar, name);
      }
    }
    // A null check is needed because the list may have been replaced by the utility's result.
    if ((links != null) && !(links.isEmpty()))
    {
      return links.get(0);
    }

    // The fallback searches the project model for a POU named after the element, so selecting a
    // POU name resolves to that POU's own link.
    Program pou = ProjectNavigation.getPOUByName(project.getModel(), name);
    if (pou != null)
    {
      return pou.getLink();
    }
    return null;
  }

  private Link buildGlobalLink(String name, IType iType)
  {
    // Without a type, null is returned, and the caller returns it directly without trying the POU
    // fallback.
    if (iType != null)
    {
      LinkBuilder lb = new LinkBuilder(Link.Domain.IEC1131);
      lb.add("VAR_GLOBAL", "VAR_GLOBAL"); //$NON-NLS-1$ //$NON-NLS-2$
      lb.add(name, iType.getTypeName());
      return lb.toLink();
    }
    return null;
  }

}
