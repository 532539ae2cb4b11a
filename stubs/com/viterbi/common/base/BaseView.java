// Stand-in for the maker's base library (com.viterbi.common): the view a presenter drives.
package com.viterbi.common.base;

public interface BaseView {
    void hideLoading();
}
