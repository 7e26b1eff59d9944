package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2;

import java.util.LinkedList;

/**
 * Meta, info, links and tags are created on first access, so those getters never return null;
 * label stays null and total stays 0 until set.
 */
public class DocumentBody {

    private Container meta;

    private Section info;

    private LinkedList links;

    private LinkedList tags;

    private String label;

    private long total;


    /**
     * Each call returns the same instance once created, so callers can fill it in place.
     */
    public Container getMeta() {
        if ( meta == null )
            meta = new Container();
        return meta;
    }

    public Section getInfo() {
        if ( info == null )
            info = new Section();
        return info;
    }

    public LinkedList getLinks() {
        if ( links == null )
            links = new LinkedList();
        return links;
    }

    public LinkedList getTags() {
        if ( tags == null )
            tags = new LinkedList();
        return tags;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    // The parts of a RioGenericConfiguration: the data flow is kept as info, its mapping as meta, the document
    // translations as links, the cycle time tickers as tags, the VW enable flag as total and the VW doc link as label.

    public Section getDataFlow() {
        return getInfo();
    }

    public Container getDataFlowMapping() {
        return getMeta();
    }

    public LinkedList<Labeled> getTranslationList() {
        return getLinks();
    }

    public LinkedList<Labeled> getDocTranslations() {
        return getLinks();
    }

    public LinkedList<NamedValue> getCycleTimeList() {
        return getTags();
    }

    public LinkedList<NamedValue> getCycleTimeTickers() {
        return getTags();
    }

    public long getVwEnableFlag() {
        return getTotal();
    }

    public void setVwEnable(long vwEnable) {
        setTotal(vwEnable);
    }

    public String getVwLinkSspId() {
        return getLabel();
    }

    public void setVwDocLink(String vwDocLink) {
        setLabel(vwDocLink);
    }
}
