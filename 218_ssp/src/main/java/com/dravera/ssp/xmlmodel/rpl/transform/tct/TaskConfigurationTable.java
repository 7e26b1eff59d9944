package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element of a task configuration table, bound by JAXB through its fields rather than its
 * accessors. The event numbers are XML attributes and the task configurations are child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "taskConfiguration"
})
@XmlRootElement(name = "TaskConfigurationTable")
public class TaskConfigurationTable {

    // Required by the schema, yet the field stays null until the getter is called or an
    // unmarshalled document supplies at least one element.
    @XmlElement(name = "TaskConfiguration", required = true)
    protected List<TaskConfiguration> taskConfiguration;
    // The event number attributes are primitive ints, so a table built in code without setting
    // them marshals each as 0 rather than leaving it out.
    @XmlAttribute(name = "StartEventNumber", required = true)
    protected int startEventNumber;
    @XmlAttribute(name = "StopEventNumber", required = true)
    protected int stopEventNumber;
    @XmlAttribute(name = "Div0EventNumber", required = true)
    protected int div0EventNumber;
    @XmlAttribute(name = "OutOfBoundsEventNumber", required = true)
    protected int outOfBoundsEventNumber;
    @XmlAttribute(name = "BeforeResetEventNumber", required = true)
    protected int beforeResetEventNumber;
    @XmlAttribute(name = "AfterResetEventNumber", required = true)
    protected int afterResetEventNumber;
    @XmlAttribute(name = "ShutDownResetEventNumber", required = true)
    protected int shutDownResetEventNumber;

    /**
     * Gets the value of the taskConfiguration property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the taskConfiguration property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTaskConfiguration().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TaskConfiguration }
     * 
     * 
     */
    public List<TaskConfiguration> getTaskConfiguration() {
        // Creates the list lazily so callers never get null. An absent element and an empty list
        // look the same to callers.
        if (taskConfiguration == null) {
            taskConfiguration = new ArrayList<TaskConfiguration>();
        }
        // Callers add and remove entries through this live reference, since there is no setter.
        return this.taskConfiguration;
    }

    /**
     * Gets the value of the startEventNumber property.
     * 
     */
    public int getStartEventNumber() {
        return startEventNumber;
    }

    /**
     * Sets the value of the startEventNumber property.
     * 
     */
    public void setStartEventNumber(int value) {
        this.startEventNumber = value;
    }

    /**
     * Gets the value of the stopEventNumber property.
     * 
     */
    public int getStopEventNumber() {
        return stopEventNumber;
    }

    /**
     * Sets the value of the stopEventNumber property.
     * 
     */
    public void setStopEventNumber(int value) {
        this.stopEventNumber = value;
    }

    /**
     * Gets the value of the div0EventNumber property.
     * 
     */
    public int getDiv0EventNumber() {
        return div0EventNumber;
    }

    /**
     * Sets the value of the div0EventNumber property.
     * 
     */
    public void setDiv0EventNumber(int value) {
        this.div0EventNumber = value;
    }

    /**
     * Gets the value of the outOfBoundsEventNumber property.
     * 
     */
    public int getOutOfBoundsEventNumber() {
        return outOfBoundsEventNumber;
    }

    /**
     * Sets the value of the outOfBoundsEventNumber property.
     * 
     */
    public void setOutOfBoundsEventNumber(int value) {
        this.outOfBoundsEventNumber = value;
    }

    /**
     * Gets the value of the beforeResetEventNumber property.
     * 
     */
    public int getBeforeResetEventNumber() {
        return beforeResetEventNumber;
    }

    /**
     * Sets the value of the beforeResetEventNumber property.
     * 
     */
    public void setBeforeResetEventNumber(int value) {
        this.beforeResetEventNumber = value;
    }

    /**
     * Gets the value of the afterResetEventNumber property.
     * 
     */
    public int getAfterResetEventNumber() {
        return afterResetEventNumber;
    }

    /**
     * Sets the value of the afterResetEventNumber property.
     * 
     */
    public void setAfterResetEventNumber(int value) {
        this.afterResetEventNumber = value;
    }

    /**
     * Gets the value of the shutDownResetEventNumber property.
     * 
     */
    public int getShutDownResetEventNumber() {
        return shutDownResetEventNumber;
    }

    /**
     * Sets the value of the shutDownResetEventNumber property.
     * 
     */
    public void setShutDownResetEventNumber(int value) {
        this.shutDownResetEventNumber = value;
    }

}
