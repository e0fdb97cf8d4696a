// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HIExporting (library not served):
// the export menu; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIExporting {
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
