/*
 * Declares a record that holds string attributes keyed by name, plus collections of ITuple,
 * IPdmPerson and IPdmDevice objects and notes keyed by language. Each collection is read through
 * an IIterator and changed by passing whole objects to add, remove and modify. Unlike the person
 * and device types, values come back as return values, not through StringBuffer arguments.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IPresentity extends IBase {

    public String getAttribute(String name) throws Exception;

    public void addAttribute(String name, String value) throws Exception;

    public void removeAttribute(String name) throws Exception;

    public void modifyAttribute(String name, String value) throws Exception;

    public IIterator getTupleIterator() throws Exception;

    public void addTuple(ITuple tuple) throws Exception;

    public void removeTuple(ITuple tuple) throws Exception;

    public void modifyTuple(ITuple tuple) throws Exception;

    public IIterator getPdmPersonIterator() throws Exception;

    public void addPdmPerson(IPdmPerson pdmPerson) throws Exception;

    public void removePdmPerson(IPdmPerson pdmPerson) throws Exception;

    public void modifyPdmPerson(IPdmPerson pdmPerson) throws Exception;

    public IIterator getPdmDeviceIterator() throws Exception;

    public void addPdmDevice(IPdmDevice pdmDevice) throws Exception;

    public void removePdmDevice(IPdmDevice pdmDevice) throws Exception;

    public void modifyPdmDevice(IPdmDevice pdmDevice) throws Exception;

    /**
     * Notes are looked up, removed and modified by the language string, so that string acts as the
     * key.
     */
    public String getNote(String lang) throws Exception;

    public void addNote(String lang, String note) throws Exception;

    public void removeNote(String lang) throws Exception;

    public void modifyNote(String lang, String note) throws Exception;

}
