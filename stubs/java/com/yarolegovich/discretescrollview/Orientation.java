// Stand-in for DiscreteScrollView's Orientation.
package com.yarolegovich.discretescrollview;

public enum Orientation {
    HORIZONTAL, VERTICAL
}
