/*
 * Relays each session-level callback to every registered ISessionListener held in the inherited
 * listeners collection. Each method copies the collection into a new Vector and invokes the
 * matching callback on each element in order, on the caller's thread. Callbacks that carry an
 * ISessionDescription, and in one case an IMSContentContainer, release those objects after the
 * loop, catching and printing anything release() throws. Listeners therefore get them only for the
 * duration of their own call. Methods that receive an int failure code, or processError's long
 * code, build an ErrorReason and call the listeners' ErrorReason-typed overload. This class's own
 * ErrorReason overloads are empty.
 */
package com.ericsson.icp;

import com.ericsson.icp.util.ErrorReason;
import com.ericsson.icp.util.HResult;
import com.ericsson.icp.util.IMSContentContainer;
import com.ericsson.icp.util.ISessionDescription;

import java.util.Iterator;
import java.util.Vector;

/**
 * Composite listener: register this one object with the session and it forwards to all listeners
 * added through ListenerList. The class owns the descriptor objects passed into it, because it
 * releases them once dispatch is done.
 */
class SessionListenerList extends ListenerList implements ISessionListener {

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionStarted(com.ericsson.icp
   * .util.ISessionDescription)
   */
  public void processSessionStarted(ISessionDescription mediaDescriptor) {
    // Dispatch runs over a per-call snapshot, so listeners can change registrations while it runs.
    // Those changes take effect from the next event.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionStarted(mediaDescriptor);
    }
    // The descriptor is released only after every listener in the snapshot has returned. If a
    // listener throws, the exception leaves the method first and this block does not run. A null
    // descriptor is forwarded to listeners as null and skips release.
    try {
      if (mediaDescriptor != null) {
        mediaDescriptor.release();
      }
    } catch (Exception e) {
      // Failures from release() are printed and swallowed, so the callback still returns normally
      // to whoever delivered the event.
      e.printStackTrace();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ericsson.icp.ISessionListener#processSessionEnded()
   */
  public void processSessionEnded() {
    // This callback carries no payload, so there is nothing to release afterwards.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionEnded();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ericsson.icp.ISessionListener#processSessionCancelled()
   */
  public void processSessionCancelled() {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionCancelled();
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionStartFailed(int failReason, long reqCookie) {
    // Same snapshot loop as the others. A separate ErrorReason is created for each listener.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      // The first constructor argument is fixed at 1 and failReason goes second. For example,
      // failReason 7 with cookie 42 reaches each listener as ErrorReason(1, 7) with cookie 42.
      // reqCookie itself is never altered.
      listener.processSessionStartFailed(new ErrorReason(1, failReason), reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionUpdateSuccessful(com.
   * ericsson.icp.util.ISessionDescription)
   */
  public void processSessionUpdateSuccessful(ISessionDescription mediaDescriptor) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionUpdateSuccessful(mediaDescriptor);
    }
    // The descriptor is released after dispatch, with the same null check and exception handling
    // as processSessionStarted.
    try {
      if (mediaDescriptor != null) {
        mediaDescriptor.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionUpdateFailed(int failReason, long reqCookie) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionUpdateFailed(new ErrorReason(1, failReason), reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.ericsson.icp.ISessionListener#processSessionAlerting()
   */
  public void processSessionAlerting() {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionAlerting();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionInformation(java.lang.String
   * , byte[], int)
   */
  public void processSessionInformation(String contentType, byte[] content, int length) {
    // content is the same array for every listener, and length is passed through without being
    // compared to content.length.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionInformation(contentType, content, length);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionInformationSuccessful(java
   * .lang.String, byte[], int)
   */
  public void processSessionInformationSuccessful(String contentType, byte[] content, int length) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionInformationSuccessful(contentType, content, length);
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionInformationFailed(int response, long reqCookie) {
    // The response code is wrapped as ErrorReason(1, response), following the same pattern as the
    // other failure callbacks.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionInformationFailed(new ErrorReason(1, response), reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionMessage(java.lang.String,
   * byte[], int)
   */
  public void processSessionMessage(String contentType, byte[] content, int length) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionMessage(contentType, content, length);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionMessageSuccessful(java.lang
   * .String, byte[], int)
   */
  public void processSessionMessageSuccessful(String contentType, byte[] content, int length) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionMessageSuccessful(contentType, content, length);
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionMessageFailed(int response, long reqCookie) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionMessageFailed(new ErrorReason(1, response), reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionInvitation(java.lang.String
   * , boolean, com.ericsson.icp.util.ISessionDescription,
   * com.ericsson.icp.util.IMSContentContainer)
   */
  public void processSessionInvitation(String subject, boolean spamDetected, ISessionDescription mediaDescriptor,
      IMSContentContainer imsContentContainer) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      // subject and spamDetected are forwarded unchanged. Both owned objects stay valid until
      // every listener has returned.
      listener.processSessionInvitation(subject, spamDetected, mediaDescriptor, imsContentContainer);
    }
    // Both releases share one try block, so if releasing the descriptor throws, the container is
    // not released.
    try {
      if (mediaDescriptor != null) {
        mediaDescriptor.release();
      }
      if (imsContentContainer != null) {
        imsContentContainer.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionUpdate(com.ericsson.icp
   * .util.ISessionDescription)
   */
  public void processSessionUpdate(ISessionDescription mediaDescriptor) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionUpdate(mediaDescriptor);
    }
    try {
      if (mediaDescriptor != null) {
        mediaDescriptor.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Wraps the raw error code in an ErrorReason before forwarding it.
  public void processError(long errorCode) {
    // A fresh ErrorReason is built for each listener, as in the other failure paths.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      // Narrowing to int keeps only the low 32 bits. For example, 4294967297L becomes 1, while
      // HResult.getErrorMessage sees the full long.
      listener.processError(new ErrorReason((int) errorCode, HResult.getErrorMessage(errorCode)));
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionSubscribeSuccessful(java
   * .lang.String, java.lang.String, byte[], int)
   */
  public void processSessionSubscribeSuccessful(String subscriptionId, String event, byte[] message, int length) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionSubscribeSuccessful(subscriptionId, event, message, length);
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionSubscribeFailed(String subscriptionId, String event, byte[] message, int length, int err,
      long reqCookie) {
    // Only err is converted. subscriptionId, event, the shared message array, length and reqCookie
    // all pass through as received.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionSubscribeFailed(subscriptionId, event, message, length, new ErrorReason(1, err),
          reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionSubscribeDeactived(java.
   * lang.String, java.lang.String, byte[], int)
   */
  public void processSessionSubscribeDeactived(String subscriptionId, String event, byte[] message, int length) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionSubscribeDeactived(subscriptionId, event, message, length);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionSubscribeNotification(java
   * .lang.String, java.lang.String, byte[], int)
   */
  public void processSessionSubscribeNotification(String subscriptionId, String event, byte[] content, int length) {
    // The notification body is shared across listeners and not released here, since it is a plain
    // byte array.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionSubscribeNotification(subscriptionId, event, content, length);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionMediaNegotiation(com.ericsson
   * .icp.util.ISessionDescription)
   */
  public void processSessionMediaNegotiation(ISessionDescription mediaDescriptor) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionMediaNegotiation(mediaDescriptor);
    }
    // This is the same post-dispatch release used by the other descriptor callbacks.
    try {
      if (mediaDescriptor != null) {
        mediaDescriptor.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionOptionsSuccessful(java.
   * lang.String, com.ericsson.icp.util.ISessionDescription)
   */
  public void processSessionOptionsSuccessful(String remote, ISessionDescription object) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionOptionsSuccessful(remote, object);
    }
    // The ISessionDescription here is named object, but it is owned and released exactly like
    // mediaDescriptor elsewhere.
    try {
      if (object != null) {
        object.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionOptionsFailed(int err, long reqCookie) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionOptionsFailed(new ErrorReason(1, err), reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionOptions(java.lang.String,
   * com.ericsson.icp.util.ISessionDescription)
   */
  public void processSessionOptions(String remoteUser, ISessionDescription object) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionOptions(remoteUser, object);
    }
    // The descriptor is released after all listeners have seen it. remoteUser is a String and
    // needs no release.
    try {
      if (object != null) {
        object.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionRefer(java.lang.String,
   * java.lang.String, byte[], int)
   */
  public void processSessionRefer(String referId, String contentType, byte[] content, int length) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionRefer(referId, contentType, content, length);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionReferSuccessful(java.lang
   * .String)
   */
  public void processSessionReferSuccessful(String referId) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionReferSuccessful(referId);
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionReferFailed(String referId, int err, long reqCookie) {
    // Here the ErrorReason sits between referId and reqCookie in the listener call, built as
    // ErrorReason(1, err).
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionReferFailed(referId, new ErrorReason(1, err), reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionReferNotify(java.lang.String
   * , int, java.lang.String)
   */
  public void processSessionReferNotify(String referId, int status, String contentType) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionReferNotify(referId, status, contentType);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionReferNotifySuccessful(java
   * .lang.String)
   */
  public void processSessionReferNotifySuccessful(String referId) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionReferNotifySuccessful(referId);
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionReferNotifyFailed(String referId, int err, long reqCookie) {
    // The wrapping matches processSessionReferFailed, and referId is forwarded unchanged.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionReferNotifyFailed(referId, new ErrorReason(1, err), reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionReferEnded(java.lang.String
   * )
   */
  public void processSessionReferEnded(String referId) {
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionReferEnded(referId);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionPublishSuccessful(java.
   * lang.String, int, byte[], int)
   */
  public void processSessionPublishSuccessful(String eventPackage, int expires, byte[] document, int length) {
    // expires, document and length are forwarded untouched. No ErrorReason is involved on the
    // success path.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionPublishSuccessful(eventPackage, expires, document, length);
    }
  }

  // Wraps the failure code in an ErrorReason before forwarding it.
  public void processSessionPublishFailed(String eventPackage, byte[] document, int length, int err,
      long reqCookie) {
    // err becomes ErrorReason(1, err). eventPackage, document, length and reqCookie are passed
    // through as received.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionPublishFailed(eventPackage, document, length, new ErrorReason(1, err), reqCookie);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionReceivedPRACK(com.ericsson
   * .icp.util.ISessionDescription)
   */
  public void processSessionReceivedPRACK(ISessionDescription mediaDescriptor) {

    // This loop walks a copy of the list, so a listener may add or remove listeners from inside
    // this callback. The descriptor is released afterwards, under the same rules as the other
    // descriptor callbacks.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionReceivedPRACK(mediaDescriptor);
    }
    // Release happens only after the loop completes, with the same null check and
    // printed-exception handling as the other descriptor callbacks.
    try {
      if (mediaDescriptor != null) {
        mediaDescriptor.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.ericsson.icp.ISessionListener#processSessionReceivedPRACKResponse(
   * com.ericsson.icp.util.ISessionDescription)
   */
  public void processSessionReceivedPRACKResponse(ISessionDescription mediaDescriptor) {
    // Like processSessionReceivedPRACK, this walks a copy of the list, so listeners may change
    // registrations while it runs.
    Vector<ISessionListener> temp = new Vector<ISessionListener>(listeners);
    Iterator<ISessionListener> iterator = temp.iterator();
    while (iterator.hasNext()) {
      ISessionListener listener = iterator.next();
      listener.processSessionReceivedPRACKResponse(mediaDescriptor);
    }
    // As with the PRACK callback, the descriptor is valid only during each listener's call.
    try {
      if (mediaDescriptor != null) {
        mediaDescriptor.release();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * These ErrorReason overloads exist to satisfy ISessionListener. Their bodies are empty, so
   * invoking one on the list reaches no listener. Forwarding happens only through the int-code
   * variants above, which call the listeners' versions of these methods.
   */
  public void processSessionStartFailed(ErrorReason reason, long reqCookie) {
  }

  /**
   * This method is empty. Update failures are forwarded only through the int-code variant.
   */
  public void processSessionUpdateFailed(ErrorReason reason, long reqCookie) {
  }

  /**
   * This method is empty. Use the int-response variant to reach listeners.
   */
  public void processSessionInformationFailed(ErrorReason reason, long reqCookie) {
  }

  /**
   * This method is empty. Message failures reach listeners only through the int-response variant.
   */
  public void processSessionMessageFailed(ErrorReason reason, long reqCookie) {
  }

  /**
   * This method is empty. Subscribe failures are forwarded through the variant that takes an int
   * err.
   */
  public void processSessionSubscribeFailed(String subscriptionId, String event, byte[] message, int length,
      ErrorReason reason, long reqCookie) {
  }

  /**
   * This method is empty. Options failures reach listeners only through the int-code variant.
   */
  public void processSessionOptionsFailed(ErrorReason reason, long reqCookie) {
  }

  /**
   * This method is empty. Refer failures are forwarded via the variant taking int err.
   */
  public void processSessionReferFailed(String referId, ErrorReason reason, long reqCookie) {
  }

  /**
   * This method is empty. Refer-notify failures reach listeners only through the int-code variant.
   */
  public void processSessionReferNotifyFailed(String referId, ErrorReason reason, long reqCookie) {
  }

  /**
   * This method is empty. Publish failures are forwarded via the variant taking int err.
   */
  public void processSessionPublishFailed(String eventPackage, byte[] document, int length, ErrorReason reason,
      long reqCookie) {
  }

  /**
   * This method is empty, so errors sent here as an ErrorReason are dropped. Only
   * processError(long) fans out to listeners.
   */
  public void processError(ErrorReason reason) {
  }
}
