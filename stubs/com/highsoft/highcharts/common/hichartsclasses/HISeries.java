// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HISeries (library not served):
// one series: its name, colour and values, and how series stack; a plain holder of the options the app sets.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

import java.util.ArrayList;

/**
 * In this stub the seven options are only stored and returned as given, while Highcharts' HISeries
 * offers many more options than these.
 */
public class HISeries {
    private String name;
    private HIColor color;
    private ArrayList<Object> data;
    private Number turboThreshold;
    private String stacking;
    private HIShadowOptionsObject shadow;
    private String pointPlacement;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public HIColor getColor() {
        return color;
    }

    public void setColor(HIColor color) {
        this.color = color;
    }

    public ArrayList<Object> getData() {
        return data;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
    }

    public Number getTurboThreshold() {
        return turboThreshold;
    }

    public void setTurboThreshold(Number turboThreshold) {
        this.turboThreshold = turboThreshold;
    }

    public String getStacking() {
        return stacking;
    }

    public void setStacking(String stacking) {
        this.stacking = stacking;
    }

    public HIShadowOptionsObject getShadow() {
        return shadow;
    }

    public void setShadow(HIShadowOptionsObject shadow) {
        this.shadow = shadow;
    }

    public String getPointPlacement() {
        return pointPlacement;
    }

    public void setPointPlacement(String pointPlacement) {
        this.pointPlacement = pointPlacement;
    }
}
