/*
 * Keeps in-memory indexes over mappings so that connected links can be looked up without scanning.
 * Plain mappings are indexed in both directions, agree mappings are indexed under their fsOut
 * link, and resolved interfaces are cached per link. Create, update and delete calls keep these
 * indexes in step with the mapping objects they change. Each index change is repeated up the
 * parent chain while a parent is a predefined single-element struct type. Subclasses decide where
 * mappings are stored and can rebuild the indexes through the protected addConnectedLinks methods.
 * None of the maps are synchronized.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * A mapping registry that caches the connected links of mappings and agree mappings as well as the resolved interfaces of links.
 */
public abstract class CachedMappingRegistry implements IMappingRegistry
{
  /**
   * Tail segment that createLedLink appends to build an agree mapping's LED link.
   */
  private final static Link LED = new Link("led", "LEDBIT");

  /**
   * Links connected by normal mappings, stored in both directions.
   */
  private final Map<Link, Collection<Link>> connectedLinks = new HashMap<Link, Collection<Link>>();

  /**
   * Maps the fsOut link of an agree mapping to its safe, standard and LED links.
  */
  private final Map<Link, Collection<Link>> connectedAgreeLinks = new HashMap<Link, Collection<Link>>();

  /**
   * Speed up access to resolve links.
   */
  private final Map<Link, IMInterface> resolvedLinks = new HashMap<Link, IMInterface>();

  /**
   * Contains mapping from engineering link to its corresponding runtime link.
   */
  private final Map<String, Link> engToRtLinks = new HashMap<String, Link>();

  protected final IPasProject project;

  // ************************************************************* //
  // ***** C-TOR ************************************************* //
  // ************************************************************* //

  public CachedMappingRegistry(IPasProject project)
  {
    Assert.isNotNull(project);
    this.project = project;
  }

  public CachedMappingRegistry(CachedMappingRegistry registry)
  {
    // Each bucket is copied into a new set, so a later change to either registry's connections
    // does not affect the other; the resolved-interface cache is copied entry by entry.
    this(registry.project);
    for (Map.Entry<Link, Collection<Link>> e : registry.connectedLinks.entrySet())
    {
      connectedLinks.put(e.getKey(), new LinkedHashSet<Link>(e.getValue()));
    }

    for (Map.Entry<Link, Collection<Link>> e : registry.connectedAgreeLinks.entrySet())
    {
      connectedAgreeLinks.put(e.getKey(), new LinkedHashSet<Link>(e.getValue()));
    }

    resolvedLinks.putAll(registry.resolvedLinks);
  }

  // ************************************************************* //
  // ***** PUBLIC METHODS **************************************** //
  // ************************************************************* //

  @Override
  public Mapping createMapping(Link one, Link two)
  {
    Mapping ret = MappingFactory.eINSTANCE.createMapping();
    ret.setOne(one);
    ret.setTwo(two);

    // Registers one→two and two→one, plus parent entries where they apply.
    addConnectedLinks(ret);

    return ret;
  }

  @Override
  public AgreeMapping createAgreeMapping(Link fsOut, Link safe, Link standard)
  {
    AgreeMapping ret = MappingFactory.eINSTANCE.createAgreeMapping();
    ret.setStandard(standard);
    ret.setSafe(safe);
    ret.setFsOut(fsOut);
    // The LED link is never passed in; it is derived from fsOut and indexed alongside safe and
    // standard.
    ret.setLed(createLedLink(fsOut));

    addConnectedLinks(ret);

    return ret;
  }

  @Override
  public void deleteMapping(BaseMapping baseMapping)
  {
    if (baseMapping instanceof Mapping)
    {
      Mapping m = (Mapping) baseMapping;
      Link one = m.getOne();
      Link two = m.getTwo();
      // remove mapping in both directions
      removeConnectedLinks(connectedLinks, one, two);
      removeConnectedLinks(connectedLinks, two, one);
      // Dropping the cached interfaces of both ends makes the next getResolvedLink call resolve
      // them again.
      removeResolvedLinks(one, two);
    }
    else if (baseMapping instanceof AgreeMapping)
    {
      AgreeMapping am = (AgreeMapping) baseMapping;
      Link standard = am.getStandard();
      Link safe = am.getSafe();
      Link fsOut = am.getFsOut();
      Link led = am.getLed();
      // Agree links are indexed only under fsOut, so removing the other three from that one bucket
      // undoes addConnectedLinks; the LED link's cached interface stays as it is.
      removeConnectedLinks(connectedAgreeLinks, fsOut, standard, safe, led);
      removeResolvedLinks(standard, safe, fsOut);
    }
  }

