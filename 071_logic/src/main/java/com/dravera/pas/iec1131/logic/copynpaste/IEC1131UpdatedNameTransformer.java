/*
 * Post-paste transformer that renames nodes: it keys each new name by the node's object type and
 * its current name, and when a pasted PObject matches a key it takes the new name. Interface nodes
 * also get their interface and display names set.
 */
package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Renames pasted objects, looked up by their object type and original name,
 * when run as a post-paste transformer
 */
public class IEC1131UpdatedNameTransformer implements Function<PBaseObject, Boolean> {

    /**
     * Key is the pair (objectType, originalName) and the value is the new name.
     */
    private Map<Pair<String>, String> _objectTypeAndNameToNewNameMap;

    public IEC1131UpdatedNameTransformer() {
        _objectTypeAndNameToNewNameMap = new HashMap<>();
    }

    /**
     * Returns true only when a rename happened; an empty map, a node that is not a PObject, a null
     * type or name, or no matching key all give false.
     */
    @Override
    public Boolean apply(PBaseObject node) {
        if (!_objectTypeAndNameToNewNameMap.isEmpty() && node instanceof PObject) {
            String objectType = node.getObjectType();
            String currentName = ((PObject) node).getName();
            if (objectType != null && currentName != null) {
                Pair<String> otNameKey = new Pair<>(objectType, currentName);
                String newName = _objectTypeAndNameToNewNameMap.get(otNameKey);
                if (newName != null) {
                    ((PObject) node).setName(newName);
                    if (node instanceof IMInterface) {
                        ((IMInterface) node).setInterfaceName(newName);
                        ((IMInterface) node).setDisplayName(newName);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The argument order differs from the key order: the new name comes first, while the key is
     * built as (objectType, originalName).
     */
    public void setNewNameForObjectWithTypeAndName(String newName, String objectType, String originalName) {
        _objectTypeAndNameToNewNameMap.put(new Pair<String>(objectType, originalName), newName);
    }

}
