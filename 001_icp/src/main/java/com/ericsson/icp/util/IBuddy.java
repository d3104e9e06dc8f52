/*
 * Marks a buddy as a kind of resource entry; it adds no members of its own.
 */
package com.ericsson.icp.util;

public interface IBuddy extends IResourceEntry
{
}
