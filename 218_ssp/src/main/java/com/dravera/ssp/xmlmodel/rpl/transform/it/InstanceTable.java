/*
 * Maps the root element InstanceTable: a required resourcename attribute and a list of Task
 * elements. Each Task carries a name, a number and a type, plus its own list of Instance trees.
 * Data therefore runs InstanceTable to Task to Instance to nested Instance. Each list is created
 * lazily by its getter.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.it;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "task"
})
@XmlRootElement(name = "InstanceTable")
public class InstanceTable {

    // JAXB does not enforce required on its own, so an empty list still marshals, just with no
    // task elements.
    @XmlElement(required = true)
    protected List<InstanceTable.Task> task;
    @XmlAttribute(name = "resourcename", required = true)
    protected String resourcename;

    
    // Returns the live list and never null; callers add tasks to it directly.
    public List<InstanceTable.Task> getTask() {
        if (task == null) {
            task = new ArrayList<InstanceTable.Task>();
        }
        return this.task;
    }

   
    public String getResourcename() {
        return resourcename;
    }

   
    public void setResourcename(String value) {
        this.resourcename = value;
    }


    // Anonymous nested type, so it exists only inside InstanceTable and has no global schema type
    // name.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "instance"
    })
    public static class Task {

        @XmlElement(required = true)
        protected List<Instance> instance;
        @XmlAttribute(name="name", required = true)
        protected String name;
        // Primitive, so it is 0 when never set.
        @XmlAttribute(name = "number", required = true)
        protected int number;
        @XmlAttribute(name = "type", required = true)
        protected String type;

         
        // Same lazy pattern as InstanceTable.getTask: the live list, created on first call.
        public List<Instance> getInstance() {
            if (instance == null) {
                instance = new ArrayList<Instance>();
            }
            return this.instance;
        }

        
        public String getName() {
            return name;
        }

       
        public void setName(String value) {
            this.name = value;
        }

        
        public int getNumber() {
            return number;
        }

       
        public void setNumber(int value) {
            this.number = value;
        }

       
        public String getType() {
            return type;
        }

        
        public void setType(String value) {
            this.type = value;
        }

    }

}
