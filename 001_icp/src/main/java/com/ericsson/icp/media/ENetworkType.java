package com.ericsson.icp.media;

/**
 * Specifies the network type indication of the IP interface.
 *
 */
public final class ENetworkType {
	// An unknown network type indication related to the IP interface.
	public final static int ENetworkUnknown = 0x00000000;

	// A WLAN Ethernet network type indication related to the IP interface. 
	public final static int ENetworkWlan = 0x00000001;

	// A network type indication related to the IP interface that is not registered.
	public final static int ENetworkUnregistered = 0x00000002;

	// 2G GSM (Circuit switched) network type indication related to the IP interface.
	public final static int ENetworkGsm = 0x00000003;

	// AMPS (legacy) network type indication related to the IP interface.
	public final static int ENetworkAmps = 0x00000004;

	// 2G cdmaOne (IS-95) network type indication related to the IP interface.
	public final static int ENetworkCdma95 = 0x00000005;

	// 3G CDMA2000 (1xRTT) network type indication related to the IP interface.
	public final static int ENetworkCdma2000 = 0x00000006;

	// 3G WCDMA (UMTS) network type indication related to the IP interface. 
	public final static int ENetworkWcdma = 0x00000007;

	// 3G TDCDMA (UMTS) network type indication related to the IP interface. 
	public final static int ENetworkTdcdma = 0x00000008;
}
