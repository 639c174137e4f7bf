/*
 * Response holder bundling a Result, a list of ConsoleVO entries and a credit count.
 */
package com.elneren.futwager.response;

import com.elneren.futwager.response.common.Result;

import java.io.Serializable;
import java.util.List;

public class Console implements Serializable {

    List<ConsoleVO> consoleVO;
    /**
     * An int that defaults to 0 when never set, so an unset value reads the same as a zero
     * balance.
     */
    int credit;




    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public List<ConsoleVO> getConsoleVO() {
        return consoleVO;
    }

    public void setConsoleVO(List<ConsoleVO> consoleVO) {
        this.consoleVO = consoleVO;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }
}
