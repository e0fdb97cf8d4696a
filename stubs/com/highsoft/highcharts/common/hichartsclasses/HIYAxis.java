// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HIYAxis (library not served):
// a y axis; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

/**
 * This stub holds only these six options, far fewer than Highcharts' HIYAxis, and the HIOptions
 * stub has no setter that takes one.
 */
public class HIYAxis {
    private Number min;
    private Boolean endOnTick;
    private Boolean showLastLabel;
    private Boolean reversedStacks;
    private HITitle title;
    private HILabels labels;

    public Number getMin() {
        return min;
    }

    public void setMin(Number min) {
        this.min = min;
    }

    public Boolean getEndOnTick() {
        return endOnTick;
    }

    public void setEndOnTick(Boolean endOnTick) {
        this.endOnTick = endOnTick;
    }

    public Boolean getShowLastLabel() {
        return showLastLabel;
    }

    public void setShowLastLabel(Boolean showLastLabel) {
        this.showLastLabel = showLastLabel;
    }

    public Boolean getReversedStacks() {
        return reversedStacks;
    }

    public void setReversedStacks(Boolean reversedStacks) {
        this.reversedStacks = reversedStacks;
    }

    public HITitle getTitle() {
        return title;
    }

    public void setTitle(HITitle title) {
        this.title = title;
    }

    public HILabels getLabels() {
        return labels;
    }

    public void setLabels(HILabels labels) {
        this.labels = labels;
    }
}
