package com.ericsson.icp.media;

import com.ericsson.icp.IBase;
import com.ericsson.icp.util.IMediaDescription;

/**
 * <p>
 * Represents a multimedia session. This base MEI abstracts the media-specific details from the transport and signaling layer of the session.
 * </p> <p>
 * An {@linkplain IMedia} contains one or more of the following associated objects:
 * <ul>
 * <li>{@linkplain IStream} object has the role of a generic interface for managing a stream.</li>
 * <li>{@linkplain IPacketMedia} object extends the {@linkplain IMedia} object, and abstracts the media-specific details of a message-based session. This includes functionality to send individual messages.</li>
 * <li>{@linkplain IStreamMedia} object extends the {@linkplain IMedia} object, and abstracts the media-specific details of a continuous session. An {@linkplain IStreamMedia} object holds a reference to both an inputStream object and an outputStream object.</li>
 * <li>{@linkplain IInputStream} object extends the {@linkplain IStream} object, and represents a source of data in a stream-based session.</li>
 * <li>{@linkplain IOutputStream} object extends the {@linkplain IStream} object, and represents a target for data in a stream-based session.</li>
 * <li>{@linkplain IQosController} object controls QoS channels. If application is implemented a media without QoS channels, the MEI have to assign a {@linkplain UdpChannel} object.</li>
 * <li>{@linkplain IRtpProtocol} object represents RTP as the transport protocol used by a media channel. An instance can exist on both an InputStream and an OutputStream.</li>
 * </ul>
 * </p>
 *
 * @see IStream
 */
public interface IMedia extends IBase {
	
	/**
	 * <p>
	 * Adds {@linkplain IMediaListener} listener to the media.
	 * </p>
	 * 
	 * @param listener - the listener to be added
	 * @throws Exception
	 */
	public void addListener(IMediaListener listener) throws Exception;

	/**
	 * <p>
	 * Removes {@linkplain IMediaListener} listener from the media.
	 * </p>
	 * 
	 * @param listener - the listener to be removed
	 * @throws Exception
	 */
	public void removeListener(IMediaListener listener) throws Exception;

	/**
	 * <p>
	 * <b>Note:</b> For every media supported by the EndPoint control terminal, the method {@linkplain IMedia#setConfiguration} should be called with both the remote and local configurations to activate the media channels. 
	 * </p> <p>
	 * The {@linkplain IMedia#setConfiguration} call triggers the asynchronous creation of the streams and prepares the media to send and receive data.<br>
	 * </p> <p> 
	 * When the media is configured, MEI triggers application with the media activation event {@linkplain IMediaListener#processMediaActivated} and then the streams are usable. <b>
	 * When media is deactivated, MEI triggers application with the media deactivation event {@linkplain IMediaListener#processMediaDeactivated}, now the media should not be used.
	 * </p>
	 * 
	 * <p>
	 * Changing the configuration of the media is not supported. If the local or remote configuration changes, the media (and all its associated streams) must be deactivated with method {@linkplain IMedia#deactivate} before the new configuration is set with method {@linkplain IMedia#setConfiguration}.
	 * </p>
	 * 
	 * @param mediaLocal - the local media
	 * @param mediaRemote - the remote media
	 * @throws Exception
	 */
	public void setConfiguration(IMediaDescription mediaLocal,
			IMediaDescription mediaRemote) throws Exception;

	/**
	 * <p>
	 * The media description of the activated media contains the final configuration of the receive (in) and send (out) RTP streams. The session parameters of the media description 
	 * object will contain a reference to the remote, source, and local addresses of the RTP streams as well.For UDP/TCP parameters, the rendezvous point is not 
	 * always equal to the local IP address, for send-only direction media connection on behalf of another.
	 * </p> <p> 
	 * If the media description does not yet contain all the information to set up the RTP connection, a control terminal can set additional parameters on the streams during the "activating" period.
	 * The {@linkplain IMedia#getConfiguration} can be called after receiving the event {@linkplain IMediaListener#processMediaActivated}.
	 * </p>
	 * 
	 * @param mediaLocal - the local media
	 * @param mediaRemote - the remote media
	 * @throws Exception
	 */
	public void getConfiguration(IMediaDescription mediaLocal,
			IMediaDescription mediaRemote) throws Exception;

	/**
	 * <p>
	 * Control terminal can explicitly activate the media by calling this API. When the media has been activated successfully, MEI triggers a media activation event {@linkplain IMediaListener#processMediaActivated}.
	 * <b>Note:</b> If application calls {@linkplain IMedia#setConfiguration} and gives both remote and local configurations, MEI will internally call {@linkplain IMedia#activate} and then a media activation event will come to application.
	 * </p>
	 * @throws Exception
	 */
	public void activate() throws Exception;

	/**
	 * <p>
	 * Control terminal can explicitly deactivate the media by calling this API. When the media has been deactivated successfully, MEI triggers a media deactivation event {@linkplain IMediaListener#processMediaDeactivated}.
	 * <p>
	 * @throws Exception
	 */
	public void deactivate() throws Exception;
	
	/**
	 * <p>
	 * Sets the MIME supported.
	 * </p>
	 * 
	 * @param mime - All the supported MIME. The MIME is separated by COMMA and space.
	 * @throws Exception
	 */
	public void setSupportedMIME(String mime) throws Exception;
	
	/**
	 * <p>
	 * Gets the MIME supported.
	 * </p>
	 * 
	 * @return the MIME supported.
	 * @throws Exception
	 */
	public String getSupportedMIME() throws Exception;
	
	/**
	 * <p>
	 * Sets the direction for the media according to the local configuration and the point of view of the EndPoint for a stream media.
	 * </p> <p>
	 * The purpose is to hold the media (without releasing it) or to activate it again with the currently supplied media descriptions.
	 * </p> <p>
	 * Media direction can be changed without new configuration, deactivation or activation. The direction can be changed after the activation or before. 
	 * </p>
	 * 
	 * @param direction - the set direction, which is one of following:
	 * <ul><li>SendRecv -These stream will receive and send RTP packets at the same time.</li>
	 * <li>SendOnly -This stream will only send RTP packets, but will not process received RTP packets.</li>
	 * <li>RecvOnly -This stream can only receive RTP packets.
	 * </li></ul></p>
	 * @throws Exception
	 * @see Direction
	 */
	public void setDirection(int direction) throws Exception;

	/**
	 * <p>
	 * Gets the direction for the media according to the local configuration and the point of view of the EndPoint for a stream media.
	 * </p>
	 * 
	 * @return the direction of the media.
	 * @throws Exception
	 * @see Direction
	 */
	public int getDirection() throws Exception;
	
	/**
	 * <p>
	 * Sets the MIME type of the media.
	 * </p> <p>
	 * The MIME type is important for deciding which application or plug-in corresponds to the received file or stream data.
	 * </p>
	 * 
	 * @param mime - the MIME type of the media.
	 * @throws Exception
	 */
	public void setMIME(String mime) throws Exception;
	
	/**
	 * <p>
	 * Gets the MIME type of the media.
	 * <p>
	 * 
	 * @return the MIME type of the media.
	 * @throws Exception
	 */
	public String getMIME() throws Exception;
	
}
