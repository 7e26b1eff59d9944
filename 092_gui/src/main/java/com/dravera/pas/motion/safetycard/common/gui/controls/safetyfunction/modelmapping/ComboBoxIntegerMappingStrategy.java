package com.dravera.pas.motion.safetycard.common.gui.controls.safetyfunction.modelmapping;

import com.dravera.pas.motion.safetycard.common.logic.controls.modelmappingstrategies.IModelMappingStrategy;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class for handling the mapping of generic integer model values to the UI items of a combo field
 */
public final class ComboBoxIntegerMappingStrategy implements  IModelMappingStrategy
{
    //region Members

    /**
     * The map of combo text to corresponding model values
     */
    private final Map<String,Integer> _textToModelValueMap;

    //endregion

    //region Constructor

    /**
     * Default constructor taking care of proper inititalistation of the member map (in order to also keep definition order)
     */
    public ComboBoxIntegerMappingStrategy()
    {
        super();

        // Set LinkedHashMap in order to keep 'Put-Order' (see above)
        _textToModelValueMap = new LinkedHashMap<String, Integer>();
    }

    //endregion


    //region IModelMappingStrategy implementation

    /**
     * Call in order to register the mapping of a combo text and the integer model value
     * @param comboText The text to be displayed within the combo field in the UI
     * @param modelValue The model value containing the content behind the combo display text
     */
    public void addItem(String comboText, Integer modelValue)
    {
        // A null text or value, or a text or value already registered, is rejected before any
        // change, so a failed call leaves the map as it was and text and value stay one-to-one.
        if  (   comboText == null
                ||
                modelValue == null
                ||
                _textToModelValueMap.containsKey(comboText) == true // Keys must be unique!
                ||
                _textToModelValueMap.containsValue(modelValue) == true // Values too!
                )
        {
            // Parameters not set / null
            // Combo display texts and model values must both be unique
            throw new IllegalArgumentException("values cannot be null or cannot be duplicate");
        }
    
        // Insertion order becomes the combo item order, so the position of an item here is the
        // selection index used by both mapping directions.
        _textToModelValueMap.put(comboText, modelValue);
    }

    /**
     * @return All UI elements / combo display strings for this field type
     */
    public String[] getComboItems()
    {
        // All keys -> Combo Items
        ArrayList<String> textList = new ArrayList<String>(_textToModelValueMap.keySet());

        // Convert to String[] and return
        return textList.toArray(new String[textList.size()]);
    }

    /**
     * The selection index is the insertion position of the entry. Example: after adding "A"->5 and
     * "B"->7, index 1 yields 7.
     */
    @Override
    public Object getModelValueFromUI(Object selectionIndex)
    {
        // Negative indexes are not caught here; the list lookup below throws
        // IndexOutOfBoundsException for them instead of IllegalArgumentException.
        if (   selectionIndex == null
                ||
                selectionIndex instanceof Integer == false
                ||
                (Integer)selectionIndex >= _textToModelValueMap.size()
                )
        {
            // The selection is either null, not an integer or exceeds the map's capacity. All are invalid at this point
            throw new IllegalArgumentException("selection index is not valid");
        }

        // Get key with position index selectionIndex
        String key = new ArrayList<>(_textToModelValueMap.keySet()).get((Integer)selectionIndex);

        // Get value of key and return as model value
        return _textToModelValueMap.get(key);
    }

    /**
     * The value must be a String holding a decimal integer; parseInt throws NumberFormatException
     * otherwise. An integer never registered gives -1, since indexOf finds nothing.
     */
    @Override
    public Integer getUIValueFromModel(Object value)
    {
        if (   value == null
                ||
                value instanceof String == false
                )
        {
            // The value is either null or not a string. Both are invalid at this point
            throw new IllegalArgumentException("value is not valid");
        }

        // Convert to Integer
        Integer modelValue = Integer.parseInt((String)value);

        // Find the selection index
        Integer selectionIndex = new ArrayList<>(_textToModelValueMap.values()).indexOf(modelValue);

        // Return
        return selectionIndex;
    }

    //endregion
}
