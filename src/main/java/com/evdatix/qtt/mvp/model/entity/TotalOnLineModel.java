/*
 * Holds two int totals, sumEmp and sumOnLineEmp, on top of BaseModel; both start at 0, and nothing
 * keeps sumOnLineEmp at or below sumEmp.
 */
package com.evdatix.qtt.mvp.model.entity;

import com.evdatix.qtt.mvp.model.base.BaseModel;

public class TotalOnLineModel extends BaseModel {
    private int sumEmp;
    private int sumOnLineEmp;

    public int getSumEmp() {
        return sumEmp;
    }

    public void setSumEmp(int sumEmp) {
        this.sumEmp = sumEmp;
    }

    public int getSumOnLineEmp() {
        return sumOnLineEmp;
    }

    public void setSumOnLineEmp(int sumOnLineEmp) {
        this.sumOnLineEmp = sumOnLineEmp;
    }
}
