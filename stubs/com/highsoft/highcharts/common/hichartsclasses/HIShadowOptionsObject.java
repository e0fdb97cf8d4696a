// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HIShadowOptionsObject (library not served):
// a shadow; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIShadowOptionsObject {
    private Number opacity;

    public Number getOpacity() {
        return opacity;
    }

    public void setOpacity(Number opacity) {
        this.opacity = opacity;
    }
}
