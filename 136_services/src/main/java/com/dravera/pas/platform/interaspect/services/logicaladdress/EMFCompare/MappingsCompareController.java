/*
 * Builds one shared EMF Compare engine and runs three-way comparisons with it, pairing mapping
 * objects by an id made from their two links. The private constructor runs once, through the
 * holder class, on the first getInstance call. It registers a custom match engine factory in the
 * plugin's registry and builds the engine from that registry. doCompare then only wraps its
 * arguments in a scope and hands them to that engine.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress.EMFCompare;

import com.google.common.base.Function;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.EMFCompare;
import org.eclipse.emf.compare.match.DefaultComparisonFactory;
import org.eclipse.emf.compare.match.DefaultEqualityHelperFactory;
import org.eclipse.emf.compare.match.DefaultMatchEngine;
import org.eclipse.emf.compare.match.IComparisonFactory;
import org.eclipse.emf.compare.match.IMatchEngine;
import org.eclipse.emf.compare.match.eobject.IEObjectMatcher;
import org.eclipse.emf.compare.match.eobject.IdentifierEObjectMatcher;
import org.eclipse.emf.compare.match.impl.MatchEngineFactoryImpl;
import org.eclipse.emf.compare.rcp.EMFCompareRCPPlugin;
import org.eclipse.emf.compare.scope.DefaultComparisonScope;
import org.eclipse.emf.compare.scope.IComparisonScope;
import org.eclipse.emf.compare.utils.UseIdentifiers;
import org.eclipse.emf.ecore.EObject;

/**
 * Compares mapping models with EMF Compare, matching mappings by the ids of their two links.
 */
public class MappingsCompareController
{
  private EMFCompare _emfCompare;

  private MappingsCompareController()
  {
    IMatchEngine.Factory.Registry registry = EMFCompareRCPPlugin.getDefault().getMatchEngineFactoryRegistry();

    // The id function returns null for anything that is not a Mapping, and such objects are
    // matched by this default matcher, which is told never to use identifiers.
    IEObjectMatcher fallBackMatcher = DefaultMatchEngine.createDefaultEObjectMatcher(UseIdentifiers.NEVER);
    IEObjectMatcher customIDMatcher = new IdentifierEObjectMatcher(fallBackMatcher, getFunction());

    IComparisonFactory comparisonFactory = new DefaultComparisonFactory(new DefaultEqualityHelperFactory());
    MatchEngineFactoryImpl matchEngineFactory = new MatchEngineFactoryImpl(customIDMatcher, comparisonFactory);

    matchEngineFactory.setRanking(20);

    // The factory is added to the plugin-wide registry object itself, so other users of that
    // registry can see it too.
    registry.add(matchEngineFactory);

    _emfCompare = EMFCompare.builder().setMatchEngineFactoryRegistry(registry).build();
  }

  private Function<EObject, String> getFunction()
  {
    Function<EObject, String> idFunction = new Function<EObject, String>()
    {
      String dot = ".";

      @Override
      public String apply(EObject input)
      {
        // The id is one's text, then a dot, then two's text, so two mappings match only when both
        // ends agree in the same order; swapping one and two gives a different id.
        String id = null;
        if (input instanceof Mapping)
        {
          Mapping mapping = (Mapping) input;
          id = new StringBuilder(mapping.getOne().toString()).append(dot).append(mapping.getTwo().toString()).toString();
        }
        return id;
      }
    };
    return idFunction;
  }

  private static class MappingsCompareControllerHolder
  {
    /**
     * The JVM creates this on first access to the holder class, so construction is lazy and runs
     * only once, even with concurrent callers.
     */
    private static final MappingsCompareController INSTANCE = new MappingsCompareController();
  }

  public static MappingsCompareController getInstance()
  {
    return MappingsCompareControllerHolder.INSTANCE;
  }

  /**
   * Compares the given objects.
   * 
   * @param localObject
   *          the local object
   * @param remoteObject
   *          the remote object
   * @param baseObject
   *          the base object
   * @return the comparison
   */
  public Comparison doCompare(Notifier localObject, Notifier remoteObject, Notifier baseObject)
  {
    // Local becomes the left side, remote the right side and base the common origin of the
    // comparison.
    final IComparisonScope scope = new DefaultComparisonScope(localObject, remoteObject, baseObject);
    Comparison comparison = _emfCompare.compare(scope);
    return comparison;
  }
}
