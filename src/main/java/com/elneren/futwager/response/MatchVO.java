/*
 * Carries one wager match as plain data, with no logic beyond storing and returning values. Two
 * constructors fill different sets of fields: the short one fills only the creator-side listing
 * data, and the long one fills the whole match with opponent, screenshots, times, winner and
 * status. Every field also has a getter and setter. Fields a constructor skips keep Java defaults
 * (null for strings, 0 for ints), so a 0 id or count may only mean the field was never filled.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

/**
 * The object contains details of the FUT Wager / Match Details 
 *
 */
public class MatchVO implements Serializable {	

	// this is FUT Wager name
	private String clubName;
	/**
	 * Both constructors set this from their second argument.
	 */
	private String continent;
	// this is FUT Wager description
	private String matchDesc;

	private int matchId;
	private int matchCoin;	
	private int creatorUserId;
	private String creatorGcTag;	
	/**
	 * Both constructors assign the won, draw and lost counts and userBadgeId next to creatorUserId
	 * and creatorGcTag, so they describe the creator; the opponent only gets a badge, in
	 * opponentBadgeId.
	 */
	private int userWonMatch;
	private int userDrawMatch;		
	private int userBadgeId;
	private int userLostMatch;
	/**
	 * Neither constructor assigns country, so it stays null until setCountry is called.
	 */
	private String country;
	private int consoleType;	
	private int matchType;
	private int opponentUserId;
	/**
	 * Creation and expiry times are kept as text exactly as passed; nothing here parses or
	 * compares them.
	 */
	private String createdTym;
	private String expTym;	
	private String creatrScrnshotUrl;
	private String opponentScrnshotUrl;
	private String opponentGamerTag;
	private String opponentClubName;	
	private String creatorClubName;
	private int opponentBadgeId;
	/**
	 * Only the long constructor sets matchWinnerId and status; after the short one both read 0.
	 */
	private int matchWinnerId;
	private int status;
	

	/**
	 * Fills the listing fields only, and the parameter names differ from the fields: clubDesc goes
	 * to matchDesc, createrId to creatorUserId and gamerTag to creatorGcTag. wonCnt, drawCnt,
	 * badgeId and lostCnt go to userWonMatch, userDrawMatch, userBadgeId and userLostMatch. Since
	 * constructors are declared and no no-argument one is, instances can only be built through one
	 * of these two.
	 */
	public MatchVO(String creatorClubName,String continent,String clubDesc,int matchId,int matchCoin,int createrId
			,String gamerTag,int wonCnt,int drawCnt,int badgeId,int lostCnt 
	){
		this.creatorClubName = creatorClubName;
		this.continent = continent;
		this.matchDesc = clubDesc;
		this.matchId = matchId;
		this.matchCoin = matchCoin;
		this.creatorUserId = createrId;
		this.creatorGcTag = gamerTag;
		this.userWonMatch = wonCnt;
		this.userDrawMatch = drawCnt;
		this.userBadgeId = badgeId;
		this.userLostMatch = lostCnt;
		
	}

	/**
	 * Takes 23 positional arguments in an order unlike the short constructor: creatorClubName is
	 * first there but twentieth here, so callers must match positions carefully. The overloads
	 * stay distinct because this one starts with an int. It assigns everything except clubName and
	 * country.
	 */
	public MatchVO(int consoleType,String continent,String clubDesc,int matchType,int matchId,int opponentUserId,
			String createdTym,String expTym,int matchCoin,String creatrScrnshotUrl,String opponentScrnshotUrl,String opponentGcTag
			,String opponentClubName,int creatorUserId,int userBadgeId,String creatorGcTag,int userWonMatch,int userDrawMatch
			,int userLoseMatch,String creatorClubName,int opponentBadgeId,int winnerId,int status){

		this.consoleType=consoleType;
		this.continent = continent;
		this.matchDesc = clubDesc;
		this.matchType=matchType;
		this.matchId=matchId;
		this.opponentUserId=opponentUserId;
		this.createdTym=createdTym;
		this.expTym=expTym;
		this.matchCoin=matchCoin;
		this.creatrScrnshotUrl=creatrScrnshotUrl;
		this.opponentScrnshotUrl=opponentScrnshotUrl;
		// opponentGcTag is stored in opponentGamerTag, while the creator's field keeps the GcTag
		// spelling.
		this.opponentGamerTag=opponentGcTag;
		this.opponentClubName=opponentClubName;
		this.creatorUserId=creatorUserId;
		this.userBadgeId=userBadgeId;
		this.creatorGcTag=creatorGcTag;
		this.userWonMatch=userWonMatch;
		this.userDrawMatch=userDrawMatch;
		// The parameter is named userLoseMatch but is stored in userLostMatch.
		this.userLostMatch=userLoseMatch;
		this.creatorClubName=creatorClubName;
		this.opponentBadgeId=opponentBadgeId;
		this.matchWinnerId=winnerId;
		this.status=status;
	}



	public String getCountry() {
		return country;
	}



	public void setCountry(String country) {
		this.country = country;
	}



	public int getConsoleType() {
		return consoleType;
	}



	public void setConsoleType(int consoleType) {
		this.consoleType = consoleType;
	}



	public int getMatchType() {
		return matchType;
	}



	public void setMatchType(int matchType) {
		this.matchType = matchType;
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



	public String getCreatorClubName() {
		return creatorClubName;
	}



	public void setCreatorClubName(String creatorClubName) {
		this.creatorClubName = creatorClubName;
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



	public int getStatus() {
		return status;
	}



	public void setStatus(int status) {
		this.status = status;
	}



	/**
	 * clubName is separate from creatorClubName and opponentClubName; no constructor fills it, so
	 * it reads null unless setClubName was called.
	 */
	public String getClubName() {
		return clubName;
	}

	
	public void setClubName(String clubName) {
		this.clubName = clubName;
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


	public int getMatchId() {
		return matchId;
	}


	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}


	public int getMatchCoin() {
		return matchCoin;
	}


	public void setMatchCoin(int matchCoin) {
		this.matchCoin = matchCoin;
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


	public int getUserBadgeId() {
		return userBadgeId;
	}


	public void setUserBadgeId(int userBadgeId) {
		this.userBadgeId = userBadgeId;
	}


	public int getUserLostMatch() {
		return userLostMatch;
	}


	public void setUserLostMatch(int userLostMatch) {
		this.userLostMatch = userLostMatch;
	}





}
