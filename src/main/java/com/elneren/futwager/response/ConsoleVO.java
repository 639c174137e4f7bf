/*
 * Value object for one console entry of a user: user and console ids, an int type and status code,
 * a gamer tag or PSN name, a description and a club name. The only constructor takes every field,
 * so an instance built in code sets all seven at once, and the setters change them one at a time
 * afterwards. LoginDTO and Console both carry it.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class ConsoleVO implements Serializable{

    private int userId;
    private int consoleId;
    private String consoleDec;
    private int consoleType;


    private String consoleGamerTagOrPsn;
    private int consoleStatus;

    private String clubName;


    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    /**
     * Parameter order differs from field order: consoleId comes first and userId second, so
     * ConsoleVO(5, 42, ...) stores consoleId 5 and userId 42. Both are int, so a swapped call
     * still compiles.
     */
    public ConsoleVO(int consoleId, int userId, String consoleDec, int consoleType, String consoleGamerTagOrPsn, int consoleStatus, String clubName) {
        this.userId = userId;
        this.consoleId = consoleId;
        this.consoleDec = consoleDec;
        this.consoleType = consoleType;
        this.consoleGamerTagOrPsn = consoleGamerTagOrPsn;
        this.consoleStatus = consoleStatus;
        this.clubName = clubName;
    }


    public int getConsoleId() {
        return consoleId;
    }

    public void setConsoleId(int consoleId) {
        this.consoleId = consoleId;
    }



    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getConsoleDec() {
        return consoleDec;
    }

    public void setConsoleDec(String consoleDec) {
        this.consoleDec = consoleDec;
    }

    public int getConsoleType() {
        return consoleType;
    }

    public void setConsoleType(int consoleType) {
        this.consoleType = consoleType;
    }

    public String getConsoleGamerTagOrPsn() {
        return consoleGamerTagOrPsn;
    }

    public void setConsoleGamerTagOrPsn(String consoleGamerTagOrPsn) {
        this.consoleGamerTagOrPsn = consoleGamerTagOrPsn;
    }

    public int getConsoleStatus() {
        return consoleStatus;
    }

    public void setConsoleStatus(int consoleStatus) {
        this.consoleStatus = consoleStatus;
    }
}
