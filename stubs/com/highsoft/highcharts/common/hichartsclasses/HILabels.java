// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HILabels (library not served):
// axis labels; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HILabels {
    private HICSSObject style;

    public HICSSObject getStyle() {
        return style;
    }

    public void setStyle(HICSSObject style) {
        this.style = style;
    }
}
