package com.selnotec.framework.starbucks.model;

/** Told when a call's timings are complete (after: whether the call succeeded). */
public abstract class NetCostRecordFinishListener {

    public abstract void onFinish(boolean after, ConnectInfo connectInfo);
}
