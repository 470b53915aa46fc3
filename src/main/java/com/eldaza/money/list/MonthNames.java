package com.eldaza.money.list;

/**
 * Names of the months, January first.
 */
class MonthNames {

    static final String[] NAMES = {"一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月",
            "十一月", "十二月"};
}
