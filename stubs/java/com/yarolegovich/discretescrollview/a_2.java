// Stand-in for DiscreteScrollView's Orientation.
package com.yarolegovich.discretescrollview;

public enum a_2 {
    HORIZONTAL, VERTICAL
}
