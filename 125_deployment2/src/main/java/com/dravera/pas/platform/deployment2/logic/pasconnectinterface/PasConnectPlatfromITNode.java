/*
 * A copy node for the PASconnect variable tree whose identity is its path: the node's name
 * followed by the names of all its ancestors. Equality with any PlatformInstanceTreeNode compares
 * these paths, which lets a builder find a copy already added to a parent.
 */
package com.dravera.pas.platform.deployment2.logic.pasconnectinterface;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class PasConnectPlatfromITNode extends PlatformInstanceTreeNode {

    public PasConnectPlatfromITNode() {
        super(null);
    }

    public int compareTo(IPlatformInstanceTreeNode node) {
        // Both names are upper-cased first, so "abc" and "ABC" compare as equal.
        String name1 = getName().toUpperCase();
        String name2 = node.getName().toUpperCase();
        return name1.compareTo(name2);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getName() == null) ? 0 : getName().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj instanceof PlatformInstanceTreeNode) {
        	PlatformInstanceTreeNode other = (PlatformInstanceTreeNode) obj;
            return getPath().equals(other.getPath());
        }
        return false;
    }

    @Override
    public String getPath() {

        // The path runs from leaf to root: a node "x" under "P" under "Proj" gives "x/P/Proj".
        StringBuilder sb = new StringBuilder();
        sb.append(getName());
        IPlatformInstanceTreeNode parent = getParent();
        while (parent != null) {
            sb.append("/" + parent.getName());
            parent = parent.getParent();
        }
        return sb.toString();
    }

    /**
     * These setters fill the inherited link and label fields, which the factory copies from the
     * source node.
     */
    public void setLink(Link link) {
        _link = link;
    }

    @Override
    public Link getLink() {
        return _link;
    }

    public void setLabel(String label) {
        _label = label;
    }

}
