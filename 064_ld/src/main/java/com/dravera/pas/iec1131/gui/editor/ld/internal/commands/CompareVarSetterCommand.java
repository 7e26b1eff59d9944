package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.LadderCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A command which sets the variable name of a compare node
 *
 */
public class CompareVarSetterCommand implements ICommand, IAffected {
    private IWithTwoVars _compareNode;
    private String _value;

    private boolean _topLabel;

    /**
     * Creates a command to set the label of a compare component
     * @param compareNode The compare component whose variable name is to be changed
     * @param value The new property value
     * @param topLabel Whether the first (top) variable is to be set; otherwise the second one is set
     */
    public CompareVarSetterCommand(IWithTwoVars compareNode, String value, boolean topLabel) {
        this._compareNode = compareNode;
        this._value = value;
        this._topLabel = topLabel;
    }

    @Override
    public void execute() {
        // Trimming happens at execute time, so the stored value is normalised only once the
        // command runs.
        this._value = _value.trim();
        // An empty or whitespace-only entry clears the variable by setting the name to null.
        if (_value.isEmpty()) {
            _value = null;
        }
        else {
            // Keywords known to the ladder syntax are upper-cased so the text matches the editor's
            // keyword spelling.
            _value = KeywordsToUpperUtil.format(_value, LadderCodeSyntaxProvider.getAllSyntax());
        }

        if (this._topLabel) {
            this._compareNode.getFirstVar().setName(_value);
        }
        else {
            this._compareNode.getSecondVar().setName(_value);
        }
    }

    @Override
    public Rung getAffectedRung() {
        return LadderModelUtil.getRung((INode)_compareNode);
    }

    @Override
    public List<Object> getAffectedObjects() {
        List<Object> affectedObjects = new ArrayList<>();
        affectedObjects.add(this._compareNode);
        return affectedObjects;
    }
    
    @Override
    public List<Object> getNewObjects() {
        // NO new objects
        return null;
    }
}
