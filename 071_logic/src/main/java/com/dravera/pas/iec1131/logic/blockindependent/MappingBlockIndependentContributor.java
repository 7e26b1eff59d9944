/*
 * Collects interface objects for the local variables of a root IEC 61131 program, then reports the
 * renames that follow once the block-independent step has replaced POUs. preBlockIndependent looks
 * the program up in the project's AST, walks its degenerated instance tree for variable paths and
 * turns each path into an interface object. It stores the result in a field. postBlockIndependent
 * reads that field and matches each link's types against the old-to-new POU map to build old/new
 * link pairs. It then sends the pairs, longest first, to the platform link notifier, so pre must
 * have run with the 1131 flag set before post.
 */
package com.dravera.pas.iec1131.logic.blockindependent;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitorPathFromCollector;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObjectFactory;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.OldNewPair;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MappingBlockIndependentContributor implements IBlockIndependentContributor
{

   /**
    * Written by preBlockIndependent and read by postBlockIndependent; it stays null until pre has
    * run with the 1131 flag set.
    */
   private List<IMInterface> imInterfaces;
   
   public void preBlockIndependent(POU rootPOU_p, Collection<Program> originalCallTree_p, boolean is1131_p)
   {
      if (is1131_p)
      {
         // Captured before the call tree is changed, so the links still name the original POU
         // types.
         imInterfaces = getLocals(rootPOU_p.getProject(), rootPOU_p.getName());
      }
   }

   public void postBlockIndependent(POU rootPOU_p, Map<POU, POU> callTreeMap_p, boolean is1131_p)
   {
      if (is1131_p)
      {
         // fetch name mapping
         Map<String, String> pouNamesMap = new HashMap<>(callTreeMap_p.size());
         // Maps each old POU name to its replacement's name, for example "newTon" to "t1".
         for (Map.Entry<POU, POU> entry : callTreeMap_p.entrySet())
         {
            pouNamesMap.put(entry.getKey().getName(), entry.getValue().getName());
         }

         // contains old/new pairs, e.g.
         // /param/newTon/pouInstanceId --> /param/t1/pouInstanceId
         List<OldNewPair> oldNewPairs = new ArrayList<>();
         
         for (IMInterface imInterface : imInterfaces)
         {
            Link l = imInterface.getLink();
            
            // Links of two or fewer elements never yield a pair, so the loop stops at that length.
            while (l.getElements().length > 2)
            {
               String type = l.getType();
               
               // Only types that the call tree replaced produce a rename pair; any other type is
               // skipped but its prefixes are still checked.
               if (pouNamesMap.containsKey(type))
               {
                  Link headlessLink = l.removeHead();
                  // The root type is taken from the link's second element, so the old link drops
                  // the first element and keeps the rest under that type.
                  String rootType = headlessLink.getHead().getType();
                  
                  // tail of the translated link e.g. insanceId (e.g. /newTon)
                  Link newTail = new Link(l.getInstance(), pouNamesMap.get(type));
                  
                  // old link without tail (e.g. /param/newTon/inputs), accordingly for the new link
                  Link oldLink = new LinkBuilder(null, rootType).add(headlessLink.removeHead()).toLink();
                  // The new link equals the old one except that its last element is swapped for
                  // the same instance typed with the new POU name.
                  Link newLink = new LinkBuilder(oldLink.removeTail()).add(newTail).toLink();
                  
                  OldNewPair oldNewPair = new OldNewPair(oldLink, newLink);
                  // OldNewPair equality decides duplicates, so a prefix shared by several
                  // interfaces is reported once.
                  if (!oldNewPairs.contains(oldNewPair))
                  {
                     oldNewPairs.add(oldNewPair);
                  }
               }
               
               // Drops the last element so prefixes are checked too; a five-element link is
               // examined at lengths five, four and three.
               l = l.removeTail();
            }
         }
         
         // process longer links first
         Collections.sort(oldNewPairs, new Comparator<OldNewPair>()
         {
            public int compare(OldNewPair o1, OldNewPair o2)
            {
               // Sorts by old link length, descending: pairs of lengths 3 and 5 are ordered 5 then
               // 3, so a longer link is notified before any shorter link that may be its prefix.
               return o2.getOldLink().getElements().length - o1.getOldLink().getElements().length;
            }
         });
         
         // notify mapping
         IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(rootPOU_p);
         for (OldNewPair oldNewPair : oldNewPairs)
         {
            // Each pair is sent in its own notification, in sorted order.
            PlatformLinkNotifier.getInstance().notifyObjectsRefactored(pasProject, Link.Domain.IEC1131, Collections.singletonList(oldNewPair));
         }
      }
   }
   
   private List<IMInterface> getLocals(Project project, String programName)
   {
      final AstController astCntrl = AstControllerFactory.getInstance().getAstController(project);
      
      if (astCntrl != null)
      {
         final NamedPouGetter namedPouGetter = new NamedPouGetter(programName);
         astCntrl.apply(namedPouGetter);
         final PElem prog = namedPouGetter.getNamedPouAsElem();
         // A missing POU or a types element has no local variables, so an empty list is returned.
         if ((prog == null) || (prog instanceof ATypesElem))
         {
            return new ArrayList<>();
         }
         
         final Collection<Collection<IITNode>> pathsToLocalVars = getLocalVars(prog, astCntrl);
         return new ArrayList<>(pathsToDomainObjs(pathsToLocalVars, project));
      }
      
      // Without an AST controller for the project, no interfaces are collected.
      return Collections.emptyList();
   }
   
   /**
    * Caches one data type per last instance-tree node: the first path ending at a node lets the
    * factory derive the type, and later paths ending at the same node reuse it. For two paths
    * ending at node N, the second gets the first's type passed in and set explicitly.
    */
   public Collection<IMInterface> pathsToDomainObjs(final Collection<Collection<IITNode>> paths_p, final Project project_p)
   {
      final Collection<IMInterface> ifaces = new ArrayList<IMInterface>();
      final IEC1131DomainObjectFactory factory = IEC1131DomainObjectFactory.getInstance();
      final HashMap<IITNode, AIfaceDataType> typesMap = new HashMap<IITNode, AIfaceDataType>();
      IEC1131DomainObject iface = null;
      for (Collection<IITNode> path : paths_p)
      {
         final IITNode lastNode = ITUtils.getLastNode(path);
         if (typesMap.containsKey(lastNode))
         {
            final Link link = LogicUtils.itPathToLink(project_p, path);
            final AIfaceDataType dataType = typesMap.get(lastNode);
            iface = factory.createDomainObject(link, project_p, new ArrayList<>(path), dataType);
            iface.setDatatype(dataType);
            ifaces.add(iface);
         }
         else
         {
            final Link link = LogicUtils.itPathToLink(project_p, path);
            iface = factory.createDomainObject(link, project_p, new ArrayList<>(path));
            ifaces.add(iface);
            typesMap.put(lastNode, iface.getDatatype());
         }
      }

      return ifaces;
   }
   
   private Collection<Collection<IITNode>> getLocalVars(final PElem prog_p, final AstController astCntrl_p)
   {
      final IITNode root = astCntrl_p.getDegeneratedInstanceTreeProxy().getITFor(prog_p, false);
      if (root != null)
      {
         final ITVisitorPathFromCollector pathsGetter = new ITVisitorPathFromCollector();
         // Clears the collector before the traversal that fills its paths.
         pathsGetter.reset();
         root.apply(pathsGetter);
         final Collection<Collection<IITNode>> paths = pathsGetter.getITPaths();
         return paths;
      }

      // With no instance tree for the program, no paths are returned.
      return Collections.emptyList();
   }
}
