// Stand-in for MPAndroidChart's components.Legend (library not served): when enabled, the chart
// draws one colour square and label per data set below the data.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
