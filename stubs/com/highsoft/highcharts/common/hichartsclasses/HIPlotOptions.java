// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions (library not served):
// options for all series; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIPlotOptions {
    private HISeries series;

    public HISeries getSeries() {
        return series;
    }

    public void setSeries(HISeries series) {
        this.series = series;
    }
}
