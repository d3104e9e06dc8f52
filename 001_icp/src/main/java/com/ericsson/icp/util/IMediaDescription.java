/*
 * Declares a media description that can be emptied, parsed from text and formatted back. Its
 * fields are read and written by an int type, and it holds an ordered, indexed list of IAttribute
 * objects.
 */
package com.ericsson.icp.util;

import com.ericsson.icp.IBase;

public interface IMediaDescription extends IBase
{
    void empty() throws Exception;

    boolean parse(String config) throws Exception;

    String format() throws Exception;

    void setField(int type, String value) throws Exception;

    String getField(int type) throws Exception;

    int findAttribute(String name, int index) throws Exception;

    void appendAttribute(IAttribute attr) throws Exception;

    void insertAttribute(IAttribute attr, int index) throws Exception;

    IAttribute getAttribute(int index) throws Exception;

    void removeAttribute(int index) throws Exception;

    int getAttributeCount() throws Exception;

    /**
     * Field codes numbered 0x00 through 0x05, held as plain int constants to match the int type
     * that setField and getField take.
     */
    static class FieldType
    {
        public static final int Name = 0x00;

        public static final int Title = 0x01;

        public static final int Connection = 0x02;

        public static final int Bandwidth = 0x03;

        public static final int EncryptionKey = 0x04;

        public static final int LastMediaField = 0x05;
    }
}
