package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link AutoMapping} plus a list of mappable variables, which might match the automapping's source variable.
 */
public class MatchedAutoMapping {

    private final AutoMapping autoMapping;

    /**
     * List of names of mappable variables which might match the automapping's source variable.
     */
    private final List<NamedVariable> matches;

    /**
     * The most probable match.
     */
    private NamedVariable match;

    private boolean checked;

    /**
     * Create a new matched automapping.
     * 
     * @param autoMapping
     *            not <code>null</code>
     * @param matches
     *            not <code>null</code>
     */
    public MatchedAutoMapping(AutoMapping autoMapping, List<NamedVariable> matches) {
        super();
        this.autoMapping = autoMapping;
        // Copies the list so later changes to the caller's list do not alter the candidates; the
        // default match is the first element, or null when there are none.
        this.matches = new ArrayList<NamedVariable>(matches);
        if (!matches.isEmpty()) {
            match = matches.get(0);
        }
    }

    /**
     * @return not <code>null</code>
     */
    public AutoMapping getAutoMapping() {
        return autoMapping;
    }

    /**
     * @return not <code>null</code>
     */
    public List<NamedVariable> getMatches() {
        // Returns a fresh copy on every call, so callers cannot change the candidates; comparing
        // two results by identity is never true.
        return new ArrayList<NamedVariable>(matches);
    }

    /**
     * @return the variable of the automapping's target side which is most probably the matching variable
     */
    public NamedVariable getMatch() {
        // Null only when the match list was empty and no match has been set since.
        return match;
    }

    /**
     * Sets the specified match.
     * 
     * @param match
     *            not <code>null</code>
     */
    public void setMatch(NamedVariable match) {
        // Not checked against the match list, so any variable may be set here.
        this.match = match;
    }

    /**
     * @return <code>true</code>, if this automapping is selected, <code>false</code> otherwise
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets this element to be checked, or not.
     * 
     * @param checked
     *            <code>true</code>, if checked, <code>false</code> otherwise
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
