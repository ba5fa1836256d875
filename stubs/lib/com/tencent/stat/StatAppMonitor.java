/*
 * Stand-in for the analytics library's StatAppMonitor, which is not served: it only holds the
 * measurements of one call for StatService, which logs them locally.
 */
package com.tencent.stat;

public class StatAppMonitor {

    final String interfaceName;
    long millisecondsConsume;
    int resultType;

    public StatAppMonitor(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setMillisecondsConsume(long millisecondsConsume) {
        this.millisecondsConsume = millisecondsConsume;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }
}
