// Stand-in for MPAndroidChart's Description (not served by any registry): the code switches the
// chart description off, and no description text is set, so nothing of it is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
