// Stand-in for andrognito's PatternLockUtils (not served by any registry): a pattern as the string
// of its dot numbers, e.g. "0124".
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {

    private PatternLockUtils() {
    }

    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            builder.append(dot.getId());
        }
        return builder.toString();
    }
}
