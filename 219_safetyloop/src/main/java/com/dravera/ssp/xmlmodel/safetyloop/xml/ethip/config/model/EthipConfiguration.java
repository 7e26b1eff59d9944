/*
 * Groups one EtherNet/IP configuration: timing values, identity, modules, and the input and output
 * assembly lists. Each getter creates its part on the first call and returns that same object
 * afterwards. Callers fill the model by fetching a part and changing it in place. There are no
 * setters, so a part, once created, stays for the life of the object.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

import java.util.LinkedList;

public class EthipConfiguration
{
    private TimingValues timing;
    private Identity identity;
    /**
     * Raw list: its element type is not fixed here, so callers must cast what they take out.
     */
    private LinkedList modules;
    private LinkedList<InputAssembly> inputAssemblies;
    private LinkedList<OutputAssembly> outputAssemblies;


    public TimingValues getTiming()
    {
        if (timing == null)
        {
            timing = new TimingValues();
        }
        return timing;
    }

    public Identity getIdentity()
    {
        if (identity == null)
        {
            identity = new Identity();
        }
        return identity;
    }

    public LinkedList getModules()
    {
        if (modules == null)
        {
            modules = new LinkedList();
        }
        return modules;
    }

    public LinkedList<InputAssembly> getInputAssemblies()
    {
        if (inputAssemblies == null)
        {
            inputAssemblies = new LinkedList<InputAssembly>();
        }
        return inputAssemblies;
    }

    public LinkedList<OutputAssembly> getOutputAssemblies()
    {
        if (outputAssemblies == null)
        {
            outputAssemblies = new LinkedList<OutputAssembly>();
        }
        return outputAssemblies;
    }
}
