// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HITooltip (library not served):
// the tooltip; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HITooltip {
    private String valueSuffix;

    public String getValueSuffix() {
        return valueSuffix;
    }

    public void setValueSuffix(String valueSuffix) {
        this.valueSuffix = valueSuffix;
    }
}
