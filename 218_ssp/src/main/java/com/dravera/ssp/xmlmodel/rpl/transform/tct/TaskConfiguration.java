/*
 * Describes one task as XML: optional child elements for interrupt information and for the
 * production and consumption template lists, in that order. It also has required attributes for
 * the task's name, number, priority, cycle interval and watchdog settings, and for the program it
 * runs. Each Templates object is held as a single element, not a list, so one task has at most one
 * of each.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskConfiguration", propOrder = {
    "interruptinformation",
    "productionList",
    "consumptionList"
})
public class TaskConfiguration {

	// These three elements are optional; their getters return null when the element was absent, so
	// callers check before use.
	@XmlElement(name = "Interruptinformation")
    protected InterruptRecord interruptinformation;
	@XmlElement(name = "ProductionList")
    protected Templates productionList;
	@XmlElement(name = "ConsumptionList")
    protected Templates consumptionList;
    @XmlAttribute(name = "TaskName", required = true)
    protected String taskName;
    // Numeric attributes are primitive ints, so one missing from the XML leaves the field at 0.
    @XmlAttribute(name = "TaskNumber", required = true)
    protected int taskNumber;
    @XmlAttribute(name = "TaskPriority", required = true)
    protected int taskPriority;
    // The attribute name states milliseconds, so a value of 100 stands for a 100 ms interval.
    @XmlAttribute(name = "IntervalTimeMillis", required = true)
    protected int intervalTimeMillis;
    @XmlAttribute(name = "WatchdogTime", required = true)
    protected int watchdogTime;
    @XmlAttribute(name = "WatchdogCounter", required = true)
    protected int watchdogCounter;
    // ProgramPouName and ProgramInstanceName are separate strings; nothing here checks that they
    // match any template or instance.
    @XmlAttribute(name = "ProgramPouName", required = true)
    protected String programPouName;
    @XmlAttribute(name = "ProgramInstanceName", required = true)
    protected String programInstanceName;

    public InterruptRecord getInterruptinformation() {
        return interruptinformation;
    }

    public void setInterruptinformation(InterruptRecord value) {
        this.interruptinformation = value;
    }

    public Templates getProductionList() {
        return productionList;
    }

    // Passing null removes the ProductionList element from the output.
    public void setProductionList(Templates value) {
        this.productionList = value;
    }

    public Templates getConsumptionList() {
        return consumptionList;
    }

    public void setConsumptionList(Templates value) {
        this.consumptionList = value;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String value) {
        this.taskName = value;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int value) {
        this.taskNumber = value;
    }

    public int getTaskPriority() {
        return taskPriority;
    }

    public void setTaskPriority(int value) {
        this.taskPriority = value;
    }

    public int getIntervalTimeMillis() {
        return intervalTimeMillis;
    }

    public void setIntervalTimeMillis(int value) {
        this.intervalTimeMillis = value;
    }

    public int getWatchdogTime() {
        return watchdogTime;
    }

    public void setWatchdogTime(int value) {
        this.watchdogTime = value;
    }

    public int getWatchdogCounter() {
        return watchdogCounter;
    }

    public void setWatchdogCounter(int value) {
        this.watchdogCounter = value;
    }

    public String getProgramPouName() {
        return programPouName;
    }

    public void setProgramPouName(String value) {
        this.programPouName = value;
    }

    public String getProgramInstanceName() {
        return programInstanceName;
    }

    public void setProgramInstanceName(String value) {
        this.programInstanceName = value;
    }

}
