/*
 * Writes one JSON object per leaf variable found by a namespace-graph traversal. Each object holds
 * the variable's IEC 61131 type text, its fully qualified name, a writability flag taken from the
 * permission map, and a type map built by replaying the path to the variable.
 * visitLeafVariableVertex clears the shared type buffer, fills each value through the private
 * helpers, then emits them all in one writer chain. The inner switch is reset before each replay,
 * so its state never carries over from one variable to the next. All calls on an instance share
 * these buffers and the one writer.
 */
package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.monitoring.common.builder.permission.IPermission;
import com.dravera.pas.monitoring.common.builder.permission.PermissionMap;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONWriter;

public class JSONDumperVisitor implements INSLeafVisitor
{
  private JSONWriter _writer;
  /**
   * Reused across leaves and cleared by reset(), because generateTypeString only appends.
   */
  private StringBuilder _typeBuilder;
  private TypeMapGenSwitch _typeGenSwitch;
  private final PermissionMap _permissionMap;

  private static final String WORD_OF = " OF ";

  private static final String WORD_ARRAY = "ARRAY";

  /**
   * Appended once per array dimension and left unformatted, so a two-dimensional array yields
   * "<namespace>.%d.%d".
   */
  private static final String ARRAY_INDEX_FORMAT_SPECIFIER = ".%d";
  private static final String TYPE_PROJECT = "Project";
  private static final String TYPE_VAR_GLOBAL = "VAR_GLOBAL";
  private static final String TYPE = "type";
  private static final String FQVN = "fqvn";
  private static final String WRITABLE = "writable";
  private static final String TYPE_MAP = "typemap";

  public JSONDumperVisitor(JSONWriter jsonWriter)
  {
    _writer = jsonWriter;

    _typeBuilder = new StringBuilder();

    _permissionMap = new PermissionMap();

    _typeGenSwitch = new TypeMapGenSwitch();
  }

  private void reset()
  {
    _typeBuilder.setLength(0);
  }

  @Override
  public boolean visitLeafVariableVertex(IPasProject project,
      List<INSVertex> currentPath, ITypeVertex typeVertex,
      INamespaceInfoResolver nsResolver)
  {
    reset();

    // Only the first namespace of the pair is used; it feeds the name, the type text and the
    // permission lookup.
    Pair<String> nsPair = nsResolver.getNamespaces(currentPath, typeVertex);
    String pasNamespace = nsPair.getFirst();

    try
    {
      String fqvn = generateFqvnString(typeVertex, nsResolver.getDomain(),
          pasNamespace);

      generateTypeString(typeVertex, pasNamespace);

      JSONObject typeMap = generateTypeMap(nsResolver.getDomain(), currentPath,
          typeVertex);

      BlockInterfaceType biType = nsResolver.getBlockInterfaceType(
          currentPath, typeVertex);
      VariableDeclaration varDec = nsResolver.getVariableDeclaration(
          currentPath, typeVertex);

      // Writability is decided from the namespace, the declaration and the block interface kind
      // together.
      IPermission permission = _permissionMap.getPermission(pasNamespace,
          varDec, biType);

      // Emits the four keys in a fixed order as a single object; the type text comes from the
      // buffer filled just above.
      _writer.object().key(TYPE).value(_typeBuilder.toString()).key(FQVN)
          .value(fqvn).key(WRITABLE).value(permission.isWritable())
          .key(TYPE_MAP).value(typeMap).endObject();

      return true;
    }
    catch (JSONException e)
    {
      ExceptionLogger.logException(e);
      return false;
    }
  }

  private String generateFqvnString(ITypeVertex typeVertex, NSDomain domain,
      String pasNamespace)
  {
    StringBuilder fqvn = new StringBuilder();
    // The name starts from the namespace as converted by NSGraphUtility for the given domain.
    fqvn.append(NSGraphUtility.vonHaugwitzise(domain, pasNamespace));

    if (typeVertex instanceof NSArrayTypeVertex)
    {
      IRange[] ranges = ((NSArrayTypeVertex) typeVertex).getRanges();

      for (int i = 0; i < ranges.length; i++)
      {
        fqvn.append(ARRAY_INDEX_FORMAT_SPECIFIER);
      }
    }
    return fqvn.toString();
  }

  private JSONObject generateTypeMap(NSDomain domain,
      List<INSVertex> path, ITypeVertex typeVertex) throws JSONException
  {
    // Only IEC61131 and MULTI domains get a real type map; any other domain gets an empty object.
    switch (domain)
    {
    case IEC61131:
    case MULTI:
      _typeGenSwitch.reset();

      // Copies the path so that appending the type vertex leaves the caller's list unchanged.
      List<INSVertex> completePath = new ArrayList<INSVertex>(path);
      completePath.add(typeVertex);

      NSGraphUtility.applySwitchToPath(_typeGenSwitch, completePath);

      return _typeGenSwitch.getTypeMap();
    default:
      return new JSONObject();
    }
  }

