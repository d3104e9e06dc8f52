package com.ericsson.icp.services.telephony.PoC;

/**
 * Authorization rule for a PoC group. The getters read single permission flags and the setters
 * change them one at a time. In GroupAuthorizationRule every one of these methods throws when the
 * wrapped native pointer is 0, and a setter also throws when the native call returns a nonzero
 * result. The condition that selects whom the rule applies to comes from IOmaRule.getCondition.
 */
public interface IGroupAuthorizationRule extends IOmaRule {
	/**
	 * This method returns the allow conference state.
	 * 
	 * @return true, if it is allow to process the conference state.
	 */
	public boolean allowConferenceState() throws Exception;

	/**
	 * This method returns the allow invite users dynamically.
	 * 
	 * @return true, if it is allow to process the invite users dynamically.
	 */
	public boolean allowInviteUsersDynamically() throws Exception;

	/**
	 * This method returns the allow join handling.
	 * 
	 * @return true, if it is allow to process the join handling.
	 */
	public boolean allowJoinHandling() throws Exception;

	/**
	 * This method returns the allow initiate conference.
	 * 
	 * @return true, if it is allow to process the initiate conference.
	 */
	public boolean allowInitiateConference() throws Exception;

	/**
	 * This method returns the allow anonymity.
	 * 
	 * @return true, if it is allow to process the anonymity.
	 */
	public boolean allowAnonymity() throws Exception;

	/**
	 * This method returns the is key participant.
	 * 
	 * @return true, if it is allow that is key participant.
	 */
	public boolean isKeyParticipant() throws Exception;

	/**
	 * Allow conference state.
	 * 
	 * @param allow
	 *            This parameter tells us if it is allowed to process this.
	 * @throws Exception
	 */
	public void setConferenceState(boolean allow) throws Exception;

	/**
	 * Allow invite users dynamically.
	 * 
	 * @param allow
	 *            This parameter tells us if it is allowed to process this.
	 * @throws Exception
	 */
	public void setInviteUsersDynamically(boolean allow) throws Exception;

	/**
	 * Allow join handling.
	 * 
	 * @param allow
	 *            This parameter tells us if it is allowed to process this.
	 * @throws Exception
	 */
	public void setJoinHandling(boolean allow) throws Exception;

	/**
	 * Allow initiate conference.
	 * 
	 * @param allow
	 *            This parameter tells us if it is allowed to process this.
	 * @throws Exception
	 */
	public void setInitiateConference(boolean allow) throws Exception;

	/**
	 * Allow anonymity.
	 * 
	 * @param allow
	 *            This parameter tells us if it is allowed to process this.
	 * @throws Exception
	 */
	public void setAnonymity(boolean allow) throws Exception;

	/**
	 * Set key participant.
	 * 
	 * @param allow
	 *            This parameter tells us if it is allowed to process this.
	 * @throws Exception
	 */
	public void setKeyParticipant(boolean allow) throws Exception;
}
