// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HIChart (library not served):
// the chart kind; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIChart {
    private Boolean polar;
    private String type;

    public Boolean getPolar() {
        return polar;
    }

    public void setPolar(Boolean polar) {
        this.polar = polar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