  private void generateTypeString(ITypeVertex typeVertex, String pasNamespace)
  {
    TYPESIEC61131 type = NSGraphUtility.getTypeEnum(typeVertex);

    if (typeVertex instanceof NSArrayTypeVertex)
    {
      IRange[] ranges = ((NSArrayTypeVertex) typeVertex).getRanges();

      generateArraySizesAndTypeString(type.toString(), ranges, _typeBuilder);
    }
    else
    {
      _typeBuilder.append(type.toString());
    }
  }

  /**
   * Builds text such as "ARRAY [0..9,1..3] OF INT" for ranges 0..9 and 1..3 with type INT.
   */
  private void generateArraySizesAndTypeString(String typeName, IRange[] ranges,
      StringBuilder typeBuilder)
  {
    typeBuilder.append(WORD_ARRAY).append(" ");

    typeBuilder.append("[");
    for (IRange r : ranges)
    {
      typeBuilder.append(r.lower()).append("..").append(r.upper())
          .append(",");
    }
    // Drops the last character, which is the trailing comma when there is at least one range; with
    // no ranges it removes the "[" instead, giving "ARRAY ] OF INT".
    typeBuilder.replace(typeBuilder.length() - 1, typeBuilder.length(), "");
    typeBuilder.append("]").append(WORD_OF);

    typeBuilder.append(typeName);
  }

  /**
   * Maps each instance name met along the path to its type name, reading vertices in path order.
   */
  private class TypeMapGenSwitch extends NSVertexAdapter
  {
    private JSONObject _typeMap;
    /**
     * Counts how often each name has been seen, ignoring case, so that repeated names get distinct
     * keys.
     */
    private Map<String, Integer> _instanceNames = new HashMap<>();
    /**
     * Type vertices take their key from the most recent variable vertex, so a type callback needs
     * an earlier variable callback on the same path.
     */
    private NSVariableVertex _lastVarVertex;

    public TypeMapGenSwitch()
    {
      _typeMap = new JSONObject();
      _lastVarVertex = null;
    }

    public void reset()
    {
      _typeMap = new JSONObject();
      _instanceNames.clear();
      _lastVarVertex = null;
    }

    public JSONObject getTypeMap()
    {
      return _typeMap;
    }

    /**
     * A repeat of a name, ignoring case, gets a "#n" suffix: "Motor" then "motor" give the keys
     * "Motor" and "motor#2". Values are always stored in upper case.
     */
    private void put(String key, String value)
    {
      Integer occurrence = 1;

      String lowercaseKey = key.toLowerCase();

      if (_instanceNames.containsKey(lowercaseKey))
      {
        occurrence = _instanceNames.get(lowercaseKey);
        occurrence++;
      }
      _instanceNames.put(lowercaseKey, occurrence);

      try
      {
        _typeMap.put(occurrence > 1 ? key + '#' + occurrence : key,
            value.toUpperCase());
      }
      catch (JSONException e)
      {
        // A failed put is logged and skipped, so the map may lack that entry while the count still
        // advances.
        ExceptionLogger.logException(e);
      }
    }

    @Override
    public void inProjectVertex(NSProjectVertex v)
    {
      put(v.getName(), TYPE_PROJECT);
    }

    @Override
    public void inProgramVertex(NSProgramVertex v)
    {
      // A program records its own name as its type.
      put(v.getName(), v.getName());
    }

    @Override
    public void inGlobalRootVertex(NSGlobalRootVertex v)
    {
      put(TYPE_VAR_GLOBAL, TYPE_VAR_GLOBAL);
    }

    @Override
    public void inVariableVertex(NSVariableVertex v)
    {
      _lastVarVertex = v;
    }

    @Override
    public void inSimpleTypeVertex(NSSimpleTypeVertex v)
    {
      put(_lastVarVertex.getName(), v.getTypeName());
    }

    @Override
    public void inArrayTypeVertex(NSArrayTypeVertex v)
    {
      // Prefers the array's reference name; otherwise the key is built from the vertex's own name
      // and ranges in the same ARRAY format as the type string.
      String typeKey = null;

      if (v.getReferenceName() != null)
      {
        typeKey = v.getReferenceName();
      }
      else
      {
        StringBuilder arrayTypeKey = new StringBuilder();
        generateArraySizesAndTypeString(v.getName(), v.getRanges(),
            arrayTypeKey);
        typeKey = arrayTypeKey.toString();
      }

      put(_lastVarVertex.getName(), typeKey);
    }

    @Override
    public void inStructTypeVertex(NSStructTypeVertex v)
    {
      put(_lastVarVertex.getName(), v.getTypeName());
    }

    @Override
    public void inBlockTypeVertex(NSBlockTypeVertex v)
    {
      put(_lastVarVertex.getName(), v.getTypeName());
    }
  }
}
