// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HICSSObject (library not served):
// a text style; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HICSSObject {
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