  @Override
  public Mapping updateMapping(Mapping mapping, Link one, Link two)
  {
    if (one != null)
    {
      // The index is rewired before setOne, because the old link is needed as the key to move.
      // Example: with A↔B indexed as {A:[B], B:[A]}, replacing A by C moves A's bucket to C and
      // rewrites B's bucket to [C], giving {C:[B], B:[C]}.
      updateConnectedLinks(connectedLinks, mapping.getOne(), one);
      
      removeResolvedLink(mapping.getOne());
      
      mapping.setOne(one);
    }

    if (two != null)
    {
      updateConnectedLinks(connectedLinks, mapping.getTwo(), two);
      
      removeResolvedLink(mapping.getTwo());
      
      mapping.setTwo(two);
    }

    return mapping;
  }

  @Override
  public AgreeMapping updateAgreeMapping(AgreeMapping agreeMapping, Link fsOut, Link safe, Link standard)
  {
    if (fsOut != null)
    {
      // Moves fsOut's bucket to the new key. The old LED link is still in that bucket, so it is
      // removed under the new key, replaced by one built from the new fsOut, and added back. These
      // steps must come after the move, since they work on the new key's bucket.
      updateConnectedLinks(connectedAgreeLinks, agreeMapping.getFsOut(), fsOut);
      
      removeResolvedLink(agreeMapping.getFsOut());
      
      removeConnectedLinks(connectedAgreeLinks, fsOut, agreeMapping.getLed());
      agreeMapping.setFsOut(fsOut);
      agreeMapping.setLed(createLedLink(fsOut));
      addConnectedLinks(connectedAgreeLinks, fsOut, agreeMapping.getLed());
    }

    if (safe != null)
    {
      // Uses the current fsOut, which was already updated above if a new one was given, so the
      // safe link is replaced in the right bucket.
      updateConnectedLink(connectedAgreeLinks, agreeMapping.getFsOut(), agreeMapping.getSafe(), safe);
      
      removeResolvedLink(agreeMapping.getSafe());
      
      agreeMapping.setSafe(safe);
    }

    if (standard != null)
    {
      updateConnectedLink(connectedAgreeLinks, agreeMapping.getFsOut(), agreeMapping.getStandard(), standard);
      
      removeResolvedLink(agreeMapping.getStandard());
      
      agreeMapping.setStandard(standard);
    }
    return agreeMapping;
  }

  @Override
  public Collection<Link> getConnectedLinks(Link link)
  {
    return getConnectedLinks(connectedLinks, link);
  }

  @Override
  public Collection<Link> getConnectedAgreeLinks(Link fsOut)
  {
    return getConnectedLinks(connectedAgreeLinks, fsOut);
  }

  @Override
  public IMInterface getResolvedLink(Link link)
  {
    // Lazy cache: on a miss it asks LinkResolverService and stores the result. A stored null also
    // counts as a miss, so such links are resolved again on every call.
    IMInterface resolved = resolvedLinks.get(link);
    if (resolved == null)
    {
      resolved = LinkResolverService.getInstance().resolve(project, link).getInterface();
      resolvedLinks.put(link, resolved);
    }
    return resolved;
  }

  @Override
  public boolean hasResolvedInterface(Link link)
  {
    // Returns false both for a link that was never cached and for one cached with a null
    // interface.
    IMInterface resolved = resolvedLinks.get(link);
    if (resolved == null)
    {
      return false;
    }
    return true;
  }

  @Override
  public void addResolvedLink(Link link, IMInterface resolved)
  {
    resolvedLinks.put(link, resolved);
  }

  @Override
  public void removeResolvedLink(Link link)
  {
    resolvedLinks.remove(link);
  }

  @Override
  public void clearResolvedLinks()
  {
    resolvedLinks.clear();
  }
  
  // ************************************************************* //
  // ***** PROTECTED METHODS ************************************* //
  // ************************************************************* //

  protected final void addConnectedLinks(Mapping mapping)
  {
    Link one = mapping.getOne();
    Link two = mapping.getTwo();
    // add mapping in both directions
    addConnectedLinks(connectedLinks, one, two);
    addConnectedLinks(connectedLinks, two, one);
  }

  protected final void addConnectedLinks(AgreeMapping mapping)
  {
    Link standard = mapping.getStandard();
    Link safe = mapping.getSafe();
    Link fsOut = mapping.getFsOut();
    Link led = mapping.getLed();
    addConnectedLinks(connectedAgreeLinks, fsOut, safe, standard, led);
  }

  // ************************************************************* //
  // ***** PRIVATE METHODS *************************************** //
  // ************************************************************* //

