/*
 * Value object for one match in a user's history. It holds, for both sides, the user ids, tags,
 * club names, screenshot addresses and badge ids. It also holds the console and match type codes,
 * the matchCoin amount, creation and expiry times as text, the winner id, a status code and the
 * user's won, drawn and lost counts. There is no no-argument constructor, so an instance built in
 * code must pass all 23 values by position, and each field then has a plain getter and setter.
 * Nothing here computes or checks values, so keeping the winner id consistent with the two user
 * ids is up to whoever fills the object.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class MatchHistoryVO implements Serializable {

    /**
     * An int code, as in ConsoleVO.consoleType, not the console strings that the payout query
     * sends.
     */
    private int consoleType;
    private String continent;
    private String matchDesc;
    private int matchType;
    /**
     * matchId and opponentUserId are adjacent int parameters of the constructor, so a swapped call
     * compiles and silently mixes them up.
     */
    private int matchId;
    private int opponentUserId;
    /**
     * Declared seventh here but passed 21st to the constructor, after creatorClubName.
     */
    private int matchWinnerId;
    /**
     * Both times stay Strings as received; this class checks neither their order nor expiry.
     */
    private String createdTym;
    private String expTym;
    private int matchCoin;
    /**
     * Screenshot address for each side, null until provided.
     */
    private String creatrScrnshotUrl;
    private String opponentScrnshotUrl;
    private String opponentGamerTag;
    private String opponentClubName;
    /**
     * Badge ids for the user and the opponent sit at opposite ends of the constructor, as the 14th
     * and 23rd parameters.
     */
    private int userBadgeId;
    private int creatorUserId;
    private String creatorGcTag;
    /**
     * Three separate int counts with no derived total, so a record of 3 won, 1 drawn and 2 lost
     * takes three getter calls to read.
     */
    private int userWonMatch;
    private int userDrawMatch;
    private int userLostMatch;
    private String creatorClubName;
    /**
     * An int code passed 22nd; this class attaches no meaning to its values.
     */
    private int status;
    private int opponentBadgeId;

    /**
     * Parameters in order: consoleType, continent, matchDesc, matchType, matchId, opponentUserId,
     * createdTym, expTym, matchCoin, the creator and opponent screenshot URLs, opponentGamerTag,
     * opponentClubName, userBadgeId, creatorUserId, creatorGcTag, the won, drawn and lost counts,
     * creatorClubName, matchWinnerId, status, opponentBadgeId.
     */
    public MatchHistoryVO(int consoleType, String continent, String matchDesc, int matchType, int matchId, int opponentUserId, String createdTym, String expTym, int matchCoin, String creatrScrnshotUrl, String opponentScrnshotUrl, String opponentGamerTag, String opponentClubName, int userBadgeId, int creatorUserId, String creatorGcTag, int userWonMatch, int userDrawMatch, int userLostMatch, String creatorClubName, int matchWinnerId, int status, int opponentBadgeId) {
        this.consoleType = consoleType;
        this.continent = continent;
        this.matchDesc = matchDesc;
        this.matchType = matchType;
        this.matchId = matchId;
        this.opponentUserId = opponentUserId;
        this.createdTym = createdTym;
        this.expTym = expTym;
        this.matchCoin = matchCoin;
        this.creatrScrnshotUrl = creatrScrnshotUrl;
        this.opponentScrnshotUrl = opponentScrnshotUrl;
        this.opponentGamerTag = opponentGamerTag;
        this.opponentClubName = opponentClubName;
        this.userBadgeId = userBadgeId;
        this.creatorUserId = creatorUserId;
        this.creatorGcTag = creatorGcTag;
        this.userWonMatch = userWonMatch;
        this.userDrawMatch = userDrawMatch;
        this.userLostMatch = userLostMatch;
        this.creatorClubName = creatorClubName;
        this.matchWinnerId=matchWinnerId;
        this.status = status;
        this.opponentBadgeId = opponentBadgeId;
    }

    public int getOpponentBadgeId() {
        return opponentBadgeId;
    }

    public void setOpponentBadgeId(int opponentBadgeId) {
        this.opponentBadgeId = opponentBadgeId;
    }

    public int getMatchWinnerId() {
        return matchWinnerId;
    }

    public void setMatchWinnerId(int matchWinnerId) {
        this.matchWinnerId = matchWinnerId;
    }

    public int getConsoleType() {
        return consoleType;
    }

    public void setConsoleType(int consoleType) {
        this.consoleType = consoleType;
    }

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public String getMatchDesc() {
        return matchDesc;
    }

    public void setMatchDesc(String matchDesc) {
        this.matchDesc = matchDesc;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getOpponentUserId() {
        return opponentUserId;
    }

    public void setOpponentUserId(int opponentUserId) {
        this.opponentUserId = opponentUserId;
    }

    public String getCreatedTym() {
        return createdTym;
    }

    public void setCreatedTym(String createdTym) {
        this.createdTym = createdTym;
    }

    public String getExpTym() {
        return expTym;
    }

    public void setExpTym(String expTym) {
        this.expTym = expTym;
    }

    public int getMatchCoin() {
        return matchCoin;
    }

    public void setMatchCoin(int matchCoin) {
        this.matchCoin = matchCoin;
    }

    public String getCreatrScrnshotUrl() {
        return creatrScrnshotUrl;
    }

    public void setCreatrScrnshotUrl(String creatrScrnshotUrl) {
        this.creatrScrnshotUrl = creatrScrnshotUrl;
    }

    public String getOpponentScrnshotUrl() {
        return opponentScrnshotUrl;
    }

    public void setOpponentScrnshotUrl(String opponentScrnshotUrl) {
        this.opponentScrnshotUrl = opponentScrnshotUrl;
    }

    public String getOpponentGamerTag() {
        return opponentGamerTag;
    }

    public void setOpponentGamerTag(String opponentGamerTag) {
        this.opponentGamerTag = opponentGamerTag;
    }

    public String getOpponentClubName() {
        return opponentClubName;
    }

    public void setOpponentClubName(String opponentClubName) {
        this.opponentClubName = opponentClubName;
    }

    public int getUserBadgeId() {
        return userBadgeId;
    }

    public void setUserBadgeId(int userBadgeId) {
        this.userBadgeId = userBadgeId;
    }

    public int getCreatorUserId() {
        return creatorUserId;
    }

    public void setCreatorUserId(int creatorUserId) {
        this.creatorUserId = creatorUserId;
    }

    public String getCreatorGcTag() {
        return creatorGcTag;
    }

    public void setCreatorGcTag(String creatorGcTag) {
        this.creatorGcTag = creatorGcTag;
    }

    public int getUserWonMatch() {
        return userWonMatch;
    }

    public void setUserWonMatch(int userWonMatch) {
        this.userWonMatch = userWonMatch;
    }

    public int getUserDrawMatch() {
        return userDrawMatch;
    }

    public void setUserDrawMatch(int userDrawMatch) {
        this.userDrawMatch = userDrawMatch;
    }

    public int getUserLostMatch() {
        return userLostMatch;
    }

    public void setUserLostMatch(int userLostMatch) {
        this.userLostMatch = userLostMatch;
    }

    public String getCreatorClubName() {
        return creatorClubName;
    }

    public void setCreatorClubName(String creatorClubName) {
        this.creatorClubName = creatorClubName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
