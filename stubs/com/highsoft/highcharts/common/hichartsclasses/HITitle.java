// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HITitle (library not served):
// a title; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HITitle {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
