// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HILegend (library not served):
// the legend; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HILegend {
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
