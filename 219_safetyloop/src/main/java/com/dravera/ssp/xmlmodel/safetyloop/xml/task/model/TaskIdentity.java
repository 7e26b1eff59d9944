/*
 * Plain holder of a task number and a name, set and read without checks; the number starts at 0
 * and the name at null.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.task.model;

public class TaskIdentity {

    private int taskNumber;
    private String name;

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
