/*
 * Fans each service-level callback out to every currently registered IServiceListener held in the
 * inherited listeners collection. Every dispatch method first copies that collection into a fresh
 * Vector and then calls the same callback on each element in iteration order. Arguments are passed
 * through unchanged, with one exception: processError(long) turns the numeric code into an
 * ErrorReason, using HResult to look up the message text. The list is itself an IServiceListener,
 * so it can be handed to a caller that expects one listener while it forwards to many.
 */
package com.ericsson.icp;

import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;

import java.util.Iterator;
import java.util.Vector;

/**
 * Acts as a composite listener: one object registered with the event source and relaying each
 * event to all listeners stored in ListenerList's listeners collection.
 */
class ServiceListenerList extends ListenerList implements IServiceListener {

  /*
   * (non-Javadoc)
   * 
   * @see com.ericsson.icp.IServiceListener#processIncomingSession(com.ericsson
   * .icp.ISession)
   */
  public void processIncomingSession(ISession session) {
    // The snapshot is taken per event, so a listener may register or unregister others from inside
    // its callback without disturbing this loop. Added listeners first hear the next event, and
    // removed ones still receive this one.
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    // Listeners are called one after another on the calling thread. If one throws, the exception
    // leaves the method and listeners later in the snapshot are not called for this event.
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processIncomingSession(session);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processSendMessageResult(boolean, long)
   */
  public void processSendMessageResult(boolean result, long transactionID) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      // The transaction id is forwarded untouched, so every listener sees the same value for the
      // same send.
      listener.processSendMessageResult(result, transactionID);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processMessage(java.lang.String,java
   * .lang.String, byte[], int)
   */
  public void processMessage(String from, String contentType, byte[] data, int length) {
    // The same data array reference is given to each listener in turn, so a listener that writes
    // into it changes what later listeners read. The length is forwarded as given and is not
    // checked against data.length.
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processMessage(from, contentType, data, length);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processSubscribeResult(boolean,java
   * .lang.String, java.lang.String, long)
   */
  public void processSubscribeResult(boolean result, String uri, String identity, long errorCode) {
    // errorCode stays a raw long here. Only processError wraps its code in an ErrorReason.
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processSubscribeResult(result, uri, identity, errorCode);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processUnsubscribeResult(boolean,java
   * .lang.String, java.lang.String, long)
   */
  public void processUnsubscribeResult(boolean result, String uri, String identity, long errorCode) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processUnsubscribeResult(result, uri, identity, errorCode);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processSubscribeNotification(java.lang
   * .String, java.lang.String, java.lang.String, java.lang.String, byte[], int)
   */
  public void processSubscribeNotification(String uri, String event, String contentType, String eTag,
      byte[] content, int length) {
    // content is shared across listeners in the same way as data in processMessage. length passes
    // through untouched.
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processSubscribeNotification(uri, event, contentType, eTag, content, length);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processPublishResult(boolean,java.lang
   * .String, java.lang.String, long)
   */
  public void processPublishResult(boolean result, String uri, String identity, long errorCode) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processPublishResult(result, uri, identity, errorCode);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processReferResult(boolean,java.lang
   * .String, long)
   */
  public void processReferResult(boolean result, String referId, long errorCode) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processReferResult(result, referId, errorCode);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ericsson.icp.IServiceListener#processReferEnded(java.lang.String)
   */
  public void processReferEnded(String referId) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processReferEnded(referId);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processSubscribeEnded(java.lang.String,
   * java.lang.String, java.lang.String)
   */
  public void processSubscribeEnded(String reqUri, String event, String subState) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processSubscribeEnded(reqUri, event, subState);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processReferNotification(java.lang.String
   * , int)
   */
  public void processReferNotification(String referId, int referNotificationStatus) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processReferNotification(referId, referNotificationStatus);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processRefer(java.lang.String,java.lang
   * .String, java.lang.String, java.lang.String, byte[], int)
   */
  public void processRefer(String fromUri, String referId, String referredBy, String referTo, byte[] message, int length) {
    // message and length pass through as given, so a listener must honour length rather than
    // assume the whole array is payload.
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processRefer(fromUri, referId, referredBy, referTo, message, length);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processReferNotifyResult(boolean,
   * java.lang.String, long)
   */
  public void processReferNotifyResult(boolean result, String referId, long statusCode) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processReferNotifyResult(result, referId, statusCode);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processSendOptionsResult(boolean,java
   * .lang.String, java.lang.String, java.lang.String, byte[], int, long)
   */
  public void processSendOptionsResult(boolean result, String fromUri, String identity, String type, byte[] message,
      int length, long errorCode) {
    // This callback forwards seven arguments unchanged, including the long errorCode, and does not
    // convert it to an ErrorReason.
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processSendOptionsResult(result, fromUri, identity, type, message, length, errorCode);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.IServiceListener#processOptions(java.lang.String,java.
   * lang.String, java.lang.String, byte[], int)
   */
  public void processOptions(String fromUri, String identity, String contentType, byte[] message, int length) {
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      listener.processOptions(fromUri, identity, contentType, message, length);
    }
  }

  // Wraps the raw error code in an ErrorReason before forwarding it.
  public void processError(long errorCode) {
    // The snapshot and order rules match the other dispatch methods. A new ErrorReason is built
    // inside the loop, so each listener gets its own object.
    Vector<IServiceListener> temp = new Vector<IServiceListener>(listeners);
    Iterator<IServiceListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      IServiceListener listener = iterator.next();
      // The long code is narrowed to int for the ErrorReason, and only its low 32 bits survive.
      // For example, 4294967297L (2^32 + 1) becomes 1, while HResult.getErrorMessage still
      // receives the full long value.
      listener.processError(new ErrorReason((int) errorCode, HResult.getErrorMessage(errorCode)));
    }
  }

  /**
   * The ErrorReason overload has an empty body. Calling it on this list notifies no one, because
   * fan-out of errors only happens through processError(long).
   */
  public void processError(ErrorReason reason) {
  }
}
