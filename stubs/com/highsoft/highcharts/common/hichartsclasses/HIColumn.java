// Stand-in for Highcharts' com.highsoft.highcharts.common.hichartsclasses.HIColumn (library not
// served): a series drawn as columns.
package com.highsoft.highcharts.common.hichartsclasses;

public class HIColumn extends HISeries {
}
