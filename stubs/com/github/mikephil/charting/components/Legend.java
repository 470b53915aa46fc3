// Stand-in for MPAndroidChart's Legend (not served by any registry): the code switches the legend
// off on every chart, so the stand-in draws none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
