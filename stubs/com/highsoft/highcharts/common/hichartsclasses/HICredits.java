// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HICredits (library not served):
// the credits line; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HICredits {
    private Boolean enabled;

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
}
