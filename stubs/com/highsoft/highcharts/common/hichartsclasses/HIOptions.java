// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HIOptions (library not served):
// the options of one chart; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/**
 * Unlike Highcharts' HIOptions, this stub has no y axis option, so an HIYAxis cannot be attached
 * to it; the other nine options are only stored and returned as given.
 */
public class HIOptions {
    private HIChart chart;
    private ArrayList<HIXAxis> xAxis;
    private HIPlotOptions plotOptions;
    private ArrayList<HISeries> series;
    private HILegend legend;
    private HICredits credits;
    private HIExporting exporting;
    private HITooltip tooltip;
    private HITitle title;

    public HIChart getChart() {
        return chart;
    }

    public void setChart(HIChart chart) {
        this.chart = chart;
    }

    public ArrayList<HIXAxis> getXAxis() {
        return xAxis;
    }

    public void setXAxis(ArrayList<HIXAxis> xAxis) {
        this.xAxis = xAxis;
    }

    public HIPlotOptions getPlotOptions() {
        return plotOptions;
    }

    public void setPlotOptions(HIPlotOptions plotOptions) {
        this.plotOptions = plotOptions;
    }

    public ArrayList<HISeries> getSeries() {
        return series;
    }

    public void setSeries(ArrayList<HISeries> series) {
        this.series = series;
    }

    public HILegend getLegend() {
        return legend;
    }

    public void setLegend(HILegend legend) {
        this.legend = legend;
    }

    public HICredits getCredits() {
        return credits;
    }

    public void setCredits(HICredits credits) {
        this.credits = credits;
    }

    public HIExporting getExporting() {
        return exporting;
    }

    public void setExporting(HIExporting exporting) {
        this.exporting = exporting;
    }

    public HITooltip getTooltip() {
        return tooltip;
    }

    public void setTooltip(HITooltip tooltip) {
        this.tooltip = tooltip;
    }

    public HITitle getTitle() {
        return title;
    }

    public void setTitle(HITitle title) {
        this.title = title;
    }
}
