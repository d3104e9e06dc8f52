package com.ericsson.icp.media;

import com.ericsson.icp.IBase;

/**
 * <p>
 * This interface includes functionalities to handle the site description.
 * </p>
 */
public interface ISDes extends IBase{
	
	/**
	 * <p>
	 * Gets the SSRC value of SDES.
	 * </p>
	 * 
	 * @return The SSRC value.
	 * @throws Exception
	 */
	public int getSsrc() throws Exception;
	
	/**
	 * <p>
	 * Sets the SDES.
	 * </p>
	 * 
	 * @param src - The SDES instance.
	 * @throws Exception
	 */
	public void set(ISDes src) throws Exception;
	
	/**
	 * <p>
	 * Gets the SDES item.
	 * </p>
	 *  
	 * @param sdesItemType - The SDES item.
	 * @return The item string. If no item is received before, it is NULL.
	 * @throws Exception
	 */
	public String getSdesItem(int sdesItemType) throws Exception;

	/**
	 * <p>
	 * Sets the specified item of the SDES.
	 * </p>
	 * 
	 * @param sdesItemType - The SDES item.
	 * @param item - The item string. In the future the item will be copied and released. If there's a string with the same item type, it will be deleted.
	 * @throws Exception
	 */
	public void setSdesItem(int sdesItemType, String item) throws Exception;

}