  /**
   * Create a LED link from a fsOut link by replacing its last segment with the LED link.
   * 
   * @param fsOut
   *          the fsOut link
   * @return the led `Link`
   */
  private Link createLedLink(Link fsOut)
  {
    // Drops fsOut's last segment and appends LED, so fsOut links that differ only in their last
    // segment share one LED link.
    return new LinkBuilder(fsOut.removeTail()).add(LED).toLink();
  }

  private Collection<Link> getConnectedLinks(final Map<Link, Collection<Link>> connectedLinks, Link link)
  {
    Collection<Link> ret = connectedLinks.get(link);
    if (ret == null)
    {
      // This fresh empty set is not stored. When the key exists, the stored bucket itself is
      // returned, so changes to it alter the index.
      ret = new LinkedHashSet<Link>(0);
    }
    return ret;
  }

  private void addConnectedLinks(final Map<Link, Collection<Link>> connectedLinks, Link one, Link... twos)
  {
    Collection<Link> bucket = connectedLinks.get(one);
    if (bucket == null)
    {
      // Preserve insertion order with a small initial capacity.
      bucket = new LinkedHashSet<Link>(1);
      connectedLinks.put(one, bucket);
    }

    for (Link two : twos)
    {
      bucket.add(two);
    }

    // --- add the same mapping for the parent
    Link parent = one.removeTail();
    if (DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(parent.getType()))
    {
      addConnectedLinks(connectedLinks, parent, twos);
    }
  }

  private void removeConnectedLinks(final Map<Link, Collection<Link>> connectedLinks, Link one, Link... twos)
  {
    Collection<Link> bucket = connectedLinks.get(one);
    if (bucket != null)
    {
      for (Link two : twos)
      {
        bucket.remove(two);
      }
      // Dropping an empty bucket keeps the map free of keys with no connections, so
      // getConnectedLinks then falls back to a fresh empty set.
      if (bucket.isEmpty())
      {
        connectedLinks.remove(one);
      }
    }

    // --- remove the same mapping for the parent
    Link parent = one.removeTail();
    if (DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(parent.getType()))
    {
      removeConnectedLinks(connectedLinks, parent, twos);
    }
  }

  private void updateConnectedLinks(final Map<Link, Collection<Link>> connectedLinks, Link oldLink, Link newLink)
  {
    // The bucket is taken out here and put back under newLink below; a bucket already stored under
    // newLink is replaced, not merged.
    Collection<Link> ls = connectedLinks.remove(oldLink);
    if (ls != null)
    {
      /*
       * FIXME: What to do if there are more than one mapping between the old and the new link? Remove all?
       */
      boolean doIt = ls.remove(oldLink);
      // newLink needs to be assigned to the same connected links, too.
      for (Link connected : ls)
      {
        // Each neighbour's own bucket still points at oldLink and is rewritten to point at
        // newLink.
        updateConnectedLink(connectedLinks, connected, oldLink, newLink);
      }
      if (doIt)
      {
        ls.add(newLink);
      }
      // newLink is the new key
      connectedLinks.put(newLink, ls);
    }
    // --- take care of the parent
    Link parentOldLink = oldLink.removeTail();
    Link parentNewLink = newLink.removeTail();
    // Either parent qualifying is enough, so a link that moves into or out of a single-element
    // struct still updates the parent index.
    if (DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(parentOldLink.getType())
        || DatatypeUtilities.isPredefinedStructTypeNameWithSingleElement(parentNewLink.getType()))
    {
      updateConnectedLinks(connectedLinks, parentOldLink, parentNewLink);
    }

  }

  private void updateConnectedLink(final Map<Link, Collection<Link>> connectedLinks, Link connectedTo, Link oldLink, Link newValue)
  {
    Collection<Link> ls = connectedLinks.get(connectedTo);
    if (ls != null)
    {
      if (ls.contains(oldLink))
      {
        // Replace oldLink by newValue while keeping the order of the connected links.
        Collection<Link> oldLinks = new LinkedHashSet<Link>(ls);
        ls.clear();

        for (Link link : oldLinks)
        {
          ls.add(link.equals(oldLink) ? newValue : link);
        }
      }
    }
  }

  private void removeResolvedLinks(Link... ignoredLinks)
  {
    for (Link link : ignoredLinks)
    {
      removeResolvedLink(link);
    }
  }

  @Override
  public void addEngToRuntimeLink(Link engLink, Link rtLink)
  {
    // Keyed by toString, so engineering links with the same text share one entry even when they
    // are distinct Link objects.
    engToRtLinks.put(engLink.toString(), rtLink);
  }

  @Override
  public Link getRuntimeLink(Link engLink)
  {
    return engToRtLinks.get(engLink.toString());
  }
}
